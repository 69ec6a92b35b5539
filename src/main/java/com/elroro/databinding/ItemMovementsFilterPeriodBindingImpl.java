/*
 * Shows one MovementFilterPeriod in a row. setPeriod stores the model, sets a dirty bit and
 * schedules a rebind, and executeBindings later copies the period's image resource into ivPeriod
 * and its name resource into tvPeriod. All pending work is tracked in one long bitmask that is
 * read and written only while synchronized on this, so setters and invalidateAll may run any
 * number of times before the pass that consumes it.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemMovementsFilterPeriodBindingImpl extends ItemMovementsFilterPeriodBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivPeriodCheck is found by id into slot 3 of the four-slot bindings array; unlike the
        // other views it keeps its tag and no value is bound to it here.
        sViewsWithIds.put(R.id.ivPeriodCheck, 3);
    }
    /**
     * Bit 0x1 means period changed and 0x2 means rebind everything; starting at -1L keeps every
     * bit set until the first pass clears the mask.
     */
    public long mDirtyFlags = -1L;

    public ItemMovementsFilterPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMovementsFilterPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPeriod.setTag(null);
        this.rlPeriod.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view even if setPeriod is never called.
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
            if (BR.period == variableId) {
                setPeriod((com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPeriod(@Nullable com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod Period) {
        this.period = Period;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.period);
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
        int periodName = 0;
        com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod period = this.period;
        int periodImageRes = 0;

        // Mask 0x3 covers both a new period and a full invalidation, so either one rewrites both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null period both values stay 0 and are still passed to the views below.
                if (period != null) {
                    // read period.name
                    periodName = period.getName();
                    // read period.imageRes
                    periodImageRes = period.getImageRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPeriod.setImageResource(periodImageRes);
            // getName returns an int, so this is the setText overload that takes a string resource
            // id.
            this.tvPeriod.setText(periodName);
        }
    }

}
