/*
 * Wraps the inflated select_currency_view layout so callers reach its root FrameLayout and its
 * single TextView through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up the child, casts the root and builds the instance, throwing if the child is
 * absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SelectCurrencyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textSelectCurrencySymbol;

  public SelectCurrencyViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textSelectCurrencySymbol) {
    this.rootView = rootView;
    this.textSelectCurrencySymbol = textSelectCurrencySymbol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCurrencyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCurrencyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout params. Attaching, when
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_currency_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCurrencyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "textSelectCurrencySymbol";
      TextView textSelectCurrencySymbol = rootView.findViewById(R.id.textSelectCurrencySymbol);
      if (textSelectCurrencySymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a FrameLayout.
      return new SelectCurrencyViewBinding((FrameLayout) rootView, textSelectCurrencySymbol);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
