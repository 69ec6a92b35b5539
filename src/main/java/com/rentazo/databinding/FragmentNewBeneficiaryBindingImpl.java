/*
 * Binds the new-beneficiary form to a NewBeneficiaryViewModel. An IBAN field and a description
 * field show and write back the account, description and IBAN validity of the view model's current
 * NewBeneficiaryVO, a bank image follows the account, and the isBeneficiaryReady LiveData enables
 * the button. Setters and observer callbacks set bits in mDirtyFlags under a lock, and
 * executeBindings takes and clears those bits and updates only the views whose mask matches. Edits
 * flow back through the inverse listeners into the VO and then, through the after-text callbacks,
 * into checkIfBeneficiaryIsValid, while a click calls saveBeneficiary. Listeners are attached only
 * on the pass after invalidateAll.
 */
package com.rentazo.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rentazo.BR;
import com.rentazo.R;
import com.rentazo.generated.callback.AfterTextChanged;
import com.rentazo.generated.callback.OnClickListener;
import com.rentazo.presentation.model.NewBeneficiaryVO;
import com.rentazo.presentation.viewmodel.NewBeneficiaryViewModel;
import com.elroro.coreui.widgets.iban.IbanEditText;
import com.elroro.coreui.widgets.iban.IbanEditTextKt;
import com.elroro.coreutils.CountryResources;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Bits of mDirtyFlags: 0x1 the newBeneficiaryVO LiveData changed, 0x2 the VO changed as a whole,
 * 0x4 isBeneficiaryReady changed, 0x8 a new view model was set, 0x10 the account property changed,
 * 0x20 the description property changed, and 0x40 a full rebind requested by invalidateAll.
 */
public class FragmentNewBeneficiaryBindingImpl extends FragmentNewBeneficiaryBinding implements AfterTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the guideline and the two TextInputLayouts, which carry ids but no binding
        // expressions, to slots 5, 6 and 7 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.tilNewBeneficiaryAccount, 6);
        sViewsWithIds.put(R.id.tilNewBeneficiaryDescription, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // listeners
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * Calls _internalCallbackOnClick with source id 3, which leads to saveBeneficiary.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Source id 1, attached to the account field; mCallback2 above carries id 2 for the
     * description field, and both ids lead to checkIfBeneficiaryIsValid.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener etNewBeneficiaryAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // from etNewBeneficiaryAccount android:text
            String etNewBeneficiaryAccountAndroidTextGetText = TextViewBindingAdapter.getTextString(etNewBeneficiaryAccount);
            // Reads the view model when the change happens, so a view model replaced after setup
            // is the one written to. If the view model, its LiveData or the LiveData's value is
            // null, the typed text is kept only in the view.
            NewBeneficiaryViewModel viewModel = FragmentNewBeneficiaryBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.newBeneficiaryVO
                LiveData<NewBeneficiaryVO> viewModelNewBeneficiaryVO = viewModel.getNewBeneficiaryVO();
                // viewModel.newBeneficiaryVO != null
                if (viewModelNewBeneficiaryVO != null) {
                    // viewModel.newBeneficiaryVO.getValue()
                    NewBeneficiaryVO viewModelNewBeneficiaryVOGetValue = viewModelNewBeneficiaryVO.getValue();
                    if (viewModelNewBeneficiaryVOGetValue != null) {
                        viewModelNewBeneficiaryVOGetValue.setAccount(etNewBeneficiaryAccountAndroidTextGetText);
                    }
                }
            }
        }
    };
    /**
     * Registered through IbanEditTextKt.setListener in executeBindings. It copies the widget's
     * isValid state into the VO's isValidIban, with the same null fall-through as the text
     * listener above.
     */
    public InverseBindingListener etNewBeneficiaryAccountisValidIbanAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // from <com.elroro.coreui.widgets.iban.IbanEditText app:isValid>
            boolean newBeneficiaryVOIsValidIban = IbanEditTextKt.getIsValid(etNewBeneficiaryAccount);
            NewBeneficiaryViewModel viewModel = FragmentNewBeneficiaryBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.newBeneficiaryVO
                LiveData<NewBeneficiaryVO> viewModelNewBeneficiaryVO = viewModel.getNewBeneficiaryVO();
                // viewModel.newBeneficiaryVO != null
                if (viewModelNewBeneficiaryVO != null) {
                    // viewModel.newBeneficiaryVO.getValue()
                    NewBeneficiaryVO viewModelNewBeneficiaryVOGetValue = viewModelNewBeneficiaryVO.getValue();
                    if (viewModelNewBeneficiaryVOGetValue != null) {
                        viewModelNewBeneficiaryVOGetValue.setIsValidIban(newBeneficiaryVOIsValidIban);
                    }
                }
            }
        }
    };
    /**
     * Writes the description text into the current VO and, like the account listener, drops the
     * edit when any link of the chain is null.
     */
    public InverseBindingListener etNewBeneficiaryDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // from etNewBeneficiaryDescription android:text
            String etNewBeneficiaryDescriptionAndroidTextGetText = TextViewBindingAdapter.getTextString(etNewBeneficiaryDescription);
            NewBeneficiaryViewModel viewModel = FragmentNewBeneficiaryBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.newBeneficiaryVO
                LiveData<NewBeneficiaryVO> viewModelNewBeneficiaryVO = viewModel.getNewBeneficiaryVO();
                // viewModel.newBeneficiaryVO != null
                if (viewModelNewBeneficiaryVO != null) {
                    // viewModel.newBeneficiaryVO.getValue()
                    NewBeneficiaryVO viewModelNewBeneficiaryVOGetValue = viewModelNewBeneficiaryVO.getValue();
                    if (viewModelNewBeneficiaryVOGetValue != null) {
                        viewModelNewBeneficiaryVOGetValue.setDescription(etNewBeneficiaryDescriptionAndroidTextGetText);
                    }
                }
            }
        }
    };

    public FragmentNewBeneficiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 views of the layout into the array that the constructor below
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentNewBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the newBeneficiaryVO LiveData, 1 its
        // current value and 2 isBeneficiaryReady. These are the ids that onFieldChange switches on
        // and that executeBindings registers.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (IbanEditText) bindings[1]
            , (EditText) bindings[3]
            , (Guideline) bindings[5]
            , (ImageView) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[7]
            );
        // Clears the tags that marked the bound views in the layout, since the views are now held
        // in fields.
        this.button.setTag(null);
        this.etNewBeneficiaryAccount.setTag(null);
        this.etNewBeneficiaryDescription.setTag(null);
        this.ivNewBeneficiaryBankIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new AfterTextChanged(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new AfterTextChanged(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, the only bit that
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings includes it, so the
                // first pass reads every value and sets up every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((NewBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewBeneficiaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every read mask but not in the listener mask 0x40, so both LiveData are
            // looked up again on the new view model without attaching the listeners a second time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed object by the local field id it was registered
        // under; returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewBeneficiaryVO((MutableLiveData<NewBeneficiaryVO>) object, fieldId);
            case 1 :
                return onChangeViewModelNewBeneficiaryVOGetValue((NewBeneficiaryVO) object, fieldId);
            case 2 :
                return onChangeViewModelIsBeneficiaryReady((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewBeneficiaryVO(MutableLiveData<NewBeneficiaryVO> ViewModelNewBeneficiaryVO, int fieldId) {
        // A new value in the LiveData sets 0x1, which makes the next pass re-read the whole VO
        // chain.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.account) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewBeneficiaryVOGetValue(NewBeneficiaryVO ViewModelNewBeneficiaryVOGetValue, int fieldId) {
        // A BR._all notification from the VO marks the whole object, while a single property sets
        // only its own bit, so the next pass rewrites only that view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.account) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBeneficiaryReady(LiveData<Boolean> ViewModelIsBeneficiaryReady, int fieldId) {
        // 0x4 is tested only by mask 0x4c, so a readiness change refreshes the button and leaves
        // the text fields alone.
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
        boolean isBeneficiaryReadyLive = false;
        String newBeneficiaryVOAccount = null;
        String newBeneficiaryVODescription = null;
        LiveData<NewBeneficiaryVO> newBeneficiaryVO = null;
        NewBeneficiaryVO newBeneficiaryVOGetValue = null;
        LiveData<Boolean> isBeneficiaryReady = null;
        Boolean isBeneficiaryReadyGetValue = null;
        boolean newBeneficiaryVOIsValidIban = false;

        // Takes and clears the flags under the lock; bits set by a change that arrives during this
        // pass stay for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewBeneficiaryViewModel viewModel = this.viewModel;
        // 0x7f covers every bit from 0x1 to 0x40, so this block runs whenever any flag is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x7b is every bit except 0x4, so a change to isBeneficiaryReady alone does not
            // re-read the VO.
            if ((dirtyFlags & 0x7bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newBeneficiaryVO
                        newBeneficiaryVO = viewModel.getNewBeneficiaryVO();
                    }
                    // Moves the observer to whatever LiveData the view model now returns, so
                    // replacing either the LiveData or the view model switches the observation;
                    // passing null removes it.
                    updateLiveDataRegistration(0, newBeneficiaryVO);

                    if (newBeneficiaryVO != null) {
                        // read viewModel.newBeneficiaryVO.getValue()
                        newBeneficiaryVOGetValue = newBeneficiaryVO.getValue();
                    }
                    // Also observes property changes of the VO itself, which arrive as local field
                    // 1.
                    updateRegistration(1, newBeneficiaryVOGetValue);


                    // Worked case: editing the description sets only 0x20. Because 0x20 & 0x4b and
                    // 0x20 & 0x5b are 0, validity and account are neither read nor written, while
                    // 0x20 & 0x6b passes and only the description is refreshed.
                    if (((dirtyFlags & 0x4bL) != 0) && (newBeneficiaryVOGetValue != null)) {
                        // read viewModel.newBeneficiaryVO.getValue().isValidIban()
                        newBeneficiaryVOIsValidIban = newBeneficiaryVOGetValue.isValidIban();
                    }
                    if (((dirtyFlags & 0x6bL) != 0) && (newBeneficiaryVOGetValue != null)) {
                        // read viewModel.newBeneficiaryVO.getValue().getDescription()
                        newBeneficiaryVODescription = newBeneficiaryVOGetValue.getDescription();
                    }
                    if (((dirtyFlags & 0x5bL) != 0) && (newBeneficiaryVOGetValue != null)) {
                        // read viewModel.newBeneficiaryVO.getValue().getAccount()
                        newBeneficiaryVOAccount = newBeneficiaryVOGetValue.getAccount();
                    }
            }
            // 0x4c is 0x40 | 0x8 | 0x4: the first bind, a new view model or a change of
            // isBeneficiaryReady.
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isBeneficiaryReady()
                        isBeneficiaryReady = viewModel.isBeneficiaryReady();
                    }
                    updateLiveDataRegistration(2, isBeneficiaryReady);


                    // A missing LiveData or a null value unboxes to false, so the button is
                    // disabled until the view model reports true.
                    if (isBeneficiaryReady != null) {
                        // read viewModel.isBeneficiaryReady().getValue()
                        isBeneficiaryReadyGetValue = isBeneficiaryReady.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBeneficiaryReady().getValue())
                    isBeneficiaryReadyLive = ViewDataBinding.safeUnbox(isBeneficiaryReadyGetValue);
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.button.setEnabled(isBeneficiaryReadyLive);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the 0x40 pass, and before any text is written in that pass. The account
            // field gets an isValid listener and a text watcher, and each text watcher pairs its
            // after-change callback with the inverse listener that writes back into the VO.
            this.button.setOnClickListener(mCallback3);
            IbanEditTextKt.setListener(this.etNewBeneficiaryAccount, etNewBeneficiaryAccountisValidIbanAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewBeneficiaryAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, etNewBeneficiaryAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewBeneficiaryDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback2, etNewBeneficiaryDescriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that has just come back through the inverse listener does not loop through the
            // watcher. The bank icon gets the same account string, so it changes under the same
            // mask.
            TextViewBindingAdapter.setText(this.etNewBeneficiaryAccount, newBeneficiaryVOAccount);
            CountryResources.getBankIcon(this.ivNewBeneficiaryBankIcon, newBeneficiaryVOAccount);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // Pushes the VO's isValidIban back into the widget whenever the VO or view model
            // changes; no single-property bit covers it.
            IbanEditTextKt.setIsValid(this.etNewBeneficiaryAccount, newBeneficiaryVOIsValidIban);
        }
        if ((dirtyFlags & 0x6bL) != 0) {

            TextViewBindingAdapter.setText(this.etNewBeneficiaryDescription, newBeneficiaryVODescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        NewBeneficiaryViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 and 2 are the account and description watchers, and both re-run
        // checkIfBeneficiaryIsValid; a null view model drops the event.
        if (sourceId == 1) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.checkIfBeneficiaryIsValid();
            }
        }
        else if (sourceId == 2) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.checkIfBeneficiaryIsValid();
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the view model once into a local, so the null check and the call use the same
        // instance.
        NewBeneficiaryViewModel viewModel = this.viewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // There is only one click callback, so sourceId is not checked.
            viewModel.saveBeneficiary();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
