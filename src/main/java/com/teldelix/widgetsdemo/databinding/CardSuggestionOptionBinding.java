/*
 * Finds and holds the single title TextView of the card_suggestion_option layout together with its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which throws if
 * the title is absent and otherwise returns the instance.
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

import com.teldelix.widgetsdemo.R;

public final class CardSuggestionOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardSuggestionOptionTitleTextView;

  public CardSuggestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardSuggestionOptionTitleTextView) {
    this.rootView = rootView;
    this.cardSuggestionOptionTitleTextView = cardSuggestionOptionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSuggestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSuggestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind searches;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.card_suggestion_option, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSuggestionOptionBinding bind(@NonNull View rootView) {
    // With one required child, this binding checks directly and needs no missingId label. The
    // message below carries the same wording as the other bindings.
    TextView cardSuggestionOptionTitleTextView = rootView.findViewById(R.id.cardSuggestionOptionTitleTextView);
    if (cardSuggestionOptionTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "cardSuggestionOptionTitleTextView"));
    }

    // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
    return new CardSuggestionOptionBinding((ConstraintLayout) rootView,
        cardSuggestionOptionTitleTextView);
  }
}
