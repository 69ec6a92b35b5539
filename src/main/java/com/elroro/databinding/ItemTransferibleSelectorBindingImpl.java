/*
 * Binds a Transferible and an isDestination flag to a selectable account row. Each setter sets its
 * own dirty bit, so executeBindings can refresh the root's content description separately from the
 * alias and balance texts. Mask 0x5 covers isDestination or full invalidation, and 0x6 covers
 * transferible or full invalidation. For example, setTransferible alone leaves 0x2, which passes
 * only the 0x6 tests, so the content description is not recomputed.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemTransferibleSelectorBindingImpl extends ItemTransferibleSelectorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnAccountSourceChange is found by id into slot 3 and handed to the superclass as a
        // TextView; it keeps its tag and nothing is bound to it.
        sViewsWithIds.put(R.id.btnAccountSourceChange, 3);
    }
    /**
     * Bit 0x1 is isDestination, 0x2 is transferible and 0x4 is full invalidation; -1L keeps all
     * set until the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTransferibleSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTransferibleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTransferibleSourceAlias.setTag(null);
        this.tvTransferibleSourceBalance.setTag(null);
        setRootTag(root);
        // Bit 0x4 from this call makes the first pass run both blocks even if neither setter is
        // called.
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
            // Any id other than isDestination and transferible returns false and changes nothing.
            if (BR.isDestination == variableId) {
                setIsDestination((java.lang.Boolean) variable);
            }
            else if (BR.transferible == variableId) {
                setTransferible((com.elroro.core.models.Transferible) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsDestination(@Nullable java.lang.Boolean IsDestination) {
        this.isDestination = IsDestination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDestination);
        super.requestRebind();
    }
    @Override
    public void setTransferible(@Nullable com.elroro.core.models.Transferible Transferible) {
        this.transferible = Transferible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        boolean isDestinationUnboxed = false;
        java.lang.String isDestinationViewContentDescriptionViewCuentaDestinoViewAccessibilityOriginAccount = null;
        com.elroro.core.models.Transferible transferible = this.transferible;
        java.lang.Long transferibleSaldo1 = null;
        java.lang.String transferibleAlias = null;
        java.lang.String transferibleMonedaHost = null;
        java.lang.Boolean isDestination = this.isDestination;

        if ((dirtyFlags & 0x5L) != 0) {
                // read ViewDataBinding.safeUnbox(isDestination)
                isDestinationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isDestination);
            // Bits 0x8 and 0x10 mark the chosen branch only in the local copy and are not tested
            // afterwards. True selects the accessibility_cuenta_destino string and false or null
            // selects accessibility_origin_account, both read through the root's resources.
            if((dirtyFlags & 0x5L) != 0) {
                if(isDestinationUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isDestination ? @string/accessibility_cuenta_destino : @string/accessibility_origin_account
                isDestinationViewContentDescriptionViewCuentaDestinoViewAccessibilityOriginAccount = ((isDestinationUnboxed) ? (mboundView0.getResources().getString(R.string.accessibility_cuenta_destino)) : (mboundView0.getResources().getString(R.string.accessibility_origin_account)));
        }
        // Transferible values are read only when 0x6 is set; otherwise they stay null and the
        // matching write below is skipped too.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null transferible sends null alias, saldo and moneda_host to the views.
                if (transferible != null) {
                    // read transferible.saldo
                    transferibleSaldo1 = transferible.getSaldo();
                    // read transferible.moneda_host
                    transferibleMonedaHost = transferible.getMoneda_host();
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when getBuildSdkInt reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(isDestinationViewContentDescriptionViewCuentaDestinoViewAccessibilityOriginAccount);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleSourceAlias, transferibleAlias);
            // transferibleSaldo1 holds the same saldo reading and is kept boxed, so an absent
            // balance reaches setCurrency as null.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleSourceBalance, transferibleSaldo1, transferibleMonedaHost);
        }
    }

}
