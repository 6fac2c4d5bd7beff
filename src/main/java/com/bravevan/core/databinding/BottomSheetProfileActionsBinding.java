/*
 * Holds the profile sheet's root and its four buttons, found once by id so callers reach them
 * without lookups.
 */
package com.bravevan.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.core.R;

/**
 * View binding for bottom_sheet_profile_actions: the profile sheet's four buttons.
 */
public final class BottomSheetProfileActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSendFeedback;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final Button buttonSubscribe;

  /**
   * Only bind constructs it, after the views are found.
   */
  private BottomSheetProfileActionsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSendFeedback,
      @NonNull Button buttonSettings, @NonNull Button buttonSignIn, @NonNull Button buttonSubscribe) {
    this.rootView = rootView;
    this.buttonSendFeedback = buttonSendFeedback;
    this.buttonSettings = buttonSettings;
    this.buttonSignIn = buttonSignIn;
    this.buttonSubscribe = buttonSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params; attaching is done below, so attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileActionsBinding bind(@NonNull View rootView) {
    // The layout's root must be a LinearLayout, else this cast throws; each of the four ids must
    // be inside it, as findViewById returns null for a missing one.
    return new BottomSheetProfileActionsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.button_send_feedback), rootView.findViewById(R.id.button_settings),
        rootView.findViewById(R.id.button_sign_in), rootView.findViewById(R.id.button_subscribe));
  }
}
