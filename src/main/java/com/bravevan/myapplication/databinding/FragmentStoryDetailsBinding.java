/*
 * Gives typed access to the story page's views under a CoordinatorLayout root: a bookmark button,
 * a retry button and its error container, a loading layout, the story list with its scroll
 * container, and a swipe-to-refresh layout. The one-argument inflate forwards to the
 * three-argument form with no parent, which creates the fragment_story_details tree and hands it
 * to bind. bind looks up the seven children by ID in a fixed order. It builds the binding only if
 * all are found; otherwise it throws with the first missing ID's name.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for fragment_story_details, as the story page reads it. */
public final class FragmentStoryDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, matching the cast bind applies to the inflated
   * root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton bookmarkBtn;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final LinearLayout linearLayoutError;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView recyclerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoryDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton bookmarkBtn, @NonNull MaterialButton buttonRetry,
      @NonNull LinearLayout linearLayoutError, @NonNull ConstraintLayout loading,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView recyclerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bookmarkBtn = bookmarkBtn;
    this.buttonRetry = buttonRetry;
    this.linearLayoutError = linearLayoutError;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without a container and
    // left unattached. The addView branch in the other overload can never run from this one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView call below rather than by the inflater, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so after a break it names exactly the
    // view that was null. For example, if loading is absent, the first three views were found, id
    // holds R.id.loading, and recycler_view and the later IDs are never searched.
    missingId: {
      id = R.id.bookmark_btn;
      FloatingActionButton bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      NestedScrollView recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All seven references are non-null here, which is what lets the fields be declared
      // @NonNull.
      return new FragmentStoryDetailsBinding((CoordinatorLayout) rootView, bookmarkBtn, buttonRetry,
          linearLayoutError, loading, recyclerView, recyclerViewContainer, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
