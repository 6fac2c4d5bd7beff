/*
 * Connects the row_promo_item layout to a StoryItem, exposing an image view, two text views and a
 * plain view as public fields for direct access. The item is kept in mItem, and setItem is
 * abstract, so the concrete subclass decides how the item reaches those views. Every factory
 * resolves to ViewDataBinding with the row_promo_item layout id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.data.restructure.ui.stories.StoryItem;
import com.bravevan.myapplication.R;

public abstract class RowPromoItemBinding extends ViewDataBinding {
  /**
   * The four public view fields are final and set once in the constructor from the views that the
   * subclass maps.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final View view2;

  @Bindable
  protected StoryItem mItem;

  protected RowPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView textView2, TextView textViewHeadline, View view2) {
    // Passes the binding component, root and field count up before storing the views, since the
    // base class must be set up first.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textViewHeadline = textViewHeadline;
    this.view2 = view2;
  }

  public abstract void setItem(@Nullable StoryItem item);

  @Nullable
  public StoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPromoItemBinding>inflateInternal(inflater, R.layout.row_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the row stays detached until the caller adds it.
    return ViewDataBinding.<RowPromoItemBinding>inflateInternal(inflater, R.layout.row_promo_item, null, false, component);
  }

  public static RowPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (RowPromoItemBinding)bind(component, view, R.layout.row_promo_item);
  }
}
