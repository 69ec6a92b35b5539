/*
 * Binds the login card layout to a LoginViewModel: it shows or hides the fingerprint container
 * from the view model's fingerprintActivated LiveData and sends clicks on the fingerprint icon to
 * showFingerprintDialog. mDirtyFlags holds three bits: 1 when onFieldChange reports a LiveData
 * change, 2 when setViewModel runs and 4 from invalidateAll. executeBindings takes and clears the
 * flags under the lock, re-registers the LiveData observer and applies only the work whose bits
 * are set. mCallback1 routes clicks back into _internalCallbackOnClick.
 */
package com.braroto.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.login.BR;
import com.braroto.login.R;

public class ActivityLoginCardBindingImpl extends ActivityLoginCardBinding implements com.braroto.login.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 have no id entry and are found by mapBindings through layout tags; the ids
        // here fill slots 3 to 10 of the 11 that the constructor requests.
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.ivLogo2, 5);
        sViewsWithIds.put(R.id.vpChoose, 6);
        sViewsWithIds.put(R.id.llButtonsContainer, 7);
        sViewsWithIds.put(R.id.tvTooltip, 8);
        sViewsWithIds.put(R.id.ibPin, 9);
        sViewsWithIds.put(R.id.textView9, 10);
    }

    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActivityLoginCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, field 0, which executeBindings uses for the
        // fingerprintActivated LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.clStartActivity.setTag(null);
        this.fingerprintContainer.setTag(null);
        this.ivFingerprintAccess.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.braroto.login.generated.callback.OnClickListener(this, 1);
        // Sets only bit 4, but because mask 7 includes 4 the first pass both reads the view model
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means flags set by another thread after this
            // point start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFingerprintActivated = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFingerprintActivated1 = null;

        // Mask 7 covers all three bits, since a LiveData change, a new view model or a full
        // invalidation all need the visibility recomputed. Example: after setViewModel the flags
        // are 2, and 2 & 7 is non-zero, so the value is read again.
        if ((dirtyFlags & 7L) != 0) {


            if (viewModel != null) {
                // read viewModel.fingerprintActivated
                viewModelFingerprintActivated1 = viewModel.getFingerprintActivated();
            }
            // Runs even when the LiveData is null, so replacing or clearing the view model moves
            // local field 0 off the old LiveData.
            updateLiveDataRegistration(0, viewModelFingerprintActivated1);


            if (viewModelFingerprintActivated1 != null) {
                // read viewModel.fingerprintActivated.getValue()
                viewModelFingerprintActivated = viewModelFingerprintActivated1.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {

            // Receives null when the view model, its LiveData or the value is null; how null is
            // shown is up to the adapter.
            com.braroto.login.presentation.adapters.LoginBindingAdapters.setTooltipVisibility(this.fingerprintContainer, viewModelFingerprintActivated);
        }
        // Only bit 4 reattaches the listener, because mCallback1 never changes and the view model
        // is read only at click time.
        if ((dirtyFlags & 4L) != 0) {

            this.ivFingerprintAccess.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.login.presentation.viewmodels.common.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel ViewModel) {
        // The field is written before the flag is set, so the pass requested below sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFingerprintActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFingerprintActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFingerprintActivated, int fieldId) {
        // Only the whole-object change id marks bit 1; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;



        // The view model is read when the click happens, so a click with no model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showFingerprintDialog();
        }
    }
}
