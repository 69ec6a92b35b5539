/*
 * Concrete binding for view_searchable_contact, with no variables or expressions of its own. The
 * constructor runs mapBindings over the tree to fill a five-slot array, assigns the slots to the
 * inherited fields, tags the root and requests a first pass. With nothing to bind, executeBindings
 * only clears the dirty flag, so the flag serves only to report whether that pass has run.
 */
package com.teldelix.widgetsdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;

public class ViewSearchableContactBindingImpl extends ViewSearchableContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, which arrives
     * as bindings[0] below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sivUserProfile, 1);
        sViewsWithIds.put(R.id.tvUserProfile, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserPhone, 4);
    }

    public ViewSearchableContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the highest slot plus one: slot 0 for the root and slots 1 to 4 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ViewSearchableContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot numbers: tvUserName comes from
        // slot 3, tvUserPhone from 4 and tvUserProfile from 2, so changes to sViewsWithIds must be
        // mirrored in these indexes.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's plain tag; setRootTag then records this binding on the root under a
        // separate key, so the two do not overwrite each other.
        this.container.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer ran after super returned, so the flag has all bits set here;
        // invalidateAll lowers it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, clearing the flag is the whole pass; hasPendingBindings then
            // reports false until invalidateAll runs again.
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
        // Reports success for any variableId and value without storing anything.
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
        // The local field count is zero, so there are no observed fields to react to.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
