/*
 * Abstract data-binding class for row_imageview_item. It holds the thumbnail view and the bindable
 * StoryItem, and its inflate and bind factories go through ViewDataBinding, so callers get the
 * concrete subclass registered for this layout. That subclass implements setItem to store the item
 * and schedule a rebind; getItem reads back whatever was last stored there.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.myapplication.R;
import com.bravevan.data.restructure.ui.stories.StoryItem;
import com.bravevan.myapplication.utils.custom_view.image_view.AdvanceImageView;

/** Data binding base for row_imageview_item. */
public abstract class RowImageviewItemBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the inflated view tree, so it is never reassigned
   * after construction.
   */
  @NonNull
  public final AdvanceImageView imageViewThumbnail;

  @Bindable
  protected StoryItem mItem;

  protected RowImageviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvanceImageView imageViewThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewThumbnail = imageViewThumbnail;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind; the views change
   * only on the next executeBindings pass.
   */
  public abstract void setItem(@Nullable StoryItem item);

  @Nullable
  public StoryItem getItem() {
    // Null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static RowImageviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the one DataBindingUtil holds when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowImageviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ArticleDetailsAdapter passes attachToRoot false, because RecyclerView attaches each row
    // itself.
    return ViewDataBinding.<RowImageviewItemBinding>inflateInternal(inflater, R.layout.row_imageview_item, root, attachToRoot, component);
  }

  public static RowImageviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_imageview_item.
    return (RowImageviewItemBinding)bind(component, view, R.layout.row_imageview_item);
  }
}
