/*
 * Abstract binding for the account movements layout: it exposes the seven id-bearing views of
 * R.layout.fragment_account_movements as final fields and holds an AccountsViewModel variable. The
 * static inflate and bind methods all go through ViewDataBinding, which creates the concrete
 * subclass and returns it under this type. Callers then supply the view model through the abstract
 * setViewModel.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.R;
import com.quataro.viewmodels.AccountsViewModel;

public abstract class FragmentAccountMovementsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clNoMovements;

  @NonNull
  public final ImageView noMovementsImage;

  @NonNull
  public final TextView noMovementsText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMovementsRecyclerView;

  @NonNull
  public final TextView tvLoading;

  /**
   * Holds whatever the subclass setter stored; getViewModel returns it as is, so it is null until
   * a view model is set.
   */
  @Bindable
  public AccountsViewModel mViewModel;

  /**
   * The views arrive already looked up and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public FragmentAccountMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, ConstraintLayout clNoMovements, ImageView noMovementsImage,
      TextView noMovementsText, ProgressBar pbLoading, RecyclerView rvMovementsRecyclerView,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clNoMovements = clNoMovements;
    this.noMovementsImage = noMovementsImage;
    this.noMovementsText = noMovementsText;
    this.pbLoading = pbLoading;
    this.rvMovementsRecyclerView = rvMovementsRecyclerView;
    this.tvLoading = tvLoading;
  }

  public abstract void setViewModel(@Nullable AccountsViewModel viewModel);

  @Nullable
  public AccountsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; this is the usual entry point when inflating into a parent
   * view.
   */
  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and casts the resulting binding to this type; the
   * component argument replaces the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_movements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_movements, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAccountMovementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout is fragment_account_movements, since the layout id is what
   * picks the binding class.
   */
  @Deprecated
  public static FragmentAccountMovementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountMovementsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_account_movements);
  }
}
