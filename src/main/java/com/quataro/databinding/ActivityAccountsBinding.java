/*
 * Declares the typed binding for the activity_accounts layout: public final references to its
 * views, the bindable AccountsViewModel, and static inflate and bind factories. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_accounts. The
 * cast to this type relies on the module's mapper returning an ActivityAccountsBindingImpl for
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quataro.R;
import com.quataro.viewmodels.AccountsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabFilterMovements;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final LinearLayout llAccountNumbers;

  @NonNull
  public final LinearLayout llBalances;

  @NonNull
  public final AppCompatTextView textViewCuentaIban;

  @NonNull
  public final TabLayout tlAccountsTabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView tvABANumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvAvailableBalance;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvSwiftBic;

  @NonNull
  public final ViewPager vpAccounts;

  /**
   * Stored by the subclass's setViewModel together with a dirty bit and a rebind request;
   * getViewModel just reads it and returns null until it is set.
   */
  @Bindable
  public AccountsViewModel mViewModel;

  public ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      FloatingActionButton fabFilterMovements, ImageView ivAccountType, LinearLayout llAccountNumbers,
      LinearLayout llBalances, AppCompatTextView textViewCuentaIban, TabLayout tlAccountsTabLayout,
      View toolbar, AppCompatTextView tvABANumber, TextView tvAccountType,
      AppCompatTextView tvAvailableBalance, AppCompatTextView tvBalance,
      AppCompatTextView tvSwiftBic, ViewPager vpAccounts) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityAccountsBindingImpl passes 1, for the selected-account LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.fabFilterMovements = fabFilterMovements;
    this.ivAccountType = ivAccountType;
    this.llAccountNumbers = llAccountNumbers;
    this.llBalances = llBalances;
    this.textViewCuentaIban = textViewCuentaIban;
    this.tlAccountsTabLayout = tlAccountsTabLayout;
    this.toolbar = toolbar;
    this.tvABANumber = tvABANumber;
    this.tvAccountType = tvAccountType;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBalance = tvBalance;
    this.tvSwiftBic = tvSwiftBic;
    this.vpAccounts = vpAccounts;
  }

  /**
   * Implemented by ActivityAccountsBindingImpl. A null view model is accepted; on the next pass
   * the text bindings then receive null and llAccountNumbers is hidden.
   */
  public abstract void setViewModel(@Nullable AccountsViewModel viewModel);

  @Nullable
  public AccountsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no parent layout
    // params.
    return (ActivityAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, null, false, component);
  }

  public static ActivityAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_accounts; the module's mapper throws if its root
    // tag is missing or belongs to another layout.
    return (ActivityAccountsBinding) ViewDataBinding.bind(component, view, R.layout.activity_accounts);
  }
}
