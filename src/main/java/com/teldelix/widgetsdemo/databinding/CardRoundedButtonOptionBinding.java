/*
 * Finds and holds the views of the card_rounded_button_option layout: a MaterialButton, an icon
 * ImageView, title and subtitle TextViews, and an inner ConstraintLayout, all under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * five children in order and returns an instance only if every one is found; otherwise it throws,
 * naming the first one that was absent.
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
import com.google.android.material.button.MaterialButton;

public final class CardRoundedButtonOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cardRoundedButtonAction;

  @NonNull
  public final ImageView cardRoundedButtonIconImageView;

  /**
   * Found by ID like the other children, separately from rootView. Since findViewById also checks
   * the view it is called on, this is the same object as rootView if the root carries this ID.
   */
  @NonNull
  public final ConstraintLayout cardRoundedButtonRootLayout;

  @NonNull
  public final TextView cardRoundedButtonSubtitleTextView;

  @NonNull
  public final TextView cardRoundedButtonTitleTextView;

  public CardRoundedButtonOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cardRoundedButtonAction,
      @NonNull ImageView cardRoundedButtonIconImageView,
      @NonNull ConstraintLayout cardRoundedButtonRootLayout,
      @NonNull TextView cardRoundedButtonSubtitleTextView,
      @NonNull TextView cardRoundedButtonTitleTextView) {
    this.rootView = rootView;
    this.cardRoundedButtonAction = cardRoundedButtonAction;
    this.cardRoundedButtonIconImageView = cardRoundedButtonIconImageView;
    this.cardRoundedButtonRootLayout = cardRoundedButtonRootLayout;
    this.cardRoundedButtonSubtitleTextView = cardRoundedButtonSubtitleTextView;
    this.cardRoundedButtonTitleTextView = cardRoundedButtonTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRoundedButtonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoundedButtonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the layout root, not the parent, for bind to
    // search.
    View root = inflater.inflate(R.layout.card_rounded_button_option, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoundedButtonOptionBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // missingId is assigned before each lookup, so on a break it names the failing view. For
    // example, without cardRoundedButtonIconImageView the message ends with that name, and the
    // root layout, subtitle and title lookups are skipped.
    missingId: {
      missingId = "cardRoundedButtonAction";
      // The result is assigned to a MaterialButton, so a view of another class with this ID throws
      // ClassCastException rather than hitting the missing-view path.
      MaterialButton cardRoundedButtonAction = rootView.findViewById(R.id.cardRoundedButtonAction);
      if (cardRoundedButtonAction == null) {
        break missingId;
      }

      missingId = "cardRoundedButtonIconImageView";
      ImageView cardRoundedButtonIconImageView = rootView.findViewById(R.id.cardRoundedButtonIconImageView);
      if (cardRoundedButtonIconImageView == null) {
        break missingId;
      }

      missingId = "cardRoundedButtonRootLayout";
      ConstraintLayout cardRoundedButtonRootLayout = rootView.findViewById(R.id.cardRoundedButtonRootLayout);
      if (cardRoundedButtonRootLayout == null) {
        break missingId;
      }

      missingId = "cardRoundedButtonSubtitleTextView";
      TextView cardRoundedButtonSubtitleTextView = rootView.findViewById(R.id.cardRoundedButtonSubtitleTextView);
      if (cardRoundedButtonSubtitleTextView == null) {
        break missingId;
      }

      missingId = "cardRoundedButtonTitleTextView";
      TextView cardRoundedButtonTitleTextView = rootView.findViewById(R.id.cardRoundedButtonTitleTextView);
      if (cardRoundedButtonTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new CardRoundedButtonOptionBinding((ConstraintLayout) rootView,
          cardRoundedButtonAction, cardRoundedButtonIconImageView, cardRoundedButtonRootLayout,
          cardRoundedButtonSubtitleTextView, cardRoundedButtonTitleTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
