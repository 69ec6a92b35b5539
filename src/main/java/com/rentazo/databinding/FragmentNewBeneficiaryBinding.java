/*
 * Gives typed access to the views of the fragment_new_beneficiary layout, among them an
 * IbanEditText and two TextInputLayouts, and holds one bindable NewBeneficiaryViewModel. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which builds or wraps
 * the hierarchy and returns the binding. setViewModel is left abstract for a subclass to
 * implement, while getViewModel only returns the stored field.
 */
package com.rentazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentazo.presentation.viewmodel.NewBeneficiaryViewModel;
import com.elroro.coreui.widgets.iban.IbanEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNewBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final IbanEditText etNewBeneficiaryAccount;

  @NonNull
  public final EditText etNewBeneficiaryDescription;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivNewBeneficiaryBankIcon;

  @NonNull
  public final TextInputLayout tilNewBeneficiaryAccount;

  @NonNull
  public final TextInputLayout tilNewBeneficiaryDescription;

  /**
   * Public and left null until the subclass's setViewModel, or a caller, assigns it.
   */
  @Bindable
  public NewBeneficiaryViewModel viewModel;

  /**
   * Stores each view once in a final field; _localFieldCount goes straight to ViewDataBinding as
   * the number of observed slots.
   */
  public FragmentNewBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, IbanEditText etNewBeneficiaryAccount,
      EditText etNewBeneficiaryDescription, Guideline guideline3, ImageView ivNewBeneficiaryBankIcon,
      TextInputLayout tilNewBeneficiaryAccount, TextInputLayout tilNewBeneficiaryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etNewBeneficiaryAccount = etNewBeneficiaryAccount;
    this.etNewBeneficiaryDescription = etNewBeneficiaryDescription;
    this.guideline3 = guideline3;
    this.ivNewBeneficiaryBankIcon = ivNewBeneficiaryBankIcon;
    this.tilNewBeneficiaryAccount = tilNewBeneficiaryAccount;
    this.tilNewBeneficiaryDescription = tilNewBeneficiaryDescription;
  }

  /**
   * Implementations are expected to store the view model in the viewModel field that getViewModel
   * returns.
   */
  public abstract void setViewModel(@Nullable NewBeneficiaryViewModel viewModel);

  @Nullable
  public NewBeneficiaryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentNewBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere and the caller must
   * place it.
   */
  @NonNull
  public static FragmentNewBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.rentazo.R.layout.fragment_new_beneficiary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.rentazo.R.layout.fragment_new_beneficiary, null, false, component);
  }

  /**
   * The view must be the root of fragment_new_beneficiary, because that layout id is used and the
   * result is cast to this type.
   */
  public static FragmentNewBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewBeneficiaryBinding)bind(component, view, com.rentazo.R.layout.fragment_new_beneficiary);
  }
}
