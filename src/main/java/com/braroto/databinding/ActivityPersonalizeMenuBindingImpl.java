/*
 * Binds the personalize menu layout: five ids map to slots 1 to 5, mapBindings fills a six-slot
 * array whose slot 0 is the root ConstraintLayout, and the constructor hands the five views to the
 * parent in its parameter order. A dirty-flag word marks pending work; invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without writing to any view, so the view model
 * never reaches the layout through this class.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

public class ActivityPersonalizeMenuBindingImpl extends ActivityPersonalizeMenuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these puts; the constructor must read the same numbers, so a change
        // here needs a matching change there.
        sViewsWithIds.put(R.id.llPersonalizeLanguageButton, 1);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.tvPersonalizeLanguageSelected, 2);
        sViewsWithIds.put(R.id.llPersonalizeMenuOrderButton, 3);
        sViewsWithIds.put(R.id.llPersonalizeAccountSettingsButton, 4);
        sViewsWithIds.put(R.id.llPersonalizeAccessibilityButton, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalizeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalizeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is accessibility, account settings, language, menu order, language text, so
        // the slots read are 5, 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on it; invalidateAll comes
        // last so every field is set before the rebind request.
        this.mboundView0.setTag(null);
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
        // Only id 36 is accepted; a non-null value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setViewModel((com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change marks this binding dirty.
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
