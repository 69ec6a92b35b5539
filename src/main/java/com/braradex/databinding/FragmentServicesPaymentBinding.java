/*
 * Declares the typed views and entry points for the services payment form: three input rows (type
 * of payment, reference, amount), each with an icon and a TextInputLayout, inside a scroll view.
 * Callers get an instance from inflate or bind. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_services_payment,
 * and uses DataBindingUtil's default component when none is passed. A subclass supplies
 * setViewModel, and getViewModel returns whatever that subclass stored in mViewModel.
 */
package com.braradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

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

public abstract class FragmentServicesPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CurrencyEditText etAmount;

  @NonNull
  public final AppCompatEditText etReference;

  @NonNull
  public final AppCompatEditText etTypeOfPayment;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivReference;

  @NonNull
  public final ImageView ivTypeOfPayment;

  @NonNull
  public final ScrollView svPayments;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilReference;

  @NonNull
  public final TextInputLayout tilTypeOfPayment;

  @Bindable
  public PaymentsViewModel mViewModel;

  /**
   * Each view is assigned once here. Subclasses pass views cast from their bindings array in
   * exactly this parameter order. _localFieldCount sets how many observable slots the base class
   * tracks.
   */
  public FragmentServicesPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyEditText etAmount, AppCompatEditText etReference, AppCompatEditText etTypeOfPayment,
      Guideline guideline1, Guideline guideline2, ImageView ivAmount, ImageView ivReference,
      ImageView ivTypeOfPayment, ScrollView svPayments, TextInputLayout tilAmount,
      TextInputLayout tilReference, TextInputLayout tilTypeOfPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etReference = etReference;
    this.etTypeOfPayment = etTypeOfPayment;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAmount = ivAmount;
    this.ivReference = ivReference;
    this.ivTypeOfPayment = ivTypeOfPayment;
    this.svPayments = svPayments;
    this.tilAmount = tilAmount;
    this.tilReference = tilReference;
    this.tilTypeOfPayment = tilTypeOfPayment;
  }

  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and no attachment, so the returned
    // root is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When root is null, the view
    // stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_services_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The root view therefore has no parent,
    // and LayoutInflater does not apply its layout_ attributes until a parent adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_services_payment, null, false, component);
  }

  public static FragmentServicesPaymentBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicesPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for this layout id. The cast holds only if
    // view is the root of fragment_services_payment.
    return (FragmentServicesPaymentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_services_payment);
  }
}
