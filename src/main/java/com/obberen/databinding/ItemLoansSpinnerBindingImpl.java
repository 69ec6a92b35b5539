/*
 * Binds a LoanCreditModel to the item_loans_spinner views. On each rebind it writes the loan
 * number through the standard TextView adapter and passes the type string to
 * LoansBindingAdapters.setTypeName. The loan is held as a plain variable, not observed, so edits
 * inside the same model object appear only after setLoan or invalidateAll.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberen.BR;
import com.obberen.R;

public class ItemLoansSpinnerBindingImpl extends ItemLoansSpinnerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llMainItem is found by its id rather than by a tag and lands in slot 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMainItem, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemLoansSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: 0 the root, 1 tvType, 2 tvLoanNumber and 3 llMainItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLoansSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable ids, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoanNumber.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (BR.loan == variableId) {
            setLoan((com.obberen.domain.common.models.LoanCreditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, then notifies BR.loan listeners and schedules the rebind that reads the new loan.
     */
    @Override
    public void setLoan(@Nullable com.obberen.domain.common.models.LoanCreditModel Loan) {
        this.mLoan = Loan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loan);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setLoan during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obberen.domain.common.models.LoanCreditModel loan = mLoan;
        java.lang.String loanLoanNumber = null;
        java.lang.String loanType = null;

        // A null loan leaves both strings null, so the number text is cleared and setTypeName
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loan != null) {
                    // read loan.loanNumber
                    loanLoanNumber = loan.getLoanNumber();
                    // read loan.type
                    loanType = loan.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoanNumber, loanLoanNumber);
            com.obberen.presentation.adapters.LoansBindingAdapters.setTypeName(this.tvType, loanType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loan
        flag 1 (0x2L): null
    flag mapping end*/
}
