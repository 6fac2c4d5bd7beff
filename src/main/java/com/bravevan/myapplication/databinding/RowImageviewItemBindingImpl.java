/*
 * Concrete binding for row_imageview_item. It maps the root FrameLayout and the AdvanceImageView
 * out of the inflated tree, then tracks pending work in a two-bit dirty mask. setItem and
 * invalidateAll set bits and request a rebind. executeBindings, run later by the binding
 * framework, takes and clears the mask under the lock and pushes the item into the thumbnail with
 * setStory. The constructor ends with invalidateAll, so a first rebind is requested as soon as the
 * binding exists.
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

/** Concrete binding for RowImageviewItemBinding's layout. */
public class RowImageviewItemBindingImpl extends RowImageviewItemBinding {

  /**
   * Both lookups stay null: the layout has no included layouts and no views that are found only by
   * id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public RowImageviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 2 slots; the casts below show slot 0 is the root FrameLayout
    // and slot 1 the thumbnail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RowImageviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.bravevan.myapplication.utils.custom_view.image_view.AdvanceImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tags that mapBindings read, so they no longer sit on the views.
    this.mboundView0.setTag(null);
    this.imageViewThumbnail.setTag(null);
    // Stores this binding on the root, so a later bind on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x2; executeBindings' 0x3 mask still
        // catches it, so the item is re-applied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is still unconsumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item belongs to this layout; any other id returns false, which tells the caller the
    // variable was not set.
    if (BR.item == variableId) {
      // A non-StoryItem value throws ClassCastException here; null passes and clears the item.
      setItem((com.bravevan.data.restructure.ui.stories.StoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.bravevan.data.restructure.ui.stories.StoryItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending 0x2 bit, so after construction followed by setItem the mask is 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever triggers a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the same lock means a setItem that races with this pass sets a
      // fresh bit and requests another rebind, instead of being wiped out.
      mDirtyFlags = 0;
    }
    com.bravevan.data.restructure.ui.stories.StoryItem item = mItem;
    // Example: the mask is 0x2 after construction and 0x1 or 0x3 after setItem; each of these
    // ANDed with 0x3 is non-zero. A null item skips setStory, so the thumbnail keeps whatever
    // story it was last given.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
        // app:story="@{item}"
        this.imageViewThumbnail.setStory(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
