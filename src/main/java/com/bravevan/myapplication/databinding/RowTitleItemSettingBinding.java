/*
 * View binding for row_title_item_setting, whose only TextView is both the root and title. inflate
 * inflates it without attaching, optionally adds it to the parent, then delegates to bind. bind
 * casts the view to TextView and fails with ClassCastException for any other root type.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

/** View binding for row_title_item_setting, whose root is its one view, title. */
public final class RowTitleItemSettingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private RowTitleItemSettingBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it returns the row rather than the parent, while the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.row_title_item_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTitleItemSettingBinding bind(@NonNull View rootView) {
    // Rejects null from callers that bypass the @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView title = (TextView) rootView;
    // The single view serves as root and title, so it is passed twice.
    return new RowTitleItemSettingBinding(title, title);
  }
}
