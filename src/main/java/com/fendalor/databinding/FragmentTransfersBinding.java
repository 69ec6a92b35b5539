package com.fendalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText;
import com.elroro.coreui.widgets.iban.IbanEditText;
import com.elroro.databinding.ItemTransferibleSelectorBinding;
import com.fendalor.R;
import com.fendalor.viewmodels.TransfersViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for fragment_transfers. It holds one final reference per view with an id, a nested
 * binding for the source selector, and the bindable view model. setViewModel is abstract and is
 * implemented by FragmentTransfersBindingImpl, the class the mapper builds.
 */
public abstract class FragmentTransfersBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final ConstraintLayout clTransfersBankIcon;

  @NonNull
  public final IbanEditText etTransferAccountNumber;

  @NonNull
  public final CurrencyEditText etTransferAmount;

  @NonNull
  public final ClearableEditText etTransferBeneficiary;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryDirection;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryLocality;

  @NonNull
  public final ClearableEditText etTransferConcept;

  @NonNull
  public final ClearableEditText etTransferEmail;

  @NonNull
  public final ClearableEditText etTransferSms;

  @NonNull
  public final ImageView ivAccountDestinationCircle;

  @NonNull
  public final ImageView ivAccountDestinationLogo;

  @NonNull
  public final ImageView ivAccountSourceCircle;

  @NonNull
  public final ImageView ivAccountSourceLogo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTransferAmount;

  @NonNull
  public final ImageView ivTransferBeneficiary;

  @NonNull
  public final ImageView ivTransferConcept;

  @NonNull
  public final ImageView ivTransferEmail;

  @NonNull
  public final ImageView ivTransferSms;

  @NonNull
  public final LinearLayout llBeneficiary;

  @NonNull
  public final LinearLayout llComission;

  @NonNull
  public final LinearLayout llNotificationContainer;

  @NonNull
  public final LinearLayout lyBeficiarioNotificationContainer;

  @NonNull
  public final ProgressBar pbComission;

  @NonNull
  public final AppCompatRadioButton rbEmail;

  @NonNull
  public final AppCompatRadioButton rbSMS;

  @NonNull
  public final RadioGroup rgNotifications;

  @NonNull
  public final ScrollView svTransfers;

  @NonNull
  public final TextInputLayout tilTransferAccountNumber;

  @NonNull
  public final TextInputLayout tilTransferAmount;

  @NonNull
  public final TextInputLayout tilTransferBeneficiary;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryDirection;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryLocality;

  @NonNull
  public final TextInputLayout tilTransferConcept;

  @NonNull
  public final TextInputLayout tilTransferEmail;

  @NonNull
  public final TextInputLayout tilTransferSms;

  @NonNull
  public final SwitchCompat transferenciaNotificacion;

  @NonNull
  public final TextView tvComissionHelper;

  @NonNull
  public final AppCompatTextView tvTransferComission;

  /**
   * This is a binding, not a view. It is registered as a contained binding of this one at the end
   * of the constructor.
   */
  @NonNull
  public final ItemTransferibleSelectorBinding vTransferibleSourceSelector;

  /**
   * Null until a model is assigned, so getViewModel callers must handle null.
   */
  @Bindable
  public TransfersViewModel mViewModel;

  /**
   * Each view argument is stored as it arrives; this constructor looks nothing up in _root.
   * _localFieldCount goes to the base class unchanged.
   */
  public FragmentTransfersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnContinue, ConstraintLayout clTransfersBankIcon, IbanEditText etTransferAccountNumber,
      CurrencyEditText etTransferAmount, ClearableEditText etTransferBeneficiary,
      ClearableEditText etTransferBeneficiaryDirection,
      ClearableEditText etTransferBeneficiaryLocality, ClearableEditText etTransferConcept,
      ClearableEditText etTransferEmail, ClearableEditText etTransferSms,
      ImageView ivAccountDestinationCircle, ImageView ivAccountDestinationLogo,
      ImageView ivAccountSourceCircle, ImageView ivAccountSourceLogo, ImageView ivArrow,
      ImageView ivTransferAmount, ImageView ivTransferBeneficiary, ImageView ivTransferConcept,
      ImageView ivTransferEmail, ImageView ivTransferSms, LinearLayout llBeneficiary,
      LinearLayout llComission, LinearLayout llNotificationContainer,
      LinearLayout lyBeficiarioNotificationContainer, ProgressBar pbComission,
      AppCompatRadioButton rbEmail, AppCompatRadioButton rbSMS, RadioGroup rgNotifications,
      ScrollView svTransfers, TextInputLayout tilTransferAccountNumber,
      TextInputLayout tilTransferAmount, TextInputLayout tilTransferBeneficiary,
      TextInputLayout tilTransferBeneficiaryDirection,
      TextInputLayout tilTransferBeneficiaryLocality, TextInputLayout tilTransferConcept,
      TextInputLayout tilTransferEmail, TextInputLayout tilTransferSms,
      SwitchCompat transferenciaNotificacion, TextView tvComissionHelper,
      AppCompatTextView tvTransferComission,
      ItemTransferibleSelectorBinding vTransferibleSourceSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clTransfersBankIcon = clTransfersBankIcon;
    this.etTransferAccountNumber = etTransferAccountNumber;
    this.etTransferAmount = etTransferAmount;
    this.etTransferBeneficiary = etTransferBeneficiary;
    this.etTransferBeneficiaryDirection = etTransferBeneficiaryDirection;
    this.etTransferBeneficiaryLocality = etTransferBeneficiaryLocality;
    this.etTransferConcept = etTransferConcept;
    this.etTransferEmail = etTransferEmail;
    this.etTransferSms = etTransferSms;
    this.ivAccountDestinationCircle = ivAccountDestinationCircle;
    this.ivAccountDestinationLogo = ivAccountDestinationLogo;
    this.ivAccountSourceCircle = ivAccountSourceCircle;
    this.ivAccountSourceLogo = ivAccountSourceLogo;
    this.ivArrow = ivArrow;
    this.ivTransferAmount = ivTransferAmount;
    this.ivTransferBeneficiary = ivTransferBeneficiary;
    this.ivTransferConcept = ivTransferConcept;
    this.ivTransferEmail = ivTransferEmail;
    this.ivTransferSms = ivTransferSms;
    this.llBeneficiary = llBeneficiary;
    this.llComission = llComission;
    this.llNotificationContainer = llNotificationContainer;
    this.lyBeficiarioNotificationContainer = lyBeficiarioNotificationContainer;
    this.pbComission = pbComission;
    this.rbEmail = rbEmail;
    this.rbSMS = rbSMS;
    this.rgNotifications = rgNotifications;
    this.svTransfers = svTransfers;
    this.tilTransferAccountNumber = tilTransferAccountNumber;
    this.tilTransferAmount = tilTransferAmount;
    this.tilTransferBeneficiary = tilTransferBeneficiary;
    this.tilTransferBeneficiaryDirection = tilTransferBeneficiaryDirection;
    this.tilTransferBeneficiaryLocality = tilTransferBeneficiaryLocality;
    this.tilTransferConcept = tilTransferConcept;
    this.tilTransferEmail = tilTransferEmail;
    this.tilTransferSms = tilTransferSms;
    this.transferenciaNotificacion = transferenciaNotificacion;
    this.tvComissionHelper = tvComissionHelper;
    this.tvTransferComission = tvTransferComission;
    this.vTransferibleSourceSelector = vTransferibleSourceSelector;
    // Must come after the field assignment above, or null would be registered instead of the
    // nested binding.
    setContainedBinding(this.vTransferibleSourceSelector);
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable TransfersViewModel viewModel);

  @Nullable
  public TransfersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching. As with LayoutInflater, the root's layout
   * params from the XML are then not applied.
   */
  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as an Object. The plain overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransfersBinding>inflateInternal(inflater, R.layout.fragment_transfers, null, false, component);
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<FragmentTransfersBinding>inflateInternal(inflater, R.layout.fragment_transfers, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_transfers. The lookup goes through
   * R.layout.fragment_transfers, so this module's DataBinderMapperImpl throws if the view's tag is
   * null or is not "layout/fragment_transfers_0".
   */
  public static FragmentTransfersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransfersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper built this type. A null result passes through as null.
    return (FragmentTransfersBinding)bind(component, view, R.layout.fragment_transfers);
  }
}
