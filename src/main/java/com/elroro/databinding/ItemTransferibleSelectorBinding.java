package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ItemTransferibleSelectorBindingImpl (layout item_transferible_selector): its views and variables. */
public abstract class ItemTransferibleSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAccountSourceChange;
    @NonNull
    public final android.widget.TextView tvTransferibleSourceAlias;
    @NonNull
    public final android.widget.TextView tvTransferibleSourceBalance;
    @Bindable
    protected java.lang.Boolean isDestination;
    @Bindable
    protected com.elroro.core.models.Transferible transferible;

    protected ItemTransferibleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAccountSourceChange, android.widget.TextView tvTransferibleSourceAlias, android.widget.TextView tvTransferibleSourceBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccountSourceChange = btnAccountSourceChange;
        this.tvTransferibleSourceAlias = tvTransferibleSourceAlias;
        this.tvTransferibleSourceBalance = tvTransferibleSourceBalance;
    }

    public abstract void setIsDestination(@Nullable java.lang.Boolean isDestination);

    @Nullable
    public java.lang.Boolean getIsDestination() {
        return isDestination;
    }

    public abstract void setTransferible(@Nullable com.elroro.core.models.Transferible transferible);

    @Nullable
    public com.elroro.core.models.Transferible getTransferible() {
        return transferible;
    }

    @NonNull
    public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_transferible_selector, root, attachToRoot);
    }

    @NonNull
    public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_transferible_selector, null, false);
    }

    public static ItemTransferibleSelectorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
