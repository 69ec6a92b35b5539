/*
 * Declares the binding for the nav_header_main layout: it holds the header's views, an included
 * MenuItemGestorBinding and a bindable OverviewViewModel whose setter a subclass must supply.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.braroto.modulegestor.databinding.MenuItemGestorBinding;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final MenuItemGestorBinding btnMenuGestor;
    @NonNull
    public final Guideline gMarginLeft;
    @NonNull
    public final ImageView ivUserAvatar;
    @Bindable
    public OverviewViewModel mViewModel;
    @NonNull
    public final TextView tvUserLastSeen;
    @NonNull
    public final TextView tvUserName;

    /**
     * Registers the included menu binding with this one as its containing binding.
     */
    public NavHeaderMainBinding(Object bindingComponent, View root, int localFieldCount, MenuItemGestorBinding btnMenuGestor, Guideline gMarginLeft, ImageView ivUserAvatar, TextView tvUserLastSeen, TextView tvUserName) {
        super(bindingComponent, root, localFieldCount);
        this.btnMenuGestor = btnMenuGestor;
        this.setContainedBinding(btnMenuGestor);
        this.gMarginLeft = gMarginLeft;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserLastSeen = tvUserLastSeen;
        this.tvUserName = tvUserName;
    }

    public static NavHeaderMainBinding bind(@NonNull View view) {
        return NavHeaderMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from nav_header_main.
        return (NavHeaderMainBinding)ViewDataBinding.bind(component, view, R.layout.nav_header_main);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return NavHeaderMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NavHeaderMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return NavHeaderMainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false creates the view unattached, with no parent layout
        // params applied.
        return (NavHeaderMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
    }

    @Nullable
    public OverviewViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable OverviewViewModel viewModel);
}
