/*
 * Keeps a card-list screen in step with an OverviewViewModel. It shows either the list view or the
 * empty-state view, and it forwards the button click to the view model's contactCards. Changes
 * arrive through setViewModel, invalidateAll or the observed om LiveData, and each one sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and reapplies only what they cover. The om LiveData is observed in local field slot 0 and
 * is registered again on each rebind, so a swapped view model or LiveData is followed.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.braroto.features.cards.models.CardModel;
import com.braroto.features.overview.models.OverviewModel;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.braroto.generated.callback.OnClickListener;

import java.util.ArrayList;

public class FragmentCardsListBindingImpl extends FragmentCardsListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change bits: 0x1 means the om value changed, 0x2 means the view model was replaced,
     * and 0x4 is a full refresh that also installs the click listener. The initial -1 is
     * overwritten with 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentCardsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root FrameLayout, 1 is rvCards, 2 is cuentasEmpty
        // and 3 is the button, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentCardsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is later taken by the om LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.cuentasEmpty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rvCards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings covers every binding,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 lies inside the 0x7 mask and
                // makes executeBindings redo every part.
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
        // Only id 36 is handled. Any other id returns false, and a value of another type for id 36
        // fails the cast with ClassCastException.
        if (36 == variableId) {
            setViewModel((OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read om from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot reports no change.
                return onChangeViewModelOm((androidx.lifecycle.MutableLiveData<com.braroto.features.overview.models.OverviewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOm(androidx.lifecycle.MutableLiveData<com.braroto.features.overview.models.OverviewModel> ViewModelOm, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData, and bit 0x1 makes executeBindings
        // read the card list again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OverviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is dropped and nothing is called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.contactCards();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverviewViewModel viewModel = mViewModel;
        // true when the card list is present but empty
        boolean viewModelOmCardsEmpty = true;
        ArrayList<CardModel> viewModelOmValueCards = null;
        boolean viewModelOmValueCardsNotNull;
        int cuentasEmptyVisibility;
        int rvCardsVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<OverviewModel> viewModelOm = null;
            if (viewModel != null) {
                // read viewModel.om
                viewModelOm = viewModel.getOm();
            }
            // Registering null when there is no view model drops the earlier observer, so an old
            // LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelOm);

            OverviewModel viewModelOmValue = null;
            if (viewModelOm != null) {
                // read viewModel.om.getValue()
                viewModelOmValue = viewModelOm.getValue();
            }

            if (viewModelOmValue != null) {
                // read viewModel.om.getValue().getCards()
                viewModelOmValueCards = viewModelOmValue.getCards();
            }

            // 0x100 marks a non-null list and 0x80 a null one. Both live only in the local copy
            // and steer the empty check below.
            viewModelOmValueCardsNotNull = viewModelOmValueCards != null;
            if (viewModelOmValueCardsNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        else {
            viewModelOmValueCardsNotNull = false;
        }
        // Trace: an empty list sets 0x100 and has size 0, so the flag stays true. A list of 3
        // cards, or a null list without 0x100, clears it.
        if ((dirtyFlags & 0x100L) == 0 || (viewModelOmValueCards != null ? viewModelOmValueCards.size() : 0) != 0) {
            viewModelOmCardsEmpty = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list, whether from no view model, no om value or no cards, never counts as
            // empty, so the list view stays visible.
            if (!viewModelOmValueCardsNotNull) {
                viewModelOmCardsEmpty = false;
            }
            if (viewModelOmCardsEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            // Exactly one of the two views is visible: an empty list shows cuentasEmpty and hides
            // rvCards, and every other case does the reverse.
            cuentasEmptyVisibility = viewModelOmCardsEmpty ? View.VISIBLE : View.GONE;
            rvCardsVisibility = viewModelOmCardsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            cuentasEmptyVisibility = 0;
            rvCardsVisibility = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.cuentasEmpty.setVisibility(cuentasEmptyVisibility);
            this.rvCards.setVisibility(rvCardsVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full refresh. A later view model swap needs no reinstall,
            // because the callback reads mViewModel when the click happens.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
}
