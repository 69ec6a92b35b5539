/*
 * Holds the views and the view model slot for the fragment_pin_recovery_ko layout, with static
 * inflate and bind entry points. Every inflate overload ends in inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;

public abstract class FragmentPinRecoveryKoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFlatButton;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * slots it tracks, which is 0 for FragmentPinRecoveryKoBindingImpl.
   */
  public FragmentPinRecoveryKoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFlatButton, LinearLayout btnContinue, ImageView imageView, TextView textViewMsg,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
    this.btnContinue = btnContinue;
    this.imageView = imageView;
    this.textViewMsg = textViewMsg;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryKoBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_ko, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentPinRecoveryKoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryKoBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_ko, null, false, component);
  }

  public static FragmentPinRecoveryKoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryKoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinRecoveryKoBinding)bind(component, view, R.layout.fragment_pin_recovery_ko);
  }
}
