/*
 * View binding for row_text_item, where one TextView object is returned both by getRoot and as
 * textViewDescription. inflate never lets the inflater attach the view and adds it to the parent
 * only on request. bind casts whatever view it gets, so a view whose root is not a TextView throws
 * ClassCastException.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;
import android.widget.TextView;

/** Binding for row_text_item, whose root view is itself the textViewDescription view. */
public final class RowTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewDescription;

  private RowTextItemBinding(@NonNull TextView rootView, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: the parent still supplies
    // layout params, and the inflater returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_text_item, parent, false);
    if (attachToParent) {
      // The parent is nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextItemBinding bind(@NonNull View rootView) {
    // Guards callers, such as Java code, that can pass null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the description are one view, so the same object is cast for both fields.
    TextView textViewDescription = (TextView) rootView;

    return new RowTextItemBinding((TextView) rootView, textViewDescription);
  }
}
