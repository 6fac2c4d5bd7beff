/*
 * Draws a NavPrimary into the row. Its selected flag picks one of two background drawables for the
 * view in slot 1. Its icon sets both the image and the visibility of the image view in slot 2, and
 * its title fills the text view in slot 3. Bits in mDirtyFlags record what is stale.
 * executeBindings snapshots them under the lock, groups the work by mask, and only then applies
 * the results to the views.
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

public class RowNavPrimaryBindingImpl extends RowNavPrimaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is reached through binding tags; none is located by id alone.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public RowNavPrimaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 4 views from the root for slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressLint("RestrictedApi")
  private RowNavPrimaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, index 0, is reserved for the item.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with flag 2, which every mask below includes, so all views are
      // rebound.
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
        setItem((com.bravevan.data.restructure.ui.nav.NavPrimary) variable);
      }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.bravevan.data.restructure.ui.nav.NavPrimary Item) {
    // Re-registers the observer at index 0 on the new item, so its later property changes reach
    // onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      // Bit 0 falls in both the 0x7 and 0x5 masks, so a new item rebinds the background, icon,
      // visibility and title.
      mDirtyFlags |= (1L << 0);
      }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.bravevan.data.restructure.ui.nav.NavPrimary) object, fieldId);
    }
    return false;
  }
    private boolean onChangeItem(com.bravevan.data.restructure.ui.nav.NavPrimary Item, int fieldId) {
      switch (fieldId) {
        case BR._all: {
          synchronized (this) {
            mDirtyFlags |= (1L << 0);
            }
          return true;
        }

        // A selection change sets only 0x2. That value passes the 0x7 check, so the background is
        // refreshed, but fails 0x5, so the icon, visibility and title keep their current values.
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
      // Snapshot and clear under the lock so that changes made during binding schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemSelected = false;
    android.graphics.drawable.Drawable drawable = null;
    int intItemIcon = 0;
    boolean itemIconEqualsFloatNegativeOneInverse = false;
    java.lang.String itemTitle = null;
    int safe_item_icon_android_view_View_VISIBLE_android_view_View_GONE = 0;
    com.bravevan.data.restructure.ui.nav.NavPrimary item = mItem;
    int safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected = 0;

    if ((dirtyFlags & 0x7L) != 0) {



          // With a null item, itemSelected stays false, so the unselected background is used.
          if (item != null) {
            // read item.selected
            itemSelected = item.getSelected();
          }
      if((dirtyFlags & 0x7L) != 0) {
        if(itemSelected) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }


        // read item.selected ? @drawable/background_nav_item_selected : @drawable/background_nav_item_unselected
        safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected = ((itemSelected) ? (R.drawable.background_nav_item_selected) : (R.drawable.background_nav_item_unselected));
        // read AppCompatResources.getDrawable(mboundView1.getContext(), safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected)
        drawable = AppCompatResources.getDrawable(mboundView1.getContext(), safe_item_selected_R_drawable_background_nav_item_selected_R_drawable_background_nav_item_unselected);
    }
    // Covers bit 0 or bit 2 only, so the icon and title are re-read on a new item or a full
    // invalidation.
    if ((dirtyFlags & 0x5L) != 0) {



          // With a null item, intItemIcon stays 0, which differs from -1, so the image view stays
          // VISIBLE and srcCompat receives 0.
          if (item != null) {
            // read item.icon
            intItemIcon = item.getIcon();
          }


          // read item.icon != -1
          itemIconEqualsFloatNegativeOneInverse = (intItemIcon != -1);
        if((dirtyFlags & 0x5L) != 0) {
          if(itemIconEqualsFloatNegativeOneInverse) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }
            // Reading the title inside the same 0x5 block ties it to the mask that applies it
            // below.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }


        // read item.icon != -1 ? View.VISIBLE : View.GONE
        safe_item_icon_android_view_View_VISIBLE_android_view_View_GONE = ((itemIconEqualsFloatNegativeOneInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // The 0x7 mask matches the block that resolved drawable, so a fresh value is always applied.
    if ((dirtyFlags & 0x7L) != 0) {

        // read com.bravevan.myapplication.utils.ExtentionAdaptersKt.background(mboundView1, drawable)
        com.bravevan.myapplication.utils.ExtentionAdaptersKt.background(this.mboundView1, drawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Visibility is set before the image, and srcCompat is still called with -1 when the view
        // is GONE.
        this.mboundView2.setVisibility(safe_item_icon_android_view_View_VISIBLE_android_view_View_GONE);

        // read com.bravevan.myapplication.utils.ExtentionAdaptersKt.srcCompat(mboundView2, intItemIcon)
        com.bravevan.myapplication.utils.ExtentionAdaptersKt.srcCompat(this.mboundView2, intItemIcon);

        // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, itemTitle)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): item.icon != -1 false
        flag 4 (0x10L): item.icon != -1 true
        flag 5 (0x20L): item.selected false
        flag 6 (0x40L): item.selected true
    flag mapping end*/
}
