/*
 * Gives typed access to the activity_request_pin layout's FrameLayout fragment container and
 * Toolbar, and to one CardPinRequestViewModel variable, on top of the androidx ViewDataBinding
 * base. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id; the shorter overloads only add the default binding component. The concrete subclass
 * writes mViewModel through setViewModel and getViewModel reads it back.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityRequestPinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  public CardPinRequestViewModel mViewModel;

  /**
   * Both views must already be resolved from the inflated layout; _localFieldCount is the number
   * of observable fields the base tracks.
   */
  public ActivityRequestPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CardPinRequestViewModel viewModel);

  @Nullable
  public CardPinRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestPinBinding>inflateInternal(inflater, R.layout.activity_request_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityRequestPinBinding>inflateInternal(inflater, R.layout.activity_request_pin, null, false, component);
  }

  public static ActivityRequestPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_request_pin.
    return (ActivityRequestPinBinding)bind(component, view, R.layout.activity_request_pin);
  }
}
