/*
 * Keeps the services payment form and PaymentsViewModel in step both ways. The request's entity,
 * reference and amount, plus the host currency of the transferable, are shown in the input fields.
 * User edits are written back into the same request object. executeBindings reads the dirty bits
 * set by invalidateAll, setViewModel and the LiveData observer in onFieldChange, and updates only
 * the views those bits cover. The three InverseBindingListener fields copy a field's content into
 * the request. The AfterTextChanged callbacks meet in _internalCallbackAfterTextChanged, which
 * calls checkForm after each edit. Listeners and maximum lengths are attached only on
 * invalidate-all passes.
 */
package com.braradex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt;
import com.braradex.BR;
import com.braradex.R;

/**
 * Implementing the Listener interface lets each AfterTextChanged instance, created with this
 * binding and a numeric id, call back into _internalCallbackAfterTextChanged with that id.
 */
public class FragmentServicesPaymentBindingImpl extends FragmentServicesPaymentBinding implements com.braradex.generated.callback.AfterTextChanged.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 have no entries in this table. The constructor reads slot 0 as the root and
        // slots 1 to 3 as the type, reference and amount fields. Listed views start at 4, and 13
        // array slots cover the highest index, 12.
        sViewsWithIds.put(R.id.svPayments, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.ivTypeOfPayment, 7);
        sViewsWithIds.put(R.id.tilTypeOfPayment, 8);
        sViewsWithIds.put(R.id.ivReference, 9);
        sViewsWithIds.put(R.id.tilReference, 10);
        sViewsWithIds.put(R.id.ivAmount, 11);
        sViewsWithIds.put(R.id.tilAmount, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * executeBindings attaches mCallback2 to etReference, mCallback3 to etAmount and mCallback1 to
     * etTypeOfPayment. Each fires after its field's text changes.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback2;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback3;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etAmountmodelActionValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceBillsPaymentRequest.importeCentimos()
            //         is viewModel.serviceBillsPaymentRequest.setImporteCentimos((java.lang.Long) callbackArg_0)
            java.lang.Long callbackArg_0 = CurrencyEditTextKt.getModelActionValue(etAmount);
            // localize variables for thread safety
            // viewModel
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
            // viewModel.serviceBillsPaymentRequest
            com.braradex.models.ServiceBillsPaymentRequest viewModelServiceBillsPaymentRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serviceBillsPaymentRequest != null
            boolean viewModelServiceBillsPaymentRequestJavaLangObjectNull = false;



            // Nothing is stored unless both the view model and its serviceBillsPaymentRequest
            // exist. An amount typed before setViewModel is not saved.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelServiceBillsPaymentRequest = viewModel.getServiceBillsPaymentRequest();

                viewModelServiceBillsPaymentRequestJavaLangObjectNull = (viewModelServiceBillsPaymentRequest) != (null);
                if (viewModelServiceBillsPaymentRequestJavaLangObjectNull) {




                    // The amount from the currency field is stored in the request as a Long.
                    // Nothing in this binding sets a dirty bit here, so the views are not
                    // refreshed by this write.
                    viewModelServiceBillsPaymentRequest.setImporteCentimos(((java.lang.Long) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etReferenceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceBillsPaymentRequest.reference()
            //         is viewModel.serviceBillsPaymentRequest.setReference((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReference);
            // localize variables for thread safety
            // viewModel
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serviceBillsPaymentRequest != null
            boolean viewModelServiceBillsPaymentRequestJavaLangObjectNull = false;
            // viewModel.serviceBillsPaymentRequest
            com.braradex.models.ServiceBillsPaymentRequest viewModelServiceBillsPaymentRequest = null;



            // Same null guard as the amount listener. A missing view model or request drops the
            // edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelServiceBillsPaymentRequest = viewModel.getServiceBillsPaymentRequest();

                viewModelServiceBillsPaymentRequestJavaLangObjectNull = (viewModelServiceBillsPaymentRequest) != (null);
                if (viewModelServiceBillsPaymentRequestJavaLangObjectNull) {




                    // Copies the reference field's text into the request.
                    viewModelServiceBillsPaymentRequest.setReference(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTypeOfPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceBillsPaymentRequest.entity()
            //         is viewModel.serviceBillsPaymentRequest.setEntity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTypeOfPayment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serviceBillsPaymentRequest != null
            boolean viewModelServiceBillsPaymentRequestJavaLangObjectNull = false;
            // viewModel.serviceBillsPaymentRequest
            com.braradex.models.ServiceBillsPaymentRequest viewModelServiceBillsPaymentRequest = null;
            // viewModel
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;



            // Same null guard as the other inverse listeners.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelServiceBillsPaymentRequest = viewModel.getServiceBillsPaymentRequest();

                viewModelServiceBillsPaymentRequestJavaLangObjectNull = (viewModelServiceBillsPaymentRequest) != (null);
                if (viewModelServiceBillsPaymentRequestJavaLangObjectNull) {




                    // Copies the type-of-payment field's text into the request's entity.
                    viewModelServiceBillsPaymentRequest.setEntity(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentServicesPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 slots: the root, the three bound fields and the nine views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentServicesPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0. updateLiveDataRegistration
        // uses it for viewModel.transferable.
        super(bindingComponent, root, 1
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Clears the tags of the three bound fields and the root before this binding is stored on
        // root.
        this.etAmount.setTag(null);
        this.etReference.setTag(null);
        this.etTypeOfPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braradex.generated.callback.AfterTextChanged(this, 2);
        // The numbers 1 to 3 passed here come back as sourceId. The callbacks exist before
        // invalidateAll, so the first binding pass can attach them.
        mCallback3 = new com.braradex.generated.callback.AfterTextChanged(this, 3);
        mCallback1 = new com.braradex.generated.callback.AfterTextChanged(this, 1);
        // After this, mDirtyFlags holds 0x4, so the first pass reads every value and attaches all
        // listeners.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only slot 0, the transferable LiveData, is ever registered, so every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferable((androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferable(androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> ViewModelTransferable, int fieldId) {
        // A LiveData update arrives as BR._all. Setting bit 0x1 and returning true makes the base
        // class schedule a rebind that refreshes only the currency symbol.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any dirty bit is set, including one set during a pass that is still
        // running.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit. That bit alone covers every
                // condition in executeBindings, since 0x4 matches 0x7, 0x6 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, and false for any other id.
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
        // Sets bit 0x2 and notifies BR.viewModel observers before requesting a rebind. The next
        // pass then rereads the request, the transferable and the symbol.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes the flags and zeroes them in one locked step. A change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceBillsPaymentRequestEntity = null;
        java.lang.Long viewModelServiceBillsPaymentRequestImporteCentimos = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTransferableMoneda_host = null;
        com.braradex.models.ServiceBillsPaymentRequest viewModelServiceBillsPaymentRequest = null;
        com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
        java.lang.String viewModelServiceBillsPaymentRequestReference = null;
        androidx.lifecycle.LiveData<com.elroro.core.models.Transferible> viewModelTransferable = null;
        com.elroro.core.models.Transferible viewModelTransferableValue = null;

        // 0x7 covers every bit. A transferable change, a new view model or a full invalidate each
        // needs the currency symbol reread.
        if ((dirtyFlags & 0x7L) != 0) {

            // The request fields are read only for 0x2 or 0x4. A transferable-only change (flags
            // 0x1) skips them and leaves the text fields alone.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceBillsPaymentRequest
                    viewModelServiceBillsPaymentRequest = viewModel.getServiceBillsPaymentRequest();
                }


                // When the request is null, all three values stay null and are then written to the
                // fields, which clears them.
                if (viewModelServiceBillsPaymentRequest != null) {
                    // read viewModel.serviceBillsPaymentRequest.entity()
                    viewModelServiceBillsPaymentRequestEntity = viewModelServiceBillsPaymentRequest.getEntity();
                    // read viewModel.serviceBillsPaymentRequest.importeCentimos()
                    viewModelServiceBillsPaymentRequestImporteCentimos = viewModelServiceBillsPaymentRequest.getImporteCentimos();
                    // read viewModel.serviceBillsPaymentRequest.reference()
                    viewModelServiceBillsPaymentRequestReference = viewModelServiceBillsPaymentRequest.getReference();
                }
            }

                    // The transferable is reread on every pass that reaches here, so the LiveData
                    // observer follows the current view model.
                    if (viewModel != null) {
                        // read viewModel.transferable
                        viewModelTransferable = viewModel.getTransferable();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when that is
                    // null. A later value change comes back through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewModelTransferable);


                    if (viewModelTransferable != null) {
                        // read viewModel.transferable.getValue()
                        viewModelTransferableValue = viewModelTransferable.getValue();
                    }


                    // When the LiveData has no value yet, the symbol passed to etAmount stays
                    // null.
                    if (viewModelTransferableValue != null) {
                        // read viewModel.transferable.getValue().getMoneda_host()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTransferableMoneda_host = viewModelTransferableValue.getMoneda_host();
                    }
        }
        // Example: when the transferable emits, the flags are 0x1. This block runs, but the 0x6
        // and 0x4 blocks do not, so only the symbol changes.
        if ((dirtyFlags & 0x7L) != 0) {

            this.etAmount.setCurrencySymbol(androidxDatabindingViewDataBindingSafeUnboxViewModelTransferableMoneda_host);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writes the request's values into the fields. For etAmount, the value is the amount
            // Long read from getImporteCentimos.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.etAmount, viewModelServiceBillsPaymentRequestImporteCentimos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReference, viewModelServiceBillsPaymentRequestReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTypeOfPayment, viewModelServiceBillsPaymentRequestEntity);
        }
        // Runs only on passes where the invalidate-all bit is set, such as the one started from
        // the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            // etAmount gets its inverse listener through setListener. Its text watcher is attached
            // only to run mCallback3 after each change.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.etAmount, etAmountmodelActionValueAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, mCallback3, null);
            // Reference input is capped at 9 characters and type-of-payment at 5. Each watcher
            // pairs an after-change callback with the inverse listener that writes back into the
            // request.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etReference, (9));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReference, null, null, mCallback2, etReferenceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etTypeOfPayment, (5));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTypeOfPayment, null, null, mCallback1, etTypeOfPaymentandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given when the callback was built: 3 is amount, 2 is reference, 1
        // is type of payment. Each case calls checkForm only if a view model is set, and any other
        // id does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkForm();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkForm();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkForm();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.transferable
        0x2L: viewModel
        0x4L: invalidate all
    */
}
