/*
 * Draws a NavExpandable into the row: its title goes to the text view, and its expanded flag picks
 * the up or down arrow drawable for the image view. Pending work is kept as bits in mDirtyFlags.
 * setItem, invalidateAll and the observed item's property callbacks set those bits, and
 * executeBindings consumes them in one pass. It snapshots and clears the bits under the instance
 * lock before reading the item. The RecyclerView in binding slot 3 is handed to the base class and
 * no expression here binds it.
 */
package com.bravevan.myapplication.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.BR;
import com.bravevan.myapplication.R;

public class RowNavExpandableBindingImpl extends RowNavExpandableBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the recycler_view id to slot 3, so mapBindings places that view in bindings[3] even
    // though no expression refers to it.
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  public RowNavExpandableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 4 views: slots 0 to 2 hold the bound views and slot 3 holds the RecyclerView found
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private RowNavExpandableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observation slot, index 0, which setItem uses for the
    // item.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked this view for lookup, leaving the tag free for other uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Queues a full first binding, so the views show the current item, or the null-item defaults,
    // on the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 4L instead of OR-ing it in, so any earlier bits are replaced. Every mask in
      // executeBindings includes 0x4, so all three views are rebound.
      mDirtyFlags = 4L;
      }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
        }
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item belongs to this layout; any other id returns false and leaves the binding
    // unchanged.
    if (BR.item == variableId) {
        setItem((com.bravevan.data.restructure.ui.nav.NavExpandable) variable);
      }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.bravevan.data.restructure.ui.nav.NavExpandable Item) {
    // Moves the property-change registration at index 0 from the previous item to this one, so
    // later changes to the item reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      // Bit 0 is part of both the 0x7 and 0x5 masks, so a new item refreshes the title and the
      // arrow.
      mDirtyFlags |= (1L << 0);
      }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Index 0 is the only registered field; any other index returns false and no rebind is
        // requested.
        return onChangeItem((com.bravevan.data.restructure.ui.nav.NavExpandable) object, fieldId);
    }
    return false;
  }
    private boolean onChangeItem(com.bravevan.data.restructure.ui.nav.NavExpandable Item, int fieldId) {
      switch (fieldId) {
        // BR._all means any property may have changed, so bit 0 is set and both the title and the
        // arrow are re-read.
        case BR._all: {
          synchronized (this) {
            mDirtyFlags |= (1L << 0);
            }
          return true;
        }

        // Only expanded changed, so bit 1 (0x2) is set. 0x2 & 0x7 is non-zero, so the arrow is
        // refreshed; 0x2 & 0x5 is zero, so the title text is left alone.
        case BR.expanded: {
          synchronized (this) {
            mDirtyFlags |= (1L << 1);
            }
          return true;
        }
      }
      // Changes to any other property return false, so no rebind follows.
      return false;
  }

  @SuppressLint("RestrictedApi")
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemExpanded = false;
    android.graphics.drawable.Drawable expanded = null;
    java.lang.String itemTitle = null;
    com.bravevan.data.restructure.ui.nav.NavExpandable item = mItem;
    int safe_item_expanded_R_drawable_ic_arrow_up_R_drawable_ic_arrow_down = 0;

    if ((dirtyFlags & 0x7L) != 0) {



          // With a null item, itemExpanded stays false, so the down arrow is shown.
          if (item != null) {
            // read item.expanded
            itemExpanded = item.getExpanded();
          }
      if((dirtyFlags & 0x7L) != 0) {
        if(itemExpanded) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read item.expanded ? @drawable/ic_arrow_up : @drawable/ic_arrow_down
        safe_item_expanded_R_drawable_ic_arrow_up_R_drawable_ic_arrow_down = ((itemExpanded) ? (R.drawable.ic_arrow_up) : (R.drawable.ic_arrow_down));
        // read AppCompatResources.getDrawable(mboundView2.getContext(), safe_item_expanded_R_drawable_ic_arrow_up_R_drawable_ic_arrow_down)
        expanded = AppCompatResources.getDrawable(mboundView2.getContext(), safe_item_expanded_R_drawable_ic_arrow_up_R_drawable_ic_arrow_down);
    }
    // 0x5 covers the item and invalidate-all bits; a change to expanded alone (0x2) skips the
    // title.
    if ((dirtyFlags & 0x5L) != 0) {



          // With a null item, itemTitle stays null and setText receives null.
          if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
          }


        // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, itemTitle)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
    }
    // Uses the same 0x7 mask as the block that computed expanded, so the drawable applied is
    // always the one resolved in this pass.
    if ((dirtyFlags & 0x7L) != 0) {



        // read com.bravevan.myapplication.utils.ExtentionAdaptersKt.srcCompat(mboundView2, expanded)
        com.bravevan.myapplication.utils.ExtentionAdaptersKt.srcCompat(this.mboundView2, expanded);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.expanded
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): item.expanded false
        flag 4 (0x10L): item.expanded true
    flag mapping end*/
}
