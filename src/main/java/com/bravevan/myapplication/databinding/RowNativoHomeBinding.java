/*
 * Gives typed access to the views of the row_nativo_home layout: three ImageViews, six TextViews,
 * and the root ConstraintLayout, which is also exposed as articleLayout. inflate inflates
 * detached, adds the root to the parent only on request, then calls bind. bind looks for the nine
 * children by id in a fixed order and leaves its labeled block at the first null, throwing with
 * that id's resource name. It calls the private constructor only when every view is found, so each
 * field of an instance is non-null.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class RowNativoHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as articleLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adchoicesIndicator;

  @NonNull
  public final TextView articleAuthor;

  @NonNull
  public final TextView articleAuthorBy;

  @NonNull
  public final ImageView articleAuthorImage;

  @NonNull
  public final TextView articleDate;

  @NonNull
  public final TextView articleDescription;

  @NonNull
  public final ImageView articleImage;

  /**
   * Not found by id, because bind sets it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout articleLayout;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView sponsoredTag;

  private RowNativoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adchoicesIndicator, @NonNull TextView articleAuthor,
      @NonNull TextView articleAuthorBy, @NonNull ImageView articleAuthorImage,
      @NonNull TextView articleDate, @NonNull TextView articleDescription,
      @NonNull ImageView articleImage, @NonNull ConstraintLayout articleLayout,
      @NonNull TextView articleTitle, @NonNull TextView sponsoredTag) {
    this.rootView = rootView;
    this.adchoicesIndicator = adchoicesIndicator;
    this.articleAuthor = articleAuthor;
    this.articleAuthorBy = articleAuthorBy;
    this.articleAuthorImage = articleAuthorImage;
    this.articleDate = articleDate;
    this.articleDescription = articleDescription;
    this.articleImage = articleImage;
    this.articleLayout = articleLayout;
    this.articleTitle = articleTitle;
    this.sponsoredTag = sponsoredTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while inflate still
    // returns the row root that bind needs to cast.
    View root = inflater.inflate(R.layout.row_nativo_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null ends the search, so if the image and sponsored-tag views were both absent
      // the message names article_image.
      id = R.id.adchoices_indicator;
      ImageView adchoicesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adchoicesIndicator == null) {
        break missingId;
      }

      id = R.id.article_author;
      TextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.article_author_by;
      TextView articleAuthorBy = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthorBy == null) {
        break missingId;
      }

      id = R.id.article_author_image;
      ImageView articleAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthorImage == null) {
        break missingId;
      }

      id = R.id.article_date;
      TextView articleDate = ViewBindings.findChildViewById(rootView, id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.article_description;
      TextView articleDescription = ViewBindings.findChildViewById(rootView, id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      // No view can be missing at this step, but a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout articleLayout = (ConstraintLayout) rootView;

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.sponsored_tag;
      TextView sponsoredTag = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTag == null) {
        break missingId;
      }

      // Reached only once all nine lookups have found their views.
      return new RowNativoHomeBinding((ConstraintLayout) rootView, adchoicesIndicator,
          articleAuthor, articleAuthorBy, articleAuthorImage, articleDate, articleDescription,
          articleImage, articleLayout, articleTitle, sponsoredTag);
    }
    // The name is built from the last id assigned before the break, for example one ending in
    // id/adchoices_indicator when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
