/*
 * Gives typed access to the four child views of the bottom_outro_survey layout under its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks each child up
 * by ID in a fixed order, and either returns a binding holding all four or throws for the first ID
 * it cannot find.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

/** View binding for bottom_outro_survey: the close image, title, description and button. */
public final class BottomOutroSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button button;

  private BottomOutroSurveyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Button button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOutroSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. Attaching happens by
    // hand next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_outro_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOutroSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the first missing ID in
    // it. For example, if title_view is absent, id holds R.id.title_view, and the description and
    // button are never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new BottomOutroSurveyBinding((LinearLayout) rootView, imageView, titleView, descriptionView, button);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
