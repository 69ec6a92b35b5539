/*
 * Abstract binding for the overview accounts layout, exposing the empty-state RelativeLayout
 * cuentasEmpty and the rvAccounts RecyclerView together with an AccountsListCompatibleVM variable.
 * The static inflate and bind methods pass R.layout.fragment_overview_accounts to ViewDataBinding,
 * which builds the concrete subclass; that subclass decides which of the two views is visible from
 * the view model's accounts.
 */
package com.quataro.databinding;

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

import com.quataro.AccountsListCompatibleVM;
import com.quataro.R;

public abstract class FragmentOverviewAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cuentasEmpty;

  @NonNull
  public final RecyclerView rvAccounts;

  /**
   * Written by the subclass setter and read by getViewModel, by executeBindings and at click time;
   * null until set.
   */
  @Bindable
  public AccountsListCompatibleVM mViewModel;

  /**
   * The views arrive already cast by the subclass, which passes 1 as _localFieldCount for its one
   * observed LiveData.
   */
  public FragmentOverviewAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cuentasEmpty, RecyclerView rvAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuentasEmpty = cuentasEmpty;
    this.rvAccounts = rvAccounts;
  }

  public abstract void setViewModel(@Nullable AccountsListCompatibleVM viewModel);

  @Nullable
  public AccountsListCompatibleVM getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload for inflating into a parent view.
   */
  @NonNull
  public static FragmentOverviewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent; the caller attaches the returned root.
   */
  @NonNull
  public static FragmentOverviewAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns its binding cast to this type, using the given
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentOverviewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_overview_accounts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_overview_accounts, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static FragmentOverviewAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from fragment_overview_accounts, as the layout id picks
   * the binding class.
   */
  @Deprecated
  public static FragmentOverviewAccountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOverviewAccountsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_overview_accounts);
  }
}
