/*
 * Binds the overview layout, whose root is a DrawerLayout in slot 0 and whose navView id sits in
 * slot 1 of the two-slot array that mapBindings fills. Both views go to the parent constructor, so
 * the root doubles as the parent's drawerLayout field. invalidateAll sets a dirty bit and asks for
 * a rebind, hasPendingBindings reports any nonzero flag, and executeBindings clears it without
 * touching views.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.bm.pt.R;

public class ActivityOverviewBindingImpl extends ActivityOverviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navView, 1);
    }

    public ActivityOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending in hasPendingBindings, so the 0x2 bit here
                // and the all-ones initial value both count.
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
        // Id 36 maps to setViewModel; a non-null value of another type throws ClassCastException,
        // and other ids return false.
        if (36 == variableId) {
            setViewModel((com.braroto.features.overview.viewmodels.OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.braroto.features.overview.viewmodels.OverviewViewModel ViewModel) {
        // Writes the parent's viewModel field with no rebind request.
        this.viewModel = ViewModel;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
