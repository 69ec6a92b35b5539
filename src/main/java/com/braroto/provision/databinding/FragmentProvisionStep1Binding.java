/*
 * Declares the typed binding for the first provisioning step: six views with ids (two
 * MaterialButtons, a header image and three texts), the bindable ProvisionViewModel, and static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_provision_step1. Each bind overload ends in the base bind with that same
 * layout. When no component is given, both use DataBindingUtil.getDefaultComponent().
 * FragmentProvisionStep1BindingImpl implements setViewModel.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentProvisionStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setViewModel and may be null. While it is null, the Impl hides btnNo and ignores
   * all three clicks.
   */
  @Bindable
  public ProvisionViewModel viewModel;

  /**
   * FragmentProvisionStep1BindingImpl passes 1 for _localFieldCount, matching the single LiveData
   * it observes.
   */
  public FragmentProvisionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNo, MaterialButton btnYes, ImageView ivHeader, TextView tvDescription,
      TextView tvMoreInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);

  @Nullable
  public ProvisionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the two-argument overload, using
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProvisionStep1Binding>inflateInternal(inflater, R.layout.fragment_provision_step1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProvisionStep1Binding>inflateInternal(inflater, R.layout.fragment_provision_step1, null, false, component);
  }

  public static FragmentProvisionStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view's tag is missing or belongs to another layout, as checked in
    // DataBinderMapperImpl.
    return (FragmentProvisionStep1Binding)bind(component, view, R.layout.fragment_provision_step1);
  }
}
