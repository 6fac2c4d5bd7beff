/*
 * Wraps row_embed_item for callers that need its EmbedWebView; both fields end up pointing at the
 * inflated root. The no-parent inflate overload forwards with null and false, leaving the view
 * unattached.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;
import com.bravevan.myapplication.utils.custom_view.EmbedWebView;

/** Binding for row_embed_item, whose root view is itself the webViewEmbed view. */
public final class RowEmbedItemBinding implements ViewBinding {
  @NonNull
  private final EmbedWebView rootView;

  @NonNull
  public final EmbedWebView webViewEmbed;

  private RowEmbedItemBinding(@NonNull EmbedWebView rootView, @NonNull EmbedWebView webViewEmbed) {
    this.rootView = rootView;
    this.webViewEmbed = webViewEmbed;
  }

  @Override
  @NonNull
  public EmbedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmbedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmbedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done next, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_embed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmbedItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup: the root itself must be an EmbedWebView, or this cast throws
    // ClassCastException.
    EmbedWebView webViewEmbed = (EmbedWebView) rootView;

    return new RowEmbedItemBinding((EmbedWebView) rootView, webViewEmbed);
  }
}
