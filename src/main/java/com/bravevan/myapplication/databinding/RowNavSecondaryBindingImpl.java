/*
 * Draws a NavSecondary into the row. Its selected flag chooses one of two background drawables for
 * the plain view in slot 1, and its title fills the text view in slot 2. mDirtyFlags holds pending
 * bits set by setItem, invalidateAll and the item's property callbacks. executeBindings reads and
 * clears those bits under the lock and then updates only the views whose mask matches.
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

public class RowNavSecondaryBindingImpl extends RowNavSecondaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views are found through binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public RowNavSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 3 views for slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private RowNavSecondaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A single observed field, index 0, is reserved for the item.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with flag 2; both masks in executeBindings include 0x4, so
      // everything is rebound.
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
    // Any variable id other than BR.item returns false.
    if (BR.item == variableId) {
        setItem((com.bravevan.data.restructure.ui.nav.NavSecondary) variable);
      }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.bravevan.data.restructure.ui.nav.NavSecondary Item) {
    // Moves the index-0 observer to the new item, so its property changes now arrive in
    // onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      // Bit 0 belongs to both masks, so the title and background both refresh.
      mDirtyFlags |= (1L << 0);
      }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.bravevan.data.restructure.ui.nav.NavSecondary) object, fieldId);
    }
    return false;
  }
    private boolean onChangeItem(com.bravevan.data.restructure.ui.nav.NavSecondary Item, int fieldId) {
      switch (fieldId) {
        case BR._all: {
          synchronized (this) {
            mDirtyFlags |= (1L << 0);
            }
          return true;
        }

        // A selection change sets 0x2: the background block (0x7) runs, and the title block (0x5)
        // is skipped.
        case BR.selected: {
          synchronized (this) {
            mDirtyFlags |= (1L << 1);
            }
          return true;
        }
      }
      return false;
  }

  @SuppressLint("RestrictedApi")
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a change made during binding from being lost; it sets new
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    android.graphics.drawable.Drawable drawable = null;
    boolean itemSelected = false;
    int safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected = 0;
    com.bravevan.data.restructure.ui.nav.NavSecondary item = mItem;

    if ((dirtyFlags & 0x7L) != 0) {



          // The title is read only for a new item or a full invalidation, matching the 0x5 check
          // that applies it, so a selection-only pass does not call getTitle.
          if ((dirtyFlags & 0x5L) != 0 && item != null) {
            // read item.title
            itemTitle = item.getTitle();
          }
          // With a null item, itemSelected stays false and the unselected background is chosen.
          if (item != null) {
            // read item.selected
            itemSelected = item.getSelected();
          }
      if((dirtyFlags & 0x7L) != 0) {
        if(itemSelected) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read item.selected ? @drawable/background_nav_item_selected : @drawable/background_nav_item_unselected
        safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected = ((itemSelected) ? (R.drawable.background_nav_item_selected) : (R.drawable.background_nav_item_unselected));
        // read AppCompatResources.getDrawable(mboundView1.getContext(), safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected)
        drawable = AppCompatResources.getDrawable(mboundView1.getContext(), safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected);
    }

    // Same 0x7 mask as the block that resolved drawable, so the value applied is the one from this
    // pass.
    if ((dirtyFlags & 0x7L) != 0) {

        // read com.bravevan.myapplication.utils.ExtentionAdaptersKt.background(mboundView1, drawable)
        com.bravevan.myapplication.utils.ExtentionAdaptersKt.background(this.mboundView1, drawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, itemTitle)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): item.selected false
        flag 4 (0x10L): item.selected true
    flag mapping end*/
}
