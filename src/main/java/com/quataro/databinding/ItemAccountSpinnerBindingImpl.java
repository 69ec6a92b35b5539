/*
 * Shows an account's alias and IBAN, rebinding whenever a new account is set. setAccount raises
 * bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2. executeBindings snapshots and
 * clears both bits before copying the account fields into the two TextViews.
 */
package com.quataro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.BR;
import com.quataro.R;

public class ItemAccountSpinnerBindingImpl extends ItemAccountSpinnerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvHeader and llMainItem sit in slots 3 and 4 for reference only. Slots 1 and 2 hold
        // tvAlias and tvIban, whose tags are cleared because they are bound.
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.llMainItem, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAccountSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAccountSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlias.setTag(null);
        this.tvIban.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With mask 0x3 in executeBindings, this bit makes the first pass bind both texts
                // even before any account is set.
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
        if (BR.account == variableId) {
            setAccount((com.quataro.models.AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.quataro.models.AccountModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            // 0x1 is inside mask 0x3, so the next pass copies the new account's alias and IBAN.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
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
            // Snapshot and reset happen together under the lock, so a setAccount arriving during a
            // pass raises a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mAccountIban = null;
        com.quataro.models.AccountModel mAccount = this.mAccount;
        java.lang.String mAccountAliasCuenta = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account both locals stay null, so the alias text is cleared and
                // setIban receives null.
                if (mAccount != null) {
                    // read mAccount.iban
                    mAccountIban = mAccount.getIban();
                    // read mAccount.aliasCuenta
                    mAccountAliasCuenta = mAccount.getAliasCuenta();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, mAccountAliasCuenta);
            // The IBAN goes through AccountUtils.setIban rather than a plain setText, so that
            // method decides any formatting.
            com.quataro.utilities.AccountUtils.setIban(this.tvIban, mAccountIban);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
