/*
 * Concrete lock-card binding that keeps the notes text field and the view model's notes LiveData
 * in step in both directions. Replacing the view model, or a change reported by the observed notes
 * LiveData, raises a dirty bit and requests a rebind. executeBindings then reads getNotes(),
 * registers it as observed slot 0 and pushes its value into the field. In the other direction, the
 * text-change listener is attached on a full rebind and copies the field's text into the same
 * LiveData. The dirty bits are state shared between threads and are guarded by synchronizing on
 * this binding.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.bm.pt.R;

public class FragmentLockCardBindingImpl extends FragmentLockCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only unbound views with ids are listed, each with its slot. Slot 0 (the root layout) and
        // slot 1 (the notes field) are the bound views.
        sViewsWithIds.put(R.id.imgReason, 2);
        sViewsWithIds.put(com.braroto.R.id.bloqueoMotivoButton, 3);
        sViewsWithIds.put(R.id.spBloqueoMotivo, 4);
        sViewsWithIds.put(com.braroto.R.id.bloqueoDuplicadoLayout, 5);
        sViewsWithIds.put(com.braroto.R.id.bloqueoDuplicadoTitle, 6);
        sViewsWithIds.put(R.id.bloqueoDuplicadoCheck, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener layoutBloqueoNotasandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the notes field's text changes. The current text is written into
        // viewModel.notes, and the edit is dropped if the view model or its notes LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.notes.getValue()
            //         is viewModel.notes.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(layoutBloqueoNotas);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notes != null
            boolean viewModelNotesJavaLangObjectNull = false;
            // viewModel.notes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;
            // viewModel
            com.braroto.features.cards.viewmodels.LockCardViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getNotes is called on every change, so the text goes to whichever LiveData the
                // current model returns at that moment.
                viewModelNotes = viewModel.getNotes();

                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {


                    // viewModel.notes.setValue(((java.lang.String) callbackArg_0))
                    viewModelNotes.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the notes LiveData changed, 0x2 means the view model was replaced, and 0x4
     * means a full rebind. Starting at -1 is narrowed to 0x4 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentLockCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the notes field and the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLockCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, reserving one observed slot for the notes LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[1]
            , (android.widget.Spinner) bindings[4]
            );
        // Clears the binding tags on the two bound views. setRootTag then stores this binding on
        // the root view.
        this.layoutBloqueoNotas.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own triggers both the text refresh and the attaching of the text
                // watcher in the next pass.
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
        // Only this variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (36 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.LockCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.LockCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any of bits 0x1, 0x2 or 0x4 makes the next pass fetch the notes LiveData again from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the notes LiveData registered in executeBindings. No other slot is
                // used.
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotes, int fieldId) {
        // LiveData reports its changes with field id 0. Only then is the notes bit set, and
        // returning true tells the base class to request a rebind.
        if (fieldId == 0) {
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
        // viewModel.notes.getValue()
        java.lang.String viewModelNotesGetValue = null;
        // viewModel.notes
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;


        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps a change that arrives during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.braroto.features.cards.viewmodels.LockCardViewModel viewModel = mViewModel;
        // Any of the three bits re-reads the notes. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 2, which is non-zero, so getNotes is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.notes
                    viewModelNotes = (viewModel != null) ? viewModel.getNotes() : null;

                    // Registering slot 0 replaces any LiveData observed before, so after a model
                    // change only the new notes are watched. Passing null removes the
                    // registration.
                    updateLiveDataRegistration(0, viewModelNotes);

                    // read viewModel.notes.getValue()
                    viewModelNotesGetValue = (viewModelNotes != null) ? viewModelNotes.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // stops the watcher's own update from coming back as another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBloqueoNotas, viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind so it is not added again on every
            // notes change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutBloqueoNotas, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, layoutBloqueoNotasandroidTextAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.notes
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
