/*
 * Connects the row_nav_secondary layout to a NavSecondary item and keeps the item in mItem for the
 * concrete subclass. The layout exposes no views by id, so there are no view fields here. Every
 * factory resolves to ViewDataBinding with this layout id, and the overloads without a component
 * supply DataBindingUtil's default component. setItem is abstract so the subclass can record what
 * must be redrawn.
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

import com.bravevan.data.restructure.ui.nav.NavSecondary;
import com.bravevan.myapplication.R;

/**
 * Abstract holder for a secondary navigation row; instances come only from inflate or bind.
 */
public abstract class RowNavSecondaryBinding extends ViewDataBinding {
  @Bindable
  protected NavSecondary mItem;

  protected RowNavSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // No view parameters, matching a layout with no views exposed by id.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NavSecondary item);

  @Nullable
  public NavSecondary getItem() {
    return mItem;
  }

  @NonNull
  public static RowNavSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavSecondaryBinding>inflateInternal(inflater, R.layout.row_nav_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static RowNavSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the view.
    return ViewDataBinding.<RowNavSecondaryBinding>inflateInternal(inflater, R.layout.row_nav_secondary, null, false, component);
  }

  public static RowNavSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNavSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the given view of this layout.
    return (RowNavSecondaryBinding)bind(component, view, R.layout.row_nav_secondary);
  }
}
