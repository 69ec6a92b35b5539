/*
 * Holds the views of the fragment_provision_step5 layout and the ProvisionViewModel they display,
 * and offers the static ways to obtain one: inflate builds the layout, and bind wraps a view
 * already inflated from it. The shorter overloads pass DataBindingUtil's default component on to
 * the longer ones. A concrete subclass supplies setViewModel and the actual view updates.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentProvisionStep5Binding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final LottieAnimationView provisionFinalIconImageView;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvParagraph1;

    @NonNull
    public final TextView tvParagraph2;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public ProvisionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * references are stored once here and stay final.
     */
    public FragmentProvisionStep5Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinue,
            LottieAnimationView provisionFinalIconImageView, TextView tvDeviceName, TextView tvParagraph1, TextView tvParagraph2,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.provisionFinalIconImageView = provisionFinalIconImageView;
        this.tvDeviceName = tvDeviceName;
        this.tvParagraph1 = tvParagraph1;
        this.tvParagraph2 = tvParagraph2;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its data.
     */
    public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);

    @Nullable
    public ProvisionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProvisionStep5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast assumes the binding created for this layout is of this type.
        return (FragmentProvisionStep5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step5, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (FragmentProvisionStep5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step5, null, false, component);
    }

    @Deprecated
    public static FragmentProvisionStep5Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view hierarchy instead of inflating a new one.
        return (FragmentProvisionStep5Binding) ViewDataBinding.bind(component, view, R.layout.fragment_provision_step5);
    }
}
