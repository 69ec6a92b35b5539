/*
 * Binds the PIN login fragment layout to a LoginViewModel: it sets the PIN container's digit limit
 * from getPinLength and sends clicks on the regain-access row to pinRecovery. setViewModel sets
 * bit 1 and invalidateAll sets bit 2 in mDirtyFlags; executeBindings takes and clears them, reads
 * the length when either bit is set and attaches the click listener only on bit 2. Nothing is
 * observed, so the limit is refreshed only when the view model is replaced or everything is
 * invalidated, not when the length changes inside the model.
 */
package com.braroto.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.login.BR;
import com.braroto.login.R;

public class FragmentLoginPinBindingImpl extends FragmentLoginPinBinding implements com.braroto.login.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root and slots 1 and 2 have no id entry and are found through layout tags; the ids
        // fill slots 3 to 9 of the 10 that are requested.
        sViewsWithIds.put(R.id.tvLoginInstructions, 3);
        sViewsWithIds.put(R.id.vLoginSeparatorTop, 4);
        sViewsWithIds.put(R.id.rvLoginRegainAccess, 5);
        sViewsWithIds.put(R.id.ivLoginRegainAccessIcon, 6);
        sViewsWithIds.put(R.id.tvLoginRegainAccessText, 7);
        sViewsWithIds.put(R.id.vLoginSeparatorBottom, 8);
        sViewsWithIds.put(R.id.pkLoginPinKeyboard, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty flags
    public long mDirtyFlags = -1L;

    public FragmentLoginPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLoginPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elroro.coreui.widgets.pincontainer.PinContainer) bindings[1]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.llLoginRegainAccess.setTag(null);
        // The root RelativeLayout is not passed to the superclass, so this class keeps it in
        // mboundView0 in order to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pcLoginPinContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.login.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        // Stays 0 when the view model is null, so in that case the container's limit is set to 0.
        int viewModelPinLength = 0;

        if ((dirtyFlags & 3L) != 0) {



            if (viewModel != null) {
                // read viewModel.pinLength
                viewModelPinLength = viewModel.getPinLength();
            }
        }
        if ((dirtyFlags & 2L) != 0) {

            // mCallback2 never changes, so setting it once per full invalidation is enough.
            this.llLoginRegainAccess.setOnClickListener(mCallback2);
        }
        // Example: setViewModel leaves the flags at 1; 1 & 3 is non-zero, so the limit is
        // refreshed, while 1 & 2 is zero, so the listener is left alone.
        if ((dirtyFlags & 3L) != 0) {

            this.pcLoginPinContainer.setLimit(viewModelPinLength);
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
            mDirtyFlags = 2;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;



        // Checked at click time; with no view model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.pinRecovery();
        }
    }
}
