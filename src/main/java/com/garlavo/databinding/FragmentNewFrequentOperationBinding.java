/*
 * Holds the typed view references and the one bindable view model for the
 * fragment_new_frequent_operation layout, with static factories that inflate or bind it. Every
 * factory overload supplies the default binding component where none is given and ends in
 * inflateInternal or bind with that one layout id. The view fields are final and set once in the
 * constructor. The view model is read through getViewModel but written through the abstract
 * setViewModel, so the concrete binding can react when it changes.
 */
package com.garlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText;
import com.elroro.coreui.widgets.iban.IbanEditText;
import com.garlavo.R;
import com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: setViewModel is left to the concrete binding, which decides how a new view model
 * reaches the views.
 */
public abstract class FragmentNewFrequentOperationBinding extends ViewDataBinding {
  /**
   * Each view field is filled once from the inflated layout, including the IbanEditText and
   * CurrencyEditText inputs and their TextInputLayout wrappers.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final IbanEditText etNewFrequentOperationAccount;

  @NonNull
  public final CurrencyEditText etNewFrequentOperationAmount;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivNewFrequentOperationBankIcon;

  @NonNull
  public final TextInputLayout tilNewFrequentOperationAccount;

  @NonNull
  public final TextInputLayout tilNewFrequentOperationAmount;

  /**
   * Assigning this public field directly bypasses setViewModel, so none of the subclass's handling
   * of the change runs.
   */
  @Bindable
  public NewFrequentOperationViewModel mViewModel;

  /**
   * _localFieldCount reserves the observable slots the concrete binding needs for values it
   * watches.
   */
  public FragmentNewFrequentOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, IbanEditText etNewFrequentOperationAccount,
      CurrencyEditText etNewFrequentOperationAmount, Guideline guideline3,
      ImageView ivNewFrequentOperationBankIcon,
      TextInputLayout tilNewFrequentOperationAccount, TextInputLayout tilNewFrequentOperationAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etNewFrequentOperationAccount = etNewFrequentOperationAccount;
    this.etNewFrequentOperationAmount = etNewFrequentOperationAmount;
    this.guideline3 = guideline3;
    this.ivNewFrequentOperationBankIcon = ivNewFrequentOperationBankIcon;
    this.tilNewFrequentOperationAccount = tilNewFrequentOperationAccount;
    this.tilNewFrequentOperationAmount = tilNewFrequentOperationAmount;
  }

  /**
   * Null is accepted, for example to detach the view model when the view goes away.
   */
  public abstract void setViewModel(@Nullable NewFrequentOperationViewModel viewModel);

  @Nullable
  public NewFrequentOperationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, via the deprecated overload with the default
   * component.
   */
  @NonNull
  public static FragmentNewFrequentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout params; attachToRoot true also adds the inflated tree to
   * root.
   */
  @NonNull
  public static FragmentNewFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next one; a null component means no custom binding
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentNewFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewFrequentOperationBinding>inflateInternal(inflater, R.layout.fragment_new_frequent_operation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewFrequentOperationBinding>inflateInternal(inflater, R.layout.fragment_new_frequent_operation, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentNewFrequentOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewFrequentOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewFrequentOperationBinding)bind(component, view, R.layout.fragment_new_frequent_operation);
  }
}
