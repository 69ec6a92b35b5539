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
 * Base type for bindings of R.layout.fragment_login_pin, in the form the data-binding compiler generates.
 */
public abstract class FragmentLoginPinBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivLoginRegainAccessIcon;

    @NonNull
    public final android.widget.LinearLayout llLoginRegainAccess;

    @NonNull
    public final com.elroro.coreui.widgets.pincontainer.PinContainer pcLoginPinContainer;

    @NonNull
    public final com.elroro.coreui.widgets.pinkeyboard.PinKeyboard pkLoginPinKeyboard;

    @NonNull
    public final android.widget.RelativeLayout rvLoginRegainAccess;

    @NonNull
    public final android.widget.TextView tvLoginInstructions;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginRegainAccessText;

    @NonNull
    public final android.view.View vLoginSeparatorBottom;

    @NonNull
    public final android.view.View vLoginSeparatorTop;

    @Bindable
    protected com.braroto.login.presentation.viewmodels.common.LoginViewModel mViewModel;

    protected FragmentLoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivLoginRegainAccessIcon,
        android.widget.LinearLayout llLoginRegainAccess,
        com.elroro.coreui.widgets.pincontainer.PinContainer pcLoginPinContainer,
        com.elroro.coreui.widgets.pinkeyboard.PinKeyboard pkLoginPinKeyboard,
        android.widget.RelativeLayout rvLoginRegainAccess,
        android.widget.TextView tvLoginInstructions,
        androidx.appcompat.widget.AppCompatTextView tvLoginRegainAccessText,
        android.view.View vLoginSeparatorBottom,
        android.view.View vLoginSeparatorTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoginRegainAccessIcon = ivLoginRegainAccessIcon;
        this.llLoginRegainAccess = llLoginRegainAccess;
        this.pcLoginPinContainer = pcLoginPinContainer;
        this.pkLoginPinKeyboard = pkLoginPinKeyboard;
        this.rvLoginRegainAccess = rvLoginRegainAccess;
        this.tvLoginInstructions = tvLoginInstructions;
        this.tvLoginRegainAccessText = tvLoginRegainAccessText;
        this.vLoginSeparatorBottom = vLoginSeparatorBottom;
        this.vLoginSeparatorTop = vLoginSeparatorTop;
    }

    public abstract void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel);

    @Nullable
    public com.braroto.login.presentation.viewmodels.common.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, com.braroto.login.R.layout.fragment_login_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, com.braroto.login.R.layout.fragment_login_pin, null, false, component);
    }

    public static FragmentLoginPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginPinBinding) bind(component, view, com.braroto.login.R.layout.fragment_login_pin);
    }
}
