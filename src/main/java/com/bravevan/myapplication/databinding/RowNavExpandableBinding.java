/*
 * Connects the row_nav_expandable layout to a NavExpandable item and exposes the row's nested
 * RecyclerView as a public field. The item is held in mItem for the concrete subclass to render.
 * Every static factory ends in ViewDataBinding with the same layout id, and the overloads without
 * a component supply DataBindingUtil's default component. setItem is abstract, so the subclass
 * decides how a new item marks views for rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravevan.data.restructure.ui.nav.NavExpandable;
import com.bravevan.myapplication.R;

/**
 * Abstract view holder for one expandable row; callers obtain instances only through inflate or
 * bind.
 */
public abstract class RowNavExpandableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NavExpandable mItem;

  protected RowNavExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable NavExpandable item);

  @Nullable
  public NavExpandable getItem() {
    return mItem;
  }

  @NonNull
  public static RowNavExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNavExpandableBinding>inflateInternal(inflater, R.layout.row_nav_expandable, root, attachToRoot, component);
  }

  @NonNull
  public static RowNavExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNavExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and the caller must add it
    // to a container.
    return ViewDataBinding.<RowNavExpandableBinding>inflateInternal(inflater, R.layout.row_nav_expandable, null, false, component);
  }

  public static RowNavExpandableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNavExpandableBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (RowNavExpandableBinding)bind(component, view, R.layout.row_nav_expandable);
  }
}
