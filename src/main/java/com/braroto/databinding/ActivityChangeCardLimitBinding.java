package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel;

/** What data binding generates for activity_change_card_limit.xml (variable viewModel). */
public abstract class ActivityChangeCardLimitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected ChangeCardLimitViewModel mViewModel;

  protected ActivityChangeCardLimitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flFragmentContainer, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangeCardLimitViewModel viewModel);

  @Nullable
  public ChangeCardLimitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangeCardLimitBinding>inflateInternal(inflater, R.layout.activity_change_card_limit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeCardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityChangeCardLimitBinding>inflateInternal(inflater, R.layout.activity_change_card_limit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeCardLimitBinding bind(@NonNull View view) {
    return (ActivityChangeCardLimitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_card_limit);
  }
}
