/*
 * Abstract data binding for row_major_promo_item that exposes the headline text and holds a
 * StoryItem in mItem. A subclass implements setItem, and getItem returns whatever that subclass
 * last stored. Inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Each of them then ends in inflateInternal or in the base
 * bind with the same layout id.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.data.restructure.ui.stories.StoryItem;
import com.bravevan.myapplication.R;

public abstract class RowMajorPromoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewHeadline;

  @Bindable
  protected StoryItem mItem;

  protected RowMajorPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewHeadline = textViewHeadline;
  }

  /**
   * Abstract, so the concrete binding decides what storing an item does beyond keeping it.
   */
  public abstract void setItem(@Nullable StoryItem item);

  @Nullable
  public StoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowMajorPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMajorPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so the row is attached only when a
    // non-null root and true are both given.
    return ViewDataBinding.<RowMajorPromoItemBinding>inflateInternal(inflater, R.layout.row_major_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMajorPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMajorPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<RowMajorPromoItemBinding>inflateInternal(inflater, R.layout.row_major_promo_item, null, false, component);
  }

  public static RowMajorPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMajorPromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_major_promo_item.
    return (RowMajorPromoItemBinding)bind(component, view, R.layout.row_major_promo_item);
  }
}
