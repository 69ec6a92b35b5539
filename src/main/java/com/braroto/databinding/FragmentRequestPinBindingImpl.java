/*
 * Two-way binds the CVV field etCVV to the ccv2 property of the CardPinRequest held in the view
 * model's getCardPinRequest LiveData. executeBindings writes ccv2 into the field when the model,
 * the LiveData value or everything is marked dirty. etCVVandroidTextAttrChanged writes each edit
 * back into the same CardPinRequest object. mDirtyFlags, guarded by the instance lock, records
 * what changed between a change report and the next executeBindings.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.braroto.bm.pt.R;
import com.braroto.features.cards.models.CardPinRequest;
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel;

public class FragmentRequestPinBindingImpl extends FragmentRequestPinBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCVV, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener etCVVandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.cardPinRequest.getValue().ccv2
            String etCVVText = TextViewBindingAdapter.getTextString(etCVV);
            // localize variables for thread safety
            CardPinRequestViewModel viewModel = mViewModel;
            // Each link (model, LiveData, value) is checked in turn. If any is null the edit is
            // not stored anywhere, but the field keeps its text.
            if (viewModel != null) {
                MutableLiveData<CardPinRequest> viewModelCardPinRequest = viewModel.getCardPinRequest();
                if (viewModelCardPinRequest != null) {
                    CardPinRequest viewModelCardPinRequestGetValue = viewModelCardPinRequest.getValue();
                    if (viewModelCardPinRequestGetValue != null) {
                        viewModelCardPinRequestGetValue.setCcv2(etCVVText);
                    }
                }
            }
        }
    };

    public FragmentRequestPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at slot 0, etCVV at slot 1 and the id-mapped ivCVV at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRequestPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, observes the cardPinRequest LiveData.
        super(bindingComponent, root, 1
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags on the two views that take part in binding. setRootTag then links the
        // root view to this binding.
        this.etCVV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass both fills the text and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which on its own still selects every update
                // in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, and it is routed to setViewModel. Any other id returns
        // false.
        if (36 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardPinRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardPinRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so a pending LiveData change (0x1) is handled in the same pass, giving
            // 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // A change on slot 0 means the LiveData now holds a different CardPinRequest, so etCVV
            // must be refreshed.
            case 0 :
                return onChangeViewModelCardPinRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardPinRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> ViewModelCardPinRequest, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other id is ignored.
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
        // The flags are read and reset atomically, so a change reported mid-pass sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardPinRequestCcv2 = null;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> viewModelCardPinRequest = null;
        com.braroto.features.cards.models.CardPinRequest viewModelCardPinRequestGetValue = null;
        com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardPinRequest
                    viewModelCardPinRequest = viewModel.getCardPinRequest();
                }
                // Re-registers slot 0 on every relevant pass, so a new model's LiveData is
                // observed and a null drops the old observer.
                updateLiveDataRegistration(0, viewModelCardPinRequest);


                if (viewModelCardPinRequest != null) {
                    // read viewModel.cardPinRequest.getValue()
                    viewModelCardPinRequestGetValue = viewModelCardPinRequest.getValue();
                }


                // A null model, LiveData or value leaves ccv2 null, so setText is called with
                // null.
                if (viewModelCardPinRequestGetValue != null) {
                    // read viewModel.cardPinRequest.getValue().ccv2
                    viewModelCardPinRequestCcv2 = viewModelCardPinRequestGetValue.getCcv2();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves etCVV alone when its text already matches, so text written back
            // by the inverse listener does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCVV, viewModelCardPinRequestCcv2);
        }
        // The watcher is installed only on a full refresh (0x4). Changes to the model or to the
        // LiveData value alone do not add a second watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed; the three null callbacks mean no before, during
            // or after hooks are run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCVV, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCVVandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardPinRequest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
