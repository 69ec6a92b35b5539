/*
 * Binds the internet limit include layout, whose LinearLayout root must contain the
 * limitInternetText view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class IncludeExpensesLimitInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView limitInternetText;

  public IncludeExpensesLimitInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitInternetText) {
    this.rootView = rootView;
    this.limitInternetText = limitInternetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through inflate would return the
    // parent instead of the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.include_expenses_limit_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The single lookup either yields limitInternetText or breaks out, so the thrown message ends
    // in limitInternetText and no partial holder is returned.
    missingId: {
      missingId = "limitInternetText";
      TextView limitInternetText = rootView.findViewById(R.id.limitInternetText);
      if (limitInternetText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // after the child lookup has succeeded.
      return new IncludeExpensesLimitInternetBinding((LinearLayout) rootView, limitInternetText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
