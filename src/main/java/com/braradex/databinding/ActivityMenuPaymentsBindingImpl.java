/*
 * Pushes the current value of the view model's transferable LiveData into the included account
 * selector. Setters and observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads
 * viewModel.getTransferable(), re-registers that LiveData as observed field 1, and hands its value
 * to userAccountSelector before running the child's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to the selector so it stays in step.
 */
package com.braradex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elroro.R;
import com.braradex.BR;

public class ActivityMenuPaymentsBindingImpl extends ActivityMenuPaymentsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 8 slots, 0 to 7. The include sits inside slot 1
        // (userAccountInfoContainer), and its binding, from the item_transferible_selector layout
        // of the imported com.elroro.R, fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_transferible_selector"},
            new int[] {3},
            new int[] {R.layout.item_transferible_selector});
        // Gives each view with an id its slot in the bindings array; the constructor below reads
        // these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braradex.R.id.btnContinue, 2);
        sViewsWithIds.put(com.braradex.R.id.guideline, 4);
        sViewsWithIds.put(com.braradex.R.id.guideline7, 5);
        sViewsWithIds.put(com.braradex.R.id.ivAccountCircle, 6);
        sViewsWithIds.put(com.braradex.R.id.flFragmentContainer, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMenuPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMenuPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields: 0 is the selector binding and 1 is the transferable LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elroro.databinding.ItemTransferibleSelectorBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that were read while mapping; the root instead gets this binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.userAccountInfoContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x8 before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3. executeBindings tests the mask 0xe, which includes 0x8, so a
                // full invalidation still re-reads the view model: 0x8 & 0xe = 0x8, which is
                // non-zero.
                mDirtyFlags = 0x8L;
        }
        userAccountSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flags are clear.
        if (userAccountSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.braradex.viewmodels.PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braradex.viewmodels.PaymentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies inside the 0xe mask, so the next pass re-reads transferable from
            // the new view model, which may be null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the child's LiveData observers tied to the same lifecycle owner as this
        // binding.
        userAccountSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the flag mapping: 0 is the selector and 1 is the
        // LiveData. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return bindU((com.elroro.databinding.ItemTransferibleSelectorBinding) object, fieldId);
            case 1 :
                return bindVM((androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible>) object, fieldId);
        }
        return false;
    }
    private boolean bindU(com.elroro.databinding.ItemTransferibleSelectorBinding u, int fieldId) {
        // Only a change reported with the all-properties id marks flag 0 and returns true.
        // Returning true is what leads to a rebind; a named property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean bindVM(androidx.lifecycle.MutableLiveData<com.elroro.core.models.Transferible> vM, int fieldId) {
        // Sets flag 1 (0x2), which lies inside the 0xe mask. By contrast, flag 0 from bindU (0x1)
        // is outside it, so a selector change alone skips the re-read and only runs
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braradex.viewmodels.PaymentsViewModel viewModel = mViewModel;
        com.elroro.core.models.Transferible viewModelTransferableGetValue = null;
        androidx.lifecycle.LiveData<com.elroro.core.models.Transferible> viewModelTransferable = null;

        if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.transferable
                        viewModelTransferable = viewModel.getTransferable();
                    }
                    // Runs even when viewModel is null. Registering null drops any LiveData
                    // observed before, so a replaced view model's data no longer triggers rebinds.
                    updateLiveDataRegistration(1, viewModelTransferable);


                    if (viewModelTransferable != null) {
                        // read viewModel.transferable.getValue()
                        viewModelTransferableGetValue = viewModelTransferable.getValue();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value passed may be null when the view model, its LiveData or the LiveData's
            // value is null.
            this.userAccountSelector.setTransferible(viewModelTransferableGetValue);
        }
        // Runs on every pass, even with no flag set, so the child's own pending work is always
        // carried out.
        ViewDataBinding.executeBindingsOn(userAccountSelector);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAccountSelector
        flag 1 (0x2L): viewModel.transferable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
