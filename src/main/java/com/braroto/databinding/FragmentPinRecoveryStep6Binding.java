/*
 * Declares the binding type for the layout fragment_pin_recovery_step6: it holds typed references
 * to seven of the layout's views and a slot for the PinRecoveryViewModel. Callers obtain an
 * instance through the static inflate or bind factories, which hand the layout id to
 * ViewDataBinding, and then attach a view model through setViewModel. The subclass that implements
 * setViewModel pushes view-model state into these views.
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

public abstract class FragmentPinRecoveryStep6Binding extends ViewDataBinding {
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
   * Written by setViewModel in the subclass, which also marks the binding dirty and requests a
   * rebind. A direct write to this field changes what getViewModel returns but does not by itself
   * update the views.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * The subclass resolves every view before calling this constructor, so each final field is set
   * once and never reassigned. _localFieldCount is the number of observable slots the base class
   * tracks for change notifications.
   */
  public FragmentPinRecoveryStep6Binding(Object _bindingComponent, View _root,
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
   * Implementations must store the model and schedule a rebind so the views pick up its values.
   * Null is accepted and clears the binding's source.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the returned views stay detached.
   */
  @NonNull
  public static FragmentPinRecoveryStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, which the four-argument factory below expresses as a null root with
   * attachToRoot false.
   */
  @NonNull
  public static FragmentPinRecoveryStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pin_recovery_step6 and returns the binding that
    // matches that layout, typed by the explicit type argument.
    return ViewDataBinding.<FragmentPinRecoveryStep6Binding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryStep6Binding>inflateInternal(inflater, R.layout.fragment_pin_recovery_step6, null, false, component);
  }

  /**
   * The view must be the root of a fragment_pin_recovery_step6 layout. The cast in the overload
   * below relies on the base bind returning this layout's binding.
   */
  public static FragmentPinRecoveryStep6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryStep6Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id through the base class and narrows it to this type.
    return (FragmentPinRecoveryStep6Binding)bind(component, view, R.layout.fragment_pin_recovery_step6);
  }
}
