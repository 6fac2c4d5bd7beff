/*
 * View binding for row_text_item_setting, which has a single TextView used as the root and as
 * textViewDescription. inflate inflates without attaching, adds the view itself when asked, and
 * hands the view to bind. bind casts the view, so a root of any other view type throws
 * ClassCastException.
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

/** View binding for row_text_item_setting, whose root is its one view, textViewDescription. */
public final class RowTextItemSettingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewDescription;

  private RowTextItemSettingBinding(@NonNull TextView rootView, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the returned
    // root is the row and not the parent.
    View root = inflater.inflate(R.layout.row_text_item_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextItemSettingBinding bind(@NonNull View rootView) {
    // Explicit check for null passed from callers that ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textViewDescription = (TextView) rootView;
    // The same cast view fills both constructor arguments.
    return new RowTextItemSettingBinding(textViewDescription, textViewDescription);
  }
}
