/*
 * Wraps the row_action_item_setting layout, whose root is a single SwitchCompat, so rootView and
 * switchItem always refer to the same object.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

/** View binding for row_action_item_setting, whose root is its one view, switchItem. */
public final class RowActionItemSettingBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchItem;

  private RowActionItemSettingBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat switchItem) {
    this.rootView = rootView;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_action_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionItemSettingBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast. Since the
    // layout has no children to find, there is no ID lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a SwitchCompat fails this cast with ClassCastException.
    SwitchCompat switchItem = (SwitchCompat) rootView;
    return new RowActionItemSettingBinding(switchItem, switchItem);
  }
}
