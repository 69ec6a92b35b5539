/*
 * Binds the new-frequent-operation form to its view model: an IBAN account field, a currency
 * amount field, a bank icon and a save button. Changes reported by the observed LiveData objects
 * and the value object set bits in mDirtyFlags. executeBindings later turns those bits into view
 * updates, so several changes are handled in one pass. In the other direction, three inverse
 * listeners copy user edits (account text, IBAN validity, amount) back into the value object held
 * by the view model's LiveData. Text edits in either field ask the view model to re-check the
 * form, and a button click asks it to save.
 */
package com.garlavo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavo.BR;
import com.garlavo.R;

public class FragmentNewFrequentOperationBindingImpl extends FragmentNewFrequentOperationBinding implements com.garlavo.generated.callback.AfterTextChanged.Listener, com.garlavo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 5 to 7 of the bindings
     * array. The bound views take slots 0 to 4, and mapBindings uses this map to fill the
     * remaining slots by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.tilNewFrequentOperationAccount, 6);
        sViewsWithIds.put(R.id.tilNewFrequentOperationAmount, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * Click listener for the save button, created with callback id 3. The after-text callbacks use
     * id 1 for the account field and id 2 for the amount field. Each id is routed back to the
     * matching _internalCallback method below.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etNewFrequentOperationAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the account field's text changes and stores that text as the value object's
        // account number. The store happens only when the view model, its LiveData and the
        // LiveData's current value are all non-null; otherwise the edit is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.newFrequentOperationVO.getValue().accountNumber
            //         is viewModel.newFrequentOperationVO.getValue().setAccountNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewFrequentOperationAccount);
            // viewModel.newFrequentOperationVO.getValue() != null
            boolean viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = false;
            // viewModel
            com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = FragmentNewFrequentOperationBindingImpl.this.mViewModel;
            // viewModel.newFrequentOperationVO
            androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO> viewModelNewFrequentOperationVO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newFrequentOperationVO.getValue()
            com.garlavo.presentation.model.NewFrequentOperationVO viewModelNewFrequentOperationVOGetValue = null;
            // viewModel.newFrequentOperationVO != null
            boolean viewModelNewFrequentOperationVOJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewFrequentOperationVO = viewModel.getNewFrequentOperationVO();

                viewModelNewFrequentOperationVOJavaLangObjectNull = (viewModelNewFrequentOperationVO) != (null);
                if (viewModelNewFrequentOperationVOJavaLangObjectNull) {




                    // LiveData.getValue returns null while no value has been set, so the value is
                    // checked as well as the LiveData.
                    viewModelNewFrequentOperationVOGetValue = viewModelNewFrequentOperationVO.getValue();

                    viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = (viewModelNewFrequentOperationVOGetValue) != (null);
                    if (viewModelNewFrequentOperationVOGetValueJavaLangObjectNull) {




                        viewModelNewFrequentOperationVOGetValue.setAccountNumber(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Runs when the IBAN field reports a new validity state through the listener installed in
     * executeBindings. It copies that boolean into the value object's isValidIban, under the same
     * three null checks as the text listener.
     */
    public androidx.databinding.InverseBindingListener etNewFrequentOperationAccountisValidIbanAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newFrequentOperationVO.getValue().isValidIban
            //         is viewModel.newFrequentOperationVO.getValue().setIsValidIban((boolean) callbackArg_0)
            boolean callbackArg_0 = com.elroro.coreui.widgets.iban.IbanEditTextKt.getIsValid(etNewFrequentOperationAccount);
            // viewModel.newFrequentOperationVO.getValue() != null
            boolean viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = false;
            // viewModel
            com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = FragmentNewFrequentOperationBindingImpl.this.mViewModel;
            // viewModel.newFrequentOperationVO
            androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO> viewModelNewFrequentOperationVO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newFrequentOperationVO.getValue()
            com.garlavo.presentation.model.NewFrequentOperationVO viewModelNewFrequentOperationVOGetValue = null;
            // viewModel.newFrequentOperationVO != null
            boolean viewModelNewFrequentOperationVOJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewFrequentOperationVO = viewModel.getNewFrequentOperationVO();

                viewModelNewFrequentOperationVOJavaLangObjectNull = (viewModelNewFrequentOperationVO) != (null);
                if (viewModelNewFrequentOperationVOJavaLangObjectNull) {




                    viewModelNewFrequentOperationVOGetValue = viewModelNewFrequentOperationVO.getValue();

                    viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = (viewModelNewFrequentOperationVOGetValue) != (null);
                    if (viewModelNewFrequentOperationVOGetValueJavaLangObjectNull) {




                        viewModelNewFrequentOperationVOGetValue.setIsValidIban(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the amount field's model value as a Long through the currency widget helper and stores
     * it unchanged in importe_centimos. The store happens only when the view model, its LiveData
     * and the value are all present.
     */
    public androidx.databinding.InverseBindingListener etNewFrequentOperationAmountmodelActionValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newFrequentOperationVO.getValue().importe_centimos
            //         is viewModel.newFrequentOperationVO.getValue().setImporte_centimos((java.lang.Long) callbackArg_0)
            java.lang.Long callbackArg_0 = com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.getModelActionValue(etNewFrequentOperationAmount);
            // viewModel.newFrequentOperationVO.getValue() != null
            boolean viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = false;
            // viewModel
            com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = FragmentNewFrequentOperationBindingImpl.this.mViewModel;
            // viewModel.newFrequentOperationVO
            androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO> viewModelNewFrequentOperationVO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newFrequentOperationVO.getValue()
            com.garlavo.presentation.model.NewFrequentOperationVO viewModelNewFrequentOperationVOGetValue = null;
            // viewModel.newFrequentOperationVO != null
            boolean viewModelNewFrequentOperationVOJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewFrequentOperationVO = viewModel.getNewFrequentOperationVO();

                viewModelNewFrequentOperationVOJavaLangObjectNull = (viewModelNewFrequentOperationVO) != (null);
                if (viewModelNewFrequentOperationVOJavaLangObjectNull) {




                    viewModelNewFrequentOperationVOGetValue = viewModelNewFrequentOperationVO.getValue();

                    viewModelNewFrequentOperationVOGetValueJavaLangObjectNull = (viewModelNewFrequentOperationVOGetValue) != (null);
                    if (viewModelNewFrequentOperationVOGetValueJavaLangObjectNull) {




                        viewModelNewFrequentOperationVOGetValue.setImporte_centimos(((java.lang.Long) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public FragmentNewFrequentOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 8 views into an array, the bound ones
        // by tag and the rest by id through sViewsWithIds. It then hands that array to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentNewFrequentOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observed local fields, matching slots 0 to 2 handled in
        // onFieldChange, then casts each array slot to the view type the base class expects.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.elroro.coreui.widgets.iban.IbanEditText) bindings[1]
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.button.setTag(null);
        this.etNewFrequentOperationAccount.setTag(null);
        this.etNewFrequentOperationAmount.setTag(null);
        this.ivNewFrequentOperationBankIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later binding lookup on the root finds this
        // object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.garlavo.generated.callback.AfterTextChanged(this, 2);
        mCallback3 = new com.garlavo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.garlavo.generated.callback.AfterTextChanged(this, 1);
        // The initial all-ones mDirtyFlags is replaced here by 0x40, so the first executeBindings
        // installs the listeners and pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // and it alone installs the listeners.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel ViewModel) {
        // The view model itself is not observed; only bit 0x8 is set. executeBindings then
        // re-reads its isFrequentOperationReady and newFrequentOperationVO LiveData and moves the
        // observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is the ready-flag LiveData, 1 the value object and 2 the LiveData
        // holding it. The result says whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFrequentOperationReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNewFrequentOperationVOGetValue((com.garlavo.presentation.model.NewFrequentOperationVO) object, fieldId);
            case 2 :
                return onChangeViewModelNewFrequentOperationVO((androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFrequentOperationReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFrequentOperationReady, int fieldId) {
        // BR._all means the ready LiveData's value changed. Bit 0x1 is inside only mask 0x49, so
        // only the button's enabled state is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewFrequentOperationVOGetValue(com.garlavo.presentation.model.NewFrequentOperationVO ViewModelNewFrequentOperationVOGetValue, int fieldId) {
        // A whole-object change sets 0x2, which lies inside every mask that reads the value object
        // (0x7e, 0x6e, 0x5e and 0x4e), so all of its fields are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            // An accountNumber change sets 0x10. Among the apply masks, that bit is in 0x5e but
            // not 0x4e or 0x6e, so only the account text and the bank icon are refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.moneda_host) {
            // A moneda_host change sets 0x20, which among the apply masks only 0x6e contains, so
            // only the currency symbol is updated. Any other field id returns false and sets no
            // bit. The validity flag and amount are therefore refreshed only through bits 0x2,
            // 0x4, 0x8 or 0x40.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewFrequentOperationVO(androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO> ViewModelNewFrequentOperationVO, int fieldId) {
        // A new value posted to the LiveData sets 0x4, so executeBindings re-reads the value and
        // moves the slot-1 observer onto the new object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            // An accountNumber notification arriving through the LiveData sets the same 0x10 bit
            // as one from the value object.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFrequentOperationReady = null;
        com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.garlavo.presentation.model.NewFrequentOperationVO> viewModelNewFrequentOperationVO = null;
        java.lang.Long viewModelNewFrequentOperationVOImporte_centimos = null;
        java.lang.String viewModelNewFrequentOperationVOGetValueMoneda_host = null;
        boolean viewModelIsFrequentOperationReadyGetValueJavaLangBooleanViewModelNewFrequentOperationVOGetValueIsValidIban = false;
        boolean viewModelIsFrequentOperationReadyGetValueJavaLangBoolean = false;
        com.garlavo.presentation.model.NewFrequentOperationVO viewModelNewFrequentOperationVOGetValue = null;
        java.lang.String viewModelNewFrequentOperationVOAccountNumber = null;

        // 0x7f covers every bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40 | 0x8 | 0x1: a full rebind, a new view model or a new ready value. The
            // observer in slot 0 moves onto the current ready LiveData. safeUnbox turns a missing
            // view model or a null value into false, which disables the button.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel != null ? viewModel.isFrequentOperationReady() : null
                viewModelIsFrequentOperationReady = ((viewModel) != (null)) ? viewModel.isFrequentOperationReady() : null;
                updateLiveDataRegistration(0, viewModelIsFrequentOperationReady);


                    // read ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isFrequentOperationReady().getValue() : null)
                viewModelIsFrequentOperationReadyGetValueJavaLangBoolean = safeUnbox(viewModelIsFrequentOperationReady != null ? viewModelIsFrequentOperationReady.getValue() : null);
            }
            // 0x7e holds every bit that can change the value object or its fields (0x2, 0x4, 0x8,
            // 0x10 and 0x20) plus 0x40. Both slot 2 (the LiveData) and slot 1 (the object) are
            // re-registered, so later changes to either reach onFieldChange. With a null view
            // model or a null value, both registrations receive null.
            if ((dirtyFlags & 0x7eL) != 0) {


                    // read viewModel != null ? viewModel.getNewFrequentOperationVO() : null
                viewModelNewFrequentOperationVO = ((viewModel) != (null)) ? viewModel.getNewFrequentOperationVO() : null;
                updateLiveDataRegistration(2, viewModelNewFrequentOperationVO);

                    // read viewModel.newFrequentOperationVO.getValue()
                viewModelNewFrequentOperationVOGetValue = ((viewModelNewFrequentOperationVO) != (null)) ? viewModelNewFrequentOperationVO.getValue() : null;
                updateRegistration(1, viewModelNewFrequentOperationVOGetValue);
                // 0x6e leaves out 0x10, so an account number change alone does not re-read the
                // currency.
                if((dirtyFlags & 0x6eL) != 0) {

                        // read viewModel.newFrequentOperationVO.getValue() != null ? viewModel.newFrequentOperationVO.getValue().getMoneda_host() : null
                    viewModelNewFrequentOperationVOGetValueMoneda_host = ((viewModelNewFrequentOperationVOGetValue) != (null)) ? viewModelNewFrequentOperationVOGetValue.getMoneda_host() : null;
                }
                // 0x5e leaves out 0x20, so a currency change alone does not re-read the account
                // number.
                if((dirtyFlags & 0x5eL) != 0) {

                        // read viewModel.newFrequentOperationVO.getValue() != null ? viewModel.newFrequentOperationVO.getValue().getAccountNumber() : null
                    viewModelNewFrequentOperationVOAccountNumber = ((viewModelNewFrequentOperationVOGetValue) != (null)) ? viewModelNewFrequentOperationVOGetValue.getAccountNumber() : null;
                }
                // 0x4e leaves out both 0x10 and 0x20. Validity and amount are read only on a
                // whole-object, LiveData, view model or full change, and they stay false and null
                // when the value is null.
                if((dirtyFlags & 0x4eL) != 0) {
                    if ((viewModelNewFrequentOperationVOGetValue) != (null)) {

                            // read viewModel.newFrequentOperationVO.getValue().isValidIban
                        viewModelIsFrequentOperationReadyGetValueJavaLangBooleanViewModelNewFrequentOperationVOGetValueIsValidIban = viewModelNewFrequentOperationVOGetValue.isValidIban();

                            // read viewModel.newFrequentOperationVO.getValue().importe_centimos
                        viewModelNewFrequentOperationVOImporte_centimos = viewModelNewFrequentOperationVOGetValue.getImporte_centimos();
                    }
                }
            }
        }
        // Example: after setViewModel only 0x8 is set. That bit hits 0x49, 0x5e, 0x4e and 0x6e, so
        // the button, account text, icon, validity, amount and currency all update. The listeners
        // are not reinstalled because 0x40 is clear.
        if ((dirtyFlags & 0x49L) != 0) {

            this.button.setEnabled(viewModelIsFrequentOperationReadyGetValueJavaLangBoolean);
        }
        // The listeners are attached once per invalidateAll, not on every change. The account
        // field gets after-text callback 1 plus the inverse text and validity listeners. The
        // amount field gets callback 2 and the inverse amount listener, but no inverse text
        // listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback3);
            com.elroro.coreui.widgets.iban.IbanEditTextKt.setListener(this.etNewFrequentOperationAccount, etNewFrequentOperationAccountisValidIbanAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewFrequentOperationAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, etNewFrequentOperationAccountandroidTextAttrChanged);
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.etNewFrequentOperationAmount, etNewFrequentOperationAmountmodelActionValueAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewFrequentOperationAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, (androidx.databinding.InverseBindingListener)null);
        }
        // The account number drives both the field text and the bank icon, so both receive null
        // when there is no value object.
        if ((dirtyFlags & 0x5eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewFrequentOperationAccount, viewModelNewFrequentOperationVOAccountNumber);
            com.elroro.coreutils.CountryResources.getBankIcon(this.ivNewFrequentOperationBankIcon, viewModelNewFrequentOperationVOAccountNumber);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            com.elroro.coreui.widgets.iban.IbanEditTextKt.setIsValid(this.etNewFrequentOperationAccount, viewModelIsFrequentOperationReadyGetValueJavaLangBooleanViewModelNewFrequentOperationVOGetValueIsValidIban);
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.etNewFrequentOperationAmount, viewModelNewFrequentOperationVOImporte_centimos);
        }
        // The currency symbol follows moneda_host and is set to null when there is no value
        // object.
        if ((dirtyFlags & 0x6eL) != 0) {

            this.etNewFrequentOperationAmount.setCurrencySymbol(viewModelNewFrequentOperationVOGetValueMoneda_host);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = mViewModel;



        // Source 1 is the account field and source 2 is the amount field. Both ask the view model
        // to re-check the form after any text change. A missing view model makes the edit do
        // nothing here, and other ids are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkIfFrequentOperationIsValid();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkIfFrequentOperationIsValid();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, since mCallback3 is the only listener created for this path.
        // With no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.saveFrequentOperation();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
