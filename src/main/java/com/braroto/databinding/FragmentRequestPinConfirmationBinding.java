/*
 * Declares the binding type for the layout fragment_request_pin_confirmation, with typed
 * references to two containers, a toolbar view and the CVV and card-number text views, plus a
 * CardPinRequestViewModel slot. The static inflate and bind factories resolve the layout by id
 * through ViewDataBinding and return this type. Values reach the text views only after a
 * subclass's setViewModel stores a model and the rebind that follows runs.
 */
package com.braroto.databinding;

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

import com.braroto.R;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;

public abstract class FragmentRequestPinConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataConfirmation;

  @NonNull
  public final LinearLayout llDataPINConfirmation;

  @NonNull
  public final View toolbarOranje;

  @NonNull
  public final TextView tvCVV;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Stored by setViewModel, which also requests a rebind. Reading it through getViewModel has no
   * side effects.
   */
  @Bindable
  public CardPinRequestViewModel mViewModel;

  /**
   * All five views are resolved by the subclass before this runs, and each final field is assigned
   * exactly once.
   */
  public FragmentRequestPinConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDataConfirmation, LinearLayout llDataPINConfirmation,
      View toolbarOranje, TextView tvCVV, TextView tvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataConfirmation = llDataConfirmation;
    this.llDataPINConfirmation = llDataPINConfirmation;
    this.toolbarOranje = toolbarOranje;
    this.tvCVV = tvCVV;
    this.tvCardNumber = tvCardNumber;
  }

  /**
   * Implementations must store the model and trigger a rebind. A null model leaves the text views
   * filled from null values.
   */
  public abstract void setViewModel(@Nullable CardPinRequestViewModel viewModel);

  @Nullable
  public CardPinRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_request_pin_confirmation and returns the binding
    // for that layout.
    return ViewDataBinding.<FragmentRequestPinConfirmationBinding>inflateInternal(inflater, R.layout.fragment_request_pin_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and no attachment.
    return ViewDataBinding.<FragmentRequestPinConfirmationBinding>inflateInternal(inflater, R.layout.fragment_request_pin_confirmation, null, false, component);
  }

  /**
   * The view must be the root of a fragment_request_pin_confirmation layout, since the result is
   * cast to this type below.
   */
  public static FragmentRequestPinConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestPinConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRequestPinConfirmationBinding)bind(component, view, R.layout.fragment_request_pin_confirmation);
  }
}
