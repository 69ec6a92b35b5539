/*
 * Binds a new-device success screen whose only behavior is a click on tvSalir, which asks the
 * current NewDeviceViewModel to navigate to provisioning. No LiveData is observed, so the mask has
 * just two bits: 1 for a new view model and 2 for a full invalidation. Only bit 2 makes
 * executeBindings attach the listener, and the click handler reads the view model when the click
 * happens.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;
import com.braroto.generated.callback.OnClickListener;

public class FragmentNewDeviceSuccessBindingImpl extends FragmentNewDeviceSuccessBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @NonNull
    public final ConstraintLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no field change can
        // need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((NewDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewDeviceViewModel ViewModel) {
        this.newDeviceViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is set and a rebind requested, but executeBindings binds nothing from the view
            // model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public FragmentNewDeviceSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views: the root in slot 0, tvSalir in slot 1 and textView in slot 2, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentNewDeviceSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId; the handler does not test it, since this is the
        // only callback.
        this.mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 2) != 0) {
            this.tvSalir.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NewDeviceViewModel viewModel = this.newDeviceViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToProvision();
        }
    }

    static {
        sViewsWithIds.put(R.id.tvSalir, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
}
