/*
 * Finds and holds the icon ImageView and title TextView of the card_info_option layout along with
 * its ConstraintLayout root. inflate builds the layout and delegates to bind. bind looks up both
 * children and either returns an instance holding them or throws, naming the first missing one.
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

public final class CardInfoOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardInfoOptionIcon;

  @NonNull
  public final TextView cardInfoOptionTitleTextView;

  public CardInfoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardInfoOptionIcon, @NonNull TextView cardInfoOptionTitleTextView) {
    this.rootView = rootView;
    this.cardInfoOptionIcon = cardInfoOptionIcon;
    this.cardInfoOptionTitleTextView = cardInfoOptionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value handed to bind is the layout's own root; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.card_info_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoOptionBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // Only two lookups: the icon first, then the title. So a layout missing both reports
    // cardInfoOptionIcon.
    missingId: {
      missingId = "cardInfoOptionIcon";
      ImageView cardInfoOptionIcon = rootView.findViewById(R.id.cardInfoOptionIcon);
      if (cardInfoOptionIcon == null) {
        break missingId;
      }

      missingId = "cardInfoOptionTitleTextView";
      TextView cardInfoOptionTitleTextView = rootView.findViewById(R.id.cardInfoOptionTitleTextView);
      if (cardInfoOptionTitleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CardInfoOptionBinding((ConstraintLayout) rootView, cardInfoOptionIcon,
          cardInfoOptionTitleTextView);
    }
    // missingId holds the name recorded just before the failed lookup, which yields a message such
    // as "Missing required view with ID: cardInfoOptionTitleTextView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
