/*
 * Binds the view_input_mail layout by inflating it directly into a required parent, then finding
 * etMail, ivCalendar and tilMail under that parent. The root kept by the binding is the parent
 * itself, typed as plain View. So getRoot returns the container that was passed in, not a view
 * created by the inflater.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInputMailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextInputLayout tilMail;

  public ViewInputMailBinding(@NonNull View rootView, @NonNull TextInputEditText etMail,
      @NonNull ImageView ivCalendar, @NonNull TextInputLayout tilMail) {
    this.rootView = rootView;
    this.etMail = etMail;
    this.ivCalendar = ivCalendar;
    this.tilMail = tilMail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form without a parent and no way to skip attaching: the layout always goes into
   * parent.
   */
  @NonNull
  public static ViewInputMailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check fails early, with the message "parent",
    // before inflation uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.view_input_mail, parent);
    // The search covers every descendant of parent, not only the views just added, so a matching
    // id found earlier in parent's tree would be bound instead.
    return bind(parent);
  }

  @NonNull
  public static ViewInputMailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "etMail";
      TextInputEditText etMail = rootView.findViewById(R.id.etMail);
      if (etMail == null) {
        break missingId;
      }

      missingId = "ivCalendar";
      ImageView ivCalendar = rootView.findViewById(R.id.ivCalendar);
      if (ivCalendar == null) {
        break missingId;
      }

      missingId = "tilMail";
      TextInputLayout tilMail = rootView.findViewById(R.id.tilMail);
      if (tilMail == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View passed to bind is accepted as the root.
      return new ViewInputMailBinding(rootView, etMail, ivCalendar, tilMail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
