/*
 * Binds the generic success screen to GenericSuccessViewModel, with a two-way binding on the
 * add-favourite switch. executeBindings reads the view model's mustSaveFavourite and
 * genericFavInfo LiveData and observes them as local fields 0 and 1. It passes the favourite info
 * to GenericSuccessBindingAdapters for the favourite row and its text. The switch's checked state
 * follows mustSaveFavourite, and sAddFavoriteandroidCheckedAttrChanged writes switch changes back.
 * Both click callbacks call actionFinish on the view model.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class FragmentGenericSuccessBindingImpl extends FragmentGenericSuccessBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 11 hold views with ids but no binding expressions; slot 0 is the root and
        // slots 1 to 5 the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlToolbar, 6);
        sViewsWithIds.put(R.id.ghostButton, 7);
        sViewsWithIds.put(R.id.tvSuccessTitle, 8);
        sViewsWithIds.put(R.id.svRootContent, 9);
        sViewsWithIds.put(R.id.llSuccessContainer, 10);
        sViewsWithIds.put(R.id.btFlatButton, 11);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener sAddFavoriteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mustSaveFavourite.getValue()
            //         is sAddFavorite.isChecked()
            // sAddFavorite.isChecked()
            boolean sAddFavoriteIsChecked = sAddFavorite.isChecked();
            // viewModel
            com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mustSaveFavourite
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMustSaveFavourite = null;
            // viewModel.mustSaveFavourite != null
            boolean viewModelMustSaveFavouriteJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMustSaveFavourite = viewModel.getMustSaveFavourite();

                viewModelMustSaveFavouriteJavaLangObjectNull = (viewModelMustSaveFavourite) != (null);
                if (viewModelMustSaveFavouriteJavaLangObjectNull) {




                    viewModelMustSaveFavourite.setValue(((boolean) (sAddFavoriteIsChecked) ));
                }
            }
        }
    };

    public FragmentGenericSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentGenericSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: mustSaveFavourite as 0 and genericFavInfo as 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.btnContinueTop.setTag(null);
        this.flFlatButtonContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddFavorite.setTag(null);
        this.sAddFavorite.setTag(null);
        this.tvAddFavorite.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view was clicked.
        mCallback1 = new com.elroro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elroro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the first-pass bit and sits in every mask below, so the first pass
                // performs every binding.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.elroro.coreui.operationsuccess.GenericSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elroro.coreui.operationsuccess.GenericSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 belongs to both the 0xd and the 0xe masks, so a new view model makes both
            // LiveData be read again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMustSaveFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGenericFavInfo((androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMustSaveFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMustSaveFavourite, int fieldId) {
        // Only whole-value changes mark bits; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenericFavInfo(androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo> ViewModelGenericFavInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // take the pending dirty flags and clear them
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Update view data
        // viewModel.mustSaveFavourite.getValue()
        java.lang.Boolean viewModelMustSaveFavouriteGetValue = null;
        // viewModel
        com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
        // viewModel.genericFavInfo
        androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo> viewModelGenericFavInfo = null;
        // viewModel.genericFavInfo.getValue()
        com.elroro.coreui.operationsuccess.GenericFavInfo viewModelGenericFavInfoGetValue = null;
        // viewModel.mustSaveFavourite
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMustSaveFavourite = null;

        if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is bits 0, 2 and 3: the mustSaveFavourite value changed, the view model changed, or
        // this is the first pass.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mustSaveFavourite
                        viewModelMustSaveFavourite = viewModel.getMustSaveFavourite();
                    }
                    // Registering null stops observing field 0, so the LiveData of an earlier view
                    // model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelMustSaveFavourite);
                    if (viewModelMustSaveFavourite != null) {
                        // read viewModel.mustSaveFavourite.getValue()
                        viewModelMustSaveFavouriteGetValue = viewModelMustSaveFavourite.getValue();
                    }
                }
        // 0xe is bits 1, 2 and 3, the same rule applied to genericFavInfo.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.genericFavInfo
                        viewModelGenericFavInfo = viewModel.getGenericFavInfo();
                    }
                    updateLiveDataRegistration(1, viewModelGenericFavInfo);
                    if (viewModelGenericFavInfo != null) {
                        // read viewModel.genericFavInfo.getValue()
                        viewModelGenericFavInfoGetValue = viewModelGenericFavInfo.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both adapters receive null when the view model, its LiveData or its value is
            // missing.
            com.elroro.coreui.operationsuccess.GenericSuccessBindingAdapters.setCanSaveFavourite(this.rlAddFavorite, viewModelGenericFavInfoGetValue);
            com.elroro.coreui.operationsuccess.GenericSuccessBindingAdapters.getFavOptionText(this.tvAddFavorite, viewModelGenericFavInfoGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnContinueTop.setOnClickListener(mCallback1);
            this.flFlatButtonContainer.setOnClickListener(mCallback2);
        // The inverse listener is installed once, on the first pass; no plain checked-change
        // listener is set.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sAddFavorite, (android.widget.CompoundButton.OnCheckedChangeListener)null, sAddFavoriteandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value unboxes to false, so the switch is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sAddFavorite, androidx.databinding.ViewDataBinding.safeUnbox(viewModelMustSaveFavouriteGetValue));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The top continue button (1) and the flat-button container (2) both finish through the
        // view model; a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.actionFinish();
                }
                break;
            }
            case 2: {
                // viewModel
                com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.actionFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mustSaveFavourite
        flag 1 (0x2L): viewModel.genericFavInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
