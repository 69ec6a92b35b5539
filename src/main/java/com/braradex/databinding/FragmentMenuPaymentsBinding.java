/*
 * Abstract binding for the fragment_menu_payments layout. It holds three payment menu entries
 * (mobile phone, services and state), each a container with an icon, a title and a description,
 * plus separators, a heading and a PaymentsViewModel variable. The setter is abstract, while the
 * getter reads a field named viewModel, unlike mViewModel in ActivityMenuPaymentsBinding. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_menu_payments.
 */
package com.braradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braradex.R;
import com.braradex.viewmodels.PaymentsViewModel;

public abstract class FragmentMenuPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPaymentMobilePhone;

  @NonNull
  public final ImageView ivPaymentServices;

  @NonNull
  public final ImageView ivPaymentState;

  /**
   * Each menuElement container groups one entry's icon, title and description; the three entries
   * have the same shape.
   */
  @NonNull
  public final ConstraintLayout menuElementMobilePhonePayment;

  @NonNull
  public final ConstraintLayout menuElementServicesPayment;

  @NonNull
  public final ConstraintLayout menuElementStatePayment;

  @NonNull
  public final TextView tvPaymentMobilePhoneDescription;

  @NonNull
  public final TextView tvPaymentMobilePhoneTitle;

  @NonNull
  public final TextView tvPaymentServicesDescription;

  @NonNull
  public final TextView tvPaymentServicesTitle;

  @NonNull
  public final TextView tvPaymentStateDescription;

  @NonNull
  public final TextView tvPaymentStateTitle;

  @NonNull
  public final TextView tvPaymentTypeTitle;

  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator11;

  @NonNull
  public final View viewSeparator111;

  /**
   * Unlike the activity binding, this field is called viewModel, so code shared between the two
   * bindings cannot reach it by one field name.
   */
  @Bindable
  public PaymentsViewModel viewModel;

  /**
   * No parameter is a nested binding, so unlike ActivityMenuPaymentsBinding there is no
   * setContainedBinding call.
   */
  public FragmentMenuPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivPaymentMobilePhone, ImageView ivPaymentServices,
      ImageView ivPaymentState, ConstraintLayout menuElementMobilePhonePayment,
      ConstraintLayout menuElementServicesPayment, ConstraintLayout menuElementStatePayment,
      TextView tvPaymentMobilePhoneDescription, TextView tvPaymentMobilePhoneTitle,
      TextView tvPaymentServicesDescription, TextView tvPaymentServicesTitle,
      TextView tvPaymentStateDescription, TextView tvPaymentStateTitle,
      TextView tvPaymentTypeTitle, View viewSeparator1, View viewSeparator11, View viewSeparator111) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivPaymentMobilePhone = ivPaymentMobilePhone;
    this.ivPaymentServices = ivPaymentServices;
    this.ivPaymentState = ivPaymentState;
    this.menuElementMobilePhonePayment = menuElementMobilePhonePayment;
    this.menuElementServicesPayment = menuElementServicesPayment;
    this.menuElementStatePayment = menuElementStatePayment;
    this.tvPaymentMobilePhoneDescription = tvPaymentMobilePhoneDescription;
    this.tvPaymentMobilePhoneTitle = tvPaymentMobilePhoneTitle;
    this.tvPaymentServicesDescription = tvPaymentServicesDescription;
    this.tvPaymentServicesTitle = tvPaymentServicesTitle;
    this.tvPaymentStateDescription = tvPaymentStateDescription;
    this.tvPaymentStateTitle = tvPaymentStateTitle;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator11 = viewSeparator11;
    this.viewSeparator111 = viewSeparator111;
  }

  /**
   * An implementation must store the value in viewModel, since getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @Nullable
  public PaymentsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentMenuPaymentsBinding>inflateInternal(inflater, R.layout.fragment_menu_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated without layout parameters from a parent.
    return ViewDataBinding.<FragmentMenuPaymentsBinding>inflateInternal(inflater, R.layout.fragment_menu_payments, null, false, component);
  }

  public static FragmentMenuPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning FragmentMenuPaymentsBindingImpl for this
    // layout id; a view with the wrong tag throws there.
    return (FragmentMenuPaymentsBinding)bind(component, view, R.layout.fragment_menu_payments);
  }
}
