/*
 * Exposes the success_alert_item layout as a root ConstraintLayout with four children found by ID:
 * two text views, an image view and a nested ConstraintLayout. The inflate overloads create the
 * view tree and defer to bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first one not found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SuccessAlertItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView succcesContentAlert;

  @NonNull
  public final TextView succcesTitleAlert;

  /**
   * Looked up by ID inside the tree and kept apart from rootView, which is the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout successAlertLayout;

  @NonNull
  public final ImageView successIconAlert;

  public SuccessAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView succcesContentAlert, @NonNull TextView succcesTitleAlert,
      @NonNull ConstraintLayout successAlertLayout, @NonNull ImageView successIconAlert) {
    this.rootView = rootView;
    this.succcesContentAlert = succcesContentAlert;
    this.succcesTitleAlert = succcesTitleAlert;
    this.successAlertLayout = successAlertLayout;
    this.successIconAlert = successIconAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_alert_item, parent, false);
    // The inflater call above never attaches, so attaching here keeps bind working on the layout
    // root. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessAlertItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      // Field and ID names are used exactly as spelled, so the message for a missing view carries
      // the same "succcesContentAlert" text.
      missingId = "succcesContentAlert";
      TextView succcesContentAlert = rootView.findViewById(R.id.succcesContentAlert);
      if (succcesContentAlert == null) {
        break missingId;
      }

      missingId = "succcesTitleAlert";
      TextView succcesTitleAlert = rootView.findViewById(R.id.succcesTitleAlert);
      if (succcesTitleAlert == null) {
        break missingId;
      }

      missingId = "successAlertLayout";
      ConstraintLayout successAlertLayout = rootView.findViewById(R.id.successAlertLayout);
      if (successAlertLayout == null) {
        break missingId;
      }

      missingId = "successIconAlert";
      ImageView successIconAlert = rootView.findViewById(R.id.successIconAlert);
      if (successIconAlert == null) {
        break missingId;
      }

      return new SuccessAlertItemBinding((ConstraintLayout) rootView, succcesContentAlert,
          succcesTitleAlert, successAlertLayout, successIconAlert);
    }
    // Reached only via a break, with missingId naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
