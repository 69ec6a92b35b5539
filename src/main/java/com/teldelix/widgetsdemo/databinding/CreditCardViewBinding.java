/*
 * Binds the credit_card_view layout: three text views, an image view and a Material
 * MaterialCardView under a ConstraintLayout root, exposed as final fields. inflate builds the tree
 * and hands it to bind. bind checks each child in a set order and throws on the first one missing,
 * so a returned instance never holds a null field. getRoot returns the top view for the caller to
 * place on screen.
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
import com.google.android.material.card.MaterialCardView;

public final class CreditCardViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to this type, so only ConstraintLayout-rooted
   * trees can be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView creditCardDateLabelText;

  @NonNull
  public final TextView creditCardDateText;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final TextView creditCardNumberText;

  /**
   * Material card view child, looked up last in bind.
   */
  @NonNull
  public final MaterialCardView creditCardOffLayout;

  public CreditCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditCardDateLabelText, @NonNull TextView creditCardDateText,
      @NonNull ImageView creditCardImage, @NonNull TextView creditCardNumberText,
      @NonNull MaterialCardView creditCardOffLayout) {
    this.rootView = rootView;
    this.creditCardDateLabelText = creditCardDateLabelText;
    this.creditCardDateText = creditCardDateText;
    this.creditCardImage = creditCardImage;
    this.creditCardNumberText = creditCardNumberText;
    this.creditCardOffLayout = creditCardOffLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the view comes back detached and without container layout params.
   */
  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is left to addView below. Passing
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.credit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name in missingId, so the exception names exactly the
    // first absent view. For example, a layout lacking creditCardImage stops after two successful
    // lookups and reports creditCardImage.
    String missingId;
    missingId: {
      missingId = "creditCardDateLabelText";
      TextView creditCardDateLabelText = rootView.findViewById(R.id.creditCardDateLabelText);
      if (creditCardDateLabelText == null) {
        break missingId;
      }

      missingId = "creditCardDateText";
      TextView creditCardDateText = rootView.findViewById(R.id.creditCardDateText);
      if (creditCardDateText == null) {
        break missingId;
      }

      missingId = "creditCardImage";
      ImageView creditCardImage = rootView.findViewById(R.id.creditCardImage);
      if (creditCardImage == null) {
        break missingId;
      }

      missingId = "creditCardNumberText";
      TextView creditCardNumberText = rootView.findViewById(R.id.creditCardNumberText);
      if (creditCardNumberText == null) {
        break missingId;
      }

      missingId = "creditCardOffLayout";
      MaterialCardView creditCardOffLayout = rootView.findViewById(R.id.creditCardOffLayout);
      if (creditCardOffLayout == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null; a non-ConstraintLayout root throws
      // ClassCastException at the cast.
      return new CreditCardViewBinding((ConstraintLayout) rootView, creditCardDateLabelText,
          creditCardDateText, creditCardImage, creditCardNumberText, creditCardOffLayout);
    }
    // The message is built from whichever name missingId held when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
