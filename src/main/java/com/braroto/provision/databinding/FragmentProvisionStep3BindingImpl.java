/*
 * A concrete binding for the step 3 layout. It keeps the card number and PIN edit fields in
 * two-way sync with the view model's MutableLiveData values, and shows the error PopupModel in the
 * error title and message views. Each change sets a bit in mDirtyFlags: 0x1 PIN, 0x2 card number,
 * 0x4 error message, 0x8 new view model, 0x10 full refresh. executeBindings later takes and clears
 * those bits, re-reads only the affected LiveData, re-registers observation under local ids 0 to 2
 * and updates the views. Typed edits flow back through the two InverseBindingListeners into the
 * same LiveData.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.BR;
import com.braroto.provision.R;

public class FragmentProvisionStep3BindingImpl extends FragmentProvisionStep3Binding {

    /**
     * There are no included sub-layouts, so mapBindings gets no include information.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slot in the bindings array, and slots 5 to 16 are filled by id. Slots
     * 0 to 4 hold the root, error title, error message, card number and PIN views, which carry
     * binding expressions and are found by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.provisionScrollView, 5);
        sViewsWithIds.put(R.id.provisionTitleTextView, 6);
        sViewsWithIds.put(R.id.provisionSubtitleTextView, 7);
        sViewsWithIds.put(R.id.fragmentProvisionHeaderGroup, 8);
        sViewsWithIds.put(R.id.provisionErrorIconImageView, 9);
        sViewsWithIds.put(R.id.provisionErrorGroup, 10);
        sViewsWithIds.put(R.id.provisionIconCardNumberImageView, 11);
        sViewsWithIds.put(R.id.provisionIconTextCardNumberTextInputLayout, 12);
        sViewsWithIds.put(R.id.provisionCardPinImageView, 13);
        sViewsWithIds.put(R.id.provisionPinTextInputLayout, 14);
        sViewsWithIds.put(R.id.provisionCantAccessTextView, 15);
        sViewsWithIds.put(R.id.btnContinue, 16);
    }
    /**
     * Starts as -1; the constructor's invalidateAll then overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentProvisionStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 to 16 used in the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentProvisionStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed sources, matching local ids 0, 1 and 2 in onFieldChange and
        // updateLiveDataRegistration. Each slot is cast to the type the base constructor expects,
        // so this slot order must match sViewsWithIds and the tag indexes.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the tag-located views once they are mapped, and setRootTag links the
        // root view to this binding.
        this.provisionCardNumberEdiText.setTag(null);
        this.provisionErrorMessageTextView.setTag(null);
        this.provisionErrorTitleTextView.setTag(null);
        this.provisionPinEditText.setTag(null);
        this.provisionStep3RelativeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The inverse listener fields below already exist here,
        // because Java runs field initializers after super returns and before the rest of the
        // constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough, because 0x10 is part of every mask
                // tested in executeBindings: 0x1f, 0x19, 0x1a, 0x1c and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled. Any other id returns false, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.provision.presentation.viewmodel.ProvisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.provision.presentation.viewmodel.ProvisionViewModel ViewModel) {
        // The field is assigned before the flag so the next pass reads the new model. Bit 0x8 is
        // in masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read and their observation
        // moves to the new model's objects. With a null model, the views receive null values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateLiveDataRegistration: 0 PIN, 1 card number, 2
        // error message. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessPIN((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.elroro.coreui.base.PopupModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccessPIN(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccessPIN, int fieldId) {
        // Only a whole-value change (BR._all) sets 0x1 and returns true so a rebind follows. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        // Same rule as the PIN handler, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.elroro.coreui.base.PopupModel> ViewModelErrorMessage, int fieldId) {
        // Same rule again, using bit 0x4 for the error PopupModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardNumberGetValue = null;
        com.elroro.coreui.base.PopupModel viewModelErrorMessageGetValue = null;
        java.lang.String viewModelAccessPINGetValue = null;
        androidx.lifecycle.LiveData<com.elroro.coreui.base.PopupModel> viewModelErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccessPIN = null;
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel_ = mViewModel;

        // 0x1f covers all five bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. Example: if only the card number changed, the flags are
            // 0x2. Then 0x2 & 0x19 is 0, so the PIN block is skipped, and 0x2 & 0x1a is 0x2, so
            // the card number is read. 0x2 & 0x1c is 0, so only provisionCardNumberEdiText gets
            // setText.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel_ != null) {
                        // read viewModel.getAccessPIN()
                        viewModelAccessPIN = viewModel_.getAccessPIN();
                    }
                // This is called even with a null LiveData, so the observation on id 0 follows
                // whatever the current model returns, including nothing.
                updateLiveDataRegistration(0, viewModelAccessPIN);

                if (viewModelAccessPIN != null) {
                    // read viewModel.getAccessPIN().getValue()
                    viewModelAccessPINGetValue = viewModelAccessPIN.getValue();
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2: a full refresh, a new model or a card number change.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel_ != null) {
                        // read viewModel.getCardNumber()
                        viewModelCardNumber = viewModel_.getCardNumber();
                    }
                updateLiveDataRegistration(1, viewModelCardNumber);

                if (viewModelCardNumber != null) {
                    // read viewModel.getCardNumber().getValue()
                    viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                }
            }
            // 0x1c is 0x10, 0x8 and 0x4: a full refresh, a new model or an error message change.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel_ != null) {
                        // read viewModel.getErrorMessage()
                        viewModelErrorMessage = viewModel_.getErrorMessage();
                    }
                updateLiveDataRegistration(2, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.getErrorMessage().getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
        }
        // Uses the same mask as the read block, so the field is written only when its value was
        // actually re-read; otherwise the null local would blank it.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provisionCardNumberEdiText, viewModelCardNumberGetValue);
        }
        // Watchers are attached only on a full refresh, not on each value change. They route text
        // edits in each field to its inverse listener below.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.provisionCardNumberEdiText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, provisionCardNumberEdiTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.provisionPinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, provisionPinEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views get the same PopupModel, which is null when the model, its LiveData or
            // the current value is null.
            com.braroto.provision.presentation.adapters.ProvisionBindingAdapters.getPopupText(this.provisionErrorMessageTextView, viewModelErrorMessageGetValue);
            com.braroto.provision.presentation.adapters.ProvisionBindingAdapters.getPopupTitle(this.provisionErrorTitleTextView, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provisionPinEditText, viewModelAccessPINGetValue);
        }
    }
    /**
     * Runs on a text change in the card number field: it reads the text and writes it into
     * viewModel.getCardNumber(). That setValue returns through onFieldChange as bit 0x2 and a
     * later setText on the same field. It does nothing when the model or its LiveData is null.
     */
    public InverseBindingListener provisionCardNumberEdiTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            //         is viewModel.getCardNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(provisionCardNumberEdiText);
            // viewModel
            com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = mViewModel;
            // viewModel.getCardNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCardNumber() != null
            boolean viewModelCardNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNumber = viewModel.getCardNumber();

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {




                    viewModelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the PIN field, writing into viewModel.getAccessPIN() and returning as
     * bit 0x1.
     */
    public InverseBindingListener provisionPinEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accessPIN.getValue()
            //         is viewModel.getAccessPIN().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(provisionPinEditText);
            // viewModel
            com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = mViewModel;
            // viewModel.getAccessPIN()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccessPIN = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAccessPIN() != null
            boolean viewModelAccessPINJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccessPIN = viewModel.getAccessPIN();

                viewModelAccessPINJavaLangObjectNull = (viewModelAccessPIN) != (null);
                if (viewModelAccessPINJavaLangObjectNull) {




                    viewModelAccessPIN.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
