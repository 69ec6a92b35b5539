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
 * Base type for bindings of R.layout.activity_login, in the form the data-binding compiler generates.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStartActivity;

    @NonNull
    public final android.widget.ImageButton ibMap;

    @NonNull
    public final android.widget.ImageButton ibPin;

    @NonNull
    public final android.widget.ImageButton ibToken;

    @NonNull
    public final android.widget.ImageView ivBackground;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.LinearLayout llButtonsContainer;

    @NonNull
    public final android.widget.TextView tvHello;

    @NonNull
    public final android.widget.TextView tvTooltip;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vpChoose;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clStartActivity,
        android.widget.ImageButton ibMap,
        android.widget.ImageButton ibPin,
        android.widget.ImageButton ibToken,
        android.widget.ImageView ivBackground,
        android.widget.ImageView ivLogo,
        android.widget.LinearLayout llButtonsContainer,
        android.widget.TextView tvHello,
        android.widget.TextView tvTooltip,
        androidx.viewpager.widget.ViewPager vpChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStartActivity = clStartActivity;
        this.ibMap = ibMap;
        this.ibPin = ibPin;
        this.ibToken = ibToken;
        this.ivBackground = ivBackground;
        this.ivLogo = ivLogo;
        this.llButtonsContainer = llButtonsContainer;
        this.tvHello = tvHello;
        this.tvTooltip = tvTooltip;
        this.vpChoose = vpChoose;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.braroto.login.R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.braroto.login.R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) bind(component, view, com.braroto.login.R.layout.activity_login);
    }
}
