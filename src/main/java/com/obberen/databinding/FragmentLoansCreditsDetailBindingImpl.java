/*
 * Binds a layout whose root RelativeLayout includes a loan-detail layout and a credit-detail
 * layout to a LoansCreditsViewModel, and each include has its own child binding. A dirty-flag
 * bitmask records what changed: a new view model, a change in its observed loanDetail LiveData, or
 * a full invalidation. Each of these sets a bit and requests a rebind. executeBindings takes and
 * clears the mask under the lock and reads the current LoanDetail value. It passes the value's
 * creditDetail and loanDetail parts to the matching child bindings, shows each child root only
 * when its part is non-null, and then runs the children's own pending bindings. The children also
 * follow this binding's invalidation, lifecycle owner and pending state.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberen.BR;

public class FragmentLoansCreditsDetailBindingImpl extends FragmentLoansCreditsDetailBinding  {

    /**
     * Sized for the three binding slots. The included layouts hang under slot 0, the root, and map
     * the tag "fragment_loan_detail" to slot 1 and "fragment_credit_detail" to slot 2, each with
     * its layout resource.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_loan_detail", "fragment_credit_detail"},
            new int[] {1, 2},
            new int[] {com.obberen.R.layout.fragment_loan_detail, com.obberen.R.layout.fragment_credit_detail});
        // No view is bound by id alone, so every slot comes from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentLoansCreditsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array: 0 is the root
        // RelativeLayout, 1 is the loan include's binding and 2 is the credit include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentLoansCreditsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of local observable ids, 0 to 2, that onFieldChange dispatches
        // on. Slots 2 and 1 are cast to the credit and loan child bindings in the order the
        // superclass expects.
        super(bindingComponent, root, 3
            , (com.obberen.databinding.FragmentCreditDetailBinding) bindings[2]
            , (com.obberen.databinding.FragmentLoanDetailBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-invalidation bit. It replaces the whole mask rather
                // than ORing into it. It is inside the 0x1a mask, so the next pass recomputes both
                // child models and visibilities.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views rebind when executeBindingsOn runs
        // them.
        fgLoanDetail.invalidateAll();
        fgCreditDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or either child still has bindings to run.
     * Only the own mask is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fgLoanDetail.hasPendingBindings()) {
            return true;
        }
        if (fgCreditDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell the variable does
     * not belong to this layout. A null view model is still accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obberen.presentation.viewmodels.LoansCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: store the model, set flag 3 (0x8), notify listeners of BR.viewModel, then
     * schedule a rebind that will pick up the new model.
     */
    @Override
    public void setViewModel(@Nullable com.obberen.presentation.viewmodels.LoansCreditsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any LiveData they observe follows this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fgLoanDetail.setLifecycleOwner(lifecycleOwner);
        fgCreditDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 0 is the credit child, 1 is the view model's
        // loanDetail LiveData and 2 is the loan child. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFgCreditDetail((com.obberen.databinding.FragmentCreditDetailBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoanDetail((androidx.lifecycle.MutableLiveData<com.obberen.domain.common.models.LoanDetail>) object, fieldId);
            case 2 :
                return onChangeFgLoanDetail((com.obberen.databinding.FragmentLoanDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts. Bit 0x1 lies outside the 0x1a mask tested in executeBindings,
     * so this binding's own views are not recomputed for it.
     */
    private boolean onChangeFgCreditDetail(com.obberen.databinding.FragmentCreditDetailBinding observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is inside 0x1a, so the next pass rereads the LoanDetail value and updates both
     * children.
     */
    private boolean onChangeViewModelLoanDetail(androidx.lifecycle.MutableLiveData<com.obberen.domain.common.models.LoanDetail> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFgLoanDetail(com.obberen.databinding.FragmentLoanDetailBinding observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obberen.domain.common.models.LoanDetail> viewModelLoanDetail = null;
        com.obberen.presentation.viewmodels.LoansCreditsViewModel viewModel = mViewModel;
        com.obberen.domain.common.models.LoanDetail viewModelLoanDetailGetValue = null;
        com.obberen.domain.common.models.CreditDetailModel viewModelGetValueCreditDetail = null;
        com.obberen.domain.common.models.LoanDetailModel viewModelGetValueLoanDetail = null;
        boolean viewModelGetValueCreditDetailIsPresent = false;
        boolean viewModelGetValueLoanDetailIsPresent = false;
        int fgCreditDetailVisibility = 0;
        int fgLoanDetailVisibility = 0;

        // 0x1a is 0x2 (loanDetail data), 0x8 (view model) and 0x10 (full invalidation). For
        // example, after setViewModel the mask is 0x8, and 0x8 & 0x1a is non-zero, so this block
        // runs.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loanDetail
                    viewModelLoanDetail = viewModel.getLoanDetail();
                }
                // Registers the LiveData under id 1 even when it is null. A null value drops any
                // earlier registration, so an old view model's data stops triggering rebinds.
                updateLiveDataRegistration(1, viewModelLoanDetail);

                if (viewModelLoanDetail != null) {
                    // read viewModel.loanDetail.getValue()
                    viewModelLoanDetailGetValue = viewModelLoanDetail.getValue();
                }

                // A null view model, a null LiveData or a null current value all leave both parts
                // null, which hides both children.
                if (viewModelLoanDetailGetValue != null) {
                        // read viewModel.loanDetail.getValue().creditDetail
                        viewModelGetValueCreditDetail = viewModelLoanDetailGetValue.getCreditDetail();
                        // read viewModel.loanDetail.getValue().loanDetail
                        viewModelGetValueLoanDetail = viewModelLoanDetailGetValue.getLoanDetail();
                }

                viewModelGetValueCreditDetailIsPresent = (viewModelGetValueCreditDetail) != (null);
                viewModelGetValueLoanDetailIsPresent = (viewModelGetValueLoanDetail) != (null);
                // Bits 0x20 to 0x100 record which branch each visibility took during this pass
                // only. They are not written back to mDirtyFlags.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelGetValueCreditDetailIsPresent) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModelGetValueLoanDetailIsPresent) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                // View.VISIBLE when present, View.INVISIBLE otherwise
                fgCreditDetailVisibility = viewModelGetValueCreditDetailIsPresent ? 0 : 4;
                // For example, a value with a loanDetail but no creditDetail gives the loan child
                // 0 (VISIBLE) and the credit child 4 (INVISIBLE). INVISIBLE still keeps the hidden
                // child's layout space.
                fgLoanDetailVisibility = viewModelGetValueLoanDetailIsPresent ? 0 : 4;
        }

        // Nulls are pushed to the children too, so a cleared value both hides each child and
        // clears its model.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.fgCreditDetail.getRoot().setVisibility(fgCreditDetailVisibility);
            this.fgCreditDetail.setCreditModel(viewModelGetValueCreditDetail);
            this.fgLoanDetail.getRoot().setVisibility(fgLoanDetailVisibility);
            this.fgLoanDetail.setLoanModel(viewModelGetValueLoanDetail);
        }
        // The children run their pending bindings after their models are set, so they show the new
        // data in this same pass.
        executeBindingsOn(fgLoanDetail);
        executeBindingsOn(fgCreditDetail);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fgCreditDetail
        flag 1 (0x2L): viewModel.loanDetail
        flag 2 (0x4L): fgLoanDetail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loanDetail.getValue().loanDetail != null ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.loanDetail.getValue().loanDetail != null ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.loanDetail.getValue().creditDetail != null ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.loanDetail.getValue().creditDetail != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
