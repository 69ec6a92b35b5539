package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for bindings of R.layout.fragment_fp_setup_pin, in the form the data-binding compiler generates.
 */
public abstract class FragmentFpSetupPinBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton bFingerprintCancel;

    @NonNull
    public final com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView pcFPSetupPinPinContainer;

    @NonNull
    public final android.widget.TextView tvFPSetupPinInstructions;

    @NonNull
    public final android.widget.TextView tvFPSetupPinTitle;

    protected FragmentFpSetupPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton bFingerprintCancel,
        com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView pcFPSetupPinPinContainer,
        android.widget.TextView tvFPSetupPinInstructions,
        android.widget.TextView tvFPSetupPinTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bFingerprintCancel = bFingerprintCancel;
        this.pcFPSetupPinPinContainer = pcFPSetupPinPinContainer;
        this.tvFPSetupPinInstructions = tvFPSetupPinInstructions;
        this.tvFPSetupPinTitle = tvFPSetupPinTitle;
    }

    @NonNull
    public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpSetupPinBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fp_setup_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpSetupPinBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fp_setup_pin, null, false, component);
    }

    public static FragmentFpSetupPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpSetupPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFpSetupPinBinding) bind(component, view, com.alnezo.R.layout.fragment_fp_setup_pin);
    }
}
