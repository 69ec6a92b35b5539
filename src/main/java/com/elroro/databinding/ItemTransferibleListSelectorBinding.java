package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ItemTransferibleListSelectorBindingImpl (layout item_transferible_list_selector): its views and variables. */
public abstract class ItemTransferibleListSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAccountImage;
    @NonNull
    public final android.widget.TextView tvTransferibleAlias;
    @NonNull
    public final android.widget.TextView tvTransferibleBalance;
    @Bindable
    protected com.elroro.core.models.Transferible transferible;

    protected ItemTransferibleListSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAccountImage, android.widget.TextView tvTransferibleAlias, android.widget.TextView tvTransferibleBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAccountImage = ivAccountImage;
        this.tvTransferibleAlias = tvTransferibleAlias;
        this.tvTransferibleBalance = tvTransferibleBalance;
    }

    public abstract void setTransferible(@Nullable com.elroro.core.models.Transferible transferible);

    @Nullable
    public com.elroro.core.models.Transferible getTransferible() {
        return transferible;
    }

    @NonNull
    public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_transferible_list_selector, root, attachToRoot);
    }

    @NonNull
    public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_transferible_list_selector, null, false);
    }

    public static ItemTransferibleListSelectorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
