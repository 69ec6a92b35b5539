/*
 * Binds the view_input_amount_currency layout, whose root is a LinearLayoutCompat, to seven child
 * views: a Button, two ConstraintLayouts, a LinearLayout, a TextInputEditText, a TextInputLayout
 * and a TextView. inflate creates the layout without attaching it, adds it to parent only on
 * request, and hands the root to bind. bind looks up each id under that root. It either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInputAmountCurrencyBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat to match the cast in bind, so getRoot hands callers that type without
   * a cast.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCurrency;

  @NonNull
  public final ConstraintLayout containerCommissionIACV;

  @NonNull
  public final LinearLayout containerCommissionInfo;

  @NonNull
  public final ConstraintLayout containerIACV;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvCommissionValue;

  /**
   * Stores the arguments by position with no null checks; bind is the path that guarantees every
   * view exists.
   */
  public ViewInputAmountCurrencyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCurrency, @NonNull ConstraintLayout containerCommissionIACV,
      @NonNull LinearLayout containerCommissionInfo, @NonNull ConstraintLayout containerIACV,
      @NonNull TextInputEditText etAmount, @NonNull TextInputLayout tilAmount,
      @NonNull TextView tvCommissionValue) {
    this.rootView = rootView;
    this.btnCurrency = btnCurrency;
    this.containerCommissionIACV = containerCommissionIACV;
    this.containerCommissionInfo = containerCommissionInfo;
    this.containerIACV = containerIACV;
    this.etAmount = etAmount;
    this.tilAmount = tilAmount;
    this.tvCommissionValue = tvCommissionValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the caller is responsible for
   * adding getRoot() to a container.
   */
  @NonNull
  public static ViewInputAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called without
   * a check.
   */
  @NonNull
  public static ViewInputAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind expects to cast.
    View root = inflater.inflate(R.layout.view_input_amount_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root was added to parent, the added views stay in parent.
    return bind(root);
  }

  @NonNull
  public static ViewInputAmountCurrencyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Lookups run in this fixed order. Example: if containerIACV and tvCommissionValue are both
    // absent, only "containerIACV" is reported, after three successful lookups.
    missingId: {
      missingId = "btnCurrency";
      Button btnCurrency = rootView.findViewById(R.id.btnCurrency);
      if (btnCurrency == null) {
        break missingId;
      }

      missingId = "containerCommissionIACV";
      // The assignment casts the found view, so an id on a view of another class throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout containerCommissionIACV = rootView.findViewById(R.id.containerCommissionIACV);
      if (containerCommissionIACV == null) {
        break missingId;
      }

      missingId = "containerCommissionInfo";
      LinearLayout containerCommissionInfo = rootView.findViewById(R.id.containerCommissionInfo);
      if (containerCommissionInfo == null) {
        break missingId;
      }

      missingId = "containerIACV";
      ConstraintLayout containerIACV = rootView.findViewById(R.id.containerIACV);
      if (containerIACV == null) {
        break missingId;
      }

      missingId = "etAmount";
      TextInputEditText etAmount = rootView.findViewById(R.id.etAmount);
      if (etAmount == null) {
        break missingId;
      }

      missingId = "tilAmount";
      TextInputLayout tilAmount = rootView.findViewById(R.id.tilAmount);
      if (tilAmount == null) {
        break missingId;
      }

      missingId = "tvCommissionValue";
      TextView tvCommissionValue = rootView.findViewById(R.id.tvCommissionValue);
      if (tvCommissionValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all seven
      // lookups have passed.
      return new ViewInputAmountCurrencyBinding((LinearLayoutCompat) rootView, btnCurrency,
          containerCommissionIACV, containerCommissionInfo, containerIACV, etAmount, tilAmount,
          tvCommissionValue);
    }
    // Reached only by a break out of the block, with missingId naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
