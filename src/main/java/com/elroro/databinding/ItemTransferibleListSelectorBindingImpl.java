/*
 * Binds a Transferible to a list row. setTransferible stores it, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings writes its alias into tvTransferibleAlias and hands its saldo and
 * moneda_host to CurrencyUtils.setCurrency for tvTransferibleBalance. Dirty state is a single long
 * mask guarded by synchronizing on this.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemTransferibleListSelectorBindingImpl extends ItemTransferibleListSelectorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivAccountImage is located by id into slot 3 and passed to the superclass, but it keeps
        // its tag and nothing is bound to it here.
        sViewsWithIds.put(R.id.ivAccountImage, 3);
    }
    /**
     * Bit 0x1 is transferible changed and 0x2 is full invalidation; -1L keeps every bit set until
     * the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemTransferibleListSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 alias text, 2 balance text, 3 account image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTransferibleListSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTransferibleAlias.setTag(null);
        this.tvTransferibleBalance.setTag(null);
        setRootTag(root);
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
            // Returns false for any other variable id, leaving transferible unchanged.
            if (BR.transferible == variableId) {
                setTransferible((com.elroro.core.models.Transferible) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTransferible(@Nullable com.elroro.core.models.Transferible Transferible) {
        this.transferible = Transferible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferible);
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
        java.lang.String transferibleAlias = null;
        java.lang.Long transferibleSaldo = null;
        java.lang.String transferibleMonedaHost = null;
        com.elroro.core.models.Transferible transferible = this.transferible;

        // Mask 0x3 means either a new transferible or a full invalidation triggers both writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null transferible leaves alias, saldo and moneda_host all null, and those
                // nulls are still passed to the two writes below.
                if (transferible != null) {
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                    // read transferible.saldo
                    transferibleSaldo = transferible.getSaldo();
                    // read transferible.moneda_host
                    transferibleMonedaHost = transferible.getMoneda_host();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleAlias, transferibleAlias);
            // saldo is a boxed Long, so setCurrency receives null rather than 0 when the model or
            // its balance is absent.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleBalance, transferibleSaldo, transferibleMonedaHost);
        }
    }

}
