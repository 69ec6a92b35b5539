/*
 * Finds and holds the five views of the card_progress_option layout: a ProgressBar, two amount
 * AppCompatTextViews and two title TextViews under a ConstraintLayout root. The class sets no
 * progress or text. It only creates the view tree in inflate and resolves the children in bind,
 * which runs its lookups in a fixed order and stops at the first one that returns null. An
 * instance from bind therefore always holds all five views.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CardProgressOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this ID must be that class or a subclass, not
   * just any TextView.
   */
  @NonNull
  public final AppCompatTextView cardProgressAmountAvailable;

  @NonNull
  public final AppCompatTextView cardProgressAmountConsumed;

  @NonNull
  public final ProgressBar cardProgressProgressBar;

  @NonNull
  public final TextView cardProgressTitleAvailable;

  @NonNull
  public final TextView cardProgressTitleConsumed;

  public CardProgressOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardProgressAmountAvailable,
      @NonNull AppCompatTextView cardProgressAmountConsumed,
      @NonNull ProgressBar cardProgressProgressBar, @NonNull TextView cardProgressTitleAvailable,
      @NonNull TextView cardProgressTitleConsumed) {
    this.rootView = rootView;
    this.cardProgressAmountAvailable = cardProgressAmountAvailable;
    this.cardProgressAmountConsumed = cardProgressAmountConsumed;
    this.cardProgressProgressBar = cardProgressProgressBar;
    this.cardProgressTitleAvailable = cardProgressTitleAvailable;
    this.cardProgressTitleConsumed = cardProgressTitleConsumed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProgressOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProgressOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.card_progress_option, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProgressOptionBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // A break jumps past the return to the throw. For example, a layout lacking
    // cardProgressProgressBar throws after both amount views are found, naming
    // cardProgressProgressBar.
    missingId: {
      missingId = "cardProgressAmountAvailable";
      // The result is cast to AppCompatTextView on assignment; a view with this ID of another
      // class throws ClassCastException instead of being reported as missing.
      AppCompatTextView cardProgressAmountAvailable = rootView.findViewById(R.id.cardProgressAmountAvailable);
      if (cardProgressAmountAvailable == null) {
        break missingId;
      }

      missingId = "cardProgressAmountConsumed";
      AppCompatTextView cardProgressAmountConsumed = rootView.findViewById(R.id.cardProgressAmountConsumed);
      if (cardProgressAmountConsumed == null) {
        break missingId;
      }

      missingId = "cardProgressProgressBar";
      ProgressBar cardProgressProgressBar = rootView.findViewById(R.id.cardProgressProgressBar);
      if (cardProgressProgressBar == null) {
        break missingId;
      }

      missingId = "cardProgressTitleAvailable";
      TextView cardProgressTitleAvailable = rootView.findViewById(R.id.cardProgressTitleAvailable);
      if (cardProgressTitleAvailable == null) {
        break missingId;
      }

      missingId = "cardProgressTitleConsumed";
      TextView cardProgressTitleConsumed = rootView.findViewById(R.id.cardProgressTitleConsumed);
      if (cardProgressTitleConsumed == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new CardProgressOptionBinding((ConstraintLayout) rootView,
          cardProgressAmountAvailable, cardProgressAmountConsumed, cardProgressProgressBar,
          cardProgressTitleAvailable, cardProgressTitleConsumed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
