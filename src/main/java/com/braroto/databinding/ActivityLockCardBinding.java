/*
 * Gives typed access to the two views of the activity_lock_card layout, a FrameLayout that holds
 * fragments and a Toolbar, and to one LockCardViewModel variable, on top of the androidx
 * ViewDataBinding base. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id, and the data binding library picks the concrete subclass for that layout. A
 * subclass supplies setViewModel, and getViewModel reads back the field it writes.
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
import com.braroto.features.cards.viewmodels.LockCardViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityLockCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public LockCardViewModel mViewModel;

  /**
   * The subclass resolves both views from the inflated layout before calling this;
   * _localFieldCount tells the base how many observable fields it watches.
   */
  public ActivityLockCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LockCardViewModel viewModel);

  @Nullable
  public LockCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockCardBinding>inflateInternal(inflater, R.layout.activity_lock_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockCardBinding>inflateInternal(inflater, R.layout.activity_lock_card, null, false, component);
  }

  public static ActivityLockCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base returning this binding type for a view inflated from
    // activity_lock_card.
    return (ActivityLockCardBinding)bind(component, view, R.layout.activity_lock_card);
  }
}
