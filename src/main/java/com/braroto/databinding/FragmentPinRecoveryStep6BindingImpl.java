/*
 * Binds the PIN-recovery step-6 layout to a PinRecoveryViewModel. The LiveData
 * getEnableLaunchRecovery drives btnContinue's enabled state, and a click on btnContinue calls
 * callPinRecoveryStep2 on the current model. setViewModel, onFieldChange and invalidateAll each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the instance lock and applies only the updates the bits call for.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.R;

public class FragmentPinRecoveryStep6BindingImpl extends FragmentPinRecoveryStep6Binding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(com.braroto.R.id.lastCardDigitsHeader, 2);
        sViewsWithIds.put(com.braroto.R.id.anim, 3);
        sViewsWithIds.put(com.braroto.R.id.textViewTitleFragment, 4);
        sViewsWithIds.put(com.elroro.R.id.pinContainer, 5);
        sViewsWithIds.put(com.braroto.R.id.vFPSetupPinSeparatorTop, 6);
        sViewsWithIds.put(com.elroro.R.id.pinKeyboard, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public FragmentPinRecoveryStep6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root plus the seven id-mapped views, and mapBindings fills the
        // array that the constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryStep6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used for the enableLaunchRecovery LiveData. Its change
        // reports arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elroro.coreui.widgets.pincontainer.PinContainer) bindings[5]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here and then setRootTag ties the root view to this binding,
        // so a later bind on that view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings both sets the enabled state and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x4, which alone still
                // selects every update in executeBindings because 0x4 falls inside both masks used
                // there.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a bit set on another thread
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (36 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x2 so earlier pending bits survive. For example, 0x1 pending plus this
            // call gives 0x3, and one executeBindings pass then handles both.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 36 before the rebind runs, so observers of this binding learn of the
        // new model right away.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; a change on any other slot returns false and
            // marks nothing dirty.
            case 0 :
                return onChangeViewModelEnableLaunchRecovery((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableLaunchRecovery(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableLaunchRecovery, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. A true result tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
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
        // Takes and clears the flags in one locked step, so a bit set while the views are updating
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableLaunchRecovery = null;
        java.lang.Boolean viewModelEnableLaunchRecoveryGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableLaunchRecoveryGetValue = false;
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;

        // 0x7 means the LiveData value, the model or everything has changed, and any of these can
        // change the enabled state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableLaunchRecovery
                    viewModelEnableLaunchRecovery = viewModel.getEnableLaunchRecovery();
                }
                // Called even when the LiveData is null, so the observer moves to the current
                // model's LiveData and a null drops the old one.
                updateLiveDataRegistration(0, viewModelEnableLaunchRecovery);


                if (viewModelEnableLaunchRecovery != null) {
                    // read viewModel.enableLaunchRecovery.getValue()
                    viewModelEnableLaunchRecoveryGetValue = viewModelEnableLaunchRecovery.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableLaunchRecovery.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableLaunchRecoveryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableLaunchRecoveryGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableLaunchRecoveryGetValue);
        }
        // The listener is attached only on a full refresh (0x4). A flag value of 0x3 updates the
        // enabled state but leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted because btnContinue is the only listener made for this
        // binding. With a null model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.callPinRecoveryStep2();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableLaunchRecovery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
