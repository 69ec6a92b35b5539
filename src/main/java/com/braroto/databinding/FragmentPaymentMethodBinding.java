/*
 * Binds the payment-method screen layout to a PaymentModalityViewModel by holding typed references
 * to the views of R.layout.fragment_payment_method and the current view model. The static inflate
 * and bind factories both create instances through ViewDataBinding. They return this abstract
 * type, and a concrete subclass fills every view field through the constructor and implements
 * setViewModel. Callers inflate or bind first, then call setViewModel so the bound expressions
 * have data to read.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel;
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;

/**
 * Views and the view model are reached through this type only; the concrete subclass decides how
 * changes to the model reach the views.
 */
public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final ConstraintLayout clOptionaImportLayout;

  @NonNull
  public final ConstraintLayout clOptionaSpinnerLayout;

  @NonNull
  public final ClearableEditText etNewImport;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCurrencyIcon;

  @NonNull
  public final Spinner spNewPayModality;

  @NonNull
  public final Spinner spNewValue;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCardAlias;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvOldPayModality;

  @NonNull
  public final TextView tvPercentageLabel;

  /**
   * Holds the model most recently passed to setViewModel. getViewModel returns it, and it stays
   * null until a model is set.
   */
  @Bindable
  public PaymentModalityViewModel mViewModel;

  /**
   * The subclass passes views in exactly this parameter order. Many neighbours share a type, such
   * as the six Guideline or the several TextView parameters, so swapping two of them would still
   * compile but wire the wrong view to each field.
   */
  public FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnContinue, ConstraintLayout clOptionaImportLayout,
      ConstraintLayout clOptionaSpinnerLayout, ClearableEditText etNewImport, Guideline guideline,
      Guideline guideline11, Guideline guideline12, Guideline guideline5, Guideline guideline6,
      Guideline guideline7, ImageView imageView11, ImageView imageView2, ImageView ivCardType,
      ImageView ivCurrencyIcon, Spinner spNewPayModality, Spinner spNewValue, TextView textView19,
      TextView textView32, Toolbar toolbar, TextView tvCardAlias, TextView tvCardBalance,
      TextView tvOldPayModality, TextView tvPercentageLabel) {
    // The base class receives the component, the root view and how many observable fields the
    // subclass tracks, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clOptionaImportLayout = clOptionaImportLayout;
    this.clOptionaSpinnerLayout = clOptionaSpinnerLayout;
    this.etNewImport = etNewImport;
    this.guideline = guideline;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.ivCardType = ivCardType;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.spNewPayModality = spNewPayModality;
    this.spNewValue = spNewValue;
    this.textView19 = textView19;
    this.textView32 = textView32;
    this.toolbar = toolbar;
    this.tvCardAlias = tvCardAlias;
    this.tvCardBalance = tvCardBalance;
    this.tvOldPayModality = tvOldPayModality;
    this.tvPercentageLabel = tvPercentageLabel;
  }

  /**
   * Implementations store the model, mark the bindings dirty and schedule a rebind, so the views
   * refresh on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PaymentModalityViewModel viewModel);

  @Nullable
  public PaymentModalityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, so callers without a custom component
    // use this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false for attachment, so the returned root is detached.
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent as part of inflation.
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, parent, attachToParent, component);
  }

  public static FragmentPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_payment_method. The layout id tells
    // ViewDataBinding which binding class to create.
    return (FragmentPaymentMethodBinding)bind(component, view, R.layout.fragment_payment_method);
  }
}
