/*
 * Holds typed, non-null references to the views of the fragment_telephonic_payment layout, plus
 * the bound PaymentsViewModel. Instances come from the static inflate and bind methods, which go
 * through ViewDataBinding with that layout id and cast the result to this type. Overloads without
 * a component fill in DataBindingUtil's default component. A subclass must supply setViewModel,
 * which decides how the view model reaches the views.
 */
package com.braradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText;
import com.braradex.R;
import com.braradex.viewmodels.PaymentsViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTelephonicPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CurrencyEditText etAmount;

  @NonNull
  public final AppCompatEditText etInvoiceNumber;

  @NonNull
  public final AppCompatEditText etTaxpayer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivInvoiceNumber;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivTaxpayer;

  @NonNull
  public final ImageView ivTypeOfPayment;

  @NonNull
  public final Spinner spOperator;

  @NonNull
  public final Spinner spTypeOfPayment;

  @NonNull
  public final ScrollView svPayments;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilInvoiceNumber;

  @NonNull
  public final TextInputLayout tilTaxpayer;

  /**
   * Annotated as bindable so changes to the view model can be announced under its BR id; it is
   * read back through getViewModel.
   */
  @Bindable
  public PaymentsViewModel mViewModel;

  public FragmentTelephonicPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyEditText etAmount, AppCompatEditText etInvoiceNumber, AppCompatEditText etTaxpayer,
      Guideline guideline1, Guideline guideline2, ImageView ivAmount, ImageView ivInvoiceNumber,
      ImageView ivOperator, ImageView ivTaxpayer, ImageView ivTypeOfPayment, Spinner spOperator,
      Spinner spTypeOfPayment, ScrollView svPayments, TextInputLayout tilAmount,
      TextInputLayout tilInvoiceNumber, TextInputLayout tilTaxpayer) {
    // The local field count is handed to ViewDataBinding, which uses it to size the slots for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etTaxpayer = etTaxpayer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAmount = ivAmount;
    this.ivInvoiceNumber = ivInvoiceNumber;
    this.ivOperator = ivOperator;
    this.ivTaxpayer = ivTaxpayer;
    this.ivTypeOfPayment = ivTypeOfPayment;
    this.spOperator = spOperator;
    this.spTypeOfPayment = spTypeOfPayment;
    this.svPayments = svPayments;
    this.tilAmount = tilAmount;
    this.tilInvoiceNumber = tilInvoiceNumber;
    this.tilTaxpayer = tilTaxpayer;
  }

  /**
   * Implemented by a subclass, which stores the view model and schedules a rebind of the views.
   */
  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTelephonicPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTelephonicPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTelephonicPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding created for fragment_telephonic_payment to be of this type.
    return (FragmentTelephonicPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_telephonic_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTelephonicPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTelephonicPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_telephonic_payment, null, false, component);
  }

  public static FragmentTelephonicPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTelephonicPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; it must be the root of fragment_telephonic_payment, since
    // the layout id is passed along with it.
    return (FragmentTelephonicPaymentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_telephonic_payment);
  }
}
