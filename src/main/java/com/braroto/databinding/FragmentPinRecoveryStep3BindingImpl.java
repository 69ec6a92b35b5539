/*
 * Binds a PIN recovery layout to a PinRecoveryViewModel. The view model's enableStep4 LiveData
 * decides whether btnContinue is enabled, and a click on btnContinue calls the view model's
 * navigation setter with 5. setViewModel, invalidateAll and the LiveData observer never touch
 * views directly: they only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views they cover. The
 * click path reads the view model field at click time, so a swapped view model is picked up
 * without re-attaching the listener.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;
import com.talrivel.R;

/**
 * Implements the callback listener so that one OnClickListener object, created with source id 1,
 * can route clicks from btnContinue back into _internalCallbackOnClick.
 */
public class FragmentPinRecoveryStep3BindingImpl extends FragmentPinRecoveryStep3Binding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each tagged view id to its slot in the array built by mapBindings. Slot 0 is kept
        // for the root ConstraintLayout, so these ids take slots 1 to 7, and those indices must
        // match the casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(com.braroto.R.id.lastCardDigitsHeader, 2);
        sViewsWithIds.put(com.braroto.R.id.anim, 3);
        sViewsWithIds.put(com.braroto.R.id.textViewTitleFragment, 4);
        sViewsWithIds.put(com.elroro.R.id.pinContainer, 5);
        sViewsWithIds.put(com.braroto.R.id.vFPSetupPinSeparatorTop, 6);
        sViewsWithIds.put(com.elroro.R.id.pinKeyboard, 7);
    }
    /**
     * Pending-change bits: 0x1 means the enableStep4 LiveData reported a new value, 0x2 means a
     * view model was set, and 0x4 means a full invalidation that also attaches the click listener.
     * The field is read and written only while holding this object's lock.
     */
    public long mDirtyFlags;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public FragmentPinRecoveryStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the root plus the seven tagged views and returns them in an
        // eight-slot array whose indices follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which executeBindings fills with the
        // enableStep4 LiveData. Each array slot must hold the view type cast here, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elroro.coreui.widgets.pincontainer.PinContainer) bindings[5]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings both reads enableStep4 and
        // attaches mCallback7 to btnContinue.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 already lies inside the 0x7 mask, so a full
                // pass re-reads the LiveData whatever other bits were pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has view updates to make; zero means the
            // views match the last known state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the enableStep4 LiveData registered in executeBindings; any
        // other id reports no change, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableStep4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableStep4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableStep4, int fieldId) {
        // Field id 0 stands for the LiveData value itself. Setting bit 0x1 and returning true
        // makes the base class schedule a rebind that re-reads and unboxes the value; other field
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, and the object must be a PinRecoveryViewModel or null,
        // or the cast throws. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (36 == variableId) {
            setViewModel((PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinRecoveryViewModel ViewModel) {
        // Stores the reference before marking it dirty, so both the next executeBindings and any
        // click read the new model. Null is allowed: the button then ends disabled and clicks do
        // nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of this binding under the same id 36 that setVariable
        // accepts, then schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen inside one lock. A change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableStep4GetValue = false;
        java.lang.Boolean androidXLifecycleLiveDataBooleanGetValue = null;
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableStep4 = null;

        // Any of the three bits forces a re-read, because a new view model or a full invalidation
        // can point at a different LiveData. Example: after setViewModel alone dirtyFlags is 0x2,
        // so 0x2 & 0x7 is nonzero and the value is read, but 0x2 & 0x4 is zero and the listener is
        // left as it was.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enableStep4
                    viewModelEnableStep4 = viewModel.getEnableStep4();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null. This keeps later value changes flowing into
                // onChangeViewModelEnableStep4.
                updateLiveDataRegistration(0, viewModelEnableStep4);


                // A null LiveData or a null value both become false through safeUnbox, so
                // btnContinue stays disabled until the LiveData holds true.
                if (viewModelEnableStep4 != null) {
                    // read viewModel.enableStep4.getValue()
                    androidXLifecycleLiveDataBooleanGetValue = viewModelEnableStep4.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.enableStep4.getValue())
                viewModelEnableStep4GetValue = ViewDataBinding.safeUnbox(androidXLifecycleLiveDataBooleanGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableStep4GetValue);
        }
        // Only a full invalidation attaches the listener. mCallback7 is one final object that
        // reads the view model at click time, so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this layout registers a single callback, id 1. With no
        // view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes 5 to the view model; what that value selects is decided inside
            // PinRecoveryViewModel.
            viewModel.setFragmentToNavigate(5);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enableStep4
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
