package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ItemOperationBindingImpl (layout item_operation): its views and variables. */
public abstract class ItemOperationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivOperationIcon;
    @NonNull
    public final android.widget.TextView tvOperationText;
    @Bindable
    protected com.elroro.coreui.widgets.operations.OperationModel operation;
    @Bindable
    protected com.elroro.coreui.widgets.operations.OperationClickHandler handler;

    protected ItemOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivOperationIcon, android.widget.TextView tvOperationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOperationIcon = ivOperationIcon;
        this.tvOperationText = tvOperationText;
    }

    public abstract void setOperation(@Nullable com.elroro.coreui.widgets.operations.OperationModel operation);

    @Nullable
    public com.elroro.coreui.widgets.operations.OperationModel getOperation() {
        return operation;
    }

    public abstract void setHandler(@Nullable com.elroro.coreui.widgets.operations.OperationClickHandler handler);

    @Nullable
    public com.elroro.coreui.widgets.operations.OperationClickHandler getHandler() {
        return handler;
    }

    @NonNull
    public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_operation, root, attachToRoot);
    }

    @NonNull
    public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_operation, null, false);
    }

    public static ItemOperationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
