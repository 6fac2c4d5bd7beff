/*
 * A vertical, centered LinearLayout built in code that holds a message TextView above a Retry
 * button. setTitle sets the message and also makes the view visible, and setOnRetryClicked wires a
 * Kotlin lambda to the button.
 */
package com.bravevan.myapplication.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravevan.myapplication.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list's error state: a message and a Retry button.
 */
public class ErrorView extends LinearLayout {
  private final TextView titleView;
  private final Button retryButton;

  public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    // 24 dp in pixels, for example 72 at density 3.0; the cast drops any fraction.
    int padding = (int) (24 * getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    retryButton = new Button(context);
    retryButton.setText(R.string.retry);
    addView(titleView);
    addView(retryButton);
  }

  @NonNull
  public String getTitle() {
    return titleView.getText().toString();
  }

  /**
   * Shows the view even if a caller hid it; nothing in this class hides it again.
   */
  public void setTitle(@NonNull String title) {
    titleView.setText(title);
    setVisibility(VISIBLE);
  }

  public void setOnRetryClicked(@NonNull Function0<Unit> onRetry) {
    retryButton.setOnClickListener(v -> onRetry.invoke());
  }
}
