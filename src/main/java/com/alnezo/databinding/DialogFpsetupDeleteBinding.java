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
 * Base type for bindings of R.layout.dialog_fpsetup_delete, in the form the data-binding compiler generates.
 */
public abstract class DialogFpsetupDeleteBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton negativeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton positiveButton;

    protected DialogFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton negativeButton,
        com.google.android.material.button.MaterialButton positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_fpsetup_delete, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.dialog_fpsetup_delete, null, false, component);
    }

    public static DialogFpsetupDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFpsetupDeleteBinding) bind(component, view, com.alnezo.R.layout.dialog_fpsetup_delete);
    }
}
