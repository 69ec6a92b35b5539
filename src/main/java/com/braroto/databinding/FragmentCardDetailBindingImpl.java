/*
 * Turns a CardsViewModel into view state for the card detail screen. Two LiveData values drive it:
 * configVisible switches between the card views and the included configuration layout, and
 * selectedCard fills the expiration text, the formatted card number and the contactless icon.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits, re-registers the observers, updates only the views whose
 * inputs changed, and then runs the nested binding.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots in all. The configuration layout is included under the view in
        // slot 0 (the root), and its binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_cards_configuration"},
            new int[] {5},
            new int[] {com.braroto.R.layout.fragment_cards_configuration});
        // Slots 1 to 4 are kept for views that carry binding tags because expressions target them.
        // Slots 6 to 15 hold views that are found only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braroto.bm.pt.R.id.appbar, 6);
        sViewsWithIds.put(com.braroto.R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(com.braroto.R.id.detalleLayout, 8);
        sViewsWithIds.put(com.braroto.R.id.relativeLayoutTarjetaContainer, 9);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.ivCard, 10);
        sViewsWithIds.put(com.braroto.R.id.imagenChip, 11);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.cardExpirationTitle, 12);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.iv_flecha, 13);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.tlCardsTabLayout, 14);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.vpCards, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is configVisible, 1 is the nested binding and 2 is
        // selectedCard, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (com.braroto.core.ui.widgets.ToxoObservableRelativeLayout) bindings[8]
            , (com.braroto.databinding.FragmentCardsConfigurationBinding) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.braroto.core.ui.widgets.AspectRatioImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Clears the binding tags on the views that expressions update, now that those views have
        // been mapped to slots.
        this.cardExpirationValue.setTag(null);
        this.cardNumberValue.setTag(null);
        this.ivNfc.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 for a configVisible change, 0x2 for a nested binding change, 0x4 for a
     * selectedCard change, 0x8 for a replaced view model and 0x10 for a full invalidate. For
     * example, a configVisible update sets only 0x1, which passes the 0x1d and 0x19 masks but not
     * 0x1c. Only the two visibility calls run, and the card texts keep their values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while this
            // method runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCardCardsViewModelGetSelectedCardGetValueCaducidad = null;
        boolean viewModelConfigVisibleValue = false;
        java.lang.Boolean viewModelConfigVisibleGetValue = null;
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfigVisible = null;
        java.lang.String viewModelSelectedCardCardsViewModelGetSelectedCardGetValueNumeroTarjeta = null;
        java.lang.CharSequence transferibleUtilsCardNumberFormatNumeroTarjeta = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard = null;
        int fgLoanDetailRootVISIBLEFgLoanDetailRootGONE = 0;
        int coordinatorLayoutViewGONEViewVISIBLE = 0;
        int ivNfcVISIBLEIvNfcGONE = 0;
        boolean viewModelSelectedCardCardsViewModelGetSelectedCardGetValueIndicadorContactless = false;
        com.braroto.features.cards.models.CardModel viewModelSelectedCardCardsViewModelGetSelectedCardGetValue = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.configVisible
                    viewModelConfigVisible = viewModel.getConfigVisible();
                }
                // Registration runs even when the LiveData is null, which drops any observer left
                // from a previous view model. Slot 0 routes updates back to case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelConfigVisible);


                if (viewModelConfigVisible != null) {
                    // read viewModel.configVisible.getValue()
                    viewModelConfigVisibleGetValue = viewModelConfigVisible.getValue();
                }
                // A null LiveData, a null value and false all unbox to false, so the coordinator
                // stays visible and the configuration layout stays hidden.
                viewModelConfigVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfigVisibleGetValue);
                if(viewModelConfigVisibleValue) {
                        // These higher bits record which branch was taken. The later checks mask
                        // only the low five bits, so these bits do not change which views are
                        // updated.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // The two results are always opposite, so exactly one of the coordinator and the
                // included root is shown.
                coordinatorLayoutViewGONEViewVISIBLE = viewModelConfigVisibleValue ? android.view.View.GONE : android.view.View.VISIBLE;
                fgLoanDetailRootVISIBLEFgLoanDetailRootGONE = viewModelConfigVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedCard
                    viewModelSelectedCard = viewModel.getSelectedCard();
                }
                // Slot 2 observer, replaced in the same way as the slot 0 observer.
                updateLiveDataRegistration(2, viewModelSelectedCard);


                if (viewModelSelectedCard != null) {
                    // read viewModel.selectedCard.getValue()
                    viewModelSelectedCardCardsViewModelGetSelectedCardGetValue = viewModelSelectedCard.getValue();
                }


                // With no selected card, caducidad and the number stay null and contactless stays
                // false, so the NFC icon ends up GONE.
                if (viewModelSelectedCardCardsViewModelGetSelectedCardGetValue != null) {
                    // read viewModel.selectedCard.getValue().caducidad
                    viewModelSelectedCardCardsViewModelGetSelectedCardGetValueCaducidad = viewModelSelectedCardCardsViewModelGetSelectedCardGetValue.getCaducidad();
                    // read viewModel.selectedCard.getValue().numeroTarjeta
                    viewModelSelectedCardCardsViewModelGetSelectedCardGetValueNumeroTarjeta = viewModelSelectedCardCardsViewModelGetSelectedCardGetValue.getNumeroTarjeta();
                    // read viewModel.selectedCard.getValue().indicadorContactless
                    viewModelSelectedCardCardsViewModelGetSelectedCardGetValueIndicadorContactless = viewModelSelectedCardCardsViewModelGetSelectedCardGetValue.getIndicadorContactless();
                }
                if(viewModelSelectedCardCardsViewModelGetSelectedCardGetValueIndicadorContactless) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // The number is passed as read, including when it is null.
                transferibleUtilsCardNumberFormatNumeroTarjeta = com.elroro.coreutils.TransferibleUtils.cardNumberFormat(viewModelSelectedCardCardsViewModelGetSelectedCardGetValueNumeroTarjeta);
                ivNfcVISIBLEIvNfcGONE = viewModelSelectedCardCardsViewModelGetSelectedCardGetValueIndicadorContactless ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on a selectedCard change, a new view model or a full invalidate, and sets all
            // three card views together.
            com.braroto.features.cards.adapters.CardBindingAdapters.getMovementDate(this.cardExpirationValue, viewModelSelectedCardCardsViewModelGetSelectedCardGetValueCaducidad);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberValue, transferibleUtilsCardNumberFormatNumeroTarjeta);
            this.ivNfc.setVisibility(ivNfcVISIBLEIvNfcGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.fgLoanDetail.getRoot().setVisibility(fgLoanDetailRootVISIBLEFgLoanDetailRootGONE);
            this.coordinatorLayout.setVisibility(coordinatorLayoutViewGONEViewVISIBLE);
        }
        // Only a new view model or a full invalidate pushes the model into the include; a LiveData
        // change alone does not.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fgLoanDetail.setViewModel(viewModel);
        }
        // Runs the include's pending bindings after this binding's own, so the child sees any view
        // model passed to it just above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.fgLoanDetail);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's LiveData observers follow the same lifecycle as this
        // binding's observers.
        this.fgLoanDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Any unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfigVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeFgLoanDetail((com.braroto.databinding.FragmentCardsConfigurationBinding) variable, fieldId);
            case 2 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfigVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfigVisible, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which tells the caller a rebind is needed;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFgLoanDetail(com.braroto.databinding.FragmentCardsConfigurationBinding FgLoanDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x10 lies in every mask that executeBindings
                // tests, so every view is recomputed, and the include is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        fgLoanDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, so the check covers both
        // bindings.
        if (fgLoanDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 is the view model; any other id leaves state untouched and reports false.
        if (36 == variableId) {
            setViewModel((com.braroto.features.cards.viewmodels.CardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so both LiveData values are re-read and their observers
            // re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        // Listeners for id 36 are notified before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
