/*
 * Binds a money-transfer form to a TransfersViewModel: on each rebind it copies LiveData values
 * and TransferRequest fields into edit texts, visibility states and commission views, and it sends
 * user edits back into the request through inverse listeners. Eleven observed slots (ids 0–10: ten
 * LiveData values plus the included selector binding), the view model and a full-refresh trigger
 * each own one bit of mDirtyFlags. onFieldChange and setViewModel set bits; executeBindings
 * snapshots and clears them and touches only views whose masks meet the snapshot. Text, click and
 * check events return through callback objects carrying an integer id, and the _internalCallback
 * methods switch on that id to call the view model. Listeners are attached only in a pass with bit
 * 12 set, which the constructor's invalidateAll guarantees for the first pass.
 */
package com.fendalor.databinding;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt;
import com.elroro.coreui.widgets.iban.IbanEditTextKt;
import com.elroro.coreutils.CurrencyUtils;
import com.fendalor.BR;
import com.fendalor.adapters.TransferBindingAdapters;

/**
 * Implementing the four Listener interfaces lets this one instance serve as the target of all
 * thirteen callback objects made in the constructor; each callback hands its id back, and the
 * matching _internalCallback method picks the view-model call from that id.
 */
public class FragmentTransfersBindingImpl extends FragmentTransfersBinding implements com.fendalor.generated.callback.AfterTextChanged.Listener, com.fendalor.generated.callback.OnClickListener.Listener, com.fendalor.generated.callback.OnCheckedChangeListener.Listener, com.fendalor.generated.callback.OnTextChanged.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the total number of binding slots, the same count handed to mapBindings. The
        // single include says the layout at slot 1 (mboundView1) hosts item_transferible_selector,
        // whose binding lands in slot 25 and becomes vTransferibleSourceSelector.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1
            , new String[] {"item_transferible_selector"}
            , new int[] {25}
            , new int[] {R.layout.item_transferible_selector});
        // Maps view ids to binding-array slots for views that carry an id but no binding tag, so
        // mapBindings can still place them. Slots 24 and 26–44 reach the superclass fields this
        // way: btnContinue at 24, svTransfers at 26, and so on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.R.id.btnContinue, 24);
        sViewsWithIds.put(com.fendalor.R.id.svTransfers, 26);
        sViewsWithIds.put(com.fendalor.R.id.ivAccountSourceCircle, 27);
        sViewsWithIds.put(com.fendalor.R.id.ivAccountSourceLogo, 28);
        sViewsWithIds.put(com.fendalor.R.id.ivArrow, 29);
        sViewsWithIds.put(com.fendalor.R.id.clTransfersBankIcon, 30);
        sViewsWithIds.put(com.fendalor.R.id.ivAccountDestinationCircle, 31);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferAccountNumber, 32);
        sViewsWithIds.put(com.fendalor.R.id.ivTransferAmount, 33);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferAmount, 34);
        sViewsWithIds.put(com.fendalor.R.id.ivTransferConcept, 35);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferConcept, 36);
        sViewsWithIds.put(com.fendalor.R.id.ly_beficiario_notification_container, 37);
        sViewsWithIds.put(com.fendalor.R.id.ivTransferBeneficiary, 38);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferBeneficiary, 39);
        sViewsWithIds.put(com.fendalor.R.id.llBeneficiary, 40);
        sViewsWithIds.put(com.fendalor.R.id.ivTransferEmail, 41);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferEmail, 42);
        sViewsWithIds.put(com.fendalor.R.id.ivTransferSms, 43);
        sViewsWithIds.put(com.fendalor.R.id.tilTransferSms, 44);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is the container that sIncludes names as the host of the included source
     * selector.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Shown only when notifyType equals 1, the value that a click on rbEmail sends to the view
     * model; it sits next to the email field in slot 21.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    /**
     * Shown only when notifyType equals 2, the value that a click on rbSMS sends; it sits next to
     * the SMS field in slot 23.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView22;
    // listeners
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * Id 9, attached as the click listener of rbEmail; its event ends in
     * notificatioTypeChanged(1).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Id 1, the after-text callback of the account number field. It runs after the inverse
     * listener has already stored the text, because the library's watcher calls the inverse
     * listener from onTextChanged, which comes before afterTextChanged.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    /**
     * Id 13, the click listener of btnContinue; it calls executePreTransfer when a view model is
     * set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Id 8, the checked-change listener of the transferenciaNotificacion switch; it forwards the
     * new checked state to notificationChecked.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    /**
     * Id 7 belongs to the beneficiary locality field. Like ids 2, 4, 5, 6, 11 and 12, it calls
     * only refreshButtonStatus.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback7;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback11;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback6;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback12;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback5;
    /**
     * Id 4 watches the concept field; ids 5 and 6 watch the beneficiary and direction fields, and
     * ids 11 and 12 watch the email and SMS fields.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    /**
     * Id 10, the click listener of rbSMS; its event ends in notificatioTypeChanged(2).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Id 3 watches the commission label tvTransferComission, not an input field. It fires on that
     * label's text changes and calls setComissionHelper.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etTransferAccountNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the account field's text watcher on every text change and pushes the text into
        // the request's destination LiveData. Any null link in viewModel → transferRequest → its
        // value → destination drops the edit silently. Because destination is observed in slot 3,
        // setValue raises bit 0x8, which rebinds the field and the bank logo. The library's
        // setText sees identical text and returns early, which ends the loop. LiveData.setValue
        // must run on the main thread, and the text watcher runs there.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.destination.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferAccountNumber);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransferRequestDestination = viewModelTransferRequestGetValue.getDestination();
                        if (viewModelTransferRequestDestination != null) {
                            // The only inverse write in this class that goes through a LiveData,
                            // so it is the only one that makes the binding rebind right away.
                            viewModelTransferRequestDestination.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferAccountNumberisValidIbanAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Triggered through IbanEditTextKt.setListener, not through a text watcher. It copies the
        // widget's own validity result into the request with a plain setter. No LiveData changes
        // here, so no dirty bit is raised. The value is shown back on the widget only the next
        // time bit 1, 11 or 12 fires.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.isValidIban
            boolean callbackArg_0 = IbanEditTextKt.getIsValid(etTransferAccountNumber);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setIsValidIban(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferAmountmodelActionValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the amount in cents from the currency widget as a Long, which may be null, and
        // stores it on the request. The amount field's text watcher gets null in its inverse slot,
        // so this listener is the one path from that field into the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.importe_centimos
            java.lang.Long callbackArg_0 = CurrencyEditTextKt.getModelActionValue(etTransferAmount);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setImporte_centimos(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same null-guarded walk as the other inverse listeners, ending in setBeneficiary.
        // executeBindings re-reads beneficiary only under mask 0x1802. A change made elsewhere
        // through the setter therefore appears only after transferRequest is re-posted, the view
        // model is replaced, or invalidateAll runs.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.beneficiary
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiary);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setBeneficiary(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryDirectionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Direction, and locality in the next listener, are written even while
        // showDireccionObligatoria hides their layouts. Visibility changes in executeBindings
        // never touch the stored text.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.beneficiaryDirection
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryDirection);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setBeneficiaryDirection(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryLocalityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.beneficiaryLocality
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryLocality);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setBeneficiaryLocality(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferConceptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Concept text goes to the request unchanged, including an empty string when the field is
        // cleared.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.concept
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferConcept);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setConcept(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Email text is stored whatever notifyType is selected, so notifyEmail and notifySms can
        // both hold values at once.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.notifyEmail
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferEmail);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setNotifyEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTransferSmsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // SMS text is stored the same way; only the visibility of its container depends on
        // notifyType equal to 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferRequest.notifySms
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferSms);
            com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = viewModel.getTransferRequest();
                if (viewModelTransferRequest != null) {
                    com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = viewModelTransferRequest.getValue();
                    if (viewModelTransferRequestGetValue != null) {
                        viewModelTransferRequestGetValue.setNotifySms(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Inflation path: mapBindings walks the root, using the views' binding tags and sViewsWithIds
     * to fill a 45-slot array, then hands that array to the array-based constructor.
     */
    public FragmentTransfersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * 11 is the number of local observer slots, matching ids 0–10 used by
     * updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
     * constructor's parameter order. Slots 0, 1, 20 and 22 have no superclass field and are kept
     * here.
     */
    public FragmentTransfersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.elroro.coreui.widgets.iban.IbanEditText) bindings[3]
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[4]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[10]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[12]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[14]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[9]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[21]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.ScrollView) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.elroro.databinding.ItemTransferibleSelectorBinding) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find these views, so app code that
        // reads View tags sees null. Views placed through sViewsWithIds had no such tag and are
        // not touched.
        this.etTransferAccountNumber.setTag(null);
        this.etTransferAmount.setTag(null);
        this.etTransferBeneficiary.setTag(null);
        this.etTransferBeneficiaryDirection.setTag(null);
        this.etTransferBeneficiaryLocality.setTag(null);
        this.etTransferConcept.setTag(null);
        this.etTransferEmail.setTag(null);
        this.etTransferSms.setTag(null);
        this.ivAccountDestinationLogo.setTag(null);
        this.llComission.setTag(null);
        this.llNotificationContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.pbComission.setTag(null);
        this.rbEmail.setTag(null);
        this.rbSMS.setTag(null);
        this.rgNotifications.setTag(null);
        this.tilTransferBeneficiaryDirection.setTag(null);
        this.tilTransferBeneficiaryLocality.setTag(null);
        this.transferenciaNotificacion.setTag(null);
        this.tvComissionHelper.setTag(null);
        this.tvTransferComission.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.fendalor.generated.callback.AfterTextChanged(this, 2);
        mCallback9 = new com.fendalor.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.fendalor.generated.callback.AfterTextChanged(this, 1);
        mCallback13 = new com.fendalor.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.fendalor.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback7 = new com.fendalor.generated.callback.AfterTextChanged(this, 7);
        mCallback11 = new com.fendalor.generated.callback.AfterTextChanged(this, 11);
        mCallback6 = new com.fendalor.generated.callback.AfterTextChanged(this, 6);
        mCallback12 = new com.fendalor.generated.callback.AfterTextChanged(this, 12);
        mCallback5 = new com.fendalor.generated.callback.AfterTextChanged(this, 5);
        mCallback4 = new com.fendalor.generated.callback.AfterTextChanged(this, 4);
        mCallback10 = new com.fendalor.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.fendalor.generated.callback.OnTextChanged(this, 3);
        // Sets bit 12 so the first executeBindings attaches every listener and performs every
        // value binding. It also replaces the all-ones value set by the field initializer.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, so pending bits are dropped. Nothing is lost, because every value
     * mask in executeBindings contains 0x1000. The included selector is invalidated too, and
     * requestRebind schedules the pass rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        vTransferibleSourceSelector.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own bit is set or the included binding still has work. The read is
     * synchronized on the same lock that every writer of mDirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vTransferibleSourceSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognized. Any other id returns false and changes nothing. For the
     * view-model id, an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fendalor.viewmodels.TransfersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 11 appears in every value mask, so a new view model, or null, forces every value read.
     * With null, each chain yields null and safeUnbox gives false or 0. llComission, both
     * notification containers, the address layouts, llNotificationContainer and pbComission go
     * GONE, while tvTransferComission turns VISIBLE. updateLiveDataRegistration in that pass also
     * replaces or drops the registrations held on the old view model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.fendalor.viewmodels.TransfersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding itself see that the viewModel property changed, apart
        // from the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * LiveData bindings are observed only while a lifecycle owner is set. Forwarding the owner
     * keeps the included selector's LiveData observed under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vTransferibleSourceSelector.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that updateLiveDataRegistration used, and each case casts to the
     * type registered in that slot. Returning true makes the base class schedule a rebind. Unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowComissionLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTransferRequest((androidx.lifecycle.MutableLiveData<com.fendalor.models.TransferRequest>) object, fieldId);
            case 2 :
                return onChangeViewModelTransferRequestNotifyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTransferRequestDestination((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowDireccionObligatoria((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowComissionHelper((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTransferRequestNotify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVTransferibleSourceSelector((com.elroro.databinding.ItemTransferibleSelectorBinding) object, fieldId);
            case 8 :
                return onChangeViewModelComission((androidx.lifecycle.MutableLiveData<com.fendalor.models.ConsultaComisionTransferenciasModel>) object, fieldId);
            case 9 :
                return onChangeViewModelTransferRequestSource((androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible>) object, fieldId);
            case 10 :
                return onChangeViewModelShowComissionLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all as fieldId, so each handler sets its bit only for that
     * id. For example, a new showComissionLayout value sets 0x1, and the next pass touches only
     * llComission.
     */
    private boolean onChangeViewModelShowComissionLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowComissionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in the mask of every request-derived value: the scalar fields, notifyType,
     * destination, notify and source. Re-posting transferRequest therefore refreshes the whole
     * form and re-registers the nested LiveData on the new request.
     */
    private boolean onChangeViewModelTransferRequest(androidx.lifecycle.MutableLiveData<com.fendalor.models.TransferRequest> ViewModelTransferRequest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 limits the next pass to recomputing the two notification container visibilities.
     */
    private boolean onChangeViewModelTransferRequestNotifyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTransferRequestNotifyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is raised by the account field's own inverse write as well as by any other destination
     * update.
     */
    private boolean onChangeViewModelTransferRequestDestination(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransferRequestDestination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDireccionObligatoria(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDireccionObligatoria, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowComissionHelper(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowComissionHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferRequestNotify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTransferRequestNotify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies outside 0x1f7f and every applier mask. A pass with only this bit skips every
     * value block and runs only executeBindingsOn for the include at the end.
     */
    private boolean onChangeVTransferibleSourceSelector(com.elroro.databinding.ItemTransferibleSelectorBinding VTransferibleSourceSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComission(androidx.lifecycle.MutableLiveData<com.fendalor.models.ConsultaComisionTransferenciasModel> ViewModelComission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferRequestSource(androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> ViewModelTransferRequestSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 drives the paired visibilities of the progress bar and the commission label.
     */
    private boolean onChangeViewModelShowComissionLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowComissionLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock: events that arrive during the pass set fresh bits and
     * schedule another pass instead of being erased. Trace: a new destination value sets 0x8. That
     * meets 0x1f7f, 0x1a4e and 0x180a, so the request is re-read and destination re-registered,
     * and then only the account text and bank logo are rebound. The scalar fields (0x1802),
     * notifyType (0x1806), notify (0x1842) and source (0x1a02) are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null, 0 and false defaults are what reach the views whenever a link in a read
        // chain is null.
        java.lang.String viewModelTransferRequestDestinationGet = null;
        java.lang.String viewModelTransferRequestNotifyEmail = null;
        java.lang.String viewModelTransferRequestMonedaHostGet = null;
        java.lang.Long viewModelTransferRequestImporteCentimos = null;
        int viewModelComissionHelperGetValue = 0;
        com.elroro.core.models.Transferible viewModelTransferRequestSourceGet = null;
        java.lang.String viewModelTransferRequestBeneficiary = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransferRequestDestination = null;
        java.lang.String viewModelTransferRequestNotifySms = null;
        androidx.lifecycle.LiveData<com.fendalor.models.TransferRequest> viewModelTransferRequest = null;
        com.fendalor.models.TransferRequest viewModelTransferRequestGetValue = null;
        java.lang.String viewModelTransferRequestBeneficiaryDirection = null;
        java.lang.String viewModelTransferRequestBeneficiaryLocality = null;
        java.lang.String viewModelTransferRequestConcept = null;
        java.lang.Long viewModelComissionImporteCentimos = null;
        java.lang.String viewModelComissionMonedaHostGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDireccionObligatoria = null;
        boolean viewModelShowDireccionObligatoriaBooleanTrue = false;
        int tilTransferBeneficiaryAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.LiveData<com.fendalor.models.ConsultaComisionTransferenciasModel> viewModelComission = null;
        com.fendalor.models.ConsultaComisionTransferenciasModel viewModelComissionGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowComissionLoading = null;
        boolean viewModelShowComissionLoadingBoolean = false;
        int pbComissionAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int tvTransferComissionAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTransferRequestNotify = null;
        boolean viewModelTransferRequestNotifyBoolean = false;
        int viewModelTransferRequestNotifyBooleanViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTransferRequestNotifyType = null;
        int viewModelTransferRequestNotifyTypeGetValue = 0;
        boolean viewModelTransferRequestNotifyTypeEqualsONE = false;
        boolean viewModelTransferRequestNotifyTypeEqualsTWO = false;
        int mboundView20AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int mboundView22AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowComissionHelper = null;
        boolean viewModelTransferRequestIsValidIban = false;
        androidx.lifecycle.LiveData<com.elroro.core.models.Transferible> viewModelTransferRequestSource = null;
        int llComissionAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowComissionLayout = null;
        boolean viewModelShowComissionLayoutBoolean = false;
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1f7fL) != 0) {


            // A null LiveData or a null value unboxes to false, which hides llComission.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.showComissionLayout
                    viewModelShowComissionLayout = (viewModel != null) ? viewModel.getShowComissionLayout() : null;
                    // Registration repeats on every read, so a new view model's LiveData replaces
                    // the old one in slot 0, and null simply unregisters.
                    updateLiveDataRegistration(0, viewModelShowComissionLayout);

                    // read viewModel.showComissionLayout.getValue()
                    viewModelShowComissionLayoutBoolean = ViewDataBinding.safeUnbox((viewModelShowComissionLayout != null) ? viewModelShowComissionLayout.getValue() : null);
                // Records the branch taken as bit 20 or bit 19 of the local snapshot, following
                // the flag map; mDirtyFlags itself is unchanged.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelShowComissionLayoutBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.showComissionLayout.getValue() ? View.VISIBLE : View.GONE
                llComissionAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelShowComissionLayoutBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a4e is the union of the nested masks below, so the request value is fetched once
            // and shared by all of them.
            if ((dirtyFlags & 0x1a4eL) != 0) {

                    // read viewModel.transferRequest
                    viewModelTransferRequest = (viewModel != null) ? viewModel.getTransferRequest() : null;
                    updateLiveDataRegistration(1, viewModelTransferRequest);

                    // read viewModel.transferRequest.getValue()
                    viewModelTransferRequestGetValue = (viewModelTransferRequest != null) ? viewModelTransferRequest.getValue() : null;

                // The eight scalar fields are read straight from the request object and are not
                // observed. They refresh only on bits 1, 11 or 12, never on a nested LiveData
                // change. If the request value is null they keep their null or false defaults, and
                // the text fields receive null.
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewModelTransferRequestGetValue != null) {
                            // read viewModel.transferRequest.getValue().importe_centimos
                            viewModelTransferRequestImporteCentimos = viewModelTransferRequestGetValue.getImporte_centimos();
                            // read viewModel.transferRequest.getValue().concept
                            viewModelTransferRequestConcept = viewModelTransferRequestGetValue.getConcept();
                            // read viewModel.transferRequest.getValue().notifySms
                            viewModelTransferRequestNotifySms = viewModelTransferRequestGetValue.getNotifySms();
                            // read viewModel.transferRequest.getValue().beneficiaryDirection
                            viewModelTransferRequestBeneficiaryDirection = viewModelTransferRequestGetValue.getBeneficiaryDirection();
                            // read viewModel.transferRequest.getValue().notifyEmail
                            viewModelTransferRequestNotifyEmail = viewModelTransferRequestGetValue.getNotifyEmail();
                            // read viewModel.transferRequest.getValue().beneficiaryLocality
                            viewModelTransferRequestBeneficiaryLocality = viewModelTransferRequestGetValue.getBeneficiaryLocality();
                            // read viewModel.transferRequest.getValue().isValidIban
                            viewModelTransferRequestIsValidIban = viewModelTransferRequestGetValue.isValidIban();
                            // read viewModel.transferRequest.getValue().beneficiary
                            viewModelTransferRequestBeneficiary = viewModelTransferRequestGetValue.getBeneficiary();
                        }
                }
                // A null notifyType, or a null value in it, unboxes to 0. At 0 neither container
                // shows; 1 shows only mboundView20, 2 shows only mboundView22, and any other value
                // hides both.
                if ((dirtyFlags & 0x1806L) != 0) {

                        // read viewModel.transferRequest.getValue().notifyType
                        viewModelTransferRequestNotifyType = (viewModelTransferRequestGetValue != null) ? viewModelTransferRequestGetValue.getNotifyType() : null;
                        // Registered in slot 2 on the current request. When the request is
                        // replaced (bit 1), this re-registers to the new request's LiveData, so
                        // later changes on the old one no longer cause a rebind.
                        updateLiveDataRegistration(2, viewModelTransferRequestNotifyType);

                        // read viewModel.transferRequest.getValue().notifyType.getValue()
                        viewModelTransferRequestNotifyTypeGetValue = ViewDataBinding.safeUnbox((viewModelTransferRequestNotifyType != null) ? viewModelTransferRequestNotifyType.getValue() : null);

                        // read viewModel.transferRequest.getValue().notifyType.getValue() == 1
                        viewModelTransferRequestNotifyTypeEqualsONE = (viewModelTransferRequestNotifyTypeGetValue) == (1);
                        // read viewModel.transferRequest.getValue().notifyType.getValue() == 2
                        viewModelTransferRequestNotifyTypeEqualsTWO = (viewModelTransferRequestNotifyTypeGetValue) == (2);
                    // Records in the local snapshot which side of the ==1 test was taken (bit 18
                    // or 17), per the flag map.
                    if((dirtyFlags & 0x1806L) != 0) {
                        if(viewModelTransferRequestNotifyTypeEqualsONE) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x1806L) != 0) {
                        if(viewModelTransferRequestNotifyTypeEqualsTWO) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read viewModel.transferRequest.getValue().notifyType.getValue() == 1 ? View.VISIBLE : View.GONE
                        mboundView20AndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelTransferRequestNotifyTypeEqualsONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.transferRequest.getValue().notifyType.getValue() == 2 ? View.VISIBLE : View.GONE
                        mboundView22AndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelTransferRequestNotifyTypeEqualsTWO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // destination has its own slot, so edits coming back from the account field rebind
                // only this block and its two appliers.
                if ((dirtyFlags & 0x180aL) != 0) {

                        // read viewModel.transferRequest.getValue().destination
                        viewModelTransferRequestDestination = (viewModelTransferRequestGetValue != null) ? viewModelTransferRequestGetValue.getDestination() : null;
                        updateLiveDataRegistration(3, viewModelTransferRequestDestination);

                        // read viewModel.transferRequest.getValue().destination.getValue()
                        viewModelTransferRequestDestinationGet = ((viewModelTransferRequestDestination != null) ? viewModelTransferRequestDestination.getValue() : null);
                }
                // The notify value drives both llNotificationContainer's visibility and the
                // adapter call on the radio group.
                if ((dirtyFlags & 0x1842L) != 0) {

                        // read viewModel.transferRequest.getValue().notify
                        viewModelTransferRequestNotify = (viewModelTransferRequestGetValue != null) ? viewModelTransferRequestGetValue.getNotify() : null;
                        updateLiveDataRegistration(6, viewModelTransferRequestNotify);

                        // read viewModel.transferRequest.getValue().notify.getValue()
                        viewModelTransferRequestNotifyBoolean = ViewDataBinding.safeUnbox((viewModelTransferRequestNotify != null) ? viewModelTransferRequestNotify.getValue() : null);
                    if((dirtyFlags & 0x1842L) != 0) {
                        if(viewModelTransferRequestNotifyBoolean) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                        // read viewModel.transferRequest.getValue().notify.getValue() ? View.VISIBLE : View.GONE
                        viewModelTransferRequestNotifyBooleanViewVISIBLEViewGONE = ((viewModelTransferRequestNotifyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The amount field's currency symbol comes from the source account's moneda_host.
                // A null source or a null value gives a null symbol. Slot 9 keeps the selector and
                // the symbol in step when the chosen source changes.
                if ((dirtyFlags & 0x1a02L) != 0) {

                        // read viewModel.transferRequest.getValue().source
                        viewModelTransferRequestSource = (viewModelTransferRequestGetValue != null) ? viewModelTransferRequestGetValue.getSource() : null;
                        updateLiveDataRegistration(9, viewModelTransferRequestSource);

                        // read viewModel.transferRequest.getValue().source.getValue()
                        viewModelTransferRequestSourceGet = ((viewModelTransferRequestSource != null) ? viewModelTransferRequestSource.getValue() : null);

                        // read viewModel.transferRequest.getValue().source.getValue().moneda_host
                        viewModelTransferRequestMonedaHostGet = (viewModelTransferRequestSourceGet != null) ? viewModelTransferRequestSourceGet.getMoneda_host() : null;
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.showDireccionObligatoria
                    viewModelShowDireccionObligatoria = (viewModel != null) ? viewModel.getShowDireccionObligatoria() : null;
                    // Slot 4 follows a view-model LiveData, so it is reset only when the view
                    // model changes (bit 11), not when the request changes.
                    updateLiveDataRegistration(4, viewModelShowDireccionObligatoria);

                    // read viewModel.showDireccionObligatoria.getValue()
                    viewModelShowDireccionObligatoriaBooleanTrue = ViewDataBinding.safeUnbox((viewModelShowDireccionObligatoria != null) ? viewModelShowDireccionObligatoria.getValue() : null);
                    // Records bit 14 or bit 13 of the local snapshot for this test, per the flag
                    // map.
                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelShowDireccionObligatoriaBooleanTrue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.showDireccionObligatoria.getValue() ? View.VISIBLE : View.GONE
                    tilTransferBeneficiaryAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelShowDireccionObligatoriaBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // An absent helper value unboxes to 0, and that 0 is still passed to
            // setComissionHelper.
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read viewModel.showComissionHelper
                    viewModelShowComissionHelper = (viewModel != null) ? viewModel.getShowComissionHelper() : null;
                    updateLiveDataRegistration(5, viewModelShowComissionHelper);

                    // read viewModel.showComissionHelper.getValue()
                    viewModelComissionHelperGetValue = ViewDataBinding.safeUnbox((viewModelShowComissionHelper != null) ? viewModelShowComissionHelper.getValue() : null);
            }
            // Both commission parts stay null when the LiveData or its value is null, and
            // CurrencyUtils.setCurrency then receives two nulls.
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.comission
                    viewModelComission = (viewModel != null) ? viewModel.getComission() : null;
                    updateLiveDataRegistration(8, viewModelComission);

                    // read viewModel.comission.getValue()
                    viewModelComissionGet = ((viewModelComission != null) ? viewModelComission.getValue() : null);

                    if (viewModelComissionGet != null) {
                        // read viewModel.comission.getValue().importe_centimos
                        viewModelComissionImporteCentimos = viewModelComissionGet.getImporte_centimos();
                        // read viewModel.comission.getValue().moneda_host
                        viewModelComissionMonedaHostGet = viewModelComissionGet.getMoneda_host();
                    }
            }
            // One boolean yields opposite visibilities. True makes pbComission VISIBLE and
            // tvTransferComission GONE; false does the reverse. With no value it counts as false,
            // so the label shows.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel.showComissionLoading
                    viewModelShowComissionLoading = (viewModel != null) ? viewModel.getShowComissionLoading() : null;
                    updateLiveDataRegistration(10, viewModelShowComissionLoading);

                    // read viewModel.showComissionLoading.getValue()
                    viewModelShowComissionLoadingBoolean = ViewDataBinding.safeUnbox((viewModelShowComissionLoading != null) ? viewModelShowComissionLoading.getValue() : null);
                    // The two checks record the branch in two bit pairs (16/15 and 24/23), one for
                    // each derived visibility.
                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(viewModelShowComissionLoadingBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(viewModelShowComissionLoadingBoolean) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read viewModel.showComissionLoading.getValue() ? View.GONE : View.VISIBLE
                    tvTransferComissionAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelShowComissionLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showComissionLoading.getValue() ? View.VISIBLE : View.GONE
                    pbComissionAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelShowComissionLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only bit 12 attaches listeners, so they are set once per invalidateAll, not on every
        // value change. A later view model reuses them, because every callback reads mViewModel
        // when the event fires.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnContinue.setOnClickListener(mCallback13);
            // The IBAN widget reports validity through its own listener hook, apart from the text
            // watcher set next.
            IbanEditTextKt.setListener(this.etTransferAccountNumber, etTransferAccountNumberisValidIbanAttrChanged);
            // Each watcher gets its field's after-text callback and, where present, its inverse
            // listener. The inverse listener runs from onTextChanged, so the model already holds
            // the new text when refreshButtonStatus runs from afterTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferAccountNumber, null, null, mCallback1, etTransferAccountNumberandroidTextAttrChanged);
            CurrencyEditTextKt.setListener(this.etTransferAmount, etTransferAmountmodelActionValueAttrChanged);
            // The inverse slot is null here because the amount's model value travels through
            // CurrencyEditTextKt.setListener just above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferAmount, null, null, mCallback2, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiary, null, null, mCallback5, etTransferBeneficiaryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryDirection, null, null, mCallback6, etTransferBeneficiaryDirectionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryLocality, null, null, mCallback7, etTransferBeneficiaryLocalityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferConcept, null, null, mCallback4, etTransferConceptandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferEmail, null, null, mCallback11, etTransferEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferSms, null, null, mCallback12, etTransferSmsandroidTextAttrChanged);
            this.rbEmail.setOnClickListener(mCallback9);
            this.rbSMS.setOnClickListener(mCallback10);
            // Only the checked-change callback is attached. With no inverse listener, the switch
            // state is not written to the request here; it is only reported through
            // notificationChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.transferenciaNotificacion, mCallback8, (androidx.databinding.InverseBindingListener)null);
            // Only the onTextChanged slot is filled, so any text change on the commission label
            // calls setComissionHelper on the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTransferComission, null, mCallback3, null, null);
        }
        // One destination value feeds both the account text and the bank logo lookup, so the two
        // change together.
        if ((dirtyFlags & 0x180aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferAccountNumber, viewModelTransferRequestDestinationGet);
            com.elroro.coreutils.CountryResources.getBankIcon(this.ivAccountDestinationLogo, viewModelTransferRequestDestinationGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Validity and amount go through widget-specific setters rather than plain text, so
            // the widgets format or interpret these values themselves.
            IbanEditTextKt.setIsValid(this.etTransferAccountNumber, viewModelTransferRequestIsValidIban);
            CurrencyEditTextKt.setModelActionValue(this.etTransferAmount, viewModelTransferRequestImporteCentimos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiary, viewModelTransferRequestBeneficiary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryDirection, viewModelTransferRequestBeneficiaryDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryLocality, viewModelTransferRequestBeneficiaryLocality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferConcept, viewModelTransferRequestConcept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferEmail, viewModelTransferRequestNotifyEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferSms, viewModelTransferRequestNotifySms);
        }
        // Uses the mask of its reading block, so the currency symbol and the selector's
        // transferible refresh together.
        if ((dirtyFlags & 0x1a02L) != 0) {

            this.etTransferAmount.setCurrencySymbol(viewModelTransferRequestMonedaHostGet);
            this.vTransferibleSourceSelector.setTransferible(viewModelTransferRequestSourceGet);
        }
        // Applies the visibility computed from showComissionLayout; GONE also removes the
        // commission row from layout.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.llComission.setVisibility(llComissionAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1842L) != 0) {

            this.llNotificationContainer.setVisibility(viewModelTransferRequestNotifyBooleanViewVISIBLEViewGONE);
            // The radio group gets the raw notify boolean, not a visibility constant;
            // TransferBindingAdapters.setSmsVisibility decides what to do with it.
            TransferBindingAdapters.setSmsVisibility(this.rgNotifications, viewModelTransferRequestNotifyBoolean);
        }
        // Each container is set separately, so a value other than 1 or 2 leaves both hidden.
        if ((dirtyFlags & 0x1806L) != 0) {

            this.mboundView20.setVisibility(mboundView20AndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView22.setVisibility(mboundView22AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Progress bar and label are set in the same block from one boolean, so they always
            // flip together.
            this.pbComission.setVisibility(pbComissionAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.tvTransferComission.setVisibility(tvTransferComissionAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Direction and locality layouts share one computed visibility.
            this.tilTransferBeneficiaryDirection.setVisibility(tilTransferBeneficiaryAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.tilTransferBeneficiaryLocality.setVisibility(tilTransferBeneficiaryAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Receives the helper's int value, 0 when absent, for
            // TransferBindingAdapters.setComissionHelper to apply to tvComissionHelper.
            TransferBindingAdapters.setComissionHelper(this.tvComissionHelper, viewModelComissionHelperGetValue);
        }
        // Applies the commission amount in cents and the currency code to the label.
        if ((dirtyFlags & 0x1900L) != 0) {

            CurrencyUtils.setCurrency(this.tvTransferComission, viewModelComissionImporteCentimos, viewModelComissionMonedaHostGet);
        }
        // The include is bound last in every pass, after setTransferible above, even when none of
        // this layout's own bits was dirty.
        executeBindingsOn(vTransferibleSourceSelector);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;



        // Ids 1, 2, 4, 5, 6, 7, 11 and 12 are the after-text callbacks of the account, amount,
        // concept, beneficiary, direction, locality, email and SMS fields, and each makes the same
        // null-checked refreshButtonStatus call. Ids without a case are ignored, and with no view
        // model every event is a no-op.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshButtonStatus();
                }
                break;
            }
        }
    }
    /**
     * Only callback 3 uses this path, so sourceId is not checked. The text and range arguments are
     * ignored, and the view model recomputes the helper on its own.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setComissionHelper();
        }
    }
    /**
     * Id 9 (rbEmail) sends 1, id 10 (rbSMS) sends 2, and id 13 (btnContinue) starts
     * executePreTransfer. The 1 and 2 are the notifyType values that executeBindings tests to pick
     * a visible container.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notificatioTypeChanged(1);
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notificatioTypeChanged(2);
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.executePreTransfer();
                }
                break;
            }
        }
    }
    /**
     * Only callback 8 reaches here, so sourceId is not checked. The new checked state is forwarded
     * unchanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fendalor.viewmodels.TransfersViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.notificationChecked(callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showComissionLayout
        flag 1 (0x2L): viewModel.transferRequest
        flag 2 (0x4L): viewModel.transferRequest.notifyType
        flag 3 (0x8L): viewModel.transferRequest.destination
        flag 4 (0x10L): viewModel.showDireccionObligatoria
        flag 5 (0x20L): viewModel.showComissionHelper
        flag 6 (0x40L): viewModel.transferRequest.notify
        flag 7 (0x80L): vTransferibleSourceSelector
        flag 8 (0x100L): viewModel.comission
        flag 9 (0x200L): viewModel.transferRequest.source
        flag 10 (0x400L): viewModel.showComissionLoading
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): viewModel.showDireccionObligatoria.getValue() is false
        flag 14 (0x4000L): viewModel.showDireccionObligatoria.getValue() is true
        flag 15 (0x8000L): viewModel.showComissionLoading.getValue() is false
        flag 16 (0x10000L): viewModel.showComissionLoading.getValue() is true
        flag 17 (0x20000L): viewModel.transferRequest.notifyType.getValue() != 1
        flag 18 (0x40000L): viewModel.transferRequest.notifyType.getValue() == 1
        flag 19 (0x80000L): viewModel.showComissionLayout.getValue() is false
        flag 20 (0x100000L): viewModel.showComissionLayout.getValue() is true
        flag 21 (0x200000L): viewModel.transferRequest.notifyType.getValue() != 2
        flag 22 (0x400000L): viewModel.transferRequest.notifyType.getValue() == 2
        flag 23 (0x800000L): viewModel.showComissionLoading.getValue() is false
        flag 24 (0x1000000L): viewModel.showComissionLoading.getValue() is true
        flag 25 (0x2000000L): viewModel.transferRequest.notify.getValue() is false
        flag 26 (0x4000000L): viewModel.transferRequest.notify.getValue() is true
    flag mapping end*/
}
