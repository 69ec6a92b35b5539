/*
 * Declares the typed view holder for the fragment_gestor_more_info layout. Each final field
 * references one view of that layout, and mViewModel holds the view model whose data the layout
 * shows. The static inflate and bind factories pass the layout resource id to ViewDataBinding,
 * which builds the concrete subclass and hands the located views up through the constructor.
 * Setting the view model goes through the abstract setViewModel, so change tracking and rebinding
 * happen in the subclass, while getViewModel only reads the field.
 */
package com.braroto.modulegestor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.modulegestor.R;
import com.obrolio.viewmodels.GestorMoreInfoViewModel;
import com.google.android.gms.maps.MapView;

public abstract class FragmentGestorMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout llOfficeLayout;

  @NonNull
  public final LinearLayout llabancaHelps;

  @NonNull
  public final MapView officeMap;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written by the subclass's setViewModel and exposed as a bindable property under BR.viewModel;
   * it stays null until a view model is set.
   */
  @Bindable
  public GestorMoreInfoViewModel mViewModel;

  /**
   * The subclass locates every view before calling this, so each argument is already the inflated
   * view; _localFieldCount is the number of observable slots the base class reserves for watched
   * data.
   */
  public FragmentGestorMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline5, ImageView imageView2, ImageView imageView3,
      ImageView imageView9, LinearLayout llOfficeLayout, LinearLayout llabancaHelps,
      MapView officeMap, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView9 = imageView9;
    this.llOfficeLayout = llOfficeLayout;
    this.llabancaHelps = llabancaHelps;
    this.officeMap = officeMap;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setViewModel(@Nullable GestorMoreInfoViewModel viewModel);

  @Nullable
  public GestorMoreInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGestorMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, no attachment and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGestorMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the returned root has no parent, so the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gestor_more_info, null, false, component);
  }

  @NonNull
  public static FragmentGestorMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGestorMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gestor_more_info, root, attachToRoot, component);
  }

  public static FragmentGestorMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGestorMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind wraps an already inflated view of this layout id; the cast holds because the
    // lookup is keyed by this layout.
    return (FragmentGestorMoreInfoBinding)bind(component, view, R.layout.fragment_gestor_more_info);
  }
}
