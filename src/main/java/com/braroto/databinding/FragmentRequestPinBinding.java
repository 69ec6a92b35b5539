/*
 * Declares the binding type for the layout fragment_request_pin: typed references to the CVV edit
 * field and its icon, plus a CardPinRequestViewModel slot. The static inflate and bind factories
 * pass the layout id to ViewDataBinding and return this type. The subclass implements setViewModel
 * and keeps the edit field and the view model's request in sync.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;

public abstract class FragmentRequestPinBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etCVV;

  @NonNull
  public final ImageView ivCVV;

  /**
   * Updated through setViewModel, which also schedules a rebind. getViewModel simply returns the
   * last value stored here.
   */
  @Bindable
  public CardPinRequestViewModel mViewModel;

  /**
   * The subclass supplies the two views already resolved from the inflated layout;
   * _localFieldCount is the number of observable slots tracked by the base class.
   */
  public FragmentRequestPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etCVV, ImageView ivCVV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCVV = etCVV;
    this.ivCVV = ivCVV;
  }

  /**
   * Implementations store the model and request a rebind; null leaves the CVV field without a
   * source.
   */
  public abstract void setViewModel(@Nullable CardPinRequestViewModel viewModel);

  @Nullable
  public CardPinRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_request_pin and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<FragmentRequestPinBinding>inflateInternal(inflater, R.layout.fragment_request_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestPinBinding>inflateInternal(inflater, R.layout.fragment_request_pin, null, false, component);
  }

  /**
   * The view must be the root of a fragment_request_pin layout, because the overload below casts
   * the result to this type.
   */
  public static FragmentRequestPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRequestPinBinding)bind(component, view, R.layout.fragment_request_pin);
  }
}
