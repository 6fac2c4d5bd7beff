/*
 * Implements RowGalleryItemBinding by tracking pending changes in a dirty-flag word and copying
 * list data into the views when a rebind runs. setItems and invalidateAll each set a bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock. When
 * either bit was set, it derives the thumbnail from the first item's image and the count text from
 * the list size.
 */
package com.bravevan.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.BR;
import com.bravevan.myapplication.R;

/** Concrete binding for RowGalleryItemBinding's layout. */
public class RowGalleryItemBindingImpl extends RowGalleryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RowGalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from the view tree: index 0 is the root LinearLayout, 1
    // the thumbnail and 2 the count text. The private constructor unpacks them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageViewThumbnail.setTag(null);
    this.textViewCount.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so the first rebind fills both views even if setItems is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the items variable is accepted; any other ID leaves the binding untouched and returns
    // false.
    if (BR.items == variableId) {
      setItems((java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItems(@Nullable java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> Items) {
    this.mItems = Items;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> items = mItems;
    java.lang.String itemsImage = null;
    int itemsSize = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null or empty list leaves the image null and the count 0. Otherwise only the first
        // item's image is used; for example, three items give the first item's image and a count
        // of 3.
        if (items != null && !items.isEmpty()) {
            // read items[0].image
            itemsImage = items.get(0).getImage();
            // read items.size()
            itemsSize = items.size();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageViewThumbnail, itemsImage);
        // The size is passed twice: once to choose the plural form of gallery_photos, and once as
        // its format argument.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCount, this.textViewCount.getResources().getQuantityString(R.plurals.gallery_photos, itemsSize, itemsSize));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
