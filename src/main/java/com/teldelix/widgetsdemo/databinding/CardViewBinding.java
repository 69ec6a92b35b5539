/*
 * Holds typed references to the card_view layout's views: two image views, a FrameLayout
 * container, an inner ConstraintLayout and three text views, all under a ConstraintLayout root.
 * Both inflate overloads build the tree and delegate to bind. bind looks each child up once, in a
 * fixed order, and either returns a fully populated instance or throws before anything is
 * constructed. Callers then fill the views through the public fields and attach getRoot() to their
 * screen.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CardViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the View given to bind; getRoot exposes it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardClickImageView;

  /**
   * FrameLayout slot; this class only holds the reference and adds no children to it.
   */
  @NonNull
  public final FrameLayout cardCustomViewContainer;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final ConstraintLayout cardRootLayout;

  @NonNull
  public final TextView cardSubtitleTextView;

  @NonNull
  public final TextView cardTagTextView;

  @NonNull
  public final TextView cardTitleTextView;

  public CardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardClickImageView,
      @NonNull FrameLayout cardCustomViewContainer, @NonNull ImageView cardIconImageView,
      @NonNull ConstraintLayout cardRootLayout, @NonNull TextView cardSubtitleTextView,
      @NonNull TextView cardTagTextView, @NonNull TextView cardTitleTextView) {
    this.rootView = rootView;
    this.cardClickImageView = cardClickImageView;
    this.cardCustomViewContainer = cardCustomViewContainer;
    this.cardIconImageView = cardIconImageView;
    this.cardRootLayout = cardRootLayout;
    this.cardSubtitleTextView = cardSubtitleTextView;
    this.cardTagTextView = cardTagTextView;
    this.cardTitleTextView = cardTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment, leaving the caller to add getRoot()
   * to a container.
   */
  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params that match
    // the parent without adding it. The conditional addView below does the attaching, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump past the return straight to the throw.
    // missingId is always updated first, so the jump carries the name of the view that was not
    // found; for example, a missing tag text view yields cardTagTextView.
    missingId: {
      missingId = "cardClickImageView";
      ImageView cardClickImageView = rootView.findViewById(R.id.cardClickImageView);
      if (cardClickImageView == null) {
        break missingId;
      }

      missingId = "cardCustomViewContainer";
      FrameLayout cardCustomViewContainer = rootView.findViewById(R.id.cardCustomViewContainer);
      if (cardCustomViewContainer == null) {
        break missingId;
      }

      missingId = "cardIconImageView";
      ImageView cardIconImageView = rootView.findViewById(R.id.cardIconImageView);
      if (cardIconImageView == null) {
        break missingId;
      }

      missingId = "cardRootLayout";
      ConstraintLayout cardRootLayout = rootView.findViewById(R.id.cardRootLayout);
      if (cardRootLayout == null) {
        break missingId;
      }

      missingId = "cardSubtitleTextView";
      TextView cardSubtitleTextView = rootView.findViewById(R.id.cardSubtitleTextView);
      if (cardSubtitleTextView == null) {
        break missingId;
      }

      missingId = "cardTagTextView";
      TextView cardTagTextView = rootView.findViewById(R.id.cardTagTextView);
      if (cardTagTextView == null) {
        break missingId;
      }

      missingId = "cardTitleTextView";
      TextView cardTitleTextView = rootView.findViewById(R.id.cardTitleTextView);
      if (cardTitleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The root cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new CardViewBinding((ConstraintLayout) rootView, cardClickImageView,
          cardCustomViewContainer, cardIconImageView, cardRootLayout, cardSubtitleTextView,
          cardTagTextView, cardTitleTextView);
    }
    // Only a break lands here, so at least one required child was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
