/*
 * Implements RowHeaderItemBinding by keeping a dirty-flag word and writing the item's headline and
 * summary into their TextViews on rebind. setItem and invalidateAll each set a bit and request a
 * rebind. executeBindings swaps the bits to zero under the lock and updates both views when either
 * bit was set. The label view is exposed but never written here.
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

/** Concrete binding for RowHeaderItemBinding's layout. */
public class RowHeaderItemBindingImpl extends RowHeaderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have an ID but no binding expression; text_view_label goes in slot 3 of the
    // array mapBindings builds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_label, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RowHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in field order: 1 is the headline, 3 the label and 2 the summary. The
    // label is found only by ID, so it sits after the two bound views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewHeadline.setTag(null);
    // Only the root and the two bound views have their tags cleared; the label is not touched.
    this.textViewSummary.setTag(null);
    setRootTag(root);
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
    // Any variable ID other than item is rejected with false and changes nothing.
    if (BR.item == variableId) {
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    com.bravevan.data.restructure.ui.stories.StoryItem item = mItem;
    java.lang.String itemHeadline = null;
    java.lang.String itemSummary = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item both strings stay null, and both TextViews are then given null text
        // instead of keeping earlier values.
        if (item != null) {
            // read item.headline
            itemHeadline = item.getHeadline();
            // read item.summary
            itemSummary = item.getSummary();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHeadline, itemHeadline);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSummary, itemSummary);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
