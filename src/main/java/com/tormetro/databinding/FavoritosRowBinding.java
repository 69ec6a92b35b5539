/*
 * Abstract binding for the favoritos_row layout. It holds the row's four views and two bindable
 * variables, a FavouriteModel and a FavouriteHandler, whose setters FavoritosRowBindingImpl
 * implements. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component on to the overload that takes one. That overload inflates or binds
 * R.layout.favoritos_row and casts the result to this type.
 */
package com.tormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldeto.adapter.FavouriteHandler;
import com.eldeto.model.FavouriteModel;
import com.tormetro.R;

public abstract class FavoritosRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteFavouriteIcon;

  @NonNull
  public final TextView favouriteDescriptionLabel;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final TextView favouriteTypeLabel;

  /**
   * setFavourite in the implementation stores the model here and marks the row dirty. Assigning
   * the field directly skips that mark, so the views keep their old values until something else
   * causes a rebind.
   */
  @Bindable
  public FavouriteModel mFavourite;

  @Bindable
  public FavouriteHandler mHandler;

  /**
   * The view arguments come from the implementation's bindings array. _localFieldCount is 0 here
   * because the row observes no fields.
   */
  public FavoritosRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteFavouriteIcon, TextView favouriteDescriptionLabel, ImageView favouriteIcon,
      TextView favouriteTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFavouriteIcon = deleteFavouriteIcon;
    this.favouriteDescriptionLabel = favouriteDescriptionLabel;
    this.favouriteIcon = favouriteIcon;
    this.favouriteTypeLabel = favouriteTypeLabel;
  }

  public abstract void setFavourite(@Nullable FavouriteModel favourite);

  @Nullable
  public FavouriteModel getFavourite() {
    return mFavourite;
  }

  public abstract void setHandler(@Nullable FavouriteHandler handler);

  @Nullable
  public FavouriteHandler getHandler() {
    return mHandler;
  }

  /**
   * attachToRoot works as in LayoutInflater.inflate: when it is true, the inflated row is added to
   * root.
   */
  @NonNull
  public static FavoritosRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoritosRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritosRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritosRowBinding>inflateInternal(inflater, R.layout.favoritos_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FavoritosRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FavoritosRowBinding>inflateInternal(inflater, R.layout.favoritos_row, null, false, component);
  }

  public static FavoritosRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritosRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be layout/favoritos_row_0; any other tag makes DataBinderMapperImpl
    // throw.
    return (FavoritosRowBinding) ViewDataBinding.bind(component, view, R.layout.favoritos_row);
  }
}
