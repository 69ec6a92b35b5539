/*
 * Abstract binding for the fragment_overview_loans layout. It exposes the empty-state
 * RelativeLayout and the RecyclerView and holds a LoanListCompatibleVM variable whose setter a
 * subclass supplies. The static inflate and bind helpers target that layout resource and cast the
 * ViewDataBinding the library returns. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.obberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obberen.R;
import com.obberen.presentation.LoanListCompatibleVM;

public abstract class FragmentOverviewLoansBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout prestamosEmpty;

  @NonNull
  public final RecyclerView rvLoans;

  @Bindable
  public LoanListCompatibleVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two views are
   * assigned once here.
   */
  public FragmentOverviewLoansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout prestamosEmpty, RecyclerView rvLoans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prestamosEmpty = prestamosEmpty;
    this.rvLoans = rvLoans;
  }

  /**
   * In the shown implementation this stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoanListCompatibleVM viewModel);

  @Nullable
  public LoanListCompatibleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOverviewLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverviewLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the inflated layout maps to this binding type. root and
    // attachToRoot follow LayoutInflater's rules.
    return (FragmentOverviewLoansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_overview_loans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return (FragmentOverviewLoansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_overview_loans, null, false, component);
  }

  public static FragmentOverviewLoansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverviewLoansBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (FragmentOverviewLoansBinding) ViewDataBinding.bind(component, view, R.layout.fragment_overview_loans);
  }
}
