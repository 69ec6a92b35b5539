/*
 * Holds direct references to the views of the view_account_position layout, so callers can reach
 * them without repeated lookups. A binding is built in one of two ways. inflate creates the layout
 * and hands the new root to bind, or bind is called alone on a tree that already exists. bind
 * finds 24 views by id under the root and passes them, with the root, to the constructor. Every
 * field is final and set once, so a binding stays tied to the tree it was built from, and a new
 * inflation needs a new binding. An absent id makes bind throw instead of returning a partly
 * filled object.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Implements ViewBinding, whose one required member is getRoot; everything else here is public
 * fields and static factories.
 */
public final class ViewAccountPositionBinding implements ViewBinding {
  /**
   * The top view of the layout. It is the same object that was passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view fields below, the constructor parameters and the lookups in bind all follow the same
   * alphabetical order by id. Keep the three in step, because the constructor takes its views by
   * position.
   */
  @NonNull
  public final TextView accountPositionAccountText;

  @NonNull
  public final TextView accountPositionAvailableLabelText;

  @NonNull
  public final TextView accountPositionAvailableValueText;

  @NonNull
  public final TextView accountPositionBlockedLabelText;

  @NonNull
  public final TextView accountPositionBlockedValueText;

  @NonNull
  public final ConstraintLayout accountPositionButtonLayout;

  @NonNull
  public final TextView accountPositionCategoryText;

  @NonNull
  public final ImageView accountPositionChevron;

  @NonNull
  public final TextView accountPositionConsumedLabelText;

  @NonNull
  public final TextView accountPositionConsumedValueText;

  @NonNull
  public final ImageView accountPositionDangerChevron;

  @NonNull
  public final ImageView accountPositionDangerImage;

  @NonNull
  public final ConstraintLayout accountPositionDangerLayout;

  @NonNull
  public final TextView accountPositionDangerSubtitleText;

  @NonNull
  public final TextView accountPositionDangerTitleText;

  @NonNull
  public final ConstraintLayout accountPositionHeadingLayout;

  /**
   * The only view here declared as plain View rather than a subclass, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View accountPositionHighlightColorLayout;

  @NonNull
  public final ImageView accountPositionImage;

  @NonNull
  public final ConstraintLayout accountPositionLayout;

  @NonNull
  public final ConstraintLayout accountPositionNumbersLayout;

  @NonNull
  public final ProgressBar accountPositionProgress;

  @NonNull
  public final TextView accountPositionSubtitleButtonText;

  @NonNull
  public final TextView accountPositionTitleButtonText;

  @NonNull
  public final TextView accountPositionTitleText;

  public ViewAccountPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountPositionAccountText,
      @NonNull TextView accountPositionAvailableLabelText,
      @NonNull TextView accountPositionAvailableValueText,
      @NonNull TextView accountPositionBlockedLabelText,
      @NonNull TextView accountPositionBlockedValueText,
      @NonNull ConstraintLayout accountPositionButtonLayout,
      @NonNull TextView accountPositionCategoryText, @NonNull ImageView accountPositionChevron,
      @NonNull TextView accountPositionConsumedLabelText,
      @NonNull TextView accountPositionConsumedValueText,
      @NonNull ImageView accountPositionDangerChevron, @NonNull ImageView accountPositionDangerImage,
      @NonNull ConstraintLayout accountPositionDangerLayout,
      @NonNull TextView accountPositionDangerSubtitleText,
      @NonNull TextView accountPositionDangerTitleText,
      @NonNull ConstraintLayout accountPositionHeadingLayout,
      @NonNull View accountPositionHighlightColorLayout, @NonNull ImageView accountPositionImage,
      @NonNull ConstraintLayout accountPositionLayout,
      @NonNull ConstraintLayout accountPositionNumbersLayout,
      @NonNull ProgressBar accountPositionProgress,
      @NonNull TextView accountPositionSubtitleButtonText,
      @NonNull TextView accountPositionTitleButtonText, @NonNull TextView accountPositionTitleText) {
    this.rootView = rootView;
    this.accountPositionAccountText = accountPositionAccountText;
    this.accountPositionAvailableLabelText = accountPositionAvailableLabelText;
    this.accountPositionAvailableValueText = accountPositionAvailableValueText;
    this.accountPositionBlockedLabelText = accountPositionBlockedLabelText;
    this.accountPositionBlockedValueText = accountPositionBlockedValueText;
    this.accountPositionButtonLayout = accountPositionButtonLayout;
    this.accountPositionCategoryText = accountPositionCategoryText;
    this.accountPositionChevron = accountPositionChevron;
    this.accountPositionConsumedLabelText = accountPositionConsumedLabelText;
    this.accountPositionConsumedValueText = accountPositionConsumedValueText;
    this.accountPositionDangerChevron = accountPositionDangerChevron;
    this.accountPositionDangerImage = accountPositionDangerImage;
    this.accountPositionDangerLayout = accountPositionDangerLayout;
    this.accountPositionDangerSubtitleText = accountPositionDangerSubtitleText;
    this.accountPositionDangerTitleText = accountPositionDangerTitleText;
    this.accountPositionHeadingLayout = accountPositionHeadingLayout;
    this.accountPositionHighlightColorLayout = accountPositionHighlightColorLayout;
    this.accountPositionImage = accountPositionImage;
    this.accountPositionLayout = accountPositionLayout;
    this.accountPositionNumbersLayout = accountPositionNumbersLayout;
    this.accountPositionProgress = accountPositionProgress;
    this.accountPositionSubtitleButtonText = accountPositionSubtitleButtonText;
    this.accountPositionTitleButtonText = accountPositionTitleButtonText;
    this.accountPositionTitleText = accountPositionTitleText;
  }

  /**
   * Returns the root the binding was built from. Its type is narrowed from the View declared by
   * ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewAccountPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, but attaching is done
   * separately below. When attachToParent is true, parent must not be null, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ViewAccountPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view. With true
    // it would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.view_account_position, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root keeps the layout params built from parent in the
      // call above.
      parent.addView(root);
    }
    // All id lookups happen in bind. If one fails after attachToParent was true, the exception is
    // thrown while the new tree is already inside parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById for 24 ids, then casts rootView to
   * ConstraintLayout; a root of another type throws ClassCastException only after all lookups have
   * succeeded. The lookup order decides which name is reported. For example, if both
   * accountPositionChevron and accountPositionTitleText are absent, only accountPositionChevron,
   * the eighth lookup, appears in the message.
   */
  @NonNull
  public static ViewAccountPositionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw below. missingId is
    // overwritten before each lookup, so at a break it holds the id just found missing, and it is
    // never read on the success path.
    missingId: {
      // Example: if this first lookup returns null, the message becomes "Missing required view
      // with ID: accountPositionAccountText" and none of the other 23 lookups run.
      missingId = "accountPositionAccountText";
      // findViewById returns the first match in a depth-first search of the tree, so if this id
      // appears twice, the earlier view is the one bound.
      TextView accountPositionAccountText = rootView.findViewById(R.id.accountPositionAccountText);
      if (accountPositionAccountText == null) {
        break missingId;
      }

      missingId = "accountPositionAvailableLabelText";
      TextView accountPositionAvailableLabelText = rootView.findViewById(R.id.accountPositionAvailableLabelText);
      if (accountPositionAvailableLabelText == null) {
        break missingId;
      }

      missingId = "accountPositionAvailableValueText";
      TextView accountPositionAvailableValueText = rootView.findViewById(R.id.accountPositionAvailableValueText);
      if (accountPositionAvailableValueText == null) {
        break missingId;
      }

      missingId = "accountPositionBlockedLabelText";
      TextView accountPositionBlockedLabelText = rootView.findViewById(R.id.accountPositionBlockedLabelText);
      if (accountPositionBlockedLabelText == null) {
        break missingId;
      }

      missingId = "accountPositionBlockedValueText";
      TextView accountPositionBlockedValueText = rootView.findViewById(R.id.accountPositionBlockedValueText);
      if (accountPositionBlockedValueText == null) {
        break missingId;
      }

      missingId = "accountPositionButtonLayout";
      // The result is cast to ConstraintLayout on assignment. A view that has this id but a
      // different class throws ClassCastException here rather than reaching the null check.
      ConstraintLayout accountPositionButtonLayout = rootView.findViewById(R.id.accountPositionButtonLayout);
      if (accountPositionButtonLayout == null) {
        break missingId;
      }

      missingId = "accountPositionCategoryText";
      TextView accountPositionCategoryText = rootView.findViewById(R.id.accountPositionCategoryText);
      if (accountPositionCategoryText == null) {
        break missingId;
      }

      missingId = "accountPositionChevron";
      ImageView accountPositionChevron = rootView.findViewById(R.id.accountPositionChevron);
      if (accountPositionChevron == null) {
        break missingId;
      }

      missingId = "accountPositionConsumedLabelText";
      TextView accountPositionConsumedLabelText = rootView.findViewById(R.id.accountPositionConsumedLabelText);
      if (accountPositionConsumedLabelText == null) {
        break missingId;
      }

      missingId = "accountPositionConsumedValueText";
      TextView accountPositionConsumedValueText = rootView.findViewById(R.id.accountPositionConsumedValueText);
      if (accountPositionConsumedValueText == null) {
        break missingId;
      }

      missingId = "accountPositionDangerChevron";
      ImageView accountPositionDangerChevron = rootView.findViewById(R.id.accountPositionDangerChevron);
      if (accountPositionDangerChevron == null) {
        break missingId;
      }

      missingId = "accountPositionDangerImage";
      ImageView accountPositionDangerImage = rootView.findViewById(R.id.accountPositionDangerImage);
      if (accountPositionDangerImage == null) {
        break missingId;
      }

      missingId = "accountPositionDangerLayout";
      ConstraintLayout accountPositionDangerLayout = rootView.findViewById(R.id.accountPositionDangerLayout);
      if (accountPositionDangerLayout == null) {
        break missingId;
      }

      missingId = "accountPositionDangerSubtitleText";
      TextView accountPositionDangerSubtitleText = rootView.findViewById(R.id.accountPositionDangerSubtitleText);
      if (accountPositionDangerSubtitleText == null) {
        break missingId;
      }

      missingId = "accountPositionDangerTitleText";
      TextView accountPositionDangerTitleText = rootView.findViewById(R.id.accountPositionDangerTitleText);
      if (accountPositionDangerTitleText == null) {
        break missingId;
      }

      missingId = "accountPositionHeadingLayout";
      ConstraintLayout accountPositionHeadingLayout = rootView.findViewById(R.id.accountPositionHeadingLayout);
      if (accountPositionHeadingLayout == null) {
        break missingId;
      }

      missingId = "accountPositionHighlightColorLayout";
      // Asks only for View, so a view of any class with this id passes this step.
      View accountPositionHighlightColorLayout = rootView.findViewById(R.id.accountPositionHighlightColorLayout);
      if (accountPositionHighlightColorLayout == null) {
        break missingId;
      }

      missingId = "accountPositionImage";
      ImageView accountPositionImage = rootView.findViewById(R.id.accountPositionImage);
      if (accountPositionImage == null) {
        break missingId;
      }

      missingId = "accountPositionLayout";
      ConstraintLayout accountPositionLayout = rootView.findViewById(R.id.accountPositionLayout);
      if (accountPositionLayout == null) {
        break missingId;
      }

      missingId = "accountPositionNumbersLayout";
      ConstraintLayout accountPositionNumbersLayout = rootView.findViewById(R.id.accountPositionNumbersLayout);
      if (accountPositionNumbersLayout == null) {
        break missingId;
      }

      missingId = "accountPositionProgress";
      // Must be a ProgressBar or one of its subclasses, or the assignment cast throws before the
      // null check.
      ProgressBar accountPositionProgress = rootView.findViewById(R.id.accountPositionProgress);
      if (accountPositionProgress == null) {
        break missingId;
      }

      missingId = "accountPositionSubtitleButtonText";
      TextView accountPositionSubtitleButtonText = rootView.findViewById(R.id.accountPositionSubtitleButtonText);
      if (accountPositionSubtitleButtonText == null) {
        break missingId;
      }

      missingId = "accountPositionTitleButtonText";
      TextView accountPositionTitleButtonText = rootView.findViewById(R.id.accountPositionTitleButtonText);
      if (accountPositionTitleButtonText == null) {
        break missingId;
      }

      missingId = "accountPositionTitleText";
      TextView accountPositionTitleText = rootView.findViewById(R.id.accountPositionTitleText);
      if (accountPositionTitleText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The arguments follow the constructor's
      // positional order exactly.
      return new ViewAccountPositionBinding((ConstraintLayout) rootView, accountPositionAccountText,
          accountPositionAvailableLabelText, accountPositionAvailableValueText,
          accountPositionBlockedLabelText, accountPositionBlockedValueText,
          accountPositionButtonLayout, accountPositionCategoryText, accountPositionChevron,
          accountPositionConsumedLabelText, accountPositionConsumedValueText,
          accountPositionDangerChevron, accountPositionDangerImage, accountPositionDangerLayout,
          accountPositionDangerSubtitleText, accountPositionDangerTitleText,
          accountPositionHeadingLayout, accountPositionHighlightColorLayout, accountPositionImage,
          accountPositionLayout, accountPositionNumbersLayout, accountPositionProgress,
          accountPositionSubtitleButtonText, accountPositionTitleButtonText,
          accountPositionTitleText);
    }
    // Reached only through a break, since the block otherwise ends in a return. The error is a
    // NullPointerException whose message carries the id name, not an IllegalStateException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
