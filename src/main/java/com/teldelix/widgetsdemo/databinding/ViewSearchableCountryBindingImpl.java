/*
 * Concrete binding for view_searchable_country, with no variables or expressions. Its constructor
 * has mapBindings fill a four-slot array from the view tree, hands the slots to the parent's
 * fields, tags the root and requests a first pass. executeBindings only clears mDirtyFlags, which
 * therefore just signals whether that pass has run.
 */
package com.teldelix.widgetsdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;

public class ViewSearchableCountryBindingImpl extends ViewSearchableCountryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the three child ids; slot 0 is the root, giving the four slots passed
        // to mapBindings below.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivChecked, 3);
    }

    public ViewSearchableCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewSearchableCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so ivChecked comes from slot 3, ivIcon
        // from 1 and tvName from 2; any change to sViewsWithIds must be mirrored here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        // setRootTag stores this binding on the root under its own key, apart from the plain tag
        // cleared just above.
        setRootTag(root);
        // The field initializer has left all 64 bits set by now. invalidateAll lowers that to 1
        // and requests a rebind, so hasPendingBindings stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the local field count is zero and no fields are
        // observed.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
