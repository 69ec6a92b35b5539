package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated EmptyListViewBindingImpl (layout empty_list_view): its views and variables. */
public abstract class EmptyListViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView3;
    @Bindable
    protected com.elroro.core.common.OnListEventListener listener;
    @Bindable
    protected androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList;

    protected EmptyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button, android.widget.ImageView iconImage, android.widget.TextView textView, android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconImage = iconImage;
        this.textView = textView;
        this.textView3 = textView3;
    }

    public abstract void setListener(@Nullable com.elroro.core.common.OnListEventListener listener);

    @Nullable
    public com.elroro.core.common.OnListEventListener getListener() {
        return listener;
    }

    public abstract void setConfigurationList(@Nullable androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList);

    @Nullable
    public androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> getConfigurationList() {
        return configurationList;
    }

    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.empty_list_view, root, attachToRoot);
    }

    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.empty_list_view, null, false);
    }

    public static EmptyListViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
