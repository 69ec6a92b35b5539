/*
 * Holds the views and the view model slot for the fragment_pin_recovery_ok layout, with static
 * inflate and bind entry points. The inflate overloads route to inflateInternal with that layout
 * id, and the bind overloads route to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel.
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
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;

public abstract class FragmentPinRecoveryOkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFlatButton;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewMsg2;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Takes views already located by the subclass. _localFieldCount is the number of observable
   * slots tracked, which is 0 for FragmentPinRecoveryOkBindingImpl.
   */
  public FragmentPinRecoveryOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFlatButton, LinearLayout btnContinue, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textViewMsg,
      TextView textViewMsg2, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
    this.btnContinue = btnContinue;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textViewMsg = textViewMsg;
    this.textViewMsg2 = textViewMsg2;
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
  public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryOkBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_ok, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view still has to be
   * placed by the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentPinRecoveryOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinRecoveryOkBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_ok, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentPinRecoveryOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryOkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinRecoveryOkBinding)bind(component, view, R.layout.fragment_pin_recovery_ok);
  }
}
