/*
 * Binds the success_amount_item layout: a root ConstraintLayout holding two TextViews and an
 * AmountLabel, all resolved once by ID. inflate creates the tree and passes its root to bind. bind
 * returns the binding only after all three lookups succeed and otherwise throws, naming the first
 * missing ID.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;

public final class SuccessAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountInfoLabel;

  @NonNull
  public final AmountLabel amountLabel;

  @NonNull
  public final TextView amountSubtitleLabel;

  public SuccessAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountInfoLabel, @NonNull AmountLabel amountLabel,
      @NonNull TextView amountSubtitleLabel) {
    this.rootView = rootView;
    this.amountInfoLabel = amountInfoLabel;
    this.amountLabel = amountLabel;
    this.amountSubtitleLabel = amountSubtitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not parent. That root is
    // what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.success_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessAmountItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "amountInfoLabel";
      TextView amountInfoLabel = rootView.findViewById(R.id.amountInfoLabel);
      if (amountInfoLabel == null) {
        break missingId;
      }

      missingId = "amountLabel";
      // findViewById's generic return lets the result be stored as AmountLabel directly. A view
      // with this ID of another class fails here with ClassCastException instead of returning
      // null.
      AmountLabel amountLabel = rootView.findViewById(R.id.amountLabel);
      if (amountLabel == null) {
        break missingId;
      }

      missingId = "amountSubtitleLabel";
      TextView amountSubtitleLabel = rootView.findViewById(R.id.amountSubtitleLabel);
      if (amountSubtitleLabel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the passed view is a ConstraintLayout.
      return new SuccessAmountItemBinding((ConstraintLayout) rootView, amountInfoLabel, amountLabel,
          amountSubtitleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
