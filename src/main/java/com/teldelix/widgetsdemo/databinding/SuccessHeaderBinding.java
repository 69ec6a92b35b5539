/*
 * Wraps the success_header layout's root ConstraintLayout together with one image view and one
 * text view. Calls flow from either inflate overload into bind, which finds the two children by
 * ID, casts the root and builds the binding. If a child is missing, bind throws naming whichever
 * child it could not find first.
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

public final class SuccessHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView successTextView;

  public SuccessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successImageView, @NonNull TextView successTextView) {
    this.rootView = rootView;
    this.successImageView = successImageView;
    this.successTextView = successTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when asked, so bind always gets the
    // layout root. Asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "successImageView";
      ImageView successImageView = rootView.findViewById(R.id.successImageView);
      if (successImageView == null) {
        break missingId;
      }

      // Reached only once successImageView is found, so a message naming successTextView means the
      // image view was present.
      missingId = "successTextView";
      TextView successTextView = rootView.findViewById(R.id.successTextView);
      if (successTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new SuccessHeaderBinding((ConstraintLayout) rootView, successImageView,
          successTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
