/*
 * Holds typed references to the views of the fragment_story_details layout: a retry button, an
 * error container, a loading container, a progress bar and a list. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by id and either returns a binding
 * holding all five views or throws naming the first one missing. Callers use getRoot as the
 * fragment's content view and reach the children through the public final fields.
 */
package com.bravevan.articles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.articles.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStoryDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final LinearLayout linearLayoutError;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentStoryDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonRetry, @NonNull LinearLayout linearLayoutError,
      @NonNull ConstraintLayout loading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.linearLayoutError = linearLayoutError;
    this.loading = loading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.button_retry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.linear_layout_error;
      LinearLayout linearLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutError == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentStoryDetailsBinding((CoordinatorLayout) rootView, buttonRetry,
          linearLayoutError, loading, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
