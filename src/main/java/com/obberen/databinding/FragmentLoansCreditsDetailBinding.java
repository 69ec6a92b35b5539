/*
 * Declares the binding for a layout that holds a credit-detail binding and a loan-detail binding
 * side by side, plus a LoansCreditsViewModel variable. The constructor stores both child bindings
 * and registers each one as contained. The static inflate and bind methods all resolve to
 * fragment_loans_credits_detail, and those without a component argument use the default component.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obberen.R;
import com.obberen.presentation.viewmodels.LoansCreditsViewModel;

public abstract class FragmentLoansCreditsDetailBinding extends ViewDataBinding {

    @NonNull
    public final FragmentCreditDetailBinding fgCreditDetail;

    @NonNull
    public final FragmentLoanDetailBinding fgLoanDetail;

    /**
     * Backing field for getViewModel; a subclass assigns it through setViewModel.
     */
    @Bindable
    public LoansCreditsViewModel mViewModel;

    public FragmentLoansCreditsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FragmentCreditDetailBinding fgCreditDetail, FragmentLoanDetailBinding fgLoanDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fgCreditDetail = fgCreditDetail;
        // Registers each child with this binding right after it is stored.
        setContainedBinding(this.fgCreditDetail);
        this.fgLoanDetail = fgLoanDetail;
        setContainedBinding(this.fgLoanDetail);
    }

    public abstract void setViewModel(@Nullable LoansCreditsViewModel viewModel);

    @Nullable
    public LoansCreditsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoansCreditsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoansCreditsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoansCreditsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loans_credits_detail, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentLoansCreditsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loans_credits_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoansCreditsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoansCreditsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Maps an already inflated view tree of fragment_loans_credits_detail to this binding
        // type.
        return (FragmentLoansCreditsDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_loans_credits_detail);
    }
}
