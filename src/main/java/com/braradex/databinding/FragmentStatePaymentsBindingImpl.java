/*
 * Binds a payments form to a PaymentsViewModel: a reference field and a currency amount field are
 * filled from the view model's StateBillsPaymentRequest, and the amount's currency symbol comes
 * from its transferable LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, reads only the values they
 * cover, and pushes them to the views. Edits flow back two ways: inverse listeners write text and
 * amount into the request, and after-text callbacks ask the view model to check the form.
 */
package com.braradex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.braradex.BR;
import com.braradex.R;

public class FragmentStatePaymentsBindingImpl extends FragmentStatePaymentsBinding implements com.braradex.generated.callback.AfterTextChanged.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of untagged views to their slots in the bindings array, 3 through 9; slots 0 to
        // 2 are the tagged root, reference field and amount field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svPayments, 3);
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.ivReference, 6);
        sViewsWithIds.put(R.id.tilReference, 7);
        sViewsWithIds.put(R.id.ivAmount, 8);
        sViewsWithIds.put(R.id.tilAmount, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback5;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStatePaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentStatePaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observed local fields; only field 0, the transferable
        // LiveData, is used.
        super(bindingComponent, root, 1
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Clears the tags used to find these views while mapping, so they no longer hold binding
        // markers.
        this.etAmount.setTag(null);
        this.etReference.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.braradex.generated.callback.AfterTextChanged(this, 1);
        mCallback5 = new com.braradex.generated.callback.AfterTextChanged(this, 2);
        // Leaves only bit 0x4 set, so the first executeBindings reads every value and also
        // attaches the listeners and max length.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped; the 0x7 and 0x6 checks
                // in executeBindings still pass because 0x4 is part of both masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or LiveData change means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves state
        // untouched, while a value of the wrong type fails the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read both the transferable and the payment
            // request, but not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the transferable LiveData registered in executeBindings; other
                // ids are ignored.
                return onChangeViewModelTransferable((androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferable(androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> ViewModelTransferable, int fieldId) {
        // Only a whole-value change marks bit 0x1, which refreshes just the currency symbol.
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
            // Taking and clearing the flags under the lock means a change arriving mid-bind sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateBillsPaymentRequestReference = null;
        androidx.lifecycle.LiveData<com.elroro.core.models.Transferible> viewModelTransferable = null;
        com.elroro.core.models.Transferible viewModelTransferableGetValue = null;
        java.lang.Long viewModelStateBillsPaymentRequestImporteCentimos = null;
        com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
        java.lang.String viewModelTransferableMoneda_host = null;
        com.braradex.models.StateBillsPaymentRequest viewModelStateBillsPaymentRequest = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transferable
                    viewModelTransferable = viewModel.getTransferable();
                }
            // Registration runs even when the view model is null, passing null so any earlier
            // observation of field 0 is replaced.
            updateLiveDataRegistration(0, viewModelTransferable);


            // Bits 0x2 or 0x4 only: a LiveData change alone (0x1) skips re-reading the request, so
            // the user's typed reference and amount are not overwritten.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStateBillsPaymentRequest()
                        viewModelStateBillsPaymentRequest = viewModel.getStateBillsPaymentRequest();
                    }


                    if (viewModelStateBillsPaymentRequest != null) {
                        // read viewModel.getStateBillsPaymentRequest().getReference()
                        viewModelStateBillsPaymentRequestReference = viewModelStateBillsPaymentRequest.getReference();
                        // read viewModel.getStateBillsPaymentRequest().getImporteCentimos()
                        viewModelStateBillsPaymentRequestImporteCentimos = viewModelStateBillsPaymentRequest.getImporteCentimos();
                    }
            }


                // A null view model, LiveData or value leaves the symbol null, and null is still
                // passed to setCurrencySymbol.
                if (viewModelTransferable != null) {
                    // read viewModel.transferable.getValue()
                    viewModelTransferableGetValue = viewModelTransferable.getValue();
                }


                if (viewModelTransferableGetValue != null) {
                    // read viewModel.transferable.getValue().getMoneda_host()
                    viewModelTransferableMoneda_host = viewModelTransferableGetValue.getMoneda_host();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.etAmount.setCurrencySymbol(viewModelTransferableMoneda_host);
        }
        // For example, after setViewModel the flags are 0x2, so this block and the symbol run, but
        // the 0x4 block does not.
        if ((dirtyFlags & 0x6L) != 0) {

            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.etAmount, viewModelStateBillsPaymentRequestImporteCentimos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReference, viewModelStateBillsPaymentRequestReference);
        }
        // Listeners, watchers and the 15-character limit on the reference are set only on full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.etAmount, etAmountmodelActionValueAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, ((androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)(mCallback5)), (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etReference, 15);
            // The reference field's watcher carries both the checkForm callback and the inverse
            // listener that copies its text into the request.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReference, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, ((androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)(mCallback4)), etReferenceandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local so a concurrent setViewModel cannot
                // make it null between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkForm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkForm();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etAmountmodelActionValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStateBillsPaymentRequest().importeCentimos
            //         is viewModel.getStateBillsPaymentRequest().setImporteCentimos((java.lang.Long) callbackArg_0)
            java.lang.Long callbackArg_0 = com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.getModelActionValue(etAmount);
            // localize variables for thread safety
            // viewModel
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
            // viewModel.getStateBillsPaymentRequest() != null
            boolean viewModelGetStateBillsPaymentRequestJavaLangObjectNull = false;
            // viewModel.getStateBillsPaymentRequest()
            com.braradex.models.StateBillsPaymentRequest viewModelGetStateBillsPaymentRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Nothing is written if either the view model or its payment request is null.
                viewModelGetStateBillsPaymentRequest = viewModel.getStateBillsPaymentRequest();

                viewModelGetStateBillsPaymentRequestJavaLangObjectNull = (viewModelGetStateBillsPaymentRequest) != (null);
                if (viewModelGetStateBillsPaymentRequestJavaLangObjectNull) {




                    viewModelGetStateBillsPaymentRequest.setImporteCentimos(((java.lang.Long) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Passed as the inverse listener in the reference field's text watcher, copying the field's
     * text into the request's reference.
     */
    public InverseBindingListener etReferenceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStateBillsPaymentRequest().reference
            //         is viewModel.getStateBillsPaymentRequest().setReference((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReference);
            // localize variables for thread safety
            // viewModel
            com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
            // viewModel.getStateBillsPaymentRequest() != null
            boolean viewModelGetStateBillsPaymentRequestJavaLangObjectNull = false;
            // viewModel.getStateBillsPaymentRequest()
            com.braradex.models.StateBillsPaymentRequest viewModelGetStateBillsPaymentRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetStateBillsPaymentRequest = viewModel.getStateBillsPaymentRequest();

                viewModelGetStateBillsPaymentRequestJavaLangObjectNull = (viewModelGetStateBillsPaymentRequest) != (null);
                if (viewModelGetStateBillsPaymentRequestJavaLangObjectNull) {




                    viewModelGetStateBillsPaymentRequest.setReference(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
