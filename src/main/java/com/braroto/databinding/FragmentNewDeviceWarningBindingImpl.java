/*
 * Binds a new-device warning screen that has no binding expressions: it maps its eight views and
 * keeps a NewDeviceViewModel reference, but nothing is ever written to the views. The mask only
 * lets the base class see one pending pass after invalidateAll, and executeBindings just clears
 * it.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;

public class FragmentNewDeviceWarningBindingImpl extends FragmentNewDeviceWarningBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests no bits, so any non-zero value only marks a pass as pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change needs a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((NewDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewDeviceViewModel ViewModel) {
        // Only stores the reference; no dirty bit or rebind follows, since no view reads it.
        this.newDeviceViewModel = ViewModel;
    }

    public FragmentNewDeviceWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views: the root in slot 0 and the id-only views in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentNewDeviceWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the static block, e.g. slot 1 is the top ConstraintLayout and slots 5
        // and 6 the two Guidelines.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is all a pass does, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.clContainerTop, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.tvWarning, 3);
        sViewsWithIds.put(R.id.tvParagraph1, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.tvParagraph2, 7);
    }
}
