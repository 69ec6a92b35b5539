/*
 * Declares the typed view references and the view model slot for the change-card-limit layout,
 * plus the static entry points that inflate or bind that layout. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_change_card_limit. setViewModel
 * is left abstract, so the concrete binding decides how a new view model marks work and schedules
 * a rebind.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;

/**
 * Subclasses supply every view through the constructor and implement setViewModel; this class only
 * stores the views and exposes mViewModel through getViewModel.
 */
public abstract class FragmentChangeCardLimitBinding extends ViewDataBinding {

  @NonNull
  public final ClearableEditText edtLimiteNuevoCajeros;
  @NonNull
  public final ClearableEditText edtLimiteNuevoCompras;
  @NonNull
  public final ClearableEditText edtLimiteNuevoInternet;
  @NonNull
  public final LinearLayout llLimiteNuevoCajeros;
  @NonNull
  public final LinearLayout llLimiteNuevoCompras;
  @NonNull
  public final LinearLayout llLimiteNuevointernet;
  @NonNull
  public final TextView tvWarningCardLimitCajeros;
  @NonNull
  public final TextView tvWarningCardLimitCompras;
  @NonNull
  public final TextView tvWarningCardLimitInternet;
  @Bindable
  public com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel mViewModel;
  // getters
  @androidx.annotation.Nullable
  public com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The views are stored exactly as given. localFieldCount is the number of observable slots the
   * subclass will register, passed straight to ViewDataBinding.
   */
  public FragmentChangeCardLimitBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount,
      @NonNull ClearableEditText edtLimiteNuevoCajeros, @NonNull ClearableEditText edtLimiteNuevoCompras,
      @NonNull ClearableEditText edtLimiteNuevoInternet, @NonNull LinearLayout llLimiteNuevoCajeros,
      @NonNull LinearLayout llLimiteNuevoCompras, @NonNull LinearLayout llLimiteNuevointernet,
      @NonNull TextView tvWarningCardLimitCajeros, @NonNull TextView tvWarningCardLimitCompras,
      @NonNull TextView tvWarningCardLimitInternet) {

    super(bindingComponent, root, localFieldCount);
    this.edtLimiteNuevoCajeros = edtLimiteNuevoCajeros;
    this.edtLimiteNuevoCompras = edtLimiteNuevoCompras;
    this.edtLimiteNuevoInternet = edtLimiteNuevoInternet;
    this.llLimiteNuevoCajeros = llLimiteNuevoCajeros;
    this.llLimiteNuevoCompras = llLimiteNuevoCompras;
    this.llLimiteNuevointernet = llLimiteNuevointernet;
    this.tvWarningCardLimitCajeros = tvWarningCardLimitCajeros;
    this.tvWarningCardLimitCompras = tvWarningCardLimitCompras;
    this.tvWarningCardLimitInternet = tvWarningCardLimitInternet;
  }

  /**
   * Implementations are expected to store the value in mViewModel and request a rebind; null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel);

  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {

    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater) {

    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangeCardLimitBinding bind(@NonNull  View view) {

    // view is expected to be the root of an inflated fragment_change_card_limit layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {

    // The layout id fixes which binding inflateInternal creates; component is handed to that
    // binding as its binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_card_limit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {

    // A null parent and attachToRoot false return an unattached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_card_limit, null, false, component);
  }

  @Deprecated
  public static FragmentChangeCardLimitBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {

    // The cast relies on the binding created for this layout id being of this type.
    return (FragmentChangeCardLimitBinding)ViewDataBinding.bind(component, view, R.layout.fragment_change_card_limit);
  }
}
