/*
 * Abstract binding for the item_loans_spinner layout. It exposes a LinearLayout and the two
 * TextViews for the loan number and type, and holds a LoanCreditModel variable. The static helpers
 * inflate or bind that layout and cast the library's result. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obberen.R;
import com.obberen.domain.common.models.LoanCreditModel;

public abstract class ItemLoansSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainItem;

  @NonNull
  public final TextView tvLoanNumber;

  @NonNull
  public final TextView tvType;

  @Bindable
  public LoanCreditModel mLoan;

  /**
   * The three views are assigned once. _localFieldCount is the number of observable slots the
   * subclass tracks.
   */
  public ItemLoansSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainItem, TextView tvLoanNumber, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainItem = llMainItem;
    this.tvLoanNumber = tvLoanNumber;
    this.tvType = tvType;
  }

  /**
   * In the shown implementation this stores the loan, marks it dirty and schedules a rebind.
   */
  public abstract void setLoan(@Nullable LoanCreditModel loan);

  @Nullable
  public LoanCreditModel getLoan() {
    return mLoan;
  }

  @NonNull
  public static ItemLoansSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoansSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoansSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the inflated layout maps to this binding type. root and
    // attachToRoot follow LayoutInflater's rules.
    return (ItemLoansSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loans_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoansSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must add the returned root, for example as a spinner row.
    return (ItemLoansSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loans_spinner, null, false, component);
  }

  public static ItemLoansSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoansSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout without inflating a new one.
    return (ItemLoansSpinnerBinding) ViewDataBinding.bind(component, view, R.layout.item_loans_spinner);
  }
}
