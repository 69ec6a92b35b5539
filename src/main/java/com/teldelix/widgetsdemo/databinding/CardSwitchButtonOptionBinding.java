/*
 * Wraps the card_switch_button_option layout in typed, final references to its switch, icon, title
 * and subtitle text views and inner layout, so callers reach them without repeated lookups. An
 * instance comes either from inflate, which builds the view tree and passes it straight to bind,
 * or from bind on a tree that is already inflated. bind resolves every child once and fails at
 * once if one is absent. getRoot hands back the top ConstraintLayout for placing on screen.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CardSwitchButtonOptionBinding implements ViewBinding {
  /**
   * Top of the layout tree: the same object bind received, cast to ConstraintLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat cardSwitchButtonAction;

  @NonNull
  public final ImageView cardSwitchButtonIconImageView;

  @NonNull
  public final ConstraintLayout cardSwitchButtonRootLayout;

  @NonNull
  public final TextView cardSwitchButtonSubtitleTextView;

  @NonNull
  public final TextView cardSwitchButtonTitleTextView;

  public CardSwitchButtonOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat cardSwitchButtonAction, @NonNull ImageView cardSwitchButtonIconImageView,
      @NonNull ConstraintLayout cardSwitchButtonRootLayout,
      @NonNull TextView cardSwitchButtonSubtitleTextView,
      @NonNull TextView cardSwitchButtonTitleTextView) {
    this.rootView = rootView;
    this.cardSwitchButtonAction = cardSwitchButtonAction;
    this.cardSwitchButtonIconImageView = cardSwitchButtonIconImageView;
    this.cardSwitchButtonRootLayout = cardSwitchButtonRootLayout;
    this.cardSwitchButtonSubtitleTextView = cardSwitchButtonSubtitleTextView;
    this.cardSwitchButtonTitleTextView = cardSwitchButtonTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static CardSwitchButtonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSwitchButtonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container. False keeps
    // the inflater from attaching, so attaching happens only through addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_switch_button_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSwitchButtonOptionBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if the icon is missing, lookups stop there and the message ends in
    // cardSwitchButtonIconImageView.
    String missingId;
    missingId: {
      missingId = "cardSwitchButtonAction";
      SwitchCompat cardSwitchButtonAction = rootView.findViewById(R.id.cardSwitchButtonAction);
      if (cardSwitchButtonAction == null) {
        break missingId;
      }

      missingId = "cardSwitchButtonIconImageView";
      ImageView cardSwitchButtonIconImageView = rootView.findViewById(R.id.cardSwitchButtonIconImageView);
      if (cardSwitchButtonIconImageView == null) {
        break missingId;
      }

      missingId = "cardSwitchButtonRootLayout";
      ConstraintLayout cardSwitchButtonRootLayout = rootView.findViewById(R.id.cardSwitchButtonRootLayout);
      if (cardSwitchButtonRootLayout == null) {
        break missingId;
      }

      missingId = "cardSwitchButtonSubtitleTextView";
      TextView cardSwitchButtonSubtitleTextView = rootView.findViewById(R.id.cardSwitchButtonSubtitleTextView);
      if (cardSwitchButtonSubtitleTextView == null) {
        break missingId;
      }

      missingId = "cardSwitchButtonTitleTextView";
      TextView cardSwitchButtonTitleTextView = rootView.findViewById(R.id.cardSwitchButtonTitleTextView);
      if (cardSwitchButtonTitleTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every child was found.
      return new CardSwitchButtonOptionBinding((ConstraintLayout) rootView, cardSwitchButtonAction,
          cardSwitchButtonIconImageView, cardSwitchButtonRootLayout, cardSwitchButtonSubtitleTextView,
          cardSwitchButtonTitleTextView);
    }
    // Reached only through a break; the text holds the field name recorded just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
