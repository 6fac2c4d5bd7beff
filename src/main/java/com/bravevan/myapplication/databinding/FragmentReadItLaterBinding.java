/*
 * Gives typed access to the saved-stories screen under a FrameLayout root: its list, the
 * empty-list text, the error view and the progress bar. inflate only creates the
 * fragment_read_it_later tree before calling bind. bind resolves the children by ID one at a time
 * and stops at the first missing one.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.utils.custom_view.ErrorView;

/**
 * View binding for fragment_read_it_later: the saved stories, the empty-list text, a spinner and
 * the error view.
 */
public final class FragmentReadItLaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentReadItLaterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bookmarkList, @NonNull TextView emptyList, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.emptyList = emptyList;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadItLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the code adds it to
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_read_it_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadItLaterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bookmark_list, empty_list, error_view, then progressBar. Because id is
    // overwritten just before each search, the first missing view in that order is the one named
    // in the exception.
    missingId: {
      id = R.id.bookmark_list;
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded. The root is cast to FrameLayout, so
      // a layout with another root type throws ClassCastException instead.
      return new FragmentReadItLaterBinding((FrameLayout) rootView, bookmarkList, emptyList,
          errorView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
