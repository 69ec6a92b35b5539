/*
 * Binds the overview-loans layout to a LoanListCompatibleVM. It watches the view model's loans
 * LiveData and switches between the RecyclerView and the empty-state panel depending on whether
 * the current list is empty. It also wires the button in slot 3 so that clicks call contactLoans.
 * Dirty bits record what changed: the loans data, the view model or a full invalidation.
 * executeBindings snapshots and clears these bits, recomputes both visibilities, and attaches the
 * click listener only on a full invalidation. Clicks come back through the
 * OnClickListener.Listener callback with source id 1.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberen.BR;
import com.obberen.presentation.LoanListCompatibleVM;

public class FragmentOverviewLoansBindingImpl extends FragmentOverviewLoansBinding implements com.obberen.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so all four bound views are found by their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentOverviewLoansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: 0 the root ConstraintLayout, 1 rvLoans, 2 prestamosEmpty and 3 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentOverviewLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, used for the loans LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.prestamosEmpty.setTag(null);
        this.rvLoans.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obberen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidation bit. It is also the only bit that causes
                // the button's listener to be set.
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
            setViewModel((LoanListCompatibleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoanListCompatibleVM ViewModel) {
        // Sets 0x2, which is inside the 0x7 mask, so the next pass rereads loans from the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the loans LiveData, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return viewModelObserveLiveLoans((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.obberen.domain.common.models.LoanCreditModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1, so the list visibility is recomputed on the next pass.
     */
    private boolean viewModelObserveLiveLoans(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.obberen.domain.common.models.LoanCreditModel>> observable, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so changes during binding wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoanListCompatibleVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.obberen.domain.common.models.LoanCreditModel>> viewModelLoans = null;
        boolean viewModelLoansGetValueIsPresent = false;
        java.util.ArrayList<com.obberen.domain.common.models.LoanCreditModel> viewModelLoansGetValue = null;
        int viewModelLoansGetValueSize = 0;
        boolean viewModelLoansGetValueSizeIsZero = false;
        boolean viewModelLoansIsEmpty = false;
        int prestamosEmptyVisibility = 0;
        int rvLoansVisibility = 0;

        // 0x7 covers loans data (0x1), view model (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loans
                    viewModelLoans = viewModel.getLoans();
                }
                // Passing null drops any earlier registration, so a replaced view model stops
                // driving rebinds.
                updateLiveDataRegistration(0, viewModelLoans);

                if (viewModelLoans != null) {
                    // read viewModel.loans.getValue()
                    viewModelLoansGetValue = viewModelLoans.getValue();
                }

                viewModelLoansGetValueIsPresent = (viewModelLoansGetValue) != (null);
                // 0x40 marks that a list is present and gates the size read below. 0x20 marks that
                // it is absent. Both bits live only in this local copy.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoansGetValueIsPresent) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }

        // When the list is absent, the size stays 0 and viewModelLoansGetValueSizeIsZero stays
        // false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelLoansGetValue != null) {
                    // read viewModel.loans.getValue().size()
                    viewModelLoansGetValueSize = viewModelLoansGetValue.size();
                }

                viewModelLoansGetValueSizeIsZero = viewModelLoansGetValueSize == 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // the list is empty only when it is present and has no items
                viewModelLoansIsEmpty = viewModelLoansGetValueIsPresent ? viewModelLoansGetValueSizeIsZero : false;
            // Bits 0x8 to 0x100 only record which visibility branch was taken in this pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoansIsEmpty) {
                        dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L;
                }
            }

                // With an empty list, the panel gets 0 (VISIBLE) and rvLoans gets 8 (GONE). With
                // three items, a null list or a null LiveData, the values reverse, so the
                // RecyclerView shows.
                prestamosEmptyVisibility = viewModelLoansIsEmpty ? 0 : 8;
                rvLoansVisibility = viewModelLoansIsEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.prestamosEmpty.setVisibility(prestamosEmptyVisibility);
            this.rvLoans.setVisibility(rvLoansVisibility);
        }
        // A later setViewModel sets only 0x2 and does not reattach the listener. The listener
        // still reaches the new model because it reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because 1 is the only callback. When no view model is set, a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        LoanListCompatibleVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.contactLoans();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loans
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loans.getValue() is empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.loans.getValue() is empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.loans.getValue() != null
        flag 6 (0x40L): viewModel.loans.getValue() != null
        flag 7 (0x80L): viewModel.loans.getValue() is empty ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.loans.getValue() is empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
