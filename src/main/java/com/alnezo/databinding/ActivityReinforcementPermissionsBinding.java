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
 * Base type for bindings of R.layout.activity_reinforcement_permissions, in the form the data-binding compiler generates.
 */
public abstract class ActivityReinforcementPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonsContainer;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.view.View guidelineImageBottom;

    @NonNull
    public final android.view.View padding;

    @NonNull
    public final com.google.android.material.button.MaterialButton requestAppPermissionsGoButton;

    @NonNull
    public final android.widget.ImageView requestAppPermissionsIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton requestAppPermissionsLaterButton;

    @NonNull
    public final android.widget.ImageView requestAppPermissionsMainBackground;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView requestAppPermissionsMessage;

    @NonNull
    public final android.widget.ImageView requestAppPermissionsMessageBackground;

    @NonNull
    public final com.google.android.material.button.MaterialButton requestAppPermissionsNoShowButton;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView requestAppPermissionsTitle;

    @Bindable
    protected com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel mViewModel;

    protected ActivityReinforcementPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout buttonsContainer,
        androidx.constraintlayout.widget.Guideline guideline,
        android.view.View guidelineImageBottom,
        android.view.View padding,
        com.google.android.material.button.MaterialButton requestAppPermissionsGoButton,
        android.widget.ImageView requestAppPermissionsIcon,
        com.google.android.material.button.MaterialButton requestAppPermissionsLaterButton,
        android.widget.ImageView requestAppPermissionsMainBackground,
        com.google.android.material.textview.MaterialTextView requestAppPermissionsMessage,
        android.widget.ImageView requestAppPermissionsMessageBackground,
        com.google.android.material.button.MaterialButton requestAppPermissionsNoShowButton,
        com.google.android.material.textview.MaterialTextView requestAppPermissionsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.guideline = guideline;
        this.guidelineImageBottom = guidelineImageBottom;
        this.padding = padding;
        this.requestAppPermissionsGoButton = requestAppPermissionsGoButton;
        this.requestAppPermissionsIcon = requestAppPermissionsIcon;
        this.requestAppPermissionsLaterButton = requestAppPermissionsLaterButton;
        this.requestAppPermissionsMainBackground = requestAppPermissionsMainBackground;
        this.requestAppPermissionsMessage = requestAppPermissionsMessage;
        this.requestAppPermissionsMessageBackground = requestAppPermissionsMessageBackground;
        this.requestAppPermissionsNoShowButton = requestAppPermissionsNoShowButton;
        this.requestAppPermissionsTitle = requestAppPermissionsTitle;
    }

    public abstract void setViewModel(@Nullable com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel);

    @Nullable
    public com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReinforcementPermissionsBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_reinforcement_permissions, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReinforcementPermissionsBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_reinforcement_permissions, null, false, component);
    }

    public static ActivityReinforcementPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReinforcementPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReinforcementPermissionsBinding) bind(component, view, com.alnezo.R.layout.activity_reinforcement_permissions);
    }
}
