/*
 * Binds one beneficiary list row to a BeneficiaryVO. The title shows the name, the subtitle and a
 * square bank image follow the IBAN, edit mode switches between the checkbox and the image, and
 * the checkbox is kept in step both ways with the VO's checked property. setBeneficiary and
 * property notifications set bits in mDirtyFlags, and executeBindings takes those bits and updates
 * only the matching views, attaching the checkbox listener once after invalidateAll.
 */
package com.rentazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rentazo.BR;
import com.rentazo.presentation.model.BeneficiaryVO;
import com.elroro.coreutils.BindingUtils;
import com.elroro.coreutils.CountryResources;
import com.elroro.coreui.widgets.iban.IbanUtils;

/**
 * Bits of mDirtyFlags: 0x1 a new or wholly changed beneficiary, 0x2 its checked property, and 0x4
 * a full rebind requested by invalidateAll.
 */
public class ItemListBeneficiariesBindingImpl extends ItemListBeneficiariesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so mapBindings finds all five views,
        // slots 0 to 4, from their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkListBeneficiariesItemandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // from checkListBeneficiariesItem android:checked
            boolean checkListBeneficiariesItemAndroidCheckedGetChecked = checkListBeneficiariesItem.isChecked();
            BeneficiaryVO Beneficiary = ItemListBeneficiariesBindingImpl.this.beneficiary;
            // beneficiary != null
            if (Beneficiary != null) {
                Beneficiary.setChecked(checkListBeneficiariesItemAndroidCheckedGetChecked);
            }
        }
    };

    public ItemListBeneficiariesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemListBeneficiariesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0, the beneficiary itself.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.checkListBeneficiariesItem.setTag(null);
        this.listBeneficiariesItemImage.setTag(null);
        this.listBeneficiariesItemSubtittle.setTag(null);
        this.listBeneficiariesItemTittle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4, which every mask in executeBindings
        // includes, so the first pass reads and sets everything.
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
        if (BR.beneficiary == variableId) {
            setBeneficiary((BeneficiaryVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeneficiary(@Nullable BeneficiaryVO Beneficiary) {
        // Registering before assigning moves the property observer from the old beneficiary to the
        // new one; a null argument just removes it.
        updateRegistration(0, Beneficiary);
        this.beneficiary = Beneficiary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.beneficiary);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeneficiary((BeneficiaryVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeneficiary(BeneficiaryVO Beneficiary, int fieldId) {
        // A change to the whole object sets 0x1, while a change to checked sets only 0x2.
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
        String beneficiaryName = null;
        String beneficiaryIban = null;
        boolean beneficiaryChecked = false;
        boolean beneficiaryNotEditMode = false;
        boolean beneficiaryEditMode = false;

        synchronized(this) {
            // Takes and clears the flags under the lock; changes that arrive during the pass are
            // kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeneficiaryVO beneficiary = this.beneficiary;
        // 0x7 matches any bit, so checked is read on every pass.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (beneficiary != null) {
                        // read beneficiary.checked
                        beneficiaryChecked = beneficiary.getChecked();
                    }
        }
        // 0x5 leaves out 0x2, so toggling checked alone skips the IBAN, name and edit-mode reads.
        // For example, flags of 0x2 give 0x2 & 0x5 = 0, and only setChecked below runs.
        if ((dirtyFlags & 0x5L) != 0) {



                    // A null beneficiary leaves the strings null and editMode false, so
                    // notEditMode comes out true.
                    if (beneficiary != null) {
                        // read beneficiary.iban
                        beneficiaryIban = beneficiary.getIban();
                        // read beneficiary.name
                        beneficiaryName = beneficiary.getName();
                        // read beneficiary.editMode
                        beneficiaryEditMode = beneficiary.getEditMode();
                    }


                    // read !beneficiary.editMode
                    beneficiaryNotEditMode = !(beneficiaryEditMode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checkbox receives editMode and the image its negation, so the two views always
            // get opposite values.
            BindingUtils.setIsVisible(this.checkListBeneficiariesItem, beneficiaryEditMode);
            BindingUtils.setIsVisible(this.listBeneficiariesItemImage, beneficiaryNotEditMode);
            CountryResources.getBankIconSquare(this.listBeneficiariesItemImage, beneficiaryIban);
            IbanUtils.setIbanFormated(this.listBeneficiariesItemSubtittle, beneficiaryIban);
            TextViewBindingAdapter.setText(this.listBeneficiariesItemTittle, beneficiaryName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the state already
            // matches, so a value that the inverse listener has just written back does not set the
            // box again.
            CompoundButtonBindingAdapter.setChecked(this.checkListBeneficiariesItem, beneficiaryChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the 0x4 pass; the inverse listener is the only change handler, with
            // no extra OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.checkListBeneficiariesItem, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListBeneficiariesItemandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
