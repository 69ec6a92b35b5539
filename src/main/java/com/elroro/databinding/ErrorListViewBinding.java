package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ErrorListViewBindingImpl (layout error_list_view): its views and variables. */
public abstract class ErrorListViewBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavError;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout waitingDialog;
    @Bindable
    protected com.elroro.core.common.OnListEventListener listener;

    protected ErrorListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lavError, android.widget.TextView tvText, android.widget.TextView tvTitle, android.widget.LinearLayout waitingDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lavError = lavError;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.waitingDialog = waitingDialog;
    }

    public abstract void setListener(@Nullable com.elroro.core.common.OnListEventListener listener);

    @Nullable
    public com.elroro.core.common.OnListEventListener getListener() {
        return listener;
    }

    @NonNull
    public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.error_list_view, root, attachToRoot);
    }

    @NonNull
    public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.error_list_view, null, false);
    }

    public static ErrorListViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
