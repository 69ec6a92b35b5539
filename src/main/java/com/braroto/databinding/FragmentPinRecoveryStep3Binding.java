/*
 * Declares the typed view holder for the fragment_pin_recovery_step3 layout, with the same seven
 * widgets as the earlier steps. The constructor stores each widget once, and the view model is
 * settable only through the abstract setViewModel. Every inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or bind with the step-three layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentPinRecoveryStep3Binding extends ViewDataBinding {
  /**
   * These final widget fields are set only in the constructor and keep pointing at the views
   * inflated for this binding.
   */
  @NonNull
  public final LottieAnimationView anim;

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
   * The subclass writes this field through setViewModel so it can set its dirty bit. getViewModel
   * returns null until then.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The remaining
   * arguments are stored unchanged.
   */
  public FragmentPinRecoveryStep3Binding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: it delegates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here with the step-three layout id, which must stay in step with
    // the id used in bind.
    return ViewDataBinding.<FragmentPinRecoveryStep3Binding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStep3Binding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step3, null, false, component);
  }

  /**
   * This attaches a binding to views already inflated, rather than inflating new ones.
   */
  public static FragmentPinRecoveryStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of the step-three layout. A binding for any other layout
    // fails here.
    return (FragmentPinRecoveryStep3Binding)bind(component, view, R.layout.fragment_pin_recovery_step3);
  }
}
