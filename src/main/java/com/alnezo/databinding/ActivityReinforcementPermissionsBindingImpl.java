/*
 * Binds the reinforcement-permissions screen, whose only variable is a
 * ReinforcementPermissionsViewModel. Each of its three buttons sends clicks to one view-model
 * method. The view model is read when a button is clicked, not in executeBindings, so a new one
 * set through setViewModel takes effect on the next click. The listeners are attached once, on
 * full-bind bit 0x2.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnezo.BR;
import com.alnezo.R;

public class ActivityReinforcementPermissionsBindingImpl extends ActivityReinforcementPermissionsBinding implements com.alnezo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views have ids but no binding expression and fill slots 4 to 12. Slots 1 to 3 are
        // the three buttons and slot 0 is the root.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.requestAppPermissionsMainBackground, 5);
        sViewsWithIds.put(R.id.requestAppPermissionsMessageBackground, 6);
        sViewsWithIds.put(R.id.padding, 7);
        sViewsWithIds.put(R.id.guideline_image_bottom, 8);
        sViewsWithIds.put(R.id.requestAppPermissionsIcon, 9);
        sViewsWithIds.put(R.id.requestAppPermissionsTitle, 10);
        sViewsWithIds.put(R.id.requestAppPermissionsMessage, 11);
        sViewsWithIds.put(R.id.buttons_container, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityReinforcementPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityReinforcementPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.requestAppPermissionsGoButton.setTag(null);
        this.requestAppPermissionsLaterButton.setTag(null);
        this.requestAppPermissionsNoShowButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.alnezo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.alnezo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alnezo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only this bit, so a full bind is the one thing that
                // attaches the listeners.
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
        // Any id other than viewModel returns false, context and permissionVO included, since this
        // layout declares only the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers a rebind but changes no view, because executeBindings doesn't read
            // mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // After the first bind, later rebinds that set only 0x1 skip this block and leave the same
        // listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.requestAppPermissionsGoButton.setOnClickListener(mCallback3);
            this.requestAppPermissionsLaterButton.setOnClickListener(mCallback1);
            this.requestAppPermissionsNoShowButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, and a null view model turns the click into
        // a no-op.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Go button: calls setup.
                    viewModel.setup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // No-show button: calls setNeverShow.
                    viewModel.setNeverShow();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Later button: calls dismiss.
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
