/*
 * Binds the PIN-request confirmation layout one way to the CardPinRequest in the view model's
 * getCardPinRequest LiveData. tvCVV shows ccv2, and tvCardNumber shows tarjeta after it is passed
 * through TransferibleUtils.cardNumberFormat. setViewModel, a change of the LiveData value and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits and refreshes both text views together.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.bm.pt.R;

public class FragmentRequestPinConfirmationBindingImpl extends FragmentRequestPinConfirmationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without bound values are mapped by id, to slots 3 and 4. Slots 0 to 2
        // hold the root and the two text views.
        sViewsWithIds.put(R.id.toolbar_oranje, 3);
        sViewsWithIds.put(com.braroto.R.id.llDataConfirmation, 4);
    }

    public FragmentRequestPinConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 to 4: root, tvCardNumber, tvCVV, toolbar and
        // llDataConfirmation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentRequestPinConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes llDataPINConfirmation. The order of the casts must match the
        // slot layout, or the wrong view would land in a field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the root and on the two bound text views; setRootTag then links the
        // root to this binding.
        this.llDataPINConfirmation.setTag(null);
        this.tvCVV.setTag(null);
        this.tvCardNumber.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both text views even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which alone selects the text update because it
                // lies inside mask 0x7.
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
        // Variable id 36 goes to setViewModel; any other id returns false without side effects.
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
            // ORs in 0x2, keeping any pending LiveData bit, so both are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the cardPinRequest LiveData; a change means both the CVV and the card
            // number may differ.
            case 0 :
                return onChangeViewModelCardPinRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardPinRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> ViewModelCardPinRequest, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the caller to rebind.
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
        // Taking and clearing the flags under the lock keeps any change reported during the update
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardPinRequestGetValueTarjeta = null;
        java.lang.String viewModelCardPinRequestGetValueCcv2 = null;
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardPinRequest> viewModelCardPinRequest = null;
        java.lang.CharSequence transferibleUtilsCardNumberFormatViewModelCardPinRequestGetValueTarjeta = null;
        com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel = mViewModel;
        com.braroto.features.cards.models.CardPinRequest viewModelCardPinRequestGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardPinRequest
                    viewModelCardPinRequest = viewModel.getCardPinRequest();
                }
                // Moves the observer to the current model's LiveData, or drops it when there is
                // none.
                updateLiveDataRegistration(0, viewModelCardPinRequest);


                if (viewModelCardPinRequest != null) {
                    // read viewModel.cardPinRequest.getValue()
                    viewModelCardPinRequestGetValue = viewModelCardPinRequest.getValue();
                }


                // Both fields are read from the same CardPinRequest, so the two text views always
                // show one request's data.
                if (viewModelCardPinRequestGetValue != null) {
                    // read viewModel.cardPinRequest.getValue().tarjeta
                    viewModelCardPinRequestGetValueTarjeta = viewModelCardPinRequestGetValue.getTarjeta();
                    // read viewModel.cardPinRequest.getValue().ccv2
                    viewModelCardPinRequestGetValueCcv2 = viewModelCardPinRequestGetValue.getCcv2();
                }
                // read TransferibleUtils.cardNumberFormat(viewModel.cardPinRequest.getValue().tarjeta)
                transferibleUtilsCardNumberFormatViewModelCardPinRequestGetValueTarjeta = com.elroro.coreutils.TransferibleUtils.cardNumberFormat(viewModelCardPinRequestGetValueTarjeta);
        }
        // This pass has no 0x4-only work, so a full refresh and a data change do exactly the same
        // updates here.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCVV, viewModelCardPinRequestGetValueCcv2);
            // tvCardNumber takes the CharSequence from cardNumberFormat directly, while tvCVV goes
            // through the adapter, which skips text that already matches.
            this.tvCardNumber.setText(transferibleUtilsCardNumberFormatViewModelCardPinRequestGetValueTarjeta);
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
