/*
 * Binds the view_double_account layout by finding two SimpleAccountView children, accountViewFrom
 * and accountViewTo, under a ConstraintLayout root. inflate creates the tree without attaching it
 * and passes its root to bind. bind throws if either id is absent; otherwise it builds a binding
 * that holds both views and the root.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.account.SimpleAccountView;
import com.teldelix.widgetsdemo.R;

public final class ViewDoubleAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleAccountView accountViewFrom;

  @NonNull
  public final SimpleAccountView accountViewTo;

  public ViewDoubleAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleAccountView accountViewFrom, @NonNull SimpleAccountView accountViewTo) {
    this.rootView = rootView;
    this.accountViewFrom = accountViewFrom;
    this.accountViewTo = accountViewTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and attaching is done by hand afterward.
   * Calling this with attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ViewDoubleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_double_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Example: if both ids are absent, the message names only accountViewFrom, because it is
    // looked up first.
    missingId: {
      missingId = "accountViewFrom";
      SimpleAccountView accountViewFrom = rootView.findViewById(R.id.accountViewFrom);
      if (accountViewFrom == null) {
        break missingId;
      }

      missingId = "accountViewTo";
      SimpleAccountView accountViewTo = rootView.findViewById(R.id.accountViewTo);
      if (accountViewTo == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ViewDoubleAccountBinding((ConstraintLayout) rootView, accountViewFrom,
          accountViewTo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
