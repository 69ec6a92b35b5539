/*
 * Gives typed access to the four child views of the alternative_success_header layout and to its
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind; bind
 * can also be called on a view inflated elsewhere. bind finds each child by ID and creates the
 * instance only when all four exist, so every field is set exactly once and is never null.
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

public final class AlternativeSuccessHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alternativeHeaderIconImageView;

  @NonNull
  public final TextView alternativeHeaderMessageTextView;

  @NonNull
  public final ImageView alternativeHeaderReadyImageView;

  @NonNull
  public final TextView alternativeHeaderReadyTextView;

  public AlternativeSuccessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alternativeHeaderIconImageView,
      @NonNull TextView alternativeHeaderMessageTextView,
      @NonNull ImageView alternativeHeaderReadyImageView,
      @NonNull TextView alternativeHeaderReadyTextView) {
    this.rootView = rootView;
    this.alternativeHeaderIconImageView = alternativeHeaderIconImageView;
    this.alternativeHeaderMessageTextView = alternativeHeaderMessageTextView;
    this.alternativeHeaderReadyImageView = alternativeHeaderReadyImageView;
    this.alternativeHeaderReadyTextView = alternativeHeaderReadyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false so that the call returns the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.alternative_success_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // Each step records a name before its lookup, so a break leaves missingId naming the view that
    // was not found.
    missingId: {
      missingId = "alternativeHeaderIconImageView";
      ImageView alternativeHeaderIconImageView = rootView.findViewById(R.id.alternativeHeaderIconImageView);
      if (alternativeHeaderIconImageView == null) {
        break missingId;
      }

      missingId = "alternativeHeaderMessageTextView";
      TextView alternativeHeaderMessageTextView = rootView.findViewById(R.id.alternativeHeaderMessageTextView);
      if (alternativeHeaderMessageTextView == null) {
        break missingId;
      }

      missingId = "alternativeHeaderReadyImageView";
      ImageView alternativeHeaderReadyImageView = rootView.findViewById(R.id.alternativeHeaderReadyImageView);
      if (alternativeHeaderReadyImageView == null) {
        break missingId;
      }

      missingId = "alternativeHeaderReadyTextView";
      TextView alternativeHeaderReadyTextView = rootView.findViewById(R.id.alternativeHeaderReadyTextView);
      if (alternativeHeaderReadyTextView == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlternativeSuccessHeaderBinding((ConstraintLayout) rootView,
          alternativeHeaderIconImageView, alternativeHeaderMessageTextView,
          alternativeHeaderReadyImageView, alternativeHeaderReadyTextView);
    }
    // Example: if the icon is found but the message view is not, this throws "Missing required
    // view with ID: alternativeHeaderMessageTextView", and the two later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
