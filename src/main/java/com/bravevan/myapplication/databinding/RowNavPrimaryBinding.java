/*
 * Connects the row_nav_primary layout to a NavPrimary item and keeps the item in mItem for the
 * concrete subclass to render. No views are exposed as fields, so callers reach the row only
 * through getRoot and the item accessors. Every static factory calls ViewDataBinding with this
 * layout id, and the overloads without a component supply DataBindingUtil's default component.
 * setItem is abstract and is implemented where the dirty-flag logic lives.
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

import com.bravevan.data.restructure.ui.nav.NavPrimary;
import com.bravevan.myapplication.R;

/**
 * Abstract holder for a primary navigation row; instances come only from inflate or bind.
 */
public abstract class RowNavPrimaryBinding extends ViewDataBinding {
  @Bindable
  protected NavPrimary mItem;

  protected RowNavPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // Takes no view arguments because this layout exposes no views by id.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NavPrimary item);

  @Nullable
  public NavPrimary getItem() {
    return mItem;
  }

  @NonNull
  public static RowNavPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavPrimaryBinding>inflateInternal(inflater, R.layout.row_nav_primary, root, attachToRoot, component);
  }

  @NonNull
  public static RowNavPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated row detached until the caller attaches it.
    return ViewDataBinding.<RowNavPrimaryBinding>inflateInternal(inflater, R.layout.row_nav_primary, null, false, component);
  }

  public static RowNavPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNavPrimaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding for a view of this layout, cast to this type.
    return (RowNavPrimaryBinding)bind(component, view, R.layout.row_nav_primary);
  }
}
