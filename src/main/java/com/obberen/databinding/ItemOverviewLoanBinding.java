/*
 * Declares the binding surface for the loan overview item: the card view, the bindable handler and
 * loan fields with plain getters, and abstract setters left to the concrete binding. The static
 * inflate and bind methods resolve layout item_overview_loan through ViewDataBinding and cast the
 * result to this type. The shorter overloads pass DataBindingUtil's default component.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obberen.R;
import com.obberen.domain.common.models.LoanCreditModel;
import com.obberen.presentation.adapters.LoanEventHandler;

public abstract class ItemOverviewLoanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLoan;

  @Bindable
  public LoanEventHandler mHandler;

  @Bindable
  public LoanCreditModel mLoan;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and cvLoan is the
   * card view already located in the inflated layout.
   */
  public ItemOverviewLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLoan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLoan = cvLoan;
  }

  public abstract void setHandler(@Nullable LoanEventHandler handler);

  @Nullable
  public LoanEventHandler getHandler() {
    return mHandler;
  }

  public abstract void setLoan(@Nullable LoanCreditModel loan);

  @Nullable
  public LoanCreditModel getLoan() {
    return mLoan;
  }

  @NonNull
  public static ItemOverviewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOverviewLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOverviewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOverviewLoanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_loan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOverviewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOverviewLoanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_loan, null, false, component);
  }

  public static ItemOverviewLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverviewLoanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverviewLoanBinding)ViewDataBinding.bind(component, view, R.layout.item_overview_loan);
  }
}
