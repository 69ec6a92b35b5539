/*
 * Binds a loan and a click handler to the overview card. The loan number, full name and sized
 * balance go to three TextViews, and a click on the card calls the handler with the current loan.
 * Each setter marks its own bit in mDirtyFlags and requests a rebind. executeBindings rewrites the
 * text views when the loan bit or the full-refresh bit is set, and installs the click listener
 * only on a full refresh. The click path reads mHandler and mLoan at click time, so a new handler
 * takes effect without a rebind.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberen.BR;

public class ItemOverviewLoanBindingImpl extends ItemOverviewLoanBinding implements com.obberen.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemOverviewLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: index 0 is the root, 1 is the card passed to the superclass, and 2 to
        // 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOverviewLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.cvLoan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obberen.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with just 0x4, so the first pass both fills the
        // texts and installs the click listener.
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
        // Ids other than handler and loan return false and change nothing.
        if (BR.handler == variableId) {
            setHandler((com.obberen.presentation.adapters.LoanEventHandler) variable);
        }
        else if (BR.loan == variableId) {
            setLoan((com.obberen.domain.common.models.LoanCreditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obberen.presentation.adapters.LoanEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting a handler alone leaves the
            // views untouched; the click path reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setLoan(@Nullable com.obberen.domain.common.models.LoanCreditModel Loan) {
        this.mLoan = Loan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String loanLoanNumber = null;
        java.lang.String loanCurrencyHost = null;
        com.obberen.domain.common.models.LoanCreditModel loan = mLoan;
        java.lang.Long loanBalanceCents = null;

        // Mask 0x6 means the loan bit or the full-refresh bit. After setLoan the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so all three texts update. After only setHandler, 0x1 & 0x6 = 0, so
        // none do.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null loan leaves the three values null, while the full-name adapter still
                // receives the null loan itself.
                if (loan != null) {
                    // read loan.loanNumber
                    loanLoanNumber = loan.getLoanNumber();
                    // read loan.currencyHost
                    loanCurrencyHost = loan.getCurrencyHost();
                    // read loan.balanceCents
                    loanBalanceCents = loan.getBalanceCents();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loanLoanNumber);
            com.obberen.presentation.adapters.LoansBindingAdapters.setFullName(this.mboundView3, loan);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.mboundView4, loanBalanceCents, loanCurrencyHost);
        }
        // Only the full-refresh bit installs the listener, since the same callback object serves
        // for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cvLoan.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.obberen.presentation.adapters.LoanEventHandler handler = mHandler;
        // loan
        com.obberen.domain.common.models.LoanCreditModel loan = mLoan;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // A click with no handler is ignored; with a handler, the loan is passed even when it is
        // null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.loanSelected(loan);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): loan
        flag 2 (0x4L): null
    flag mapping end*/
}
