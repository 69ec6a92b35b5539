/*
 * Wraps the success_summary_item layout, whose root is a CardView holding one SummaryView found by
 * the summary ID. inflate builds the tree and calls bind, which returns the binding when that view
 * exists and throws naming it otherwise.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.summary.SummaryView;
import com.teldelix.widgetsdemo.R;

public final class SuccessSummaryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SummaryView summary;

  public SuccessSummaryItemBinding(@NonNull CardView rootView, @NonNull SummaryView summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the CardView root rather than parent. Attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.success_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessSummaryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "summary";
      SummaryView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a CardView, even though
      // the summary lookup succeeded.
      return new SuccessSummaryItemBinding((CardView) rootView, summary);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
