/*
 * Abstract binding for fragment_favourites. It exposes the favourites RecyclerView, the
 * no-favourites label and one bindable FavouriteViewModel, whose setter
 * FragmentFavouritesBindingImpl implements. Each static inflate or bind overload without a
 * component passes DataBindingUtil's default component to the overload that inflates or binds
 * R.layout.fragment_favourites and casts the result to this type.
 */
package com.tormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeto.viewmodels.FavouriteViewModel;
import com.tormetro.R;

public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final TextView noFavoritesLabel;

  /**
   * setViewModel stores the model here and marks a rebind, after which executeBindings starts
   * watching the model's favourites LiveData. Writing the field directly does neither.
   */
  @Bindable
  public FavouriteViewModel mViewModel;

  /**
   * The implementation passes 1 as _localFieldCount: a single observed slot, used for the
   * favourites LiveData.
   */
  public FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favoritesList, TextView noFavoritesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesList = favoritesList;
    this.noFavoritesLabel = noFavoritesLabel;
  }

  public abstract void setViewModel(@Nullable FavouriteViewModel viewModel);

  @Nullable
  public FavouriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, null, false, component);
  }

  public static FragmentFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be layout/fragment_favourites_0; any other tag makes
    // DataBinderMapperImpl throw.
    return (FragmentFavouritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_favourites);
  }
}
