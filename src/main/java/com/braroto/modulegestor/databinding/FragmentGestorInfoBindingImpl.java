/*
 * Binds a GestorInfoViewModel to the fragment_gestor_info views. Setting the model, or a change in
 * its gestorModel LiveData, raises bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and re-reads the LiveData value. It passes
 * that value, or its getSexo() result, to four GestorBindingAdapters methods for ivAvatar,
 * mboundView2, tvAlias and tvFillName. Both buttons share one click handler,
 * _internalCallbackOnClick, which tells them apart by the source id given to each listener.
 */
package com.braroto.modulegestor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.modulegestor.BR;
import com.braroto.modulegestor.R;

public class FragmentGestorInfoBindingImpl extends FragmentGestorInfoBinding implements com.braroto.modulegestor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clScrollableContent, 7);
        sViewsWithIds.put(R.id.clAvatarHeader, 8);
        sViewsWithIds.put(R.id.ivHeader, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.guideline4, 12);
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.imageView7, 14);
        sViewsWithIds.put(R.id.tvGreeting, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.guideline6, 17);
        sViewsWithIds.put(R.id.textView8, 18);
        sViewsWithIds.put(R.id.imageView4, 19);
        sViewsWithIds.put(R.id.imageView5, 20);
        sViewsWithIds.put(R.id.textView9, 21);
        sViewsWithIds.put(R.id.textView10, 22);
        sViewsWithIds.put(R.id.textView12, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public FragmentGestorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills that array from the view tree, and the second constructor then picks
        // views out by slot; for example, slot 1 is ivAvatar and slot 2 is mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentGestorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        this.autoprovisionAunNo.setTag(null);
        this.autoprovisionEmpezar.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAlias.setTag(null);
        this.tvFillName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 2);
        // Runs last, replacing the field initializer's value, so the first executeBindings sees
        // bit 0x4 and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone makes every block of executeBindings run,
                // so the other bits add nothing.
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
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obrolio.viewmodels.GestorInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obrolio.viewmodels.GestorInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the model itself changed. executeBindings then re-reads
            // gestorModel and re-registers its observer without re-attaching the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that updateLiveDataRegistration(0, …) uses for gestorModel;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGestorModel((androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGestorModel(androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel> ViewModelGestorModel, int fieldId) {
        // Only a change announced with BR._all (0) sets bit 0x1; any other field id is ignored and
        // returns false.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set while the views are being
            // updated survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrolio.viewmodels.GestorInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.obrolio.models.GestorModel> viewModelGestorModel = null;
        com.obrolio.models.GestorModel gestorModelGetValue = null;
        java.lang.String gestorModelSexo = null;

        // 0x7 covers all three bits. For example, after setViewModel the flags are 0x2: 0x2 & 0x7
        // is nonzero, so the adapters rerun, but 0x2 & 0x4 is zero, so the listeners are left as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gestorModel
                    viewModelGestorModel = viewModel.getGestorModel();
                }
                // Called even when viewModelGestorModel is null. A null model therefore drops the
                // observer on the old LiveData, and a new LiveData takes slot 0 in its place.
                updateLiveDataRegistration(0, viewModelGestorModel);


                if (viewModelGestorModel != null) {
                    // read viewModel.gestorModel.getValue()
                    gestorModelGetValue = viewModelGestorModel.getValue();
                }


                if (gestorModelGetValue != null) {
                    // read viewModel.gestorModel.getValue().getSexo()
                    gestorModelSexo = gestorModelGetValue.getSexo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.autoprovisionAunNo.setOnClickListener(mCallback6);
            this.autoprovisionEmpezar.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, or no LiveData value, the adapters receive null both for the model
            // and for the sexo string.
            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarImage(this.ivAvatar, gestorModelSexo);
            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarInitials(this.mboundView2, gestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getGestorAlias(this.tvAlias, gestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getFullName(this.tvFillName, gestorModelGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (autoprovisionAunNo) calls dismiss and source 2 (autoprovisionEmpezar) calls
        // moreInfo. Each is skipped when no model is set, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.obrolio.viewmodels.GestorInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrolio.viewmodels.GestorInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.moreInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gestorModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
