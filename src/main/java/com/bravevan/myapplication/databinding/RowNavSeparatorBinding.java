/*
 * Plain view wrapper for the row_nav_separator layout, holding only its root FrameLayout; no data
 * is bound to it.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

/**
 * Exposes the root view only; the separator has no child views or state to bind.
 */
public final class RowNavSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RowNavSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNavSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_nav_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavSeparatorBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout; any other view type makes this cast throw
    // ClassCastException.
    return new RowNavSeparatorBinding((FrameLayout) rootView);
  }
}
