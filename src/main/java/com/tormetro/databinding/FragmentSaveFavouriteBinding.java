/*
 * Defines the typed view holder for the fragment_save_favourite layout: a ViewDataBinding subclass
 * whose final fields hold the layout's widgets and whose mViewModel field holds the bound
 * SaveFavouriteViewModel. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and cast the result back to this type. The concrete subclass supplies
 * setViewModel and moves values between model and widgets. This class fixes what callers rely on:
 * field names, the getter and the factory overloads.
 */
package com.tormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.widgets.ClearEditText;
import com.elroro.widgets.CustomTextInputLayout;
import com.eldeto.viewmodels.SaveFavouriteViewModel;
import com.tormetro.R;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentSaveFavouriteBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clFrequentContainer;

  @NonNull
  public final AutofitTextView continueBtn;

  @NonNull
  public final ClearEditText favouriteNameEditLabel;

  @NonNull
  public final AppCompatImageView fragmentBeneficiaryEmptyImage;

  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CustomTextInputLayout layoutTraspasoConceptoEdit;

  @NonNull
  public final TextView moreInfoDetail;

  @NonNull
  public final Switch swSaveAsFreqOp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvNewFavouriteTitle;

  @NonNull
  public final TextView tvWhatIsAFavouriteDescription;

  /**
   * The view model currently bound, written by setViewModel and read whenever values are pushed or
   * user input is written back; it stays null until a model is set.
   */
  @Bindable
  public SaveFavouriteViewModel mViewModel;

  /**
   * Widgets are stored in parameter order. _localFieldCount tells the superclass how many
   * observable slots to reserve, and the subclass passes four, one per LiveData it watches.
   */
  public FragmentSaveFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFrequentContainer, AutofitTextView continueBtn,
      ClearEditText favouriteNameEditLabel, AppCompatImageView fragmentBeneficiaryEmptyImage,
      ConstraintLayout gridContainer, ImageView imageView2, ImageView imageView3,
      CustomTextInputLayout layoutTraspasoConceptoEdit, TextView moreInfoDetail,
      Switch swSaveAsFreqOp, TextView textView, TextView textView14, TextView textView15,
      TextView textView3, TextView textView5, TextView tvNewFavouriteTitle,
      TextView tvWhatIsAFavouriteDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFrequentContainer = clFrequentContainer;
    this.continueBtn = continueBtn;
    this.favouriteNameEditLabel = favouriteNameEditLabel;
    this.fragmentBeneficiaryEmptyImage = fragmentBeneficiaryEmptyImage;
    this.gridContainer = gridContainer;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layoutTraspasoConceptoEdit = layoutTraspasoConceptoEdit;
    this.moreInfoDetail = moreInfoDetail;
    this.swSaveAsFreqOp = swSaveAsFreqOp;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvNewFavouriteTitle = tvNewFavouriteTitle;
    this.tvWhatIsAFavouriteDescription = tvWhatIsAFavouriteDescription;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; passing null leaves every
   * bound widget on its empty default.
   */
  public abstract void setViewModel(@Nullable SaveFavouriteViewModel viewModel);

  @Nullable
  public SaveFavouriteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_save_favourite using root for layout parameters, adding it to root only when
   * attachToRoot is true, with the default binding component.
   */
  @NonNull
  public static FragmentSaveFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSaveFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <b>This API is not supposed to be used by the developers. Consider using {@link #inflate(LayoutInflater, ViewGroup, boolean)}</b>
   */
  @Deprecated
  @NonNull
  public static FragmentSaveFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_favourite, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <b>This API is not supposed to be used by the developers. Consider using {@link #inflate(LayoutInflater)}</b>
   */
  @Deprecated
  @NonNull
  public static FragmentSaveFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_favourite, null, false, component);
  }

  /**
   * view must be the root of a fragment_save_favourite hierarchy, because the overload below asks
   * ViewDataBinding for a binding of that layout and casts the result to this type.
   */
  public static FragmentSaveFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <b>This API is not supposed to be used by the developers. Consider using {@link #bind(View)}</b>
   */
  @Deprecated
  public static FragmentSaveFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaveFavouriteBinding)bind(component, view, R.layout.fragment_save_favourite);
  }
}
