/*
 * Declares the binding for the internal-transfer fragment layout. It has one final field for each
 * exposed view, a bindable view-model slot, and static factories that inflate the layout or bind
 * an existing view. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_internal_transfer, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies setViewModel.
 */
package com.belvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText;
import com.belvara.R;
import com.belvara.presentation.viewmodel.InternalTransferViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so an instance only comes from a subclass, built through the mapper or the factories
 * below.
 */
public abstract class FragmentInternalTransferBinding extends ViewDataBinding {
  @NonNull
  public final View asdfasd;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final CurrencyEditText cetAmount;

  @NonNull
  public final ClearableEditText etConcept;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivArrowTopToBottom;

  @NonNull
  public final ImageView ivConcept;

  @NonNull
  public final LinearLayout llComission;

  @NonNull
  public final ProgressBar pbComission;

  @NonNull
  public final SwitchCompat sProof;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final AppCompatTextView tvComission;

  @NonNull
  public final TextView tvComissionHelper;

  @NonNull
  public final TextView tvDestinationInitials;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvProof;

  @NonNull
  public final TextView tvSourceInitials;

  /**
   * The source and destination panels reuse the item_transferable binding, so each is a full
   * nested binding and not a plain View.
   */
  @NonNull
  public final ItemTransferableBinding vAccountDestination;

  @NonNull
  public final ItemTransferableBinding vAccountSource;

  @NonNull
  public final View vDestinationEmpty;

  @NonNull
  public final View vSuperior;

  /**
   * Subclasses write this through setViewModel, and getViewModel returns it as it is.
   */
  @Bindable
  public InternalTransferViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and every other argument is stored in the
   * field of the same name.
   */
  public FragmentInternalTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View asdfasd, View btnContinue, CurrencyEditText cetAmount, ClearableEditText etConcept,
      ImageView ivAmount, ImageView ivArrowTopToBottom, ImageView ivConcept,
      LinearLayout llComission, ProgressBar pbComission, SwitchCompat sProof,
      TextInputLayout tilAmount, AppCompatTextView tvComission, TextView tvComissionHelper,
      TextView tvDestinationInitials, TextView tvExpense, TextView tvProof,
      TextView tvSourceInitials, ItemTransferableBinding vAccountDestination,
      ItemTransferableBinding vAccountSource, View vDestinationEmpty, View vSuperior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asdfasd = asdfasd;
    this.btnContinue = btnContinue;
    this.cetAmount = cetAmount;
    this.etConcept = etConcept;
    this.ivAmount = ivAmount;
    this.ivArrowTopToBottom = ivArrowTopToBottom;
    this.ivConcept = ivConcept;
    this.llComission = llComission;
    this.pbComission = pbComission;
    this.sProof = sProof;
    this.tilAmount = tilAmount;
    this.tvComission = tvComission;
    this.tvComissionHelper = tvComissionHelper;
    this.tvDestinationInitials = tvDestinationInitials;
    this.tvExpense = tvExpense;
    this.tvProof = tvProof;
    this.tvSourceInitials = tvSourceInitials;
    this.vAccountDestination = vAccountDestination;
    // Registers the nested binding with this one, so the included panel's pending bindings run
    // together with the outer layout's.
    setContainedBinding(this.vAccountDestination);
    this.vAccountSource = vAccountSource;
    setContainedBinding(this.vAccountSource);
    this.vDestinationEmpty = vDestinationEmpty;
    this.vSuperior = vSuperior;
  }

  /**
   * Abstract because storing the model and scheduling a rebind happen in the concrete class, as
   * ItemTransferableBindingImpl does for its variables.
   */
  public abstract void setViewModel(@Nullable InternalTransferViewModel viewModel);

  @Nullable
  public InternalTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false, default
    // component) and then inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated with a null root and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalTransferBinding>inflateInternal(inflater, R.layout.fragment_internal_transfer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalTransferBinding>inflateInternal(inflater, R.layout.fragment_internal_transfer, root, attachToRoot, component);
  }

  public static FragmentInternalTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns this layout's binding, and the layout id passed
    // here lets the mapper pick that class.
    return (FragmentInternalTransferBinding)bind(component, view, R.layout.fragment_internal_transfer);
  }
}
