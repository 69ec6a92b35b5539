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

/** What data binding generates for fragment_new_device_warning.xml (variable viewModel). */
public abstract class FragmentNewDeviceWarningBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainerTop;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRight;

  @NonNull
  public final android.widget.ImageView imageView7;

  @NonNull
  public final android.widget.TextView tvParagraph1;

  @NonNull
  public final android.widget.TextView tvParagraph2;

  @NonNull
  public final android.widget.TextView tvWarning;

  @Bindable
  protected NewDeviceViewModel newDeviceViewModel;

  protected FragmentNewDeviceWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainerTop, androidx.constraintlayout.widget.Guideline glLeft, androidx.constraintlayout.widget.Guideline glRight, android.widget.ImageView imageView7, android.widget.TextView tvParagraph1, android.widget.TextView tvParagraph2, android.widget.TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerTop = clContainerTop;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imageView7 = imageView7;
    this.tvParagraph1 = tvParagraph1;
    this.tvParagraph2 = tvParagraph2;
    this.tvWarning = tvWarning;
  }

  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return newDeviceViewModel;
  }

  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewDeviceWarningBinding>inflateInternal(inflater, R.layout.fragment_new_device_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentNewDeviceWarningBinding>inflateInternal(inflater, R.layout.fragment_new_device_warning, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewDeviceWarningBinding bind(@NonNull View view) {
    return (FragmentNewDeviceWarningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_device_warning);
  }
}
