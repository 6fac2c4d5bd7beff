/*
 * View binding for splash_dialog_screen that exposes only its LinearLayout root. Both inflate
 * overloads end in bind, which wraps the root after a null check. A root that is not a
 * LinearLayout throws ClassCastException in bind.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

/**
 * View binding for splash_dialog_screen; it binds only the root.
 */
public final class SplashDialogScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SplashDialogScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout_ attributes are dropped, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.splash_dialog_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type fails this cast with ClassCastException.
    return new SplashDialogScreenBinding((LinearLayout) rootView);
  }
}
