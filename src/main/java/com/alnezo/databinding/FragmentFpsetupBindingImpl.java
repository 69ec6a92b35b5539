/*
 * Binds the fingerprint setup layout, which includes a layout_buttons_principal_secondary layout,
 * to typed fields and keeps the included binding in step with this one. Static tables place the
 * root at index 0 of the bindings array, the include at 1 and five views at 2 to 6. Two dirty
 * flags track state: invalidateAll sets 0x2L, and a change reported by the included binding sets
 * 0x1L. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then forward to the include.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnezo.BR;

public class FragmentFpsetupBindingImpl extends FragmentFpsetupBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized at 7 to match the bindings array. Only index 0, the root, carries an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include is a child of the root at index 0, and its binding lands in bindings[1]. Its
        // layout comes from the widgetsdemo module's resources.
        sIncludes.setIncludes(0, 
            new String[] {"layout_buttons_principal_secondary"},
            new int[] {1},
            new int[] {com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alnezo.R.id.toolbar, 2);
        sViewsWithIds.put(com.alnezo.R.id.gGuidelineHorizontalCenter, 3);
        sViewsWithIds.put(com.alnezo.R.id.ivFPSetup, 4);
        sViewsWithIds.put(com.alnezo.R.id.tvFPSetupTitle, 5);
        sViewsWithIds.put(com.alnezo.R.id.tvFPSetupBody, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFpsetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0, the include at 1 and the five ids mapped above at 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentFpsetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included buttons binding at field 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The root layout is kept here, since the parent's fields do not include it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L marks a full rebind. Bit 0x1L stays clear until the include reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so both are rebound on the next pass.
        fpSetupButtonsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the include has work, even if this binding's own flags are 0.
        if (fpSetupButtonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include, so both observe under the same lifecycle.
        fpSetupButtonsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include. Any other id falls through and returns false.
                return onChangeFpSetupButtonsContainer((com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFpSetupButtonsContainer(com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding FpSetupButtonsContainer, int fieldId) {
        // Only a change to all fields (BR._all) marks the include dirty. Other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Uses OR so that a pending 0x2L is kept: for example, 0x2L becomes 0x3L.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after clearing this binding's flags. This layout has
        // no expressions, so this is the only work done.
        executeBindingsOn(fpSetupButtonsContainer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fpSetupButtonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
