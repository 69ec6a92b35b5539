package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.teldelix.widgetsdemo.R;

/**
 * Abstract base for layout_buttons_principal_secondary, as data binding generates it.
 */
public abstract class LayoutButtonsPrincipalSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final LinearLayout flFlatButtonContainer;

  protected LayoutButtonsPrincipalSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonPrimary, MaterialButton buttonSecondary,
      LinearLayout flFlatButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.flFlatButtonContainer = flFlatButtonContainer;
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonsPrincipalSecondaryBinding>inflateInternal(inflater, R.layout.layout_buttons_principal_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonsPrincipalSecondaryBinding>inflateInternal(inflater, R.layout.layout_buttons_principal_secondary, null, false, component);
  }

  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutButtonsPrincipalSecondaryBinding)bind(component, view, R.layout.layout_buttons_principal_secondary);
  }
}
