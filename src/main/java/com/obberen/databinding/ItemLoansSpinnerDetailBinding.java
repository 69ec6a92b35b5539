/*
 * Abstract binding for the item_loans_spinner_detail layout. It exposes a single TextView,
 * numPrestamo, and holds a LoanCreditModel variable whose setter a subclass supplies. The static
 * helpers inflate or bind that layout and cast the library's result. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obberen.R;
import com.obberen.domain.common.models.LoanCreditModel;

public abstract class ItemLoansSpinnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView numPrestamo;

  @Bindable
  public LoanCreditModel mLoan;

  /**
   * The TextView is assigned once. _localFieldCount is the number of observable slots the subclass
   * tracks.
   */
  public ItemLoansSpinnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numPrestamo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numPrestamo = numPrestamo;
  }

  public abstract void setLoan(@Nullable LoanCreditModel loan);

  @Nullable
  public LoanCreditModel getLoan() {
    return mLoan;
  }

  @NonNull
  public static ItemLoansSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoansSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoansSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the inflated layout maps to this binding type. root and
    // attachToRoot follow LayoutInflater's rules.
    return (ItemLoansSpinnerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loans_spinner_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoansSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must place the returned root itself.
    return (ItemLoansSpinnerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loans_spinner_detail, null, false, component);
  }

  public static ItemLoansSpinnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoansSpinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemLoansSpinnerDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_loans_spinner_detail);
  }
}
