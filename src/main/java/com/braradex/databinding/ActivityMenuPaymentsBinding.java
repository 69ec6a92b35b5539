/*
 * Abstract binding for the activity_menu_payments layout. It holds the views that have ids, the
 * nested binding of the included account selector, and the PaymentsViewModel variable whose setter
 * the Impl supplies. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, using the default
 * component when none is passed.
 */
package com.braradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.databinding.ItemTransferibleSelectorBinding;
import com.braradex.R;
import com.braradex.viewmodels.PaymentsViewModel;

public abstract class ActivityMenuPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView ivAccountCircle;

  @NonNull
  public final ConstraintLayout userAccountInfoContainer;

  /**
   * A binding, not a view: it belongs to the included selector layout and is linked to this
   * binding in the constructor.
   */
  @NonNull
  public final ItemTransferibleSelectorBinding userAccountSelector;

  /**
   * Written only through setViewModel in the subclass, which also marks it dirty; assigning the
   * field directly would not trigger a rebind.
   */
  @Bindable
  public PaymentsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the Impl passes 2,
   * one for the selector and one for the transferable LiveData.
   */
  public ActivityMenuPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnContinue, FrameLayout flFragmentContainer, Guideline guideline, Guideline guideline7,
      TextView ivAccountCircle, ConstraintLayout userAccountInfoContainer,
      ItemTransferibleSelectorBinding userAccountSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.flFragmentContainer = flFragmentContainer;
    this.guideline = guideline;
    this.guideline7 = guideline7;
    this.ivAccountCircle = ivAccountCircle;
    this.userAccountInfoContainer = userAccountInfoContainer;
    this.userAccountSelector = userAccountSelector;
    // Links the included binding to this parent. The Impl still drives the child's rebinding
    // itself through invalidateAll and executeBindingsOn.
    setContainedBinding(this.userAccountSelector);
  }

  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component, so callers avoid the
    // deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuPaymentsBinding>inflateInternal(inflater, R.layout.activity_menu_payments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityMenuPaymentsBinding>inflateInternal(inflater, R.layout.activity_menu_payments, null, false, component);
  }

  public static ActivityMenuPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl maps this layout id to
    // ActivityMenuPaymentsBindingImpl; a root view with any other tag throws there instead.
    return (ActivityMenuPaymentsBinding)bind(component, view, R.layout.activity_menu_payments);
  }
}
