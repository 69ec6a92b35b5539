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
 * Base type for bindings of R.layout.fragment_fpsetup_delete, in the form the data-binding compiler generates.
 */
public abstract class FragmentFpsetupDeleteBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton bDisable;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gGuidelineHorizontalCenter;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivFPSetup;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFPSetupBody;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFPSetupTitle;

    protected FragmentFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton bDisable,
        androidx.constraintlayout.widget.Guideline gGuidelineHorizontalCenter,
        com.airbnb.lottie.LottieAnimationView ivFPSetup,
        androidx.appcompat.widget.Toolbar toolbar,
        com.google.android.material.textview.MaterialTextView tvFPSetupBody,
        com.google.android.material.textview.MaterialTextView tvFPSetupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bDisable = bDisable;
        this.gGuidelineHorizontalCenter = gGuidelineHorizontalCenter;
        this.ivFPSetup = ivFPSetup;
        this.toolbar = toolbar;
        this.tvFPSetupBody = tvFPSetupBody;
        this.tvFPSetupTitle = tvFPSetupTitle;
    }

    @NonNull
    public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fpsetup_delete, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpsetupDeleteBinding>inflateInternal(inflater, com.alnezo.R.layout.fragment_fpsetup_delete, null, false, component);
    }

    public static FragmentFpsetupDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFpsetupDeleteBinding) bind(component, view, com.alnezo.R.layout.fragment_fpsetup_delete);
    }
}
