/*
 * Binds one list row to a FrequentOperationVO: a checkbox shown in edit mode, a bank image shown
 * otherwise, the formatted IBAN and the amount with its currency. The VO is observed through local
 * slot 0, and its notifications set bits in mDirtyFlags that executeBindings turns into view
 * updates. The checkbox is two-way: ticking it writes back into the VO's checked property through
 * an inverse listener installed on the first full bind.
 */
package com.garlavo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavo.BR;

public class ItemListFrequentOperationBindingImpl extends ItemListFrequentOperationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed. Every view in the row is bound, so mapBindings finds all five by
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkListFrequentOperationsItemandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into the VO's checked property. With no VO bound, the change
        // stays only in the view.
        @Override
        public void onChange() {
            // Inverse of frequentOperation.checked
            //         is frequentOperation.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = checkListFrequentOperationsItem.isChecked();
            // frequentOperation
            com.garlavo.presentation.model.FrequentOperationVO frequentOperation = mFrequentOperation;
            // frequentOperation != null
            boolean frequentOperationJavaLangObjectNull = false;



            frequentOperationJavaLangObjectNull = (frequentOperation) != (null);
            if (frequentOperationJavaLangObjectNull) {




                frequentOperation.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public ItemListFrequentOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into slots 0 to 4 from the inflated row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemListFrequentOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed local field: the VO itself, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.checkListFrequentOperationsItem.setTag(null);
        this.listFrequentOperationItemIban.setTag(null);
        this.listFrequentOperationItemImage.setTag(null);
        this.listFrequentOperationsItemAmount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags are replaced by the full-rebind bit 0x4. The first pass
        // therefore reads everything and installs the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.frequentOperation == variableId) {
            setFrequentOperation((com.garlavo.presentation.model.FrequentOperationVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFrequentOperation(@Nullable com.garlavo.presentation.model.FrequentOperationVO FrequentOperation) {
        // Registers the new VO in slot 0 before storing it, which moves the observer off any
        // earlier VO. Later property changes of this object then reach onFieldChange, and a null
        // VO clears the registration.
        updateRegistration(0, FrequentOperation);
        this.mFrequentOperation = FrequentOperation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.frequentOperation);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrequentOperation((com.garlavo.presentation.model.FrequentOperationVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrequentOperation(com.garlavo.presentation.model.FrequentOperationVO FrequentOperation, int fieldId) {
        // Any whole-object change sets 0x1. A checked-only change sets 0x2, which refreshes just
        // the checkbox state. Any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during binding triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlavo.presentation.model.FrequentOperationVO frequentOperation = mFrequentOperation;
        java.lang.String frequentOperationIban = null;
        java.lang.String frequentOperationMoneda_host = null;
        boolean frequentOperationChecked = false;
        boolean frequentOperationEditMode = false;
        boolean frequentOperationEditModeJavaLangBooleanFalse = false;
        java.lang.Long frequentOperationImporte_centimos = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is 0x4 | 0x1: a full rebind or a new VO. With a null VO, editMode stays false,
            // so the checkbox visibility is passed false and the image visibility true, while
            // IBAN, currency and amount are passed null.
            if((dirtyFlags & 0x5L) != 0) {

                if ((frequentOperation) != (null)) {
                    // read frequentOperation.editMode
                    frequentOperationEditMode = frequentOperation.getEditMode();
                    // read frequentOperation.iban
                    frequentOperationIban = frequentOperation.getIban();
                    // read frequentOperation.moneda_host
                    frequentOperationMoneda_host = frequentOperation.getMoneda_host();
                    // read frequentOperation.importe_centimos
                    frequentOperationImporte_centimos = frequentOperation.getImporte_centimos();
                }

                    // read !frequentOperation.editMode
                    frequentOperationEditModeJavaLangBooleanFalse = !frequentOperationEditMode;
            }

                // read frequentOperation != null ? frequentOperation.checked : false
                frequentOperationChecked = (frequentOperation) != (null) ? frequentOperation.getChecked() : false;
        }
        // Example: a checked-only change sets 0x2. That bit misses 0x5 but hits 0x7, so only
        // setChecked runs, with the re-read checked value.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elroro.coreutils.BindingUtils.setIsVisible(this.checkListFrequentOperationsItem, frequentOperationEditMode);
            com.elroro.coreui.widgets.iban.IbanUtils.setIbanFormated(this.listFrequentOperationItemIban, frequentOperationIban);
            com.elroro.coreutils.BindingUtils.setIsVisible(this.listFrequentOperationItemImage, frequentOperationEditModeJavaLangBooleanFalse);
            // The image view gets both its visibility and a bank icon chosen from the IBAN.
            com.elroro.coreutils.CountryResources.getBankIconSquare(this.listFrequentOperationItemImage, frequentOperationIban);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.listFrequentOperationsItemAmount, frequentOperationImporte_centimos, frequentOperationMoneda_host);
        }
        // The checked value is read on any set bit and falls back to false when there is no VO.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkListFrequentOperationsItem, frequentOperationChecked);
        }
        // Only the full-rebind bit attaches the inverse checked listener, with no other change
        // listener, so it is attached once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkListFrequentOperationsItem, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListFrequentOperationsItemandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
