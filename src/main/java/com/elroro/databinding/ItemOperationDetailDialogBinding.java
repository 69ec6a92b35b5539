package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ItemOperationDetailDialogBindingImpl (layout item_operation_detail_dialog): its views and variables. */
public abstract class ItemOperationDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvHeader;
    @NonNull
    public final android.widget.TextView tvValue;
    @Bindable
    protected com.elroro.coreui.widgets.operationsuccess.OperationDetailModel operationDetail;

    protected ItemOperationDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvHeader, android.widget.TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvHeader = tvHeader;
        this.tvValue = tvValue;
    }

    public abstract void setOperationDetail(@Nullable com.elroro.coreui.widgets.operationsuccess.OperationDetailModel operationDetail);

    @Nullable
    public com.elroro.coreui.widgets.operationsuccess.OperationDetailModel getOperationDetail() {
        return operationDetail;
    }

    @NonNull
    public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_operation_detail_dialog, root, attachToRoot);
    }

    @NonNull
    public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_operation_detail_dialog, null, false);
    }

    public static ItemOperationDetailDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
