/*
 * Gives typed access to the views of the fragment_credit_detail layout and to one bindable
 * CreditDetailModel. A subclass supplies the views through the constructor and implements
 * setCreditModel. Callers get an instance either by inflating the layout through the inflate
 * overloads or by wrapping an already inflated view with bind. Every inflate and bind path passes
 * R.layout.fragment_credit_detail and, unless given one, the default binding component. Each path
 * ends in the library's inflateInternal or bind, which look up the binding class for that layout
 * id.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obberen.R;
import com.obberen.domain.common.models.CreditDetailModel;

/**
 * Abstract because setCreditModel has no body here, so a concrete subclass must supply it.
 */
public abstract class FragmentCreditDetailBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llCommissionAvailability;

  @NonNull
  public final LinearLayout llCommissionExceeded;

  @NonNull
  public final LinearLayout llDateStartExceeded;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final LinearLayout llFormalizationDate;

  @NonNull
  public final LinearLayout llInterestBalanceExceeded;

  @NonNull
  public final LinearLayout llInterestDelay;

  @NonNull
  public final LinearLayout llInterestsCreditors;

  @NonNull
  public final LinearLayout llInterestsDebtors;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCommissionAvailability;

  @NonNull
  public final TextView tvCommissionExceeded;

  @NonNull
  public final TextView tvCreditBalance;

  @NonNull
  public final TextView tvCreditBalanceAverage;

  @NonNull
  public final TextView tvCreditGranted;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvCreditPeriod;

  @NonNull
  public final TextView tvDateOpening;

  @NonNull
  public final TextView tvDateStartExceeded;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFormalizationDate;

  @NonNull
  public final TextView tvGeneralDataTitle;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvInterestBalanceExceeded;

  @NonNull
  public final TextView tvInterestDelay;

  @NonNull
  public final TextView tvInterestsCreditors;

  @NonNull
  public final TextView tvInterestsDebtors;

  @NonNull
  public final TextView tvRatesTitle;

  @NonNull
  public final View verticalSeparator1;

  @NonNull
  public final View verticalSeparator2;

  /**
   * Backing field for the creditModel variable (BR id 9); it is null until a model is stored, and
   * getCreditModel returns it unchanged.
   */
  @Bindable
  public CreditDetailModel mCreditModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining parameters follow the order
   * of the field declarations above and are stored in that order, so a subclass calling this
   * constructor, the only one, must pass the views in exactly this sequence.
   */
  public FragmentCreditDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, Guideline guideline5, Guideline guideline6,
      ImageView imageView3, ImageView imageView5, ImageView imageView6,
      LinearLayout linearLayout2, LinearLayout llCommissionAvailability,
      LinearLayout llCommissionExceeded, LinearLayout llDateStartExceeded,
      LinearLayout llExpirationDate, LinearLayout llFormalizationDate,
      LinearLayout llInterestBalanceExceeded, LinearLayout llInterestDelay,
      LinearLayout llInterestsCreditors, LinearLayout llInterestsDebtors, View separator1,
      View separator2, View separator3, View separator4, View separator5, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView18, TextView textView20, TextView textView21,
      TextView textView24, TextView textView26, TextView textView27, TextView textView30,
      TextView textView31, TextView textView34, TextView textView35, TextView tvAccountNumber,
      TextView tvCommissionAvailability, TextView tvCommissionExceeded, TextView tvCreditBalance,
      TextView tvCreditBalanceAverage, TextView tvCreditGranted, TextView tvCreditLimit,
      TextView tvCreditPeriod, TextView tvDateOpening, TextView tvDateStartExceeded,
      TextView tvExpirationDate, TextView tvFormalizationDate, TextView tvGeneralDataTitle,
      TextView tvGuarantee, TextView tvInterestBalanceExceeded, TextView tvInterestDelay,
      TextView tvInterestsCreditors, TextView tvInterestsDebtors, TextView tvRatesTitle,
      View verticalSeparator1, View verticalSeparator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout2 = linearLayout2;
    this.llCommissionAvailability = llCommissionAvailability;
    this.llCommissionExceeded = llCommissionExceeded;
    this.llDateStartExceeded = llDateStartExceeded;
    this.llExpirationDate = llExpirationDate;
    this.llFormalizationDate = llFormalizationDate;
    this.llInterestBalanceExceeded = llInterestBalanceExceeded;
    this.llInterestDelay = llInterestDelay;
    this.llInterestsCreditors = llInterestsCreditors;
    this.llInterestsDebtors = llInterestsDebtors;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCommissionAvailability = tvCommissionAvailability;
    this.tvCommissionExceeded = tvCommissionExceeded;
    this.tvCreditBalance = tvCreditBalance;
    this.tvCreditBalanceAverage = tvCreditBalanceAverage;
    this.tvCreditGranted = tvCreditGranted;
    this.tvCreditLimit = tvCreditLimit;
    this.tvCreditPeriod = tvCreditPeriod;
    this.tvDateOpening = tvDateOpening;
    this.tvDateStartExceeded = tvDateStartExceeded;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFormalizationDate = tvFormalizationDate;
    this.tvGeneralDataTitle = tvGeneralDataTitle;
    this.tvGuarantee = tvGuarantee;
    this.tvInterestBalanceExceeded = tvInterestBalanceExceeded;
    this.tvInterestDelay = tvInterestDelay;
    this.tvInterestsCreditors = tvInterestsCreditors;
    this.tvInterestsDebtors = tvInterestsDebtors;
    this.tvRatesTitle = tvRatesTitle;
    this.verticalSeparator1 = verticalSeparator1;
    this.verticalSeparator2 = verticalSeparator2;
  }

  /**
   * The getter below only reads mCreditModel, so an implementation must store its argument there
   * for getCreditModel to return it; null is allowed.
   */
  public abstract void setCreditModel(@Nullable CreditDetailModel creditModel);

  /**
   * Returns whatever mCreditModel holds, which is null before any model has been stored.
   */
  @Nullable
  public CreditDetailModel getCreditModel() {
    return mCreditModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; when it is
   * false, root only supplies layout parameters. Uses the default component.
   */
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root is not attached and no parent layout parameters
   * apply.
   */
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated inflate
   * overloads call this one or the two-argument form below.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the one DataBinderMapperImpl looks up, so the inflated root
    // must carry the tag "layout/fragment_credit_detail_0"; otherwise binding fails with an
    // IllegalArgumentException.
    return ViewDataBinding.<FragmentCreditDetailBinding>inflateInternal(inflater, R.layout.fragment_credit_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCreditDetailBinding>inflateInternal(inflater, R.layout.fragment_credit_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentCreditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the layout id through the mappers. DataBinderMapperImpl throws a
    // RuntimeException for an untagged view and an IllegalArgumentException for a wrong tag, and
    // the cast expects the result to be this class.
    return (FragmentCreditDetailBinding)bind(component, view, R.layout.fragment_credit_detail);
  }
}
