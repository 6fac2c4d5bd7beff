/*
 * Declares the data-binding contract for row_gallery_item: an ImageView, a TextView and a bindable
 * list of StoryItem values. setItems, implemented in a subclass, stores the list and schedules it
 * for display. The static inflate and bind methods go through ViewDataBinding with the layout ID
 * and DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevan.data.restructure.ui.stories.StoryItem;

import java.util.List;

/** Data binding base for row_gallery_item. */
public abstract class RowGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final TextView textViewCount;

  /**
   * Null until a list is set; getItems returns this same reference unchanged.
   */
  @Bindable
  protected List<StoryItem> mItems;

  protected RowGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewThumbnail, TextView textViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewCount = textViewCount;
  }

  public abstract void setItems(@Nullable List<StoryItem> items);

  @Nullable
  public List<StoryItem> getItems() {
    return mItems;
  }

  @NonNull
  public static RowGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGalleryItemBinding>inflateInternal(inflater, R.layout.row_gallery_item, root, attachToRoot, component);
  }

  public static RowGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding. This cast relies on R.layout.row_gallery_item
    // resolving to a subclass of this type.
    return (RowGalleryItemBinding)bind(component, view, R.layout.row_gallery_item);
  }
}
