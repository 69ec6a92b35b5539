/*
 * Declares typed handles for the card movements layout, covering its loading panel, its
 * empty-state panel and its list, plus a view-model slot and static inflate and bind factories.
 * The overloads without a component forward to deprecated ones using the default component. Those
 * pass the movements layout id to ViewDataBinding. The concrete subclass fills in the handles and
 * implements setViewModel.
 */
package com.braroto.databinding;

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

import com.braroto.R;
import com.braroto.features.cards.viewmodels.CardsViewModel;

public abstract class FragmentCardMovementsBinding extends ViewDataBinding {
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
   * Only the subclass's setViewModel writes this field, and getViewModel returns it, so it may be
   * null.
   */
  @Bindable
  public CardsViewModel mViewModel;

  /**
   * Views arrive in this parameter order, cast from the subclass's slot array, so the two must
   * change together.
   */
  public FragmentCardMovementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoading, ConstraintLayout clNoMovements,
      ImageView noMovementsImage, TextView noMovementsText, ProgressBar pbLoading,
      RecyclerView rvMovementsRecyclerView, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clNoMovements = clNoMovements;
    this.noMovementsImage = noMovementsImage;
    this.noMovementsText = noMovementsText;
    this.pbLoading = pbLoading;
    this.rvMovementsRecyclerView = rvMovementsRecyclerView;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract, so the subclass decides whether setting a model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable CardsViewModel viewModel);

  @Nullable
  public CardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the movements layout id; the returned binding is the one
    // created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_movements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_movements, null, false, component);
  }

  public static FragmentCardMovementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardMovementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the movements layout; the result is cast to this
    // type.
    return (FragmentCardMovementsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_card_movements);
  }
}
