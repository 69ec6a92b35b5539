/*
 * Holds typed references to the views of the fragment_loan_detail layout and one LoanDetailModel
 * variable, so a fragment can reach each view through a field instead of looking it up by id.
 * Instances come only from the static inflate and bind methods, which ask ViewDataBinding for a
 * binding of R.layout.fragment_loan_detail and cast the result to this type. The constructor
 * stores each view it is given in a final field. Callers pass the model in through setLoanModel,
 * which has no body here, and read it back with getLoanModel. The plain overloads pass
 * DataBindingUtil.getDefaultComponent(), while the overloads that take a component are marked
 * deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.customgauge.CustomGauge;
import com.obberen.R;
import com.obberen.domain.common.models.LoanDetailModel;

/**
 * Abstract because setLoanModel has no body here, so any object returned by inflate or bind is an
 * instance of a concrete subclass.
 */
public abstract class FragmentLoanDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clExpiration;

  @NonNull
  public final LinearLayout clFormalization;

  @NonNull
  public final ConstraintLayout clWarnings;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CustomGauge customGauge;

  /**
   * Guidelines are kept as fields like the other views, although in ConstraintLayout a guideline
   * only serves as an anchor for positioning and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llAmountInterest;

  @NonNull
  public final LinearLayout llAmountTotal;

  @NonNull
  public final LinearLayout llChangeTable;

  @NonNull
  public final LinearLayout llConceptsContainer;

  @NonNull
  public final LinearLayout llInterestsCreditors;

  @NonNull
  public final LinearLayout llInterestsDebtors;

  @NonNull
  public final LinearLayout llNextAmount;

  @NonNull
  public final LinearLayout llPeriodBillCapital;

  @NonNull
  public final LinearLayout llPeriodBillInterests;

  @NonNull
  public final LinearLayout llShortage;

  /**
   * The separators are typed as plain View, so only View methods such as setVisibility can be
   * called on them without a cast.
   */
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
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountQuote;

  @NonNull
  public final TextView tvChangeTable;

  @NonNull
  public final TextView tvCreditPeriod;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFormalizationDate;

  @NonNull
  public final TextView tvGeneralDataTitle;

  @NonNull
  public final TextView tvInDebt;

  @NonNull
  public final TextView tvInterestsCreditors;

  @NonNull
  public final TextView tvInterestsDebtors;

  @NonNull
  public final TextView tvNextPaymentTitle;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPeriodBillCapital;

  @NonNull
  public final TextView tvPeriodBillInterests;

  @NonNull
  public final TextView tvQuoteDay;

  @NonNull
  public final TextView tvQuoteInterest;

  @NonNull
  public final TextView tvQuoteMonth;

  @NonNull
  public final TextView tvQuoteTotal;

  @NonNull
  public final TextView tvQuoteWeekDay;

  @NonNull
  public final TextView tvReclaimed;

  @NonNull
  public final TextView tvRepayed;

  @NonNull
  public final TextView tvShortage;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTitleSystem;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final View verticalSeparator;

  @Bindable
  public LoanDetailModel mLoanModel;

  /**
   * The view parameters come in the same order as the fields are declared, so adding or removing a
   * view in the layout means changing this parameter list, the matching assignment and any call
   * that supplies the arguments, all together.
   */
  public FragmentLoanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clExpiration, LinearLayout clFormalization, ConstraintLayout clWarnings,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      CustomGauge customGauge, Guideline guideline, Guideline guideline2, Guideline guideline3,
      Guideline guideline5, Guideline guideline7, ImageView imageView10, ImageView imageView3,
      ImageView imageView5, ImageView imageView6, ImageView imageView8, LinearLayout linearLayout2,
      LinearLayout llAmountInterest, LinearLayout llAmountTotal, LinearLayout llChangeTable,
      LinearLayout llConceptsContainer, LinearLayout llInterestsCreditors,
      LinearLayout llInterestsDebtors, LinearLayout llNextAmount, LinearLayout llPeriodBillCapital,
      LinearLayout llPeriodBillInterests, LinearLayout llShortage, View separator1, View separator2,
      View separator3, View separator4, View separator5, TextView textView1, TextView textView10,
      TextView textView11, TextView textView14, TextView textView15, TextView textView17,
      TextView textView18, TextView textView20, TextView textView21, TextView textView25,
      TextView textView26, TextView textView27, TextView textView28, TextView textView29,
      TextView textView30, TextView textView31, TextView textView9, TextView tvAccountNumber,
      TextView tvAmountQuote, TextView tvChangeTable, TextView tvCreditPeriod,
      TextView tvDescription, TextView tvExpirationDate, TextView tvFormalizationDate,
      TextView tvGeneralDataTitle, TextView tvInDebt, TextView tvInterestsCreditors,
      TextView tvInterestsDebtors, TextView tvNextPaymentTitle, TextView tvPending,
      TextView tvPercentage, TextView tvPeriodBillCapital, TextView tvPeriodBillInterests,
      TextView tvQuoteDay, TextView tvQuoteInterest, TextView tvQuoteMonth, TextView tvQuoteTotal,
      TextView tvQuoteWeekDay, TextView tvReclaimed, TextView tvRepayed, TextView tvShortage,
      TextView tvSystem, TextView tvTitleSystem, TextView tvWarningTitle, View verticalSeparator) {
    // Java requires the super call first; it hands the binding component, the root view of the
    // inflated layout and the count of local fields to ViewDataBinding before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clExpiration = clExpiration;
    this.clFormalization = clFormalization;
    this.clWarnings = clWarnings;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.customGauge = customGauge;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.linearLayout2 = linearLayout2;
    this.llAmountInterest = llAmountInterest;
    this.llAmountTotal = llAmountTotal;
    this.llChangeTable = llChangeTable;
    this.llConceptsContainer = llConceptsContainer;
    this.llInterestsCreditors = llInterestsCreditors;
    this.llInterestsDebtors = llInterestsDebtors;
    this.llNextAmount = llNextAmount;
    this.llPeriodBillCapital = llPeriodBillCapital;
    this.llPeriodBillInterests = llPeriodBillInterests;
    this.llShortage = llShortage;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView9 = textView9;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountQuote = tvAmountQuote;
    this.tvChangeTable = tvChangeTable;
    this.tvCreditPeriod = tvCreditPeriod;
    this.tvDescription = tvDescription;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFormalizationDate = tvFormalizationDate;
    this.tvGeneralDataTitle = tvGeneralDataTitle;
    this.tvInDebt = tvInDebt;
    this.tvInterestsCreditors = tvInterestsCreditors;
    this.tvInterestsDebtors = tvInterestsDebtors;
    this.tvNextPaymentTitle = tvNextPaymentTitle;
    this.tvPending = tvPending;
    this.tvPercentage = tvPercentage;
    this.tvPeriodBillCapital = tvPeriodBillCapital;
    this.tvPeriodBillInterests = tvPeriodBillInterests;
    this.tvQuoteDay = tvQuoteDay;
    this.tvQuoteInterest = tvQuoteInterest;
    this.tvQuoteMonth = tvQuoteMonth;
    this.tvQuoteTotal = tvQuoteTotal;
    this.tvQuoteWeekDay = tvQuoteWeekDay;
    this.tvReclaimed = tvReclaimed;
    this.tvRepayed = tvRepayed;
    this.tvShortage = tvShortage;
    this.tvSystem = tvSystem;
    this.tvTitleSystem = tvTitleSystem;
    this.tvWarningTitle = tvWarningTitle;
    this.verticalSeparator = verticalSeparator;
  }

  /**
   * Takes a nullable model, so passing null is allowed; how the views react to the new value is
   * decided by the subclass that implements this.
   */
  public abstract void setLoanModel(@Nullable LoanDetailModel loanModel);

  @Nullable
  public LoanDetailModel getLoanModel() {
    // Returns null if setLoanModel has not yet stored a model, so callers must check before using
    // the result.
    return mLoanModel;
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component; when
    // attachToRoot is true, LayoutInflater adds the inflated layout to root, otherwise root is
    // used only to build layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the next overload, no parent, so the
    // caller must add getRoot() to a container to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_loan_detail through the given inflater and
    // returns the binding object for it, typed by the explicit FragmentLoanDetailBinding type
    // argument.
    return ViewDataBinding.<FragmentLoanDetailBinding>inflateInternal(inflater, R.layout.fragment_loan_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot means LayoutInflater cannot resolve
    // the layout parameters of the layout's root against any parent, so the root view gets
    // whatever parameters the container it is later added to assigns.
    return ViewDataBinding.<FragmentLoanDetailBinding>inflateInternal(inflater, R.layout.fragment_loan_detail, null, false, component);
  }

  @Deprecated
  public static FragmentLoanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another
    // type, so the view passed in must be the root of a fragment_loan_detail hierarchy.
    return (FragmentLoanDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_loan_detail);
  }
}
