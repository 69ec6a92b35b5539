/*
 * Binds a lock-card confirmation screen to a LockCardViewModel. Four LiveData values (notes,
 * reason, duplicate request and selected card) fill five TextViews, and the card supplies both its
 * formatted number and its type. Changes are tracked in one bit mask: each LiveData observer,
 * setViewModel and invalidateAll OR in their own bit and schedule a rebind. executeBindings then
 * takes and clears the mask under the lock and refreshes only the views whose bits were set. Bits
 * 1, 2, 4 and 8 belong to the four LiveData fields, 16 to the view model and 32 to a full
 * invalidation.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.bm.pt.R;
import com.braroto.features.cards.models.CardModel;
import com.braroto.features.cards.viewmodels.LockCardViewModel;
import com.elroro.coreutils.TransferibleUtils;

public class FragmentLockCardConfirmBindingImpl extends FragmentLockCardConfirmBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, slots 6
     * to 17; it is filled by the static block at the end of the class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * runs invalidateAll, which then replaces the whole mask with 32.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses, so a bit set on another
        // thread is seen here.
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
            // Assigns rather than ORs: 32 is part of every mask in executeBindings (49, 50, 52,
            // 56), so this one bit already refreshes all five TextViews, e.g. 32 & 49 = 32.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // cases 0 to 3 must keep the same order as those calls; any other id was never registered
        // here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNotes((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelReason((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelRequestDuplicate((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSelectedCard((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNotes(MutableLiveData<String> viewModelNotes, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the base class schedule a
        // rebind, while any other id leaves the mask untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 only matches masks 49 and 63, so the next pass re-reads notes and
                // refreshes only tvNotes.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReason(MutableLiveData<String> viewModelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 matches masks 50 and 63, so only tvReason is refreshed.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRequestDuplicate(MutableLiveData<String> viewModelRequestDuplicate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCard(MutableLiveData<CardModel> viewModelSelectedCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 matches masks 56 and 63, which refresh both the card number and the card
                // type.
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; the return value tells the caller whether this binding
        // knows the variable.
        if (36 == variableId) {
            setViewModel((LockCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LockCardViewModel ViewModel) {
        // Bit 16 is in all four masks of executeBindings, so a new view model makes every LiveData
        // be read and registered again, moving the observers off the old one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public FragmentLockCardConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 18 views; mapBindings fills an array of that size, with the root in slot
        // 0, the bound TextViews in slots 1 to 5 and the ids from sViewsWithIds in their listed
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentLockCardConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[7], (Guideline) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[17], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[10], (View) bindings[12], (View) bindings[14], (View) bindings[16]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvNotes.setTag(null);
        this.tvReason.setTag(null);
        this.tvRequestDuplicate.setTag(null);
        this.tvTypeCard.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show the view model's values once one is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String tvNotesJavaLangStringEmpty;
        String tvReasonJavaLangStringEmpty;
        String tvRequestDuplicateJavaLangStringEmpty;
        String tvTypeCardTipo;
        CharSequence tvCardNumberJavaLangObjectNumero_tarjetaUtilsCardNumberFormat;
        // Copying and clearing happen in one locked step, so a change that lands during the rest
        // of this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LockCardViewModel viewModel = this.mViewModel;
        String viewModelSelectedCardNumeroTarjeta = null;
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                // With no view model, null is registered in slot 0, which drops any observer left
                // on an earlier notes LiveData and leaves tvNotes blank.
                LiveData<String> viewModelNotes = viewModel != null ? viewModel.getNotes() : null;
                updateLiveDataRegistration(0, viewModelNotes);
                tvNotesJavaLangStringEmpty = viewModelNotes != null ? (String) viewModelNotes.getValue() : null;
            } else {
                tvNotesJavaLangStringEmpty = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<String> viewModelReason = viewModel != null ? viewModel.getReason() : null;
                updateLiveDataRegistration(1, viewModelReason);
                tvReasonJavaLangStringEmpty = viewModelReason != null ? (String) viewModelReason.getValue() : null;
            } else {
                tvReasonJavaLangStringEmpty = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<String> viewModelRequestDuplicate = viewModel != null ? viewModel.getRequestDuplicate() : null;
                updateLiveDataRegistration(2, viewModelRequestDuplicate);
                tvRequestDuplicateJavaLangStringEmpty = viewModelRequestDuplicate != null ? (String) viewModelRequestDuplicate.getValue() : null;
            } else {
                tvRequestDuplicateJavaLangStringEmpty = null;
            }
            // 56 = 32 | 16 | 8, that is a full invalidation, a new view model or a new selected
            // card.
            if ((dirtyFlags & 56) != 0) {
                LiveData<CardModel> viewModelSelectedCard = viewModel != null ? viewModel.getSelectedCard() : null;
                updateLiveDataRegistration(3, viewModelSelectedCard);
                CardModel viewModelSelectedCardValue = viewModelSelectedCard != null ? viewModelSelectedCard.getValue() : null;
                // A null card leaves the type null, and the null number is still passed to
                // cardNumberFormat.
                if (viewModelSelectedCardValue != null) {
                    viewModelSelectedCardNumeroTarjeta = viewModelSelectedCardValue.getNumeroTarjeta();
                    tvTypeCardTipo = viewModelSelectedCardValue.getTipo();
                } else {
                    tvTypeCardTipo = null;
                }
                tvCardNumberJavaLangObjectNumero_tarjetaUtilsCardNumberFormat = TransferibleUtils.cardNumberFormat(viewModelSelectedCardNumeroTarjeta);
            } else {
                tvCardNumberJavaLangObjectNumero_tarjetaUtilsCardNumberFormat = null;
                tvTypeCardTipo = null;
            }
        } else {
            tvTypeCardTipo = null;
            tvCardNumberJavaLangObjectNumero_tarjetaUtilsCardNumberFormat = null;
            tvNotesJavaLangStringEmpty = null;
            tvReasonJavaLangStringEmpty = null;
            tvRequestDuplicateJavaLangStringEmpty = null;
        }
        // The card number and type share bit 8, so they are always written together.
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCardNumber, tvCardNumberJavaLangObjectNumero_tarjetaUtilsCardNumberFormat);
            TextViewBindingAdapter.setText(this.tvTypeCard, tvTypeCardTipo);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNotes, tvNotesJavaLangStringEmpty);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.tvReason, tvReasonJavaLangStringEmpty);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRequestDuplicate, tvRequestDuplicateJavaLangStringEmpty);
        }
    }

    static {
        // Slots 6 to 17 must match the casts in the three-argument constructor, e.g. slot 7 is
        // cast to ConstraintLayout and slot 8 to Guideline.
        sViewsWithIds.put(R.id.toolbar_oranje, 6);
        sViewsWithIds.put(com.braroto.R.id.clContent, 7);
        sViewsWithIds.put(com.braroto.R.id.guideline4, 8);
        sViewsWithIds.put(com.braroto.R.id.llCardContent, 9);
        sViewsWithIds.put(com.braroto.R.id.view, 10);
        sViewsWithIds.put(com.braroto.R.id.llTypeCard, 11);
        sViewsWithIds.put(com.braroto.R.id.view2, 12);
        sViewsWithIds.put(com.braroto.R.id.llReason, 13);
        sViewsWithIds.put(com.braroto.R.id.view3, 14);
        sViewsWithIds.put(com.braroto.R.id.llRequestDuplicate, 15);
        sViewsWithIds.put(com.braroto.R.id.view4, 16);
        sViewsWithIds.put(com.braroto.R.id.llNotes, 17);
    }
}
