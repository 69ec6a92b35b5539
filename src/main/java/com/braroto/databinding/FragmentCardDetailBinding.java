/*
 * Declares typed view handles and a view-model slot for the card detail layout, plus static
 * factories that inflate or bind that layout. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin with the default component. That twin hands the layout
 * id to ViewDataBinding. The concrete subclass supplies setViewModel and all expression logic, and
 * the included configuration layout is exposed as its own nested binding rather than as a plain
 * view.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.R;
import com.braroto.core.ui.widgets.AspectRatioImageView;
import com.braroto.core.ui.widgets.ToxoObservableRelativeLayout;
import com.braroto.features.cards.viewmodels.CardsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView cardExpirationTitle;

  @NonNull
  public final TextView cardExpirationValue;

  @NonNull
  public final TextView cardNumberValue;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ToxoObservableRelativeLayout detalleLayout;

  /**
   * Nested binding for an included layout. The constructor registers it as contained by this
   * binding.
   */
  @NonNull
  public final FragmentCardsConfigurationBinding fgLoanDetail;

  @NonNull
  public final ImageView imagenChip;

  @NonNull
  public final AspectRatioImageView ivCard;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final RelativeLayout relativeLayoutTarjetaContainer;

  @NonNull
  public final TabLayout tlCardsTabLayout;

  @NonNull
  public final ViewPager vpCards;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it back, so it may
   * be null.
   */
  @Bindable
  public CardsViewModel mViewModel;

  /**
   * The parameter order is fixed because the subclass passes views cast from its slot array in
   * exactly this sequence. Adding a view therefore means changing both constructors together.
   */
  public FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView cardExpirationTitle, TextView cardExpirationValue,
      TextView cardNumberValue, CollapsingToolbarLayout collapsingToolbar,
      ToxoObservableRelativeLayout detalleLayout, FragmentCardsConfigurationBinding fgLoanDetail,
      ImageView imagenChip, AspectRatioImageView ivCard, ImageView ivFlecha, ImageView ivNfc,
      RelativeLayout relativeLayoutTarjetaContainer, TabLayout tlCardsTabLayout, ViewPager vpCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardExpirationTitle = cardExpirationTitle;
    this.cardExpirationValue = cardExpirationValue;
    this.cardNumberValue = cardNumberValue;
    this.collapsingToolbar = collapsingToolbar;
    this.detalleLayout = detalleLayout;
    this.fgLoanDetail = fgLoanDetail;
    // Marks the include as contained by this binding, which the library uses to route the child's
    // rebind requests through this parent.
    setContainedBinding(this.fgLoanDetail);
    this.imagenChip = imagenChip;
    this.ivCard = ivCard;
    this.ivFlecha = ivFlecha;
    this.ivNfc = ivNfc;
    this.relativeLayoutTarjetaContainer = relativeLayoutTarjetaContainer;
    this.tlCardsTabLayout = tlCardsTabLayout;
    this.vpCards = vpCards;
  }

  /**
   * Abstract, so the subclass decides which dirty bits a new model sets and whether it requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CardsViewModel viewModel);

  @Nullable
  public CardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the returned object is the subclass instance created for this
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  /**
   * Uses the default component, just as the inflate overloads do.
   */
  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the card detail layout; the library's result is cast
    // to this type.
    return (FragmentCardDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_card_detail);
  }
}
