package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated FragmentListBindingImpl (layout fragment_list): its views and variables. */
public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.ProgressBar progressIndicatorList;
    @Bindable
    protected com.elroro.core.common.OnListEventListener listener;
    @Bindable
    protected androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList;

    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, android.widget.ProgressBar progressIndicatorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.progressIndicatorList = progressIndicatorList;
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
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.fragment_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.fragment_list, null, false);
    }

    public static FragmentListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
