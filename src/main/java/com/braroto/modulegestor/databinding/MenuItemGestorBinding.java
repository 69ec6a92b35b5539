/*
 * Declares the typed view holder for the menu_item_gestor layout. It holds two guidelines, an
 * image view and three text views, plus mGestorViewModel, the GestorCompatibleVM whose gestor data
 * the item shows. The static inflate and bind factories pass that layout id to ViewDataBinding,
 * which builds the concrete subclass. Setting the view model is left to the abstract
 * setGestorViewModel.
 */
package com.braroto.modulegestor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.modulegestor.R;
import com.obrolio.viewmodels.GestorCompatibleVM;

public abstract class MenuItemGestorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivItemGestor;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvNameItemGestor;

  @NonNull
  public final TextView tvTitleItemGestor;

  /**
   * Written by the subclass's setGestorViewModel and exposed under BR.gestorViewModel; it stays
   * null until a view model is set.
   */
  @Bindable
  public GestorCompatibleVM mGestorViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is how many observable slots
   * the base class reserves.
   */
  public MenuItemGestorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline7, Guideline guideline8, ImageView ivItemGestor, TextView textView,
      TextView tvNameItemGestor, TextView tvTitleItemGestor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivItemGestor = ivItemGestor;
    this.textView = textView;
    this.tvNameItemGestor = tvNameItemGestor;
    this.tvTitleItemGestor = tvTitleItemGestor;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; a null model is
   * allowed.
   */
  public abstract void setGestorViewModel(@Nullable GestorCompatibleVM gestorViewModel);

  @Nullable
  public GestorCompatibleVM getGestorViewModel() {
    return mGestorViewModel;
  }

  @NonNull
  public static MenuItemGestorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemGestorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_item_gestor, null, false, component);
  }

  @NonNull
  public static MenuItemGestorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemGestorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_item_gestor, root, attachToRoot, component);
  }

  public static MenuItemGestorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemGestorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast holds because the lookup is keyed by
    // this layout id.
    return (MenuItemGestorBinding)bind(component, view, R.layout.menu_item_gestor);
  }
}
