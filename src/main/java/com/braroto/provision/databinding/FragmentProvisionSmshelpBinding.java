/*
 * Declares the typed binding for the SMS help layout: the eight views that have ids, the bindable
 * view model and static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_provision_smshelp. Every bind overload ends in the base bind with that
 * same layout. When no component is passed, both use DataBindingUtil.getDefaultComponent().
 * FragmentProvisionSmshelpBindingImpl supplies setViewModel.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel;

public abstract class FragmentProvisionSmshelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btSmsHelpCallMe;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivSmsHelpIcon;

  @NonNull
  public final TextView tvSmsHelpDescription;

  @NonNull
  public final TextView tvSmsHelpSubtitle;

  @NonNull
  public final TextView tvSmsHelpTitle;

  /**
   * Written only through setViewModel in the Impl. It is null until then, and the click handler
   * checks for that before calling into it.
   */
  @Bindable
  public ProvisionSMSHelpViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The Impl passes 0
   * because this layout observes none.
   */
  public FragmentProvisionSmshelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSmsHelpCallMe, Guideline guideline10, Guideline guideline3, Guideline guideline9,
      ImageView ivSmsHelpIcon, TextView tvSmsHelpDescription, TextView tvSmsHelpSubtitle,
      TextView tvSmsHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSmsHelpCallMe = btSmsHelpCallMe;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline9 = guideline9;
    this.ivSmsHelpIcon = ivSmsHelpIcon;
    this.tvSmsHelpDescription = tvSmsHelpDescription;
    this.tvSmsHelpSubtitle = tvSmsHelpSubtitle;
    this.tvSmsHelpTitle = tvSmsHelpTitle;
  }

  public abstract void setViewModel(@Nullable ProvisionSMSHelpViewModel viewModel);

  @Nullable
  public ProvisionSMSHelpViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates with a null parent and
    // attachToRoot false, so the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning: with attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProvisionSmshelpBinding>inflateInternal(inflater, R.layout.fragment_provision_smshelp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProvisionSmshelpBinding>inflateInternal(inflater, R.layout.fragment_provision_smshelp, null, false, component);
  }

  public static FragmentProvisionSmshelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionSmshelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_provision_smshelp. DataBinderMapperImpl
    // throws if the view's tag is missing or belongs to another layout.
    return (FragmentProvisionSmshelpBinding)bind(component, view, R.layout.fragment_provision_smshelp);
  }
}
