/*
 * Gives typed access to the fragment_cards_list layout's empty-state RelativeLayout and its
 * RecyclerView, plus an OverviewViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed. setViewModel is abstract and
 * left to the concrete binding, while getViewModel only returns the stored field.
 */
package com.braroto.databinding;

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

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;

public abstract class FragmentCardsListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout cuentasEmpty;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * Read by getViewModel and assigned by the subclass's setViewModel.
   */
  @Bindable
  public OverviewViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-value table; the two
   * view arguments become final fields.
   */
  public FragmentCardsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cuentasEmpty, RecyclerView rvCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuentasEmpty = cuentasEmpty;
    this.rvCards = rvCards;
  }

  public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

  @Nullable
  public OverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static FragmentCardsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCardsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCardsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_list, null, false, component);
  }

  @Deprecated
  public static FragmentCardsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating a subclass of this type for this layout id.
    return (FragmentCardsListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cards_list);
  }
}
