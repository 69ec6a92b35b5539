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
import com.braroto.features.cards.viewmodels.CardsViewModel;

/** What data binding generates for activity_cards.xml (variable viewModel). */
public abstract class ActivityCardsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterMovements;

  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected CardsViewModel mViewModel;

  protected ActivityCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterMovements, android.widget.FrameLayout flFragmentContainer, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilterMovements = fabFilterMovements;
    this.flFragmentContainer = flFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CardsViewModel viewModel);

  @Nullable
  public CardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCardsBinding>inflateInternal(inflater, R.layout.activity_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityCardsBinding>inflateInternal(inflater, R.layout.activity_cards, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardsBinding bind(@NonNull View view) {
    return (ActivityCardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cards);
  }
}
