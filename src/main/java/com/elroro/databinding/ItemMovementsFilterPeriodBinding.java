package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated ItemMovementsFilterPeriodBindingImpl (layout item_movements_filter_period): its views and variables. */
public abstract class ItemMovementsFilterPeriodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPeriod;
    @NonNull
    public final android.widget.ImageView ivPeriodCheck;
    @NonNull
    public final android.widget.RelativeLayout rlPeriod;
    @NonNull
    public final android.widget.TextView tvPeriod;
    @Bindable
    protected com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod period;

    protected ItemMovementsFilterPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPeriod, android.widget.ImageView ivPeriodCheck, android.widget.RelativeLayout rlPeriod, android.widget.TextView tvPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPeriod = ivPeriod;
        this.ivPeriodCheck = ivPeriodCheck;
        this.rlPeriod = rlPeriod;
        this.tvPeriod = tvPeriod;
    }

    public abstract void setPeriod(@Nullable com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod period);

    @Nullable
    public com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod getPeriod() {
        return period;
    }

    @NonNull
    public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_movements_filter_period, root, attachToRoot);
    }

    @NonNull
    public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.item_movements_filter_period, null, false);
    }

    public static ItemMovementsFilterPeriodBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
