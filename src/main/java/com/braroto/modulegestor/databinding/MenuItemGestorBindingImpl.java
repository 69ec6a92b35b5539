/*
 * Binds one menu item to a GestorCompatibleVM by watching the view model's gestorModel LiveData.
 * On executeBindings the current gestor value goes to GestorBindingAdapters, which set the avatar
 * image, the initials, the alias and the root view. setGestorViewModel and LiveData changes set
 * bits in mDirtyFlags and request a rebind, and executeBindings consumes the bits. The single
 * click callback on the root forwards to navigateGestor.
 */
package com.braroto.modulegestor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.modulegestor.BR;
import com.braroto.modulegestor.R;

public class MenuItemGestorBindingImpl extends MenuItemGestorBinding implements com.braroto.modulegestor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to slots 4 to 6, after slots 0 to 3, which hold the root and the three
        // views the item fills.
        sViewsWithIds.put(R.id.tvTitleItemGestor, 4);
        sViewsWithIds.put(R.id.guideline7, 5);
        sViewsWithIds.put(R.id.guideline8, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public MenuItemGestorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index 6 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MenuItemGestorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, numbered 0, used for gestorModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivItemGestor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.tvNameItemGestor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full pass because executeBindings tests 0x7, and it is
                // the only bit that attaches the click listener.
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
        if (BR.gestorViewModel == variableId) {
            setGestorViewModel((com.obrolio.viewmodels.GestorCompatibleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGestorViewModel(@Nullable com.obrolio.viewmodels.GestorCompatibleVM GestorViewModel) {
        this.mGestorViewModel = GestorViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read gestorModel from the new view model without
            // reattaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gestorViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGestorViewModelGestorModel((androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGestorViewModelGestorModel(androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel> GestorViewModelGestorModel, int fieldId) {
        // True asks for a rebind only when the LiveData reports BR._all.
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
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock, so changes made during the pass set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String gestorViewModelGestorModelSexo = null;
        com.obrolio.viewmodels.GestorCompatibleVM gestorViewModel = mGestorViewModel;
        androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel> gestorViewModelGestorModel = null;
        com.obrolio.models.GestorModel gestorViewModelGestorModelGetValue = null;

        // 0x7 includes every bit, so any pending change rereads the whole chain. Example: after a
        // gestorModel change dirtyFlags is 0x1, which passes the 0x7 tests but not the 0x4 test,
        // so the views update and the listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {


                if (gestorViewModel != null) {
                    // read gestorViewModel.gestorModel
                    gestorViewModelGestorModel = gestorViewModel.getGestorModel();
                }
                // Runs even with a null view model, so slot 0 follows whatever LiveData was read
                // on this pass.
                updateLiveDataRegistration(0, gestorViewModelGestorModel);


                if (gestorViewModelGestorModel != null) {
                    // read gestorViewModel.gestorModel.getValue()
                    gestorViewModelGestorModelGetValue = gestorViewModelGestorModel.getValue();
                }


                // A null gestor value leaves sexo null; the adapters below still run and receive
                // nulls.
                if (gestorViewModelGestorModelGetValue != null) {
                    // read gestorViewModel.gestorModel.getValue().sexo
                    gestorViewModelGestorModelSexo = gestorViewModelGestorModelGetValue.getSexo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarImage(this.ivItemGestor, gestorViewModelGestorModelSexo);
            com.obrolio.adapters.GestorBindingAdapters.getHasGestor(this.mboundView0, gestorViewModelGestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarInitials(this.textView, gestorViewModelGestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getGestorAlias(this.tvNameItemGestor, gestorViewModelGestorModelGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // gestorViewModel
        com.obrolio.viewmodels.GestorCompatibleVM gestorViewModel = mGestorViewModel;
        // gestorViewModel != null
        boolean gestorViewModelJavaLangObjectNull = false;



        // gestorViewModel
        gestorViewModel = mGestorViewModel;
        // gestorViewModel != null
        gestorViewModelJavaLangObjectNull = (gestorViewModel) != (null);
        // mGestorViewModel is read at click time; with none set the click does nothing.
        if (gestorViewModelJavaLangObjectNull) {


            gestorViewModel.navigateGestor();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gestorViewModel.gestorModel
        flag 1 (0x2L): gestorViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
