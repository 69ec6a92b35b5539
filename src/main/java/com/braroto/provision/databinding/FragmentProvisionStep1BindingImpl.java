/*
 * Binds the first provisioning step to a ProvisionViewModel. It shows or hides btnNo from the view
 * model's isNoButtonStep1Visible LiveData and routes three clicks to the view model. The LiveData
 * is observed as local field 0. A reported change sets dirty bit 0x1, a new view model sets 0x2,
 * and invalidateAll sets 0x4. executeBindings takes and clears the flags, re-registers the
 * LiveData and recomputes visibility when any bit of 0x7 is set, and attaches the listeners only
 * under 0x4.
 */
package com.braroto.provision.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.provision.BR;
import com.braroto.provision.R;

public class FragmentProvisionStep1BindingImpl extends FragmentProvisionStep1Binding implements com.braroto.provision.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
    }
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FragmentProvisionStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, tvMoreInfo 1, btnNo 2, btnYes 3, and the three views listed in
        // sViewsWithIds at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentProvisionStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields. Slot 0 holds the isNoButtonStep1Visible LiveData once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoreInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.braroto.provision.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.braroto.provision.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.braroto.provision.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 still runs the visibility pass, because 0x4 falls
                // inside the 0x7 mask.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.provision.presentation.viewmodel.ProvisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings fetch the LiveData from the new view model
            // and move the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 holding only the LiveData registered in
                // executeBindings.
                return onChangeViewModelIsNoButtonStep1Visible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoButtonStep1Visible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNoButtonStep1Visible, int fieldId) {
        // Only BR._all marks the binding dirty. Any other id returns false, and the flags are left
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelIsNoButtonStep1Visible
        androidx.lifecycle.LiveData<java.lang.Boolean> currentViewModelIsNoButtonStep1Visible = null;
        // viewModelIsNoButtonStep1VisibleGetValue
        java.lang.Boolean viewModelIsNoButtonStep1VisibleGetValue = null;
        // viewModel
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // safeUnbox(viewModel.isNoButtonStep1Visible().getValue())
        boolean noButtonStep1Visible = false;
        // visibility of btnNo
        int btnNoVisibility = View.VISIBLE;

        // Any of the three bits (LiveData change, new view model or full invalidation) runs this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                currentViewModelIsNoButtonStep1Visible = viewModel.isNoButtonStep1Visible();
            }
            // This runs even when the view model is null. Registering null drops any earlier
            // LiveData, so an old view model no longer drives the button.
            updateLiveDataRegistration(0, currentViewModelIsNoButtonStep1Visible);


            if (currentViewModelIsNoButtonStep1Visible != null) {
                // read viewModel.isNoButtonStep1Visible().getValue()
                viewModelIsNoButtonStep1VisibleGetValue = currentViewModelIsNoButtonStep1Visible.getValue();
            }
            // safeUnbox turns null into false, whether it comes from a missing view model, a
            // missing LiveData or an unset value. Example: a null value gives false, so btnNo
            // becomes GONE; a value of true keeps it VISIBLE.
            noButtonStep1Visible = safeUnbox(viewModelIsNoButtonStep1VisibleGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (noButtonStep1Visible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (!noButtonStep1Visible) {
                btnNoVisibility = View.GONE;
            }
        }
        // Listeners are attached only under 0x4, so a new view model doesn't reattach them. The
        // callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNo.setOnClickListener(mCallback5);
            this.btnYes.setOnClickListener(mCallback6);
            this.tvMoreInfo.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnNo.setVisibility(btnNoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to each listener in the constructor. An id with no case does
        // nothing.
        switch(sourceId) {
            // Each case checks viewModel for null on its own, so a click before setViewModel is
            // ignored. Case 2 is btnNo, case 3 is btnYes and case 1 is tvMoreInfo.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openURL("ProvisionViewModel.RegisterEvent");
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // btnYes passes 3 to setFragmentToNavigate.
                    viewModel.setFragmentToNavigate(3);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openURL("ProvisionViewModel.FindOutMore");
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isNoButtonStep1Visible()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): isNoButtonStep1Visible is false
        flag 4 (0x10L): isNoButtonStep1Visible is true
    flag mapping end*/
}
