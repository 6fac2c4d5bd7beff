/*
 * Declares the data-binding type for the row_latest layout, exposing its text view and a second
 * view. Its static factories inflate or bind that layout and return the concrete subclass chosen
 * by the data-binding mapper.
 */
package com.bravevan.articles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.articles.R;

public abstract class RowLatestBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View view2;

  /**
   * Called only by subclasses; _localFieldCount is passed through to ViewDataBinding, which uses
   * it to track observable fields.
   */
  protected RowLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.view2 = view2;
  }

  @NonNull
  public static RowLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean).
   */
  @NonNull
  @Deprecated
  public static RowLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper picks the implementation from the inflated root's tag; for row_latest,
    // DataBinderMapperImpl accepts only the tag layout/row_latest_0 and builds
    // RowLatestBindingImpl.
    return ViewDataBinding.<RowLatestBinding>inflateInternal(inflater, R.layout.row_latest, root, attachToRoot, component);
  }

  @NonNull
  public static RowLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean).
   */
  @NonNull
  @Deprecated
  public static RowLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is neither given a container nor attached to one.
    return ViewDataBinding.<RowLatestBinding>inflateInternal(inflater, R.layout.row_latest, null, false, component);
  }

  public static RowLatestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowLatestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited lookup returns a plain ViewDataBinding; if the
    // root's tag is not layout/row_latest_0, the mapper throws IllegalArgumentException.
    return (RowLatestBinding)bind(component, view, R.layout.row_latest);
  }
}
