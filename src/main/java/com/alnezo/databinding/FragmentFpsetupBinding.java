/*
 * Declares typed fields for the views of the fragment_fpsetup layout and the static entry points
 * that create a binding for it. The inflate overloads inflate R.layout.fragment_fpsetup through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants. A subclass supplies every field through the constructor, which also registers the
 * included buttons binding so that it is handled through this one.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFpsetupBinding extends ViewDataBinding {

    @NonNull
    public final LayoutButtonsPrincipalSecondaryBinding fpSetupButtonsContainer;
    @NonNull
    public final Guideline gGuidelineHorizontalCenter;
    @NonNull
    public final LottieAnimationView ivFPSetup;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView tvFPSetupBody;
    @NonNull
    public final MaterialTextView tvFPSetupTitle;

    public FragmentFpsetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutButtonsPrincipalSecondaryBinding fpSetupButtonsContainer,
        Guideline gGuidelineHorizontalCenter, LottieAnimationView ivFPSetup, Toolbar toolbar,
        MaterialTextView tvFPSetupBody, MaterialTextView tvFPSetupTitle) {
        // The local field count is passed up so the base class can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fpSetupButtonsContainer = fpSetupButtonsContainer;
        // Registers this binding as the container of the included one, so the included binding's
        // rebind requests are routed through this binding.
        setContainedBinding(this.fpSetupButtonsContainer);
        this.gGuidelineHorizontalCenter = gGuidelineHorizontalCenter;
        this.ivFPSetup = ivFPSetup;
        this.toolbar = toolbar;
        this.tvFPSetupBody = tvFPSetupBody;
        this.tvFPSetupTitle = tvFPSetupTitle;
    }

    @NonNull
    public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so any adapters set through DataBindingUtil apply to this
        // layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add binding.getRoot() to
        // a hierarchy itself.
        return ViewDataBinding.<FragmentFpsetupBinding>inflateInternal(inflater, R.layout.fragment_fpsetup, null, false, component);
    }

    @NonNull
    public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to the inflater. With true, the layout is added to
        // root. Otherwise, root only supplies layout parameters.
        return ViewDataBinding.<FragmentFpsetupBinding>inflateInternal(inflater, R.layout.fragment_fpsetup, root, attachToRoot, component);
    }

    public static FragmentFpsetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFpsetupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.fragment_fpsetup on the given view and casts it to
        // this type.
        return (FragmentFpsetupBinding) bind(component, view, R.layout.fragment_fpsetup);
    }
}
