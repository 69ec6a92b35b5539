/*
 * Binds the final provisioning screen to a ProvisionViewModel: tvDeviceName shows the value of the
 * view model's deviceModel LiveData, and a tap on btnContinue calls navigateToProvision().
 * setViewModel, the LiveData observer and invalidateAll each record a bit in mDirtyFlags and then
 * request a rebind. executeBindings takes and clears the bits and applies only the updates they
 * call for. The constructor ends with invalidateAll so the first pass also attaches the click
 * listener.
 */
package com.braroto.provision.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.braroto.provision.BR;
import com.braroto.provision.R;

public class FragmentProvisionStep5BindingImpl extends FragmentProvisionStep5Binding implements com.braroto.provision.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are looked up by id into slots 3 to 6 of the
        // seven-entry array. Slots 0 to 2 hold the root, tvDeviceName and btnContinue.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvParagraph1, 4);
        sViewsWithIds.put(R.id.provisionFinalIconImageView, 5);
        sViewsWithIds.put(R.id.tvParagraph2, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback2;


    /**
     * Bits: 0x1 deviceModel changed, 0x2 view model replaced, 0x4 full rebind. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentProvisionStep5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentProvisionStep5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot, slot 0, used for deviceModel.
        super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[2],
                (com.airbnb.lottie.LottieAnimationView) bindings[5], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.btnContinue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.provision.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is kept; it is the one that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused and reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.provision.presentation.viewmodel.ProvisionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.provision.presentation.viewmodel.ProvisionViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads deviceModel from the new
        // model and moves the slot-0 observer to it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceModel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeviceModel(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeviceModel, int fieldId) {
        // Only BR._all marks bit 0x1 and asks for a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepFiveViewModelDeviceModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> stepFiveViewModelDeviceModel = null;
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel stepFiveViewModel = mViewModel;

        // Any of the three bits refreshes the device name. With a null view model or LiveData, the
        // observer slot is cleared and the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (stepFiveViewModel != null) {
                // read stepFiveViewModel.deviceModel
                stepFiveViewModelDeviceModel = stepFiveViewModel.getDeviceModel();
            }
            updateLiveDataRegistration(0, stepFiveViewModelDeviceModel);


            if (stepFiveViewModelDeviceModel != null) {
                // read stepFiveViewModel.deviceModel.getValue()
                stepFiveViewModelDeviceModelGetValue = stepFiveViewModelDeviceModel.getValue();
            }
        }
        // The listener is set only on a full rebind, so a data change or a new view model leaves
        // it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, stepFiveViewModelDeviceModelGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With a single callback id, sourceId needs no check. A tap before setViewModel does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToProvision();
        }
    }
}
