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

/** What data binding generates for fragment_new_device_info.xml (variable viewModel). */
public abstract class FragmentNewDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView tvDeviceBrand;

  @NonNull
  public final android.widget.TextView tvDeviceModel;

  @NonNull
  public final android.widget.TextView tvParagraph1;

  @NonNull
  public final android.widget.TextView tvParagraph2;

  @Bindable
  protected NewDeviceViewModel newDeviceViewModel;

  protected FragmentNewDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnContinue, android.widget.ImageView ivDevice, android.widget.TextView tvDeviceBrand, android.widget.TextView tvDeviceModel, android.widget.TextView tvParagraph1, android.widget.TextView tvParagraph2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivDevice = ivDevice;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvParagraph1 = tvParagraph1;
    this.tvParagraph2 = tvParagraph2;
  }

  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return newDeviceViewModel;
  }

  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_new_device_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentNewDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_new_device_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewDeviceInfoBinding bind(@NonNull View view) {
    return (FragmentNewDeviceInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_device_info);
  }
}
