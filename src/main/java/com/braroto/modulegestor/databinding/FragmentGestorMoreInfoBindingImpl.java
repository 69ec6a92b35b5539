/*
 * Keeps the more-info screen in step with GestorMoreInfoViewModel by watching three of its
 * LiveData values: loading state, gestor data and office data. Their changes become bits in
 * mDirtyFlags, and executeBindings pushes only the affected values into views through
 * GestorBindingAdapters and TextViewBindingAdapter. The constructor locates 24 view slots, clears
 * their tags, creates four click callbacks and marks everything dirty. setViewModel and LiveData
 * changes set flags and request a rebind, and executeBindings consumes the flags. Clicks come back
 * through _internalCallbackOnClick, which forwards each one to a view model action chosen by
 * callback id.
 */
package com.braroto.modulegestor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.modulegestor.BR;
import com.braroto.modulegestor.R;

public class FragmentGestorMoreInfoBindingImpl extends FragmentGestorMoreInfoBinding implements com.braroto.modulegestor.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds places views that only have ids into fixed slots 16 to 23
     * of the bindings array, after slots 0 to 15 which hold the other views of the layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.officeMap, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.imageView3, 19);
        sViewsWithIds.put(R.id.imageView9, 20);
        sViewsWithIds.put(R.id.guideline5, 21);
        sViewsWithIds.put(R.id.textView4, 22);
        sViewsWithIds.put(R.id.llabancaHelps, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Button that fires callback 1, and so callGestor, once listeners are attached.
     */
    @NonNull
    public final android.widget.Button mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    public final android.view.View mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback is an OnClickListener carrying a fixed id that it reports back to
     * _internalCallbackOnClick, where ids 1 to 4 select the view model action.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentGestorMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 24-slot array, matching the highest slot 23 in sViewsWithIds,
        // then chains to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentGestorMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of watched LiveData slots: 0 showLoading, 1 gestorModel, 2 officeModel,
        // the same numbering used by onFieldChange. Each array index picked here must match the
        // slot mapBindings assigned to that view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.gms.maps.MapView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find the bound views; the id-only views from
        // sViewsWithIds are left as they are.
        this.llOfficeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.braroto.modulegestor.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x10 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for any other id nothing is stored and false tells the
        // caller the variable does not belong to this layout. A non-null value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obrolio.viewmodels.GestorMoreInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obrolio.viewmodels.GestorMoreInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks, so the next pass re-reads and re-registers
            // showLoading, gestorModel and officeModel from the new model, while the listener bit
            // 0x10 is left alone.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's viewModel property, then requests a pass of
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true reports
        // that the change needs a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGestorModel((androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel>) object, fieldId);
            case 2 :
                return onChangeViewModelOfficeModel((androidx.lifecycle.MutableLiveData<com.obrolio.models.OfficeModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // A LiveData change arrives with BR._all; any other field id is not acted on and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGestorModel(androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel> ViewModelGestorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfficeModel(androidx.lifecycle.MutableLiveData<com.obrolio.models.OfficeModel> ViewModelOfficeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfficeModelOpeningString = null;
        java.lang.String viewModelGestorModelTelefonoAyuda = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        com.obrolio.models.OfficeModel viewModelOfficeModelGetValue = null;
        java.lang.String viewModelGestorModelSexo = null;
        java.lang.String viewModelGestorModelMailTo = null;
        com.obrolio.models.GestorModel viewModelGestorModelGetValue = null;
        java.lang.String viewModelGestorModelEmail = null;
        com.obrolio.viewmodels.GestorMoreInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.obrolio.models.OfficeModel> viewModelOfficeModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<com.obrolio.models.GestorModel> viewModelGestorModel = null;

        // 0x1f covers all five bits. Each inner mask pairs one LiveData bit with the viewModel bit
        // 0x8 and the full-invalidate bit 0x10. Example: after an officeModel change dirtyFlags is
        // 0x4, so 0x4 & 0x19 = 0 and 0x4 & 0x1a = 0 but 0x4 & 0x1c = 0x4, and only the office
        // block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Runs even when the view model is null, so slot 0 follows whatever LiveData
                    // was read on this pass.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gestorModel
                        viewModelGestorModel = viewModel.getGestorModel();
                    }
                    updateLiveDataRegistration(1, viewModelGestorModel);


                    if (viewModelGestorModel != null) {
                        // read viewModel.gestorModel.getValue()
                        viewModelGestorModelGetValue = viewModelGestorModel.getValue();
                    }


                    // When the gestor value is null all four strings stay null and the adapters
                    // below receive nulls.
                    if (viewModelGestorModelGetValue != null) {
                        // read viewModel.gestorModel.getValue().mailTo
                        viewModelGestorModelMailTo = viewModelGestorModelGetValue.getMailTo();
                        // read viewModel.gestorModel.getValue().telefonoAyuda
                        viewModelGestorModelTelefonoAyuda = viewModelGestorModelGetValue.getTelefonoAyuda();
                        // read viewModel.gestorModel.getValue().email
                        viewModelGestorModelEmail = viewModelGestorModelGetValue.getEmail();
                        // read viewModel.gestorModel.getValue().sexo
                        viewModelGestorModelSexo = viewModelGestorModelGetValue.getSexo();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.officeModel
                        viewModelOfficeModel = viewModel.getOfficeModel();
                    }
                    updateLiveDataRegistration(2, viewModelOfficeModel);


                    if (viewModelOfficeModel != null) {
                        // read viewModel.officeModel.getValue()
                        viewModelOfficeModelGetValue = viewModelOfficeModel.getValue();
                    }


                    if (viewModelOfficeModelGetValue != null) {
                        // read viewModel.officeModel.getValue().openingString
                        viewModelOfficeModelOpeningString = viewModelOfficeModelGetValue.getOpeningString();
                    }
            }
        }
        // Office views receive their values, null included, whenever bit 0x4, 0x8 or 0x10 is set;
        // officeMap is not touched by this method.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obrolio.adapters.GestorBindingAdapters.getHasOffice(this.llOfficeLayout, viewModelOfficeModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getHasOffice(this.mboundView9, viewModelOfficeModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getFullAddress(this.textView2, viewModelOfficeModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelOfficeModelOpeningString);
        }
        // Each gestor view is refreshed from the values read above. mboundView6 is passed mailTo
        // twice, to getEmail and to getShowData, and mboundView14 and mboundView15 both take
        // telefonoAyuda.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarImage(this.mboundView1, viewModelGestorModelSexo);
            com.obrolio.adapters.GestorBindingAdapters.getShowData(this.mboundView14, viewModelGestorModelTelefonoAyuda);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelGestorModelTelefonoAyuda);
            com.obrolio.adapters.GestorBindingAdapters.getGestorHidableAlias(this.mboundView3, viewModelGestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getFullName(this.mboundView4, viewModelGestorModelGetValue);
            com.obrolio.adapters.GestorBindingAdapters.getEmail(this.mboundView6, viewModelGestorModelMailTo);
            com.obrolio.adapters.GestorBindingAdapters.getShowData(this.mboundView6, viewModelGestorModelMailTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGestorModelEmail);
            com.obrolio.adapters.GestorBindingAdapters.getGestorAvatarInitials(this.textView, viewModelGestorModelGetValue);
        }
        // Listeners are attached only when bit 0x10 is set, which happens after invalidateAll. The
        // callbacks are final and do not depend on data, so setViewModel does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        // A null view model or a null LiveData value passes null to setShowLoading.
        if ((dirtyFlags & 0x19L) != 0) {

            com.obrolio.adapters.GestorBindingAdapters.setShowLoading(this.mboundView8, viewModelShowLoadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obrolio.viewmodels.GestorMoreInfoViewModel viewModel = mViewModel;



        // sourceId is the id given to the callback at construction: 1 from mboundView5 calls
        // callGestor, 2 from mboundView6 calls emailGestor, 3 from mboundView13 calls directions
        // and 4 from mboundView14 calls callAyuda. mViewModel is read at click time, so a click
        // with no view model set does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.callGestor();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emailGestor();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.directions();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.callAyuda();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.gestorModel
        flag 2 (0x4L): viewModel.officeModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
