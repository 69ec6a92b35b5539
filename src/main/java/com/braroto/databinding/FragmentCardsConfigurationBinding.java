/*
 * Connects the fragment_cards_configuration layout to a CardsViewModel by holding typed references
 * to its views and the current view model. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed, and casts the result to this
 * type. setViewModel is abstract, so a subclass can mark its bindings dirty and schedule a rebind.
 * getViewModel only reads the stored field.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.core.ui.widgets.piegraph.PieGraph;
import com.braroto.features.cards.viewmodels.CardsViewModel;

public abstract class FragmentCardsConfigurationBinding extends ViewDataBinding {

  /**
   * Each view field below is final and is assigned once in the constructor from arguments the
   * subclass supplies, so a field always refers to the same view instance for the life of the
   * binding.
   */
  @NonNull
  public final ImageView btnCambioLimiteCajeros;

  @NonNull
  public final LinearLayout layoutBloquearTarjeta;

  @NonNull
  public final LinearLayout layoutLimites;

  @NonNull
  public final LinearLayout llGraphicPanel;

  @NonNull
  public final LinearLayout llLeftGraphicPanel;

  @NonNull
  public final LinearLayout llRequestPin;

  @NonNull
  public final LinearLayout llRequestPinOptionContainer;

  @NonNull
  public final LinearLayout llRightGraphicPanel;

  @NonNull
  public final LinearLayout llTurnOnOffCard;

  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final PieGraph pieGraph;

  @NonNull
  public final View separatorBloquear;

  @NonNull
  public final View separatorGrafica;

  @NonNull
  public final View separatorLimite;

  @NonNull
  public final View separatorRequestPinPanel;

  @NonNull
  public final View separatorTurnonoff;

  @NonNull
  public final SwitchCompat swCardStatus;

  @NonNull
  public final TextView tvCardDateExpiry;

  @NonNull
  public final TextView tvCardDisponible;

  @NonNull
  public final TextView tvCardDispuestoValue;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardVencidoValue;

  @NonNull
  public final TextView txtLimiteCajeros;

  @NonNull
  public final TextView txtLimiteInternet;

  @NonNull
  public final TextView txtLimiteTpv;

  /**
   * Holds the model the binding reads from; getViewModel returns it, and the subclass's
   * setViewModel assigns it before announcing the change.
   */
  @Bindable
  public CardsViewModel mViewModel;

  /**
   * Argument order must match the field order exactly, because the subclass passes views by
   * position and a swapped pair would still compile whenever both share a type (for example two
   * TextViews). _localFieldCount goes to ViewDataBinding and sizes the table of observed values;
   * the subclass passes 2, one slot per LiveData it watches.
   */
  public FragmentCardsConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCambioLimiteCajeros, LinearLayout layoutBloquearTarjeta,
      LinearLayout layoutLimites, LinearLayout llGraphicPanel, LinearLayout llLeftGraphicPanel,
      LinearLayout llRequestPin, LinearLayout llRequestPinOptionContainer,
      LinearLayout llRightGraphicPanel, LinearLayout llTurnOnOffCard, ProgressBar loadingLayout,
      PieGraph pieGraph, View separatorBloquear, View separatorGrafica, View separatorLimite,
      View separatorRequestPinPanel, View separatorTurnonoff, SwitchCompat swCardStatus,
      TextView tvCardDateExpiry, TextView tvCardDisponible, TextView tvCardDispuestoValue,
      TextView tvCardStatus, TextView tvCardVencidoValue, TextView txtLimiteCajeros,
      TextView txtLimiteInternet, TextView txtLimiteTpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCambioLimiteCajeros = btnCambioLimiteCajeros;
    this.layoutBloquearTarjeta = layoutBloquearTarjeta;
    this.layoutLimites = layoutLimites;
    this.llGraphicPanel = llGraphicPanel;
    this.llLeftGraphicPanel = llLeftGraphicPanel;
    this.llRequestPin = llRequestPin;
    this.llRequestPinOptionContainer = llRequestPinOptionContainer;
    this.llRightGraphicPanel = llRightGraphicPanel;
    this.llTurnOnOffCard = llTurnOnOffCard;
    this.loadingLayout = loadingLayout;
    this.pieGraph = pieGraph;
    this.separatorBloquear = separatorBloquear;
    this.separatorGrafica = separatorGrafica;
    this.separatorLimite = separatorLimite;
    this.separatorRequestPinPanel = separatorRequestPinPanel;
    this.separatorTurnonoff = separatorTurnonoff;
    this.swCardStatus = swCardStatus;
    this.tvCardDateExpiry = tvCardDateExpiry;
    this.tvCardDisponible = tvCardDisponible;
    this.tvCardDispuestoValue = tvCardDispuestoValue;
    this.tvCardStatus = tvCardStatus;
    this.tvCardVencidoValue = tvCardVencidoValue;
    this.txtLimiteCajeros = txtLimiteCajeros;
    this.txtLimiteInternet = txtLimiteInternet;
    this.txtLimiteTpv = txtLimiteTpv;
  }

  /**
   * Left abstract so the concrete binding can store the model, flag which expressions are stale
   * and request a rebind in one step.
   */
  public abstract void setViewModel(@Nullable CardsViewModel viewModel);

  @Nullable
  public CardsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component. As with
   * LayoutInflater, attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCardsConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library creating a subclass of this type for this layout id.
    return (FragmentCardsConfigurationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_configuration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return (FragmentCardsConfigurationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_configuration, null, false, component);
  }

  @Deprecated
  public static FragmentCardsConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Component comes first here, the reverse of the order in this method's own parameters.
    return (FragmentCardsConfigurationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cards_configuration);
  }
}
