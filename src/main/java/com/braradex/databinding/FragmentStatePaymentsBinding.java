/*
 * Declares the typed views and entry points for the state payment form, which has a reference row
 * and an amount row. Each row has an icon and a TextInputLayout, and both sit in a scroll view.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_state_payments, and uses DataBindingUtil's default component when none is
 * given. A subclass supplies setViewModel, and getViewModel returns whatever that subclass stored
 * in mViewModel.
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

public abstract class FragmentStatePaymentsBinding extends ViewDataBinding {
  @NonNull
  public final CurrencyEditText etAmount;

  @NonNull
  public final AppCompatEditText etReference;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivReference;

  @NonNull
  public final ScrollView svPayments;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilReference;

  @Bindable
  public PaymentsViewModel mViewModel;

  /**
   * Views are assigned once, in the parameter order subclasses must follow when casting their
   * bindings array.
   */
  public FragmentStatePaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyEditText etAmount, AppCompatEditText etReference, Guideline guideline1,
      Guideline guideline2, ImageView ivAmount, ImageView ivReference, ScrollView svPayments,
      TextInputLayout tilAmount, TextInputLayout tilReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etReference = etReference;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAmount = ivAmount;
    this.ivReference = ivReference;
    this.svPayments = svPayments;
    this.tilAmount = tilAmount;
    this.tilReference = tilReference;
  }

  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStatePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_state_payments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The root's layout_ attributes take effect only once some parent
    // adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_state_payments, null, false, component);
  }

  public static FragmentStatePaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatePaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_state_payments.
    return (FragmentStatePaymentsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_state_payments);
  }
}
