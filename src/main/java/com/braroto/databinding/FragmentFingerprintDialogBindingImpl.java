/*
 * Concrete binding for the fingerprint dialog that connects its three buttons to the view model.
 * The constructor maps the inflated views into a ten-slot array, stores them through the parent
 * constructor, builds one click listener per button with source ids 1 to 3, and marks everything
 * dirty. executeBindings runs later from requestRebind. It clears the dirty bits under the lock
 * and attaches the listeners only when the full-rebind bit is set. A tap arrives in
 * _internalCallbackOnClick with its source id, which selects setupFingerprint, dismiss or
 * setNeverShow on whichever view model is current at that moment.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel;
import com.braroto.generated.callback.OnClickListener;

public class FragmentFingerprintDialogBindingImpl extends FragmentFingerprintDialogBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids but no bindings are listed here, each with its slot in the
        // bindings array. Slots 0 to 3 (the container and the three buttons) are the bound views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gGuidelineLeft, 4);
        sViewsWithIds.put(R.id.gGuidelineRight, 5);
        sViewsWithIds.put(R.id.guideline25, 6);
        sViewsWithIds.put(R.id.ivFingerprintDialogHeader, 7);
        sViewsWithIds.put(R.id.tvFingerprintHeaderTitle, 8);
        sViewsWithIds.put(R.id.tvFingerprintHeaderBody, 9);
    }
    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full rebind is due. Starting
     * at -1 sets every bit until invalidateAll in the constructor narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener sends its clicks back to this binding with a fixed source id: mCallback26 uses
     * 1 (confirm button), mCallback27 uses 2 (later button) and mCallback28 uses 3 (never button).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;

    public FragmentFingerprintDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a ten-element array, one slot for each index
        // used in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentFingerprintDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. The container comes from slot 0, and the body and
        // title text views are swapped: the body comes from slot 9 and the title from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the binding tags from the bound views. setRootTag then stores this binding on
        // the root so it can be found again from that view.
        this.btFingerprintHeaderConfirm.setTag(null);
        this.btFingerprintHeaderLater.setTag(null);
        this.btFingerprintHeaderNever.setTag(null);
        this.clBaseContainer.setTag(null);
        setRootTag(root);
        // The listeners are built after super() has stored the buttons, and before invalidateAll,
        // so the first executeBindings pass can attach them.
        mCallback27 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-rebind bit remains, which is the bit
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate call until the next executeBindings resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is recognised. Any other id returns false so the caller knows
        // the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setFingerprintSetupDialogViewModel((FingerprintSetupDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFingerprintSetupDialogViewModel(@Nullable FingerprintSetupDialogViewModel FingerprintSetupDialogViewModel) {
        // executeBindings acts only on bit 0x2, not on 0x1. The listeners read this field on every
        // tap, so a new model takes effect without the buttons being bound again.
        this.mFingerprintSetupDialogViewModel = FingerprintSetupDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using the same id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so every change notification falls
        // through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means a setter that runs during
            // binding raises fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full rebind. That happens once at construction, and
        // again only if invalidateAll is called.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btFingerprintHeaderConfirm.setOnClickListener(mCallback26);
            this.btFingerprintHeaderLater.setOnClickListener(mCallback27);
            this.btFingerprintHeaderNever.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from whichever listener fired, and an unknown id does nothing. In
        // every case a tap is ignored while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fingerprintSetupDialogViewModel
                FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = mFingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {
                    fingerprintSetupDialogViewModel.setupFingerprint();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fingerprintSetupDialogViewModel
                FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = mFingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {
                    fingerprintSetupDialogViewModel.dismiss();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fingerprintSetupDialogViewModel
                FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel = mFingerprintSetupDialogViewModel;
                // fingerprintSetupDialogViewModel != null
                boolean fingerprintSetupDialogViewModelJavaLangObjectNull = (fingerprintSetupDialogViewModel) != (null);
                if (fingerprintSetupDialogViewModelJavaLangObjectNull) {
                    fingerprintSetupDialogViewModel.setNeverShow();
                }
                break;
            }
        }
    }
}
