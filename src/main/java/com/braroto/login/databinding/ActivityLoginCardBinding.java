package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for bindings of R.layout.activity_login_card, in the form the data-binding compiler generates.
 */
public abstract class ActivityLoginCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStartActivity;

    @NonNull
    public final android.widget.LinearLayout fingerprintContainer;

    @NonNull
    public final android.widget.ImageButton ibPin;

    @NonNull
    public final android.widget.ImageView ivBackground;

    @NonNull
    public final android.widget.ImageView ivFingerprintAccess;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.ImageView ivLogo2;

    @NonNull
    public final android.widget.LinearLayout llButtonsContainer;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView tvTooltip;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vpChoose;

    @Bindable
    protected com.braroto.login.presentation.viewmodels.common.LoginViewModel mViewModel;

    protected ActivityLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clStartActivity,
        android.widget.LinearLayout fingerprintContainer,
        android.widget.ImageButton ibPin,
        android.widget.ImageView ivBackground,
        android.widget.ImageView ivFingerprintAccess,
        android.widget.ImageView ivLogo,
        android.widget.ImageView ivLogo2,
        android.widget.LinearLayout llButtonsContainer,
        android.widget.TextView textView9,
        android.widget.TextView tvTooltip,
        androidx.viewpager.widget.ViewPager vpChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStartActivity = clStartActivity;
        this.fingerprintContainer = fingerprintContainer;
        this.ibPin = ibPin;
        this.ivBackground = ivBackground;
        this.ivFingerprintAccess = ivFingerprintAccess;
        this.ivLogo = ivLogo;
        this.ivLogo2 = ivLogo2;
        this.llButtonsContainer = llButtonsContainer;
        this.textView9 = textView9;
        this.tvTooltip = tvTooltip;
        this.vpChoose = vpChoose;
    }

    public abstract void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel);

    @Nullable
    public com.braroto.login.presentation.viewmodels.common.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginCardBinding>inflateInternal(inflater, com.braroto.login.R.layout.activity_login_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginCardBinding>inflateInternal(inflater, com.braroto.login.R.layout.activity_login_card, null, false, component);
    }

    public static ActivityLoginCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginCardBinding) bind(component, view, com.braroto.login.R.layout.activity_login_card);
    }
}
