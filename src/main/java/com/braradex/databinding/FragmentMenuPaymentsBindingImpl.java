/*
 * Binds the payments menu layout to typed view fields, with no expressions tied to data. The
 * static sViewsWithIds table gives each view id a slot index. mapBindings fills an 18-slot array
 * from the inflated hierarchy using that table, and the second constructor casts each slot to its
 * view type for the parent constructor. executeBindings has no views to update, so it only clears
 * mDirtyFlags. A PaymentsViewModel passed through setVariable or setViewModel is kept in the
 * viewModel field and nothing else.
 */
package com.braradex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braradex.BR;
import com.braradex.R;

public class FragmentMenuPaymentsBindingImpl extends FragmentMenuPaymentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root layout, so the table starts at 1. The array size of 18
        // passed to mapBindings is the highest slot, 17, plus one.
        sViewsWithIds.put(R.id.tvPaymentTypeTitle, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.menuElementServicesPayment, 3);
        sViewsWithIds.put(R.id.ivPaymentServices, 4);
        sViewsWithIds.put(R.id.tvPaymentServicesTitle, 5);
        sViewsWithIds.put(R.id.tvPaymentServicesDescription, 6);
        sViewsWithIds.put(R.id.viewSeparator1, 7);
        sViewsWithIds.put(R.id.menuElementStatePayment, 8);
        sViewsWithIds.put(R.id.ivPaymentState, 9);
        sViewsWithIds.put(R.id.tvPaymentStateTitle, 10);
        sViewsWithIds.put(R.id.tvPaymentStateDescription, 11);
        sViewsWithIds.put(R.id.viewSeparator11, 12);
        sViewsWithIds.put(R.id.menuElementMobilePhonePayment, 13);
        sViewsWithIds.put(R.id.ivPaymentMobilePhone, 14);
        sViewsWithIds.put(R.id.tvPaymentMobilePhoneTitle, 15);
        sViewsWithIds.put(R.id.tvPaymentMobilePhoneDescription, 16);
        sViewsWithIds.put(R.id.viewSeparator111, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMenuPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are mapped. Every child view is found only by
        // looking up its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMenuPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Each cast must match
        // the parent constructor's parameter order. For example, bindings[2] is the guideline
        // because sViewsWithIds maps R.id.guideline to 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            );
        // The root ConstraintLayout sits in slot 0. Its tag is cleared, and then setRootTag stores
        // this binding on root so later bind calls on the same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and requests the first binding pass.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Both paths return false, so a field change never marks this binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is written to views here. Clearing the flags under the lock is the only
                // effect, and it makes hasPendingBindings report false afterwards.
                mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work. The read is synchronized so it sees the
            // value written by invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's only dirty bit. It replaces the flags rather than adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable is not used by this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.braradex.viewmodels.PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braradex.viewmodels.PaymentsViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
