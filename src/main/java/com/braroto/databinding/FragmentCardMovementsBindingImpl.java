/*
 * A movements binding with no data expressions. Seven views found by id, plus the root, are mapped
 * into an eight-slot array and passed to the superclass. The view model can be stored, but nothing
 * observes it, and executeBindings only clears the dirty flag, so the binding itself never updates
 * a view.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.bm.pt.R;

public class FragmentCardMovementsBindingImpl extends FragmentCardMovementsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, and the ids map to slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clLoading, 1);
        sViewsWithIds.put(com.talrivel.R.id.pbLoading, 2);
        sViewsWithIds.put(com.braroto.R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.clNoMovements, 4);
        sViewsWithIds.put(com.braroto.R.id.noMovementsImage, 5);
        sViewsWithIds.put(com.braroto.R.id.noMovementsText, 6);
        sViewsWithIds.put(R.id.rvMovementsRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentCardMovementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCardMovementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests the first rebind only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so clearing the flag is the only effect.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 routes to setViewModel; any other id reports false.
        if (36 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no expression
        // here reads it.
        this.mViewModel = ViewModel;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
