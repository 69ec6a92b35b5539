/*
 * Binds a telephone bill payment form to a PaymentsViewModel in both directions. It pushes the
 * fields of the view model's PhoneBillsPaymentRequest and the transferable currency into three
 * edit texts, and it copies user edits back into that request. Pending work is kept as bits in
 * mDirtyFlags: setViewModel, invalidateAll and a change of the observed transferable LiveData each
 * set bits and request a rebind, and executeBindings later consumes those bits under a lock. Text
 * watchers on the three fields call checkForm through the shared AfterTextChanged listener, and
 * listeners and length limits are installed only on a full invalidation.
 */
package com.braradex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.braradex.BR;
import com.braradex.R;

/**
 * Implements AfterTextChanged.Listener so the three callback objects built in the constructor can
 * route each field's after-text event back here by callback id.
 */
public class FragmentTelephonicPaymentBindingImpl extends FragmentTelephonicPaymentBinding implements com.braradex.generated.callback.AfterTextChanged.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 (the root and the
        // three edit texts) are not listed here, because mapBindings fills them from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svPayments, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.ivOperator, 7);
        sViewsWithIds.put(R.id.spOperator, 8);
        sViewsWithIds.put(R.id.ivTypeOfPayment, 9);
        sViewsWithIds.put(R.id.spTypeOfPayment, 10);
        sViewsWithIds.put(R.id.ivInvoiceNumber, 11);
        sViewsWithIds.put(R.id.tilInvoiceNumber, 12);
        sViewsWithIds.put(R.id.ivTaxpayer, 13);
        sViewsWithIds.put(R.id.tilTaxpayer, 14);
        sViewsWithIds.put(R.id.ivAmount, 15);
        sViewsWithIds.put(R.id.tilAmount, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback6;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback7;
    /**
     * Copies the CurrencyEditText's model value into importeCentimos; if either the view model or
     * its request is null, the edit is not written anywhere.
     */
    public InverseBindingListener etAmountmodelActionValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneBillsPaymentRequest.importeCentimos
            //         is viewModel.phoneBillsPaymentRequest.setImporteCentimos((java.lang.Long) callbackArg_0)
            java.lang.Long callbackArg_0 = com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.getModelActionValue(etAmount);
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                com.braradex.models.PhoneBillsPaymentRequest viewModelPhoneBillsPaymentRequest = viewModel.getPhoneBillsPaymentRequest();

                if (viewModelPhoneBillsPaymentRequest != null) {
                    viewModelPhoneBillsPaymentRequest.setImporteCentimos(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the invoice number, using the field's text as read by getTextString.
     */
    public InverseBindingListener etInvoiceNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneBillsPaymentRequest.invoiceNumber
            //         is viewModel.phoneBillsPaymentRequest.setInvoiceNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInvoiceNumber);
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                com.braradex.models.PhoneBillsPaymentRequest viewModelPhoneBillsPaymentRequest = viewModel.getPhoneBillsPaymentRequest();

                if (viewModelPhoneBillsPaymentRequest != null) {
                    viewModelPhoneBillsPaymentRequest.setInvoiceNumber(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes etTaxpayer's text into the request's phoneNumber; a null view model or request drops
     * the edit.
     */
    public InverseBindingListener etTaxpayerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneBillsPaymentRequest.phoneNumber
            //         is viewModel.phoneBillsPaymentRequest.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTaxpayer);
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                com.braradex.models.PhoneBillsPaymentRequest viewModelPhoneBillsPaymentRequest = viewModel.getPhoneBillsPaymentRequest();

                if (viewModelPhoneBillsPaymentRequest != null) {
                    viewModelPhoneBillsPaymentRequest.setPhoneNumber(callbackArg_0);
                }
            }
        }
    };

    public FragmentTelephonicPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 17 entries, indexes 0 to 16,
        // which the other constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentTelephonicPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot: local field id 0, used for the transferable
        // LiveData in onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        this.etAmount.setTag(null);
        this.etInvoiceNumber.setTag(null);
        this.etTaxpayer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback carries the id that _internalCallbackAfterTextChanged switches on: 1 for
        // invoice number, 2 for taxpayer, 3 for amount, matching where executeBindings attaches
        // them.
        mCallback8 = new com.braradex.generated.callback.AfterTextChanged(this, 3);
        mCallback6 = new com.braradex.generated.callback.AfterTextChanged(this, 1);
        mCallback7 = new com.braradex.generated.callback.AfterTextChanged(this, 2);
        // Sets flag 0x4 so the first executeBindings both fills the fields and installs the
        // watchers and length limits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value; 0x4 alone still passes
                // every mask in executeBindings (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the lock matches every
            // writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braradex.viewmodels.PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braradex.viewmodels.PaymentsViewModel ViewModel) {
        // Example: setting a view model sets 0x2, which passes the 0x7 and 0x6 masks but not 0x4.
        // The next pass therefore refreshes the currency symbol and the three texts without
        // reattaching the watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only one registered, by updateLiveDataRegistration(0, …)
                // in executeBindings; other ids fall through to false.
                return onChangeViewModelTransferable((androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferable(androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> ViewModelTransferable, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1, and true signals that a rebind is
        // needed. Example: a new transferable value sets 0x1, which passes 0x7 but fails 0x6 and
        // 0x4, so only the currency symbol is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its mask and its source are present, so a null view model
        // or request pushes null into the views.
        java.lang.Long viewModelPhoneBillsPaymentRequestImporteCentimos = null;
        java.lang.String viewModelPhoneBillsPaymentRequestInvoiceNumber = null;
        java.lang.String viewModelPhoneBillsPaymentRequestPhoneNumber = null;
        com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
        java.lang.String viewModelTransferableMoneda_host = null;
        androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> viewModelTransferable = null;
        com.braradex.models.PhoneBillsPaymentRequest viewModelPhoneBillsPaymentRequest = null;
        com.elroro.core.models.Transferible viewModelTransferableGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transferable
                    viewModelTransferable = viewModel.getTransferable();
                }
                // Called even with null, so the LiveData of a previous view model stops being
                // observed when the view model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelTransferable);

                if (viewModelTransferable != null) {
                    // read viewModel.transferable.getValue()
                    viewModelTransferableGetValue = viewModelTransferable.getValue();
                }

                if (viewModelTransferableGetValue != null) {
                    // read viewModel.transferable.getValue().moneda_host
                    viewModelTransferableMoneda_host = viewModelTransferableGetValue.getMoneda_host();
                }

            // The request and its fields are read only when the view model changed or on a full
            // invalidation; a transferable change alone leaves them unread.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneBillsPaymentRequest
                        viewModelPhoneBillsPaymentRequest = viewModel.getPhoneBillsPaymentRequest();
                    }

                    if (viewModelPhoneBillsPaymentRequest != null) {
                        // read viewModel.phoneBillsPaymentRequest.invoiceNumber
                        viewModelPhoneBillsPaymentRequestInvoiceNumber = viewModelPhoneBillsPaymentRequest.getInvoiceNumber();
                        // read viewModel.phoneBillsPaymentRequest.phoneNumber
                        viewModelPhoneBillsPaymentRequestPhoneNumber = viewModelPhoneBillsPaymentRequest.getPhoneNumber();
                        // read viewModel.phoneBillsPaymentRequest.importeCentimos
                        viewModelPhoneBillsPaymentRequestImporteCentimos = viewModelPhoneBillsPaymentRequest.getImporteCentimos();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty bit, so moneda_host is pushed again, as null when transferable
            // or its value is null.
            this.etAmount.setCurrencySymbol(viewModelTransferableMoneda_host);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass the texts are set here, before the watchers below exist, so the
            // initial fill does not call checkForm.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.etAmount, viewModelPhoneBillsPaymentRequestImporteCentimos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInvoiceNumber, viewModelPhoneBillsPaymentRequestInvoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTaxpayer, viewModelPhoneBillsPaymentRequestPhoneNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation. The amount write-back goes through the
            // CurrencyEditText's own listener, so its text watcher gets a null inverse listener
            // and only the checkForm callback.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.etAmount, etAmountmodelActionValueAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback8, (androidx.databinding.InverseBindingListener) null);
            // Caps the invoice number at 9 characters and the taxpayer field at 11; these two
            // watchers carry both the checkForm callback and the write-back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etInvoiceNumber, 9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvoiceNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback6, etInvoiceNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etTaxpayer, 11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTaxpayer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback7, etTaxpayerandroidTextAttrChanged);
        }
    }
    // Every text field callback re-validates the form
    @Override
    public final void _internalCallbackAfterTextChanged(int callbackId, android.text.Editable callbackArg_0) {
        // Reads mViewModel when the event fires, so the view model current at that moment is the
        // one checked; unknown ids are ignored.
        switch(callbackId) {
            case 3: {
                com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.checkForm();
                }
                break;
            }
            case 1: {
                com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.checkForm();
                }
                break;
            }
            case 2: {
                com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.checkForm();
                }
                break;
            }
        }
    }
    /**
     * All bits are set at declaration; the constructor's invalidateAll overwrites them with 0x4
     * before any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
