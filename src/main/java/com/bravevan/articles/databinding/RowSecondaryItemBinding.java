/*
 * Declares the data-binding type for the row_secondary_item layout: a thumbnail, headline,
 * summary, label and author text views, an optional premium sub-binding, and one bindable
 * StoryItem variable. Static factories inflate or bind the layout through ViewDataBinding. The
 * mapper returns RowSecondaryItemBindingImpl, which implements setItem and copies the item's
 * fields into the views.
 */
package com.bravevan.articles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.R;
import com.bravevan.data.restructure.ui.stories.StoryItem;

public abstract class RowSecondaryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  /**
   * Nullable because the implementation creates it only when a premium_layout view exists in the
   * inflated tree, so check it before use.
   */
  @Nullable
  public final PremiumLayoutBinding premiumLayout;

  @NonNull
  public final AppCompatTextView textViewAuthor;

  @NonNull
  public final AppCompatTextView textViewHeadline;

  @NonNull
  public final AppCompatTextView textViewLabel;

  @NonNull
  public final AppCompatTextView textViewSummary;

  /**
   * Written only by setItem in the implementation and read by its executeBindings on the next
   * rebind.
   */
  @Bindable
  protected StoryItem mItem;

  /**
   * Takes views that are already resolved; RowSecondaryItemBindingImpl pulls them from its mapped
   * bindings array in this parameter order.
   */
  protected RowSecondaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewThumbnail, PremiumLayoutBinding premiumLayout,
      AppCompatTextView textViewAuthor, AppCompatTextView textViewHeadline,
      AppCompatTextView textViewLabel, AppCompatTextView textViewSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewThumbnail = imageViewThumbnail;
    this.premiumLayout = premiumLayout;
    this.textViewAuthor = textViewAuthor;
    this.textViewHeadline = textViewHeadline;
    this.textViewLabel = textViewLabel;
    this.textViewSummary = textViewSummary;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the views change
   * on the next rebind, or at once if executePendingBindings is called.
   */
  public abstract void setItem(@Nullable StoryItem item);

  @Nullable
  public StoryItem getItem() {
    // Returns the last value given to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static RowSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default data-binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean).
   */
  @NonNull
  @Deprecated
  public static RowSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSecondaryItemBinding>inflateInternal(inflater, R.layout.row_secondary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowSecondaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean).
   */
  @NonNull
  @Deprecated
  public static RowSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RowSecondaryItemBinding>inflateInternal(inflater, R.layout.row_secondary_item, null, false, component);
  }

  public static RowSecondaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowSecondaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding; the view's root must
    // carry the tag layout/row_secondary_item_0 or the mapper throws.
    return (RowSecondaryItemBinding)bind(component, view, R.layout.row_secondary_item);
  }
}
