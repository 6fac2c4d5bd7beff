/*
 * Implements the row_secondary_item binding. The constructor resolves the views into a seven-slot
 * array, and setItem records a dirty bit and schedules a rebind. executeBindings then reads and
 * clears the bits under a lock and copies the item's image, headline and summary into the
 * thumbnail and the two text views. The label and author views are held but never written here.
 */
package com.bravevan.articles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.BR;
import com.bravevan.articles.R;

public class RowSecondaryItemBindingImpl extends RowSecondaryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 4 to 6 are found by view id; slots 0 to 3 are the data-bound views found by their
    // binding tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.premium_layout, 4);
    sViewsWithIds.put(R.id.text_view_label, 5);
    sViewsWithIds.put(R.id.text_view_author, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowSecondaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the array size that covers slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowSecondaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (bindings[4] != null) ? com.bravevan.articles.databinding.PremiumLayoutBinding.bind((android.view.View) bindings[4]) : null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.imageViewThumbnail.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewHeadline.setTag(null);
    this.textViewSummary.setTag(null);
    // Tags the root with this binding, so later lookups of the same view return it instead of
    // building a new one.
    setRootTag(root);
    // Forces the first executeBindings to write every bound view, even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits; 0x2 alone still passes the 0x3 test
        // in executeBindings.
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
    // Only BR.item is accepted; any other id returns false, so the caller knows the variable does
    // not belong to this layout.
    boolean variableSet = true;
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
      // ORs in 0x1, so a pending full invalidation (0x2) is kept; either bit makes the next bind
      // run.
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
    // Takes a snapshot and clears it under the lock, so a setItem arriving during binding sets
    // fresh bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemHeadline = null;
    java.lang.String itemImage = null;
    java.lang.String itemSummary = null;
    com.bravevan.data.restructure.ui.stories.StoryItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three values stay null and are still passed to the adapters
                // below.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                    // read item.summary
                    itemSummary = item.getSummary();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

          com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageViewThumbnail, itemImage);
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
