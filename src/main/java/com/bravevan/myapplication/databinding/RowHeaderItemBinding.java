/*
 * Declares the data-binding contract for row_header_item: the headline, label and summary
 * TextViews and a bindable StoryItem. A subclass supplies setItem and the rebinding. The static
 * inflate and bind methods reach it through ViewDataBinding using the row_header_item layout ID.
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
import android.widget.TextView;

import com.bravevan.data.restructure.ui.stories.StoryItem;

/** Data binding base for row_header_item. */
public abstract class RowHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewSummary;

  /**
   * Null until setItem runs; getItem hands back that same reference.
   */
  @Bindable
  protected StoryItem mItem;

  protected RowHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewHeadline, TextView textViewLabel, TextView textViewSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewHeadline = textViewHeadline;
    this.textViewLabel = textViewLabel;
    this.textViewSummary = textViewSummary;
  }

  public abstract void setItem(@Nullable StoryItem item);

  @Nullable
  public StoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and attaches it when attachToRoot is true.
    return ViewDataBinding.<RowHeaderItemBinding>inflateInternal(inflater, R.layout.row_header_item, root, attachToRoot, component);
  }

  public static RowHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view passed in must come from a
    // row_header_item layout.
    return (RowHeaderItemBinding)bind(component, view, R.layout.row_header_item);
  }
}
