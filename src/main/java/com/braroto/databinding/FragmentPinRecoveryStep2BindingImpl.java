/*
 * Binds the step-two PIN recovery layout to a PinRecoveryViewModel. btnContinue is enabled or
 * disabled from the model's enableStep3 LiveData, and a tap calls setFragmentToNavigate(4) on the
 * model. Setting the model, LiveData updates and invalidateAll only mark bits in mDirtyFlags and
 * request a rebind. executeBindings then swaps out those bits under the object lock and updates
 * just the affected views. Every pass with dirty bits re-registers the LiveData observer against
 * the model set at that moment.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.generated.callback.OnClickListener;
import com.talrivel.R;

/**
 * Keeps one dirty bit per input, and executeBindings() refreshes only the views tied to set bits. Taps on
 * btnContinue come back through _internalCallbackOnClick.
 */
public class FragmentPinRecoveryStep2BindingImpl extends FragmentPinRecoveryStep2Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each id'd view a slot in the array built by mapBindings. Slot 0 holds the layout
        // root, so these start at 1 and the array size is 8.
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
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public FragmentPinRecoveryStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits root once and returns the views ordered by the slots in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is registered by this binding: the enableStep3 LiveData, held as
        // local field 0.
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
        // The root's layout tag is cleared, then setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Marks everything stale so the first executeBindings() also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending bits in favour of 0x4. That bit is inside
                // the 0x7 mask, so the next pass re-reads the model and also sets the click
                // listener again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending. After construction this holds until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than 36 returns false with no change. A value that is not a
        // PinRecoveryViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 36 is the id of the viewModel variable
        if (36 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        // The field is written before the dirty bit is set, so executeBindings() reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that property 36 (viewModel) changed, then schedules a rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelEnableStep3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableStep3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableStep3, int fieldId) {
        // Field id 0 is a change of the LiveData value. Bit 0x1 is set and true is returned so a
        // rebind follows; other ids are ignored.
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
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so updates made during this pass
            // survive as new bits for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableStep3 = null;
        java.lang.Boolean viewModelEnableStep3GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStep3 = false;

        // Any dirty bit recomputes whether the button is enabled. Example: with no model, or with
        // enableStep3 holding null, safeUnbox gives false and btnContinue is disabled; with
        // enableStep3 holding true it is enabled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableStep3
                    viewModelEnableStep3 = viewModel.getEnableStep3();
                }
                // Passing null here drops the old observer, so a replaced or cleared model stops
                // driving the button.
                updateLiveDataRegistration(0, viewModelEnableStep3);


                if (viewModelEnableStep3 != null) {
                    // read viewModel.enableStep3.getValue()
                    viewModelEnableStep3GetValue = viewModelEnableStep3.getValue();
                }

                // read ViewModel.enableStep3.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStep3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableStep3GetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStep3);
        }
        // The listener depends only on bit 0x4 from invalidateAll, so it is attached on the first
        // pass and is not re-set when only the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;



        // sourceId is ignored since mCallback8 (id 1) is the only callback. The model is copied to
        // a local so the check and the call see the same object, and a tap with no model has no
        // effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Sends the constant 4, one more than the step-one binding sends for its button.
            viewModel.setFragmentToNavigate(4);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableStep3
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
