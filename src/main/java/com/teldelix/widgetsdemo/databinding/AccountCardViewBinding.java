/*
 * Gives typed access to the twenty-one views of the account card layout. inflate builds the view
 * tree from R.layout.account_card_view and hands its root to bind. bind looks up each required
 * child by id in a fixed order and throws as soon as one is missing, so an object returned by bind
 * has every field set. The constructor only stores the views it is given.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;
import com.google.android.material.card.MaterialCardView;

public final class AccountCardViewBinding implements ViewBinding {
  /**
   * The card itself; bind casts the passed view to MaterialCardView, so the layout's root must be
   * that type.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView accountCardAccountText;

  /**
   * AmountLabel is a custom widget; the assignment from findViewById in bind narrows to it, so a
   * different view type under this id fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final AmountLabel accountCardAvailableAmountLabel;

  @NonNull
  public final TextView accountCardAvailableLabelText;

  @NonNull
  public final TextView accountCardBlockedLabelText;

  @NonNull
  public final TextView accountCardBlockedText;

  @NonNull
  public final ConstraintLayout accountCardBodyLayout;

  @NonNull
  public final ImageView accountCardFooterChevron;

  @NonNull
  public final ImageView accountCardFooterImage;

  @NonNull
  public final ConstraintLayout accountCardFooterLayout;

  @NonNull
  public final TextView accountCardFooterSubtitleText;

  @NonNull
  public final TextView accountCardFooterTitleText;

  @NonNull
  public final ImageView accountCardHeaderImage;

  @NonNull
  public final ConstraintLayout accountCardHeadingLayout;

  @NonNull
  public final ConstraintLayout accountCardLayout;

  @NonNull
  public final TextView accountCardLeftBadgeText;

  @NonNull
  public final TextView accountCardLeftText;

  @NonNull
  public final TextView accountCardRightBadgeText;

  @NonNull
  public final ImageView accountCardRightImage;

  @NonNull
  public final TextView accountCardTitleText;

  /**
   * containerBreadcrumb is the last lookup in bind, so its absence is reported only when all
   * nineteen other children were found.
   */
  @NonNull
  public final LinearLayout containerBreadcrumb;

  public AccountCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountCardAccountText, @NonNull AmountLabel accountCardAvailableAmountLabel,
      @NonNull TextView accountCardAvailableLabelText,
      @NonNull TextView accountCardBlockedLabelText, @NonNull TextView accountCardBlockedText,
      @NonNull ConstraintLayout accountCardBodyLayout, @NonNull ImageView accountCardFooterChevron,
      @NonNull ImageView accountCardFooterImage, @NonNull ConstraintLayout accountCardFooterLayout,
      @NonNull TextView accountCardFooterSubtitleText, @NonNull TextView accountCardFooterTitleText,
      @NonNull ImageView accountCardHeaderImage,
      @NonNull ConstraintLayout accountCardHeadingLayout,
      @NonNull ConstraintLayout accountCardLayout, @NonNull TextView accountCardLeftBadgeText,
      @NonNull TextView accountCardLeftText, @NonNull TextView accountCardRightBadgeText,
      @NonNull ImageView accountCardRightImage, @NonNull TextView accountCardTitleText,
      @NonNull LinearLayout containerBreadcrumb) {
    this.rootView = rootView;
    this.accountCardAccountText = accountCardAccountText;
    this.accountCardAvailableAmountLabel = accountCardAvailableAmountLabel;
    this.accountCardAvailableLabelText = accountCardAvailableLabelText;
    this.accountCardBlockedLabelText = accountCardBlockedLabelText;
    this.accountCardBlockedText = accountCardBlockedText;
    this.accountCardBodyLayout = accountCardBodyLayout;
    this.accountCardFooterChevron = accountCardFooterChevron;
    this.accountCardFooterImage = accountCardFooterImage;
    this.accountCardFooterLayout = accountCardFooterLayout;
    this.accountCardFooterSubtitleText = accountCardFooterSubtitleText;
    this.accountCardFooterTitleText = accountCardFooterTitleText;
    this.accountCardHeaderImage = accountCardHeaderImage;
    this.accountCardHeadingLayout = accountCardHeadingLayout;
    this.accountCardLayout = accountCardLayout;
    this.accountCardLeftBadgeText = accountCardLeftBadgeText;
    this.accountCardLeftText = accountCardLeftText;
    this.accountCardRightBadgeText = accountCardRightBadgeText;
    this.accountCardRightImage = accountCardRightImage;
    this.accountCardTitleText = accountCardTitleText;
    this.containerBreadcrumb = containerBreadcrumb;
  }

  /**
   * Returns the root with its concrete MaterialCardView type, narrowing ViewBinding's View return
   * so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout params; attaching
    // happens separately below, and in both cases bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.account_card_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children of an already inflated view without inflating anything; rootView must be a
   * MaterialCardView holding this layout's children.
   */
  @NonNull
  public static AccountCardViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    // The labeled block is left either by the return at its end or by a break, and every break
    // lands on the throw after it, so no path returns a partly filled binding.
    missingId: {
      // missingId is set before each lookup, so when a break fires it still names the view that
      // just failed.
      missingId = "accountCardAccountText";
      // findViewById searches rootView and all its descendants, so each view may sit at any
      // nesting level inside the card.
      TextView accountCardAccountText = rootView.findViewById(R.id.accountCardAccountText);
      if (accountCardAccountText == null) {
        break missingId;
      }

      missingId = "accountCardAvailableAmountLabel";
      AmountLabel accountCardAvailableAmountLabel = rootView.findViewById(R.id.accountCardAvailableAmountLabel);
      if (accountCardAvailableAmountLabel == null) {
        break missingId;
      }

      missingId = "accountCardAvailableLabelText";
      TextView accountCardAvailableLabelText = rootView.findViewById(R.id.accountCardAvailableLabelText);
      if (accountCardAvailableLabelText == null) {
        break missingId;
      }

      missingId = "accountCardBlockedLabelText";
      TextView accountCardBlockedLabelText = rootView.findViewById(R.id.accountCardBlockedLabelText);
      if (accountCardBlockedLabelText == null) {
        break missingId;
      }

      missingId = "accountCardBlockedText";
      TextView accountCardBlockedText = rootView.findViewById(R.id.accountCardBlockedText);
      if (accountCardBlockedText == null) {
        break missingId;
      }

      missingId = "accountCardBodyLayout";
      ConstraintLayout accountCardBodyLayout = rootView.findViewById(R.id.accountCardBodyLayout);
      if (accountCardBodyLayout == null) {
        break missingId;
      }

      missingId = "accountCardFooterChevron";
      ImageView accountCardFooterChevron = rootView.findViewById(R.id.accountCardFooterChevron);
      if (accountCardFooterChevron == null) {
        break missingId;
      }

      missingId = "accountCardFooterImage";
      ImageView accountCardFooterImage = rootView.findViewById(R.id.accountCardFooterImage);
      if (accountCardFooterImage == null) {
        break missingId;
      }

      missingId = "accountCardFooterLayout";
      ConstraintLayout accountCardFooterLayout = rootView.findViewById(R.id.accountCardFooterLayout);
      if (accountCardFooterLayout == null) {
        break missingId;
      }

      missingId = "accountCardFooterSubtitleText";
      TextView accountCardFooterSubtitleText = rootView.findViewById(R.id.accountCardFooterSubtitleText);
      if (accountCardFooterSubtitleText == null) {
        break missingId;
      }

      missingId = "accountCardFooterTitleText";
      TextView accountCardFooterTitleText = rootView.findViewById(R.id.accountCardFooterTitleText);
      if (accountCardFooterTitleText == null) {
        break missingId;
      }

      missingId = "accountCardHeaderImage";
      ImageView accountCardHeaderImage = rootView.findViewById(R.id.accountCardHeaderImage);
      if (accountCardHeaderImage == null) {
        break missingId;
      }

      missingId = "accountCardHeadingLayout";
      ConstraintLayout accountCardHeadingLayout = rootView.findViewById(R.id.accountCardHeadingLayout);
      if (accountCardHeadingLayout == null) {
        break missingId;
      }

      missingId = "accountCardLayout";
      ConstraintLayout accountCardLayout = rootView.findViewById(R.id.accountCardLayout);
      if (accountCardLayout == null) {
        break missingId;
      }

      missingId = "accountCardLeftBadgeText";
      TextView accountCardLeftBadgeText = rootView.findViewById(R.id.accountCardLeftBadgeText);
      if (accountCardLeftBadgeText == null) {
        break missingId;
      }

      // If only this view is absent, the fifteen lookups above succeed and the message reads
      // "Missing required view with ID: accountCardLeftText"; when several views are absent, only
      // the first in this order is named.
      missingId = "accountCardLeftText";
      TextView accountCardLeftText = rootView.findViewById(R.id.accountCardLeftText);
      if (accountCardLeftText == null) {
        break missingId;
      }

      missingId = "accountCardRightBadgeText";
      TextView accountCardRightBadgeText = rootView.findViewById(R.id.accountCardRightBadgeText);
      if (accountCardRightBadgeText == null) {
        break missingId;
      }

      missingId = "accountCardRightImage";
      ImageView accountCardRightImage = rootView.findViewById(R.id.accountCardRightImage);
      if (accountCardRightImage == null) {
        break missingId;
      }

      missingId = "accountCardTitleText";
      TextView accountCardTitleText = rootView.findViewById(R.id.accountCardTitleText);
      if (accountCardTitleText == null) {
        break missingId;
      }

      missingId = "containerBreadcrumb";
      LinearLayout containerBreadcrumb = rootView.findViewById(R.id.containerBreadcrumb);
      if (containerBreadcrumb == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // rootView is not a MaterialCardView, even after all twenty children were found.
      return new AccountCardViewBinding((MaterialCardView) rootView, accountCardAccountText,
          accountCardAvailableAmountLabel, accountCardAvailableLabelText,
          accountCardBlockedLabelText, accountCardBlockedText, accountCardBodyLayout,
          accountCardFooterChevron, accountCardFooterImage, accountCardFooterLayout,
          accountCardFooterSubtitleText, accountCardFooterTitleText, accountCardHeaderImage,
          accountCardHeadingLayout, accountCardLayout, accountCardLeftBadgeText, accountCardLeftText,
          accountCardRightBadgeText, accountCardRightImage, accountCardTitleText,
          containerBreadcrumb);
    }
    // Reached only by a break; concat joins the fixed prefix with the name left in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
