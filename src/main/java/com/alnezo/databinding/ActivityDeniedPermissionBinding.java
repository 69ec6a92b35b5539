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
 * Base type for bindings of R.layout.activity_denied_permission, in the form the data-binding compiler generates.
 */
public abstract class ActivityDeniedPermissionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRoundedDeniedPermission;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnTextDeniedPermission;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView notGrantedPermissionsImage;

    @NonNull
    public final androidx.core.widget.NestedScrollView notGrantedPermissionsInfoLayout;

    @NonNull
    public final android.widget.TextView notGrantedPermissionsSubtitle;

    @NonNull
    public final android.widget.TextView notGrantedPermissionsTitle;

    @NonNull
    public final android.widget.ImageView toolbar;

    @Bindable
    protected com.alnezo.presentation.model.PermissionVO mPermissionVO;

    @Bindable
    protected com.alnezo.presentation.viewmodel.PermissionViewModel mViewModel;

    @Bindable
    protected android.content.Context mContext;

    protected ActivityDeniedPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnRoundedDeniedPermission,
        com.google.android.material.button.MaterialButton btnTextDeniedPermission,
        com.airbnb.lottie.LottieAnimationView notGrantedPermissionsImage,
        androidx.core.widget.NestedScrollView notGrantedPermissionsInfoLayout,
        android.widget.TextView notGrantedPermissionsSubtitle,
        android.widget.TextView notGrantedPermissionsTitle,
        android.widget.ImageView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRoundedDeniedPermission = btnRoundedDeniedPermission;
        this.btnTextDeniedPermission = btnTextDeniedPermission;
        this.notGrantedPermissionsImage = notGrantedPermissionsImage;
        this.notGrantedPermissionsInfoLayout = notGrantedPermissionsInfoLayout;
        this.notGrantedPermissionsSubtitle = notGrantedPermissionsSubtitle;
        this.notGrantedPermissionsTitle = notGrantedPermissionsTitle;
        this.toolbar = toolbar;
    }

    public abstract void setPermissionVO(@Nullable com.alnezo.presentation.model.PermissionVO permissionVO);

    @Nullable
    public com.alnezo.presentation.model.PermissionVO getPermissionVO() {
        return mPermissionVO;
    }

    public abstract void setViewModel(@Nullable com.alnezo.presentation.viewmodel.PermissionViewModel viewModel);

    @Nullable
    public com.alnezo.presentation.viewmodel.PermissionViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setContext(@Nullable android.content.Context context);

    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }

    @NonNull
    public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeniedPermissionBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_denied_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeniedPermissionBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_denied_permission, null, false, component);
    }

    public static ActivityDeniedPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeniedPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeniedPermissionBinding) bind(component, view, com.alnezo.R.layout.activity_denied_permission);
    }
}
