/*
 * Data binding for the two-button layout. It gathers a LinearLayout root and two MaterialButtons
 * into the superclass fields. Its dirty-flag methods track whether a rebind is pending. No
 * variables are stored and no values are pushed to the views.
 */
package com.teldelix.widgetsdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;

public class LayoutButtonsPrincipalSecondaryBindingImpl extends LayoutButtonsPrincipalSecondaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each button id to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonSecondary, 1);
        sViewsWithIds.put(R.id.buttonPrimary, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutButtonsPrincipalSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: root plus the two ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutButtonsPrincipalSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (buttonPrimary), then slot 1 (buttonSecondary), then slot 0 (root), in the
        // superclass constructor's order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.flFlatButtonContainer.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit; requestRebind schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and the method returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no expressions to evaluate.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
}
