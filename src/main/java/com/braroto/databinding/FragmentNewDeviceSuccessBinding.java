package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;

/** What data binding generates for fragment_new_device_success.xml (variable viewModel). */
public abstract class FragmentNewDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final View tvSalir;

  @Bindable
  protected NewDeviceViewModel newDeviceViewModel;

  protected FragmentNewDeviceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, View tvSalir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.tvSalir = tvSalir;
  }

  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return newDeviceViewModel;
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewDeviceSuccessBinding bind(@NonNull View view) {
    return (FragmentNewDeviceSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_device_success);
  }
}
