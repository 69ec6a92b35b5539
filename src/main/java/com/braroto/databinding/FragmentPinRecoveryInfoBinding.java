/*
 * Binds the PIN-recovery info layout, R.layout.fragment_pin_recovery_info, to a
 * PinRecoveryViewModel through typed references to its views and a bindable view model field. Its
 * static inflate and bind factories create instances through ViewDataBinding. A concrete subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;

public abstract class FragmentPinRecoveryInfoBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final NestedScrollView containerPinRecoveryInfo;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item21;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout itemContactHeader;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View vDivider;

  /**
   * Holds the last model set through setViewModel, and getViewModel returns it. It is null until a
   * model is set.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Subclasses must pass the views in this exact order. Several parameters share a type, such as
   * the five TextView and five LinearLayout parameters, so a swap would still compile but assign
   * the wrong views.
   */
  public FragmentPinRecoveryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnContinue, NestedScrollView containerPinRecoveryInfo,
      LinearLayout item1, LinearLayout item2, LinearLayout item21, LinearLayout item3,
      LinearLayout itemContactHeader, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.containerPinRecoveryInfo = containerPinRecoveryInfo;
    this.item1 = item1;
    this.item2 = item2;
    this.item21 = item21;
    this.item3 = item3;
    this.itemContactHeader = itemContactHeader;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.vDivider = vDivider;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so the layout reflects
   * it.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout parameters are
    // unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false for attachment.
    return ViewDataBinding.<FragmentPinRecoveryInfoBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation.
    return ViewDataBinding.<FragmentPinRecoveryInfoBinding>inflateInternal(inflater, R.layout.fragment_pin_recovery_info, parent, attachToParent, component);
  }

  public static FragmentPinRecoveryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_pin_recovery_info, since that
    // layout id selects the binding class.
    return (FragmentPinRecoveryInfoBinding)bind(component, view, R.layout.fragment_pin_recovery_info);
  }
}
