/*
 * Wraps premium_layout, whose root is the TextView itself, so bind only checks the view and casts
 * it.
 */
package com.bravevan.articles.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for premium_layout, the badge on a premium story's row.
 */
public final class PremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PremiumLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a message that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a TextView.
    return new PremiumLayoutBinding((TextView) rootView);
  }
}
