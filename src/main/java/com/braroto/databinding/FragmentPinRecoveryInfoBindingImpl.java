/*
 * Binds the PIN recovery info screen to a PinRecoveryViewModel. Two clickable views forward to the
 * view model, an image's rotation follows rowContactHeaderRotation, and a container's visibility
 * follows expandDropdownContact. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, then updates only the views whose inputs changed. The constructor runs
 * invalidateAll last, so the first pass attaches the click listeners and reads both LiveData
 * values.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.R;

public class FragmentPinRecoveryInfoBindingImpl extends FragmentPinRecoveryInfoBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 4 to 15 are found by id;
        // slots 0 to 3 have no entry here and are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 4);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.containerPinRecoveryInfo, 5);
        sViewsWithIds.put(com.braroto.R.id.textView1, 6);
        sViewsWithIds.put(com.braroto.R.id.textView2, 7);
        sViewsWithIds.put(com.braroto.R.id.textView3, 8);
        sViewsWithIds.put(com.braroto.R.id.item1, 9);
        sViewsWithIds.put(com.braroto.R.id.item2, 10);
        sViewsWithIds.put(com.braroto.R.id.item2_1, 11);
        sViewsWithIds.put(com.braroto.R.id.item3, 12);
        sViewsWithIds.put(com.braroto.R.id.vDivider, 13);
        sViewsWithIds.put(com.braroto.R.id.textView4, 14);
        sViewsWithIds.put(com.braroto.R.id.textView5, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    public FragmentPinRecoveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching slot 0 (expandDropdownContact) and
        // slot 1 (rowContactHeaderRotation) in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Views located by binding tag have that tag cleared once captured; the root instead
        // receives the binding's own tag through setRootTag.
        this.itemContactHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.braroto.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.braroto.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the 0x8 flag it sets makes executeBindings
        // attach mCallback13 and mCallback14.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0x8) includes it, so every bound view is
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any flag bit is still set; with no included layouts, no child
        // bindings need checking.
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
        // Only variable id 36 belongs to this layout. Any other id returns false so the caller
        // knows nothing was set, and a value of the wrong type fails the cast.
        if (36 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        // Flag 0x4 makes both the 0xd and 0xe branches of executeBindings run, so both LiveData
        // objects are re-read and re-registered from the new view model, or dropped if it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for
        // expandDropdownContact and 1 for rowContactHeaderRotation. Any other slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpandDropdownContact((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRowContactHeaderRotation((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpandDropdownContact(MutableLiveData<Integer> ViewModelExpandDropdownContact, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Flag 0x1 then limits the next pass to the 0xd
        // branch, leaving the rotation untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRowContactHeaderRotation(MutableLiveData<Integer> ViewModelRowContactHeaderRotation, int fieldId) {
        // Same rule with flag 0x2, so only the 0xe branch and the image rotation are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Despite its name, this int holds the value later passed to setRotation.
        int viewModelRowContactHeaderRotationGetValueViewVisibilityGone = 0;
        int viewModelExpandDropdownContactGetValueViewVisibilityGone = 0;
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelExpandDropdownContact = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRowContactHeaderRotation = null;
        java.lang.Integer viewModelRowContactHeaderRotationGetValue = null;
        java.lang.Integer viewModelExpandDropdownContactGetValue = null;

        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers every flag; when it is clear, both values keep their defaults.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the LiveData changed, the view model was replaced, or
            // everything was invalidated. Example: a change to expandDropdownContact alone gives
            // dirtyFlags 0x1; 0x1 & 0xd = 0x1 enters here, while 0x1 & 0xe = 0 skips the rotation
            // branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandDropdownContact
                        viewModelExpandDropdownContact = viewModel.getExpandDropdownContact();
                    }
                    // Registers slot 0 even when the value is null, so the observer follows the
                    // current view model's LiveData; a later change arrives in onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelExpandDropdownContact);


                    // A null view model, a null LiveData or a null value all leave the Integer
                    // null, and safeUnbox turns that into 0, which setVisibility reads as
                    // View.VISIBLE.
                    if (viewModelExpandDropdownContact != null) {
                        // read viewModel.expandDropdownContact.getValue()
                        viewModelExpandDropdownContactGetValue = viewModelExpandDropdownContact.getValue();
                    }

                // read safeUnbox(viewModel.expandDropdownContact.getValue())
                viewModelExpandDropdownContactGetValueViewVisibilityGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandDropdownContactGetValue);
            }
            // 0xe is 0x2 | 0x4 | 0x8, the rotation counterpart of the branch above. Here a null
            // chain unboxes to 0 degrees.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rowContactHeaderRotation
                        viewModelRowContactHeaderRotation = viewModel.getRowContactHeaderRotation();
                    }
                    updateLiveDataRegistration(1, viewModelRowContactHeaderRotation);


                    if (viewModelRowContactHeaderRotation != null) {
                        // read viewModel.rowContactHeaderRotation.getValue()
                        viewModelRowContactHeaderRotationGetValue = viewModelRowContactHeaderRotation.getValue();
                    }

                // read safeUnbox(viewModel.rowContactHeaderRotation.getValue())
                viewModelRowContactHeaderRotationGetValueViewVisibilityGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRowContactHeaderRotationGetValue);
            }
        }
        // Listeners are attached only when flag 0x8 is set, which invalidateAll does. They look up
        // the view model at click time, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnContinue.setOnClickListener(mCallback14);
            this.itemContactHeader.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setRotation exists only from API level 11, so older builds skip it.
            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setRotation(viewModelRowContactHeaderRotationGetValueViewVisibilityGone);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelExpandDropdownContactGetValueViewVisibilityGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so a concurrent setViewModel cannot null
        // it between the check and the call. A click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showContactInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startPinRecovery();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandDropdownContact
        flag 1 (0x2L): viewModel.rowContactHeaderRotation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
