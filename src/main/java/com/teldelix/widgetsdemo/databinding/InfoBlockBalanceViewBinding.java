/*
 * Holds references to the balance info block: top and bottom images, month and year texts, and
 * paired label and value texts for incomes and expenses. Either inflate overload loads the layout
 * and passes the root to bind. bind finds eight children in alphabetical field order and builds
 * the holder only when every one is present. The first missing child stops the lookup and its name
 * appears in the thrown NullPointerException; the root is cast to ConstraintLayout.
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

/**
 * Fields are public and final, so callers read the views directly; the holder has no methods that
 * change or refresh them.
 */
public final class InfoBlockBalanceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBlockBalanceBottomImage;

  /**
   * Label and value views are separate fields that are looked up independently, and a missing one
   * of either makes bind throw.
   */
  @NonNull
  public final TextView infoBlockBalanceExpensesLabelText;

  @NonNull
  public final TextView infoBlockBalanceExpensesText;

  @NonNull
  public final TextView infoBlockBalanceIncomesLabelText;

  @NonNull
  public final TextView infoBlockBalanceIncomesText;

  @NonNull
  public final TextView infoBlockBalanceMonthText;

  @NonNull
  public final ImageView infoBlockBalanceTopImage;

  @NonNull
  public final TextView infoBlockBalanceYearText;

  public InfoBlockBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBlockBalanceBottomImage,
      @NonNull TextView infoBlockBalanceExpensesLabelText,
      @NonNull TextView infoBlockBalanceExpensesText,
      @NonNull TextView infoBlockBalanceIncomesLabelText,
      @NonNull TextView infoBlockBalanceIncomesText, @NonNull TextView infoBlockBalanceMonthText,
      @NonNull ImageView infoBlockBalanceTopImage, @NonNull TextView infoBlockBalanceYearText) {
    this.rootView = rootView;
    this.infoBlockBalanceBottomImage = infoBlockBalanceBottomImage;
    this.infoBlockBalanceExpensesLabelText = infoBlockBalanceExpensesLabelText;
    this.infoBlockBalanceExpensesText = infoBlockBalanceExpensesText;
    this.infoBlockBalanceIncomesLabelText = infoBlockBalanceIncomesLabelText;
    this.infoBlockBalanceIncomesText = infoBlockBalanceIncomesText;
    this.infoBlockBalanceMonthText = infoBlockBalanceMonthText;
    this.infoBlockBalanceTopImage = infoBlockBalanceTopImage;
    this.infoBlockBalanceYearText = infoBlockBalanceYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's ConstraintLayout root, not the parent.
    // bind's cast relies on that, and the addView below handles attachment.
    View root = inflater.inflate(R.layout.info_block_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockBalanceViewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Eight lookups run in field order, and each records its name first. For example, with
    // infoBlockBalanceMonthText absent, the first five succeed and the sixth is null. The break
    // then skips infoBlockBalanceTopImage and infoBlockBalanceYearText, and the message ends in
    // infoBlockBalanceMonthText.
    missingId: {
      missingId = "infoBlockBalanceBottomImage";
      ImageView infoBlockBalanceBottomImage = rootView.findViewById(R.id.infoBlockBalanceBottomImage);
      if (infoBlockBalanceBottomImage == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceExpensesLabelText";
      TextView infoBlockBalanceExpensesLabelText = rootView.findViewById(R.id.infoBlockBalanceExpensesLabelText);
      if (infoBlockBalanceExpensesLabelText == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceExpensesText";
      TextView infoBlockBalanceExpensesText = rootView.findViewById(R.id.infoBlockBalanceExpensesText);
      if (infoBlockBalanceExpensesText == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceIncomesLabelText";
      TextView infoBlockBalanceIncomesLabelText = rootView.findViewById(R.id.infoBlockBalanceIncomesLabelText);
      if (infoBlockBalanceIncomesLabelText == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceIncomesText";
      TextView infoBlockBalanceIncomesText = rootView.findViewById(R.id.infoBlockBalanceIncomesText);
      if (infoBlockBalanceIncomesText == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceMonthText";
      TextView infoBlockBalanceMonthText = rootView.findViewById(R.id.infoBlockBalanceMonthText);
      if (infoBlockBalanceMonthText == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceTopImage";
      ImageView infoBlockBalanceTopImage = rootView.findViewById(R.id.infoBlockBalanceTopImage);
      if (infoBlockBalanceTopImage == null) {
        break missingId;
      }

      missingId = "infoBlockBalanceYearText";
      TextView infoBlockBalanceYearText = rootView.findViewById(R.id.infoBlockBalanceYearText);
      if (infoBlockBalanceYearText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextViews, so a swapped
      // pair would compile and bind the wrong views.
      return new InfoBlockBalanceViewBinding((ConstraintLayout) rootView, infoBlockBalanceBottomImage,
          infoBlockBalanceExpensesLabelText, infoBlockBalanceExpensesText,
          infoBlockBalanceIncomesLabelText, infoBlockBalanceIncomesText, infoBlockBalanceMonthText,
          infoBlockBalanceTopImage, infoBlockBalanceYearText);
    }
    // Reached only through a break, so missingId holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
