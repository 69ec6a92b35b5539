/*
 * Binds a loan to a layout whose bound views are a root LinearLayout and one TextView showing the
 * loan number. setLoan and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, and writes the text when the loan bit or
 * the full-refresh bit is set.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberen.BR;

public class ItemLoansSpinnerDetailBindingImpl extends ItemLoansSpinnerDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemLoansSpinnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two tagged views of the inflated layout into an array: index 0 is the root, and
        // index 1 is the loan-number TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemLoansSpinnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numPrestamo.setTag(null);
        setRootTag(root);
        // The all-ones flags are replaced by the full-refresh bit alone, so the first
        // executeBindings fills the TextView even if setLoan is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setLoan that races with binding then
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String loanLoanNumber = null;
        com.obberen.domain.common.models.LoanCreditModel loan = mLoan;

        // Mask 0x3 covers the loan bit and the full-refresh bit. For example, after setLoan the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is rewritten. With a null loan the text
        // is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (loan != null) {
                    // read loan.loanNumber
                    loanLoanNumber = loan.getLoanNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numPrestamo, loanLoanNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loan
        flag 1 (0x2L): null
    flag mapping end*/
}
