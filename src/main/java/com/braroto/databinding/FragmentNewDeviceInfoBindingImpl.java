/*
 * Binds a new-device info screen to a NewDeviceViewModel: the brand and model LiveData fill two
 * TextViews, and a click on the continue button asks the view model to navigate. In mDirtyFlags,
 * bits 1 and 2 mark brand and model changes, 4 a new view model and 8 a full invalidation.
 * executeBindings takes and clears the mask under the lock and updates only the views whose bits
 * are set. Clicks go through mCallback2 back into _internalCallbackOnClick, which reads whichever
 * view model is current at click time.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;
import com.braroto.generated.callback.OnClickListener;
import com.talrivel.R;

public class FragmentNewDeviceInfoBindingImpl extends FragmentNewDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    /**
     * Built once in the constructor with source id 1; it calls back into this binding rather than
     * holding the view model, so a later setViewModel needs no new listener.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final RelativeLayout mboundView0;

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
            // 8 alone passes every check in executeBindings (15, 13, 14 and 8), so both texts and
            // the button listener are bound again.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the brand LiveData and slot 1 the model, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceBrand((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelDeviceModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDeviceBrand(MutableLiveData<String> viewModelDeviceBrand, int fieldId) {
        // LiveData changes arrive with fieldId 0; only then is bit 1 set and a rebind scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceModel(MutableLiveData<String> viewModelDeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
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
            // Bit 4 is in masks 13 and 14, so both LiveData are registered against the new view
            // model; it is not in 8, so the listener is not attached again.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public FragmentNewDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 views: the root in slot 0, the two bound TextViews in slots 1 and 2, and the id-only
        // views in slots 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentNewDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields, matching slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceBrand.setTag(null);
        this.tvDeviceModel.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first pass has a
        // listener to attach.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String tvDeviceBrandJavaLangStringEmptyString;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewDeviceViewModel viewModel = this.newDeviceViewModel;
        // Only assigned in the model branch; with no LiveData or no view model it stays null, and
        // tvDeviceModel is cleared.
        String tvDeviceModelJavaLangStringEmptyString = null;
        // 15 = 8|4|2|1, 13 = 8|4|1 selects brand, 14 = 8|4|2 selects model; e.g. a model change
        // alone gives 2: 2 & 15 passes, 2 & 13 = 0 skips brand, 2 & 14 = 2 reads model.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> viewModelDeviceBrand = viewModel != null ? viewModel.getDeviceBrand() : null;
                updateLiveDataRegistration(0, viewModelDeviceBrand);
                tvDeviceBrandJavaLangStringEmptyString = viewModelDeviceBrand != null ? (String) viewModelDeviceBrand.getValue() : null;
            } else {
                tvDeviceBrandJavaLangStringEmptyString = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<String> viewModelDeviceModel = viewModel != null ? viewModel.getDeviceModel() : null;
                updateLiveDataRegistration(1, viewModelDeviceModel);
                if (viewModelDeviceModel != null) {
                    tvDeviceModelJavaLangStringEmptyString = (String) viewModelDeviceModel.getValue();
                }
            }
        } else {
            tvDeviceBrandJavaLangStringEmptyString = null;
        }
        // Only a full invalidation attaches the listener, since it does not depend on the view
        // model.
        if ((dirtyFlags & 8) != 0) {
            this.btnContinue.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceBrand, tvDeviceBrandJavaLangStringEmptyString);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceModel, tvDeviceModelJavaLangStringEmptyString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NewDeviceViewModel viewModel = this.newDeviceViewModel;
        // A click before any view model is set does nothing.
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.setFragmentToNavigate(1);
        }
    }

    static {
        // Slots 3 to 6 must match the casts in the three-argument constructor; slot 3 becomes
        // btnContinue, cast to View.
        sViewsWithIds.put(R.id.btnContinue, 3);
        sViewsWithIds.put(com.braroto.R.id.ivDevice, 4);
        sViewsWithIds.put(com.braroto.R.id.tvParagraph1, 5);
        sViewsWithIds.put(com.braroto.R.id.tvParagraph2, 6);
    }
}
