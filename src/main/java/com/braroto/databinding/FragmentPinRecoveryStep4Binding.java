/*
 * Declares typed references to the views of fragment_pin_recovery_step4 and a bindable
 * PinRecoveryViewModel slot, plus static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setViewModel and the logic that pushes view model state into the views.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;
import com.elroro.coreui.widgets.pincontainer.PinContainer;
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentPinRecoveryStep4Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim;

  /**
   * Typed as a plain View, so callers get only View methods here, such as setEnabled and
   * setOnClickListener.
   */
  @NonNull
  public final View btnContinue;

  @NonNull
  public final ConstraintLayout lastCardDigitsHeader;

  @NonNull
  public final PinContainer pinContainer;

  @NonNull
  public final PinKeyboard pinKeyboard;

  @NonNull
  public final TextView textViewTitleFragment;

  @NonNull
  public final View vFPSetupPinSeparatorTop;

  /**
   * Written by the subclass's setViewModel, which also marks it dirty and requests a rebind.
   * getViewModel returns it unchanged and may return null.
   */
  @Bindable
  public PinRecoveryViewModel viewModel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy and keeps them as
   * final fields. _localFieldCount sizes the base class's table of observed fields.
   */
  public FragmentPinRecoveryStep4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView anim, View btnContinue,
      ConstraintLayout lastCardDigitsHeader, PinContainer pinContainer, PinKeyboard pinKeyboard,
      TextView textViewTitleFragment, View vFPSetupPinSeparatorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.btnContinue = btnContinue;
    this.lastCardDigitsHeader = lastCardDigitsHeader;
    this.pinContainer = pinContainer;
    this.pinKeyboard = pinKeyboard;
    this.textViewTitleFragment = textViewTitleFragment;
    this.vFPSetupPinSeparatorTop = vFPSetupPinSeparatorTop;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root is not attached to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component; when attachToParent is true, the
    // inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_pin_recovery_step4 under the given parent and returns the binding created
    // for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step4, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_step4, null, false, component);
  }

  public static FragmentPinRecoveryStep4Binding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_pin_recovery_step4, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStep4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is of this type.
    return (FragmentPinRecoveryStep4Binding)ViewDataBinding.bind(component, view, R.layout.fragment_pin_recovery_step4);
  }
}
