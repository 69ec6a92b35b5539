/*
 * Concrete binding for the overview accounts layout that shows either the account list or the
 * empty state and wires a button to the view model. setViewModel and changes of the accounts
 * LiveData set dirty bits and request a rebind; executeBindings then reads
 * viewModel.getAccounts(), moves its observer to that LiveData as local field 0, and sets both
 * visibilities. A click on the button goes through mCallback5 to _internalCallbackOnClick, which
 * calls contactAccounts on the current view model. mDirtyFlags is guarded by the object lock, and
 * each pass snapshots and clears it first.
 */
package com.quataro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quataro.AccountsListCompatibleVM;
import com.quataro.BR;
import com.quataro.models.AccountModel;

import java.util.ArrayList;

/**
 * Implements the callback listener so the button's click listener can report back with its source
 * id.
 */
public class FragmentOverviewAccountsBindingImpl extends FragmentOverviewAccountsBinding implements com.quataro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view here is reached through its binding tag rather than through an
     * id table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentOverviewAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root ConstraintLayout at 0, rvAccounts at 1, cuentasEmpty at 2 and the button
        // at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentOverviewAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the accounts LiveData, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Each tag is cleared after lookup so the views are not mapped again; setRootTag then
        // stores this binding on the root.
        this.cuentasEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rvAccounts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.quataro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, the only bit that reattaches the click listener besides
                // updating visibility.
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
            setViewModel((com.quataro.AccountsListCompatibleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quataro.AccountsListCompatibleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it re-evaluates visibility but does not reattach the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the accounts LiveData, is observed; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccounts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.quataro.models.AccountModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccounts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.quataro.models.AccountModel>> ViewModelAccounts, int fieldId) {
        // LiveData changes arrive as BR._all, which sets 0x1; returning true makes the base class
        // request a rebind.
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountsListCompatibleVM viewModel = mViewModel;
        boolean accountsEmpty = true;
        ArrayList<AccountModel> viewModelAccountsGetValue = null;
        int rvAccountsVisibility = 0;
        int cuentasEmptyVisibility = 0;
        boolean viewModelAccountsGetValueNotNull;

        // 0x7 is any of accounts changed (0x1), view model changed (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ArrayList<AccountModel>> viewModelAccounts;
            if (viewModel != null) {
                // read viewModel.accounts
                viewModelAccounts = viewModel.getAccounts();
            } else {
                viewModelAccounts = null;
            }
            // Moves the observer to the current LiveData, dropping the previous one when the view
            // model changed, or to nothing when it is null.
            updateLiveDataRegistration(0, viewModelAccounts);
            if (viewModelAccounts != null) {
                // read viewModel.accounts.getValue()
                viewModelAccountsGetValue = viewModelAccounts.getValue();
            }
            viewModelAccountsGetValueNotNull = viewModelAccountsGetValue != null;
            // 0x10 records a non-null list and 0x8 a null one, for the emptiness test that
            // follows.
            if (viewModelAccountsGetValueNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        } else {
            viewModelAccountsGetValueNotNull = false;
        }
        // the list counts as empty only when it was read and holds no items
        if ((dirtyFlags & 0x10L) == 0 || (viewModelAccountsGetValue != null ? viewModelAccountsGetValue.size() : 0) != 0) {
            accountsEmpty = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list counts as not empty: with no view model, 0x10 is unset, accountsEmpty
            // ends false, so the list shows and the empty state hides.
            if (!viewModelAccountsGetValueNotNull) {
                accountsEmpty = false;
            }
            if (accountsEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            // Example: a list of 0 items sets 0x10 with size 0, so accountsEmpty stays true,
            // cuentasEmpty is VISIBLE and rvAccounts GONE; 3 items give the reverse.
            cuentasEmptyVisibility = accountsEmpty ? View.VISIBLE : View.GONE;
            rvAccountsVisibility = accountsEmpty ? View.GONE : View.VISIBLE;
        }
        // Views are touched only when an input to their visibility changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.cuentasEmpty.setVisibility(cuentasEmptyVisibility);
            this.rvAccounts.setVisibility(rvAccountsVisibility);
        }
        // The listener does not depend on the view model, so it is set only on a full rebind; the
        // view model is looked up when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quataro.AccountsListCompatibleVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set the click is ignored; sourceId is not checked because mCallback5
        // is the one callback this binding creates.
        if (viewModelJavaLangObjectNull) {
            viewModel.contactAccounts();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
