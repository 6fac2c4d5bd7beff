/*
 * Exposes the image and description views of the row_lead_sub_story_tablet layout through a
 * data-binding object. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, either under a parent or detached, while bind wraps a view that was already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), so only the overloads
 * that take a component reach the library directly.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravevan.myapplication.R;

public abstract class RowLeadSubStoryTabletBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it before using image-specific methods.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final TextView textViewDescription;

  protected RowLeadSubStoryTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageView, TextView textViewDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textViewDescription = textViewDescription;
  }

  @NonNull
  public static RowLeadSubStoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeadSubStoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so the row is attached only when a
    // non-null root and true are both given.
    return ViewDataBinding.<RowLeadSubStoryTabletBinding>inflateInternal(inflater, R.layout.row_lead_sub_story_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeadSubStoryTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeadSubStoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<RowLeadSubStoryTabletBinding>inflateInternal(inflater, R.layout.row_lead_sub_story_tablet, null, false, component);
  }

  public static RowLeadSubStoryTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeadSubStoryTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_lead_sub_story_tablet, the layout
    // id handed to the base bind.
    return (RowLeadSubStoryTabletBinding)bind(component, view, R.layout.row_lead_sub_story_tablet);
  }
}
