/*
 * Binds the beneficiaries screen's views to its adapter and view model, and routes view events
 * back to the view model. Setters and LiveData changes only set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose inputs changed. On each pass it re-registers two LiveData slots (0 for
 * showExplanationCard, 1 for screenState), so onFieldChange can flag them. The click and query
 * callbacks are created once in the constructor and look up the current view model only when they
 * fire.
 */
package com.rentazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentazo.BR;

public class FragmentBeneficiariesBindingImpl extends FragmentBeneficiariesBinding implements com.rentazo.generated.callback.OnClickListener.Listener, com.rentazo.generated.callback.OnQueryTextChange.Listener {

    /**
     * No included layouts are declared, so mapBindings receives none.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their fixed slots 8 to 15 in the bindings array that mapBindings fills. The
     * constructor reads those same indices back, so an entry here and the matching cast there must
     * agree.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.rentazo.R.id.textView, 8);
        sViewsWithIds.put(com.rentazo.R.id.iv_add_frequent_operation, 9);
        sViewsWithIds.put(com.rentazo.R.id.tv_continue_button, 10);
        sViewsWithIds.put(com.rentazo.R.id.button, 11);
        sViewsWithIds.put(com.rentazo.R.id.fragmentBeneficiaryEmptyImage, 12);
        sViewsWithIds.put(com.rentazo.R.id.fragmentBeneficiaryEmptyTittleText, 13);
        sViewsWithIds.put(com.rentazo.R.id.fragmentBeneficiaryEmptySubTittleText, 14);
        sViewsWithIds.put(com.rentazo.R.id.tvBeneficiariesMoreDetailLink, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shown unless screenState reports presentation as true.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Visible only when screenState reports presentation as true, the opposite of mboundView1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Explanation-button listener; its id 2 routes clicks to case 2 of _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Query-text listener with id 1; each text change goes to _internalCallbackOnQueryTextChange.
     */
    @Nullable
    public final androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange mCallback4;

    /**
     * Collects 16 view slots (indices 0 to 15) from root, then hands the array to the other
     * constructor.
     */
    public FragmentBeneficiariesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the layout and sViewsWithIds; for example, slot 2 is the
     * SearchView and slot 6 the floating action button. The 2 passed to super is the number of
     * LiveData slots that updateLiveDataRegistration and onFieldChange use.
     */
    public FragmentBeneficiariesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SearchView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // The bound views' tags were only needed for mapBindings to find them; clearing them
        // leaves those tags free for other uses.
        this.beneficiariesExplanationCardView.setTag(null);
        this.beneficiariesExplicationButton.setTag(null);
        this.beneficiariesRecyclerView.setTag(null);
        this.beneficiariesSearchView.setTag(null);
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.rentazo.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.rentazo.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.rentazo.generated.callback.OnQueryTextChange(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings wires the listeners and the
        // adapter and computes all visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes every mask in executeBindings (0x19, 0x14, 0x1a), so
                // every binding runs. Assigning instead of OR-ing drops earlier partial bits,
                // which this bit already covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter. An object of the wrong type fails the cast
        // with ClassCastException, and an unknown id returns false so the caller knows nothing was
        // set.
        if (BR.beneficiariesAdapter == variableId) {
            setBeneficiariesAdapter((com.rentazo.presentation.adapter.BeneficiariesAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.rentazo.presentation.viewmodel.BeneficiariesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeneficiariesAdapter(@Nullable com.rentazo.presentation.adapter.BeneficiariesAdapter BeneficiariesAdapter) {
        this.mBeneficiariesAdapter = BeneficiariesAdapter;
        synchronized(this) {
            // Bit 0x4 reruns only the RecyclerView adapter binding (mask 0x14) and touches none of
            // the view-model bindings.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable changed, then asks for a rebind.
        notifyPropertyChanged(BR.beneficiariesAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.rentazo.presentation.viewmodel.BeneficiariesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19 and 0x1a, so a new view model re-reads both LiveData,
            // re-registers their observers and refreshes the card and the visibility. It leaves
            // the listeners and the adapter untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showExplanationCard and slot 1 is screenState, matching the
        // updateLiveDataRegistration calls in executeBindings. A true result reports that the
        // binding became dirty; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowExplanationCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenState((androidx.lifecycle.LiveData<com.rentazo.presentation.model.ScreenStateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowExplanationCard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowExplanationCard, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other field id is ignored and
        // reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(androidx.lifecycle.LiveData<com.rentazo.presentation.model.ScreenStateModel> ViewModelScreenState, int fieldId) {
        // Same rule for screenState, which marks bit 0x2.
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
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A setter or LiveData change that
        // arrives while the views are being updated then sets fresh bits and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        com.rentazo.presentation.adapter.BeneficiariesAdapter beneficiariesAdapter = mBeneficiariesAdapter;
        com.rentazo.presentation.viewmodel.BeneficiariesViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowExplanationCardValue = null;
        com.rentazo.presentation.model.ScreenStateModel viewModelScreenStateValue = null;
        androidx.lifecycle.LiveData<com.rentazo.presentation.model.ScreenStateModel> viewModelScreenState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowExplanationCard = null;
        int viewModelScreenStatePresentationViewVISIBLEViewGONE = 0;
        boolean viewModelScreenStateEditMode = false;
        int viewModelScreenStateEditModeViewGONEViewVISIBLE = 0;
        int booleanPresentationViewGONEViewVISIBLE = 0;
        boolean viewModelScreenStatePresentation = false;

        // 0x1b is the union of 0x19 and 0x1a, so all view-model reading is skipped when only the
        // adapter (0x4) changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Runs when showExplanationCard changed (0x1), the view model was replaced (0x8) or
            // everything was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExplanationCard
                        viewModelShowExplanationCard = viewModel.getShowExplanationCard();
                    }
                    // Points observer slot 0 at the current LiveData. With no view model it gets
                    // null, and the card then receives a null value.
                    updateLiveDataRegistration(0, viewModelShowExplanationCard);


                    if (viewModelShowExplanationCard != null) {
                        // read viewModel.showExplanationCard.getValue()
                        viewModelShowExplanationCardValue = viewModelShowExplanationCard.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenState
                        viewModelScreenState = viewModel.getScreenState();
                    }
                    // Slot 1 now tracks the current screenState, so later changes to it reach
                    // onChangeViewModelScreenState.
                    updateLiveDataRegistration(1, viewModelScreenState);


                    if (viewModelScreenState != null) {
                        // read viewModel.screenState.getValue()
                        viewModelScreenStateValue = viewModelScreenState.getValue();
                    }


                    // With no view model or no screen state yet, both flags stay false. In that
                    // case the floating button and mboundView1 are VISIBLE and mboundView7 is
                    // GONE.
                    if (viewModelScreenStateValue != null) {
                        // read viewModel.screenState.getValue().getEditMode()
                        viewModelScreenStateEditMode = viewModelScreenStateValue.getEditMode();
                        // read viewModel.screenState.getValue().getPresentation()
                        viewModelScreenStatePresentation = viewModelScreenStateValue.getPresentation();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelScreenStateEditMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelScreenStatePresentation) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.screenState.getValue().getEditMode() ? View.GONE : View.VISIBLE
                    viewModelScreenStateEditModeViewGONEViewVISIBLE = ((viewModelScreenStateEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModel.screenState.getValue().getPresentation() ? View.VISIBLE : View.GONE
                    booleanPresentationViewGONEViewVISIBLE = ((viewModelScreenStatePresentation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.screenState.getValue().getPresentation() ? View.GONE : View.VISIBLE
                    viewModelScreenStatePresentationViewVISIBLEViewGONE = ((viewModelScreenStatePresentation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The card's visibility goes to setIsVisible as a Boolean, which is null when there is no
        // view model or no value yet.
        if ((dirtyFlags & 0x19L) != 0) {

            com.elroro.coreutils.BindingUtils.setIsVisible(this.beneficiariesExplanationCardView, viewModelShowExplanationCardValue);
        }
        // The listeners depend on no variable, so they are set only on a full invalidate (0x10).
        // They read mViewModel when they fire, which is why a new view model needs no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.beneficiariesExplicationButton.setOnClickListener(mCallback5);
            // No submit handler is installed; only text changes reach the view model.
            androidx.databinding.adapters.SearchViewBindingAdapter.setOnQueryTextListener(this.beneficiariesSearchView, (androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextSubmit)null, mCallback4);
            this.floatingActionButton.setOnClickListener(mCallback6);
        }
        // Runs for a new adapter (0x4) or a full invalidate; a null adapter is passed on as it is.
        if ((dirtyFlags & 0x14L) != 0) {

            com.rentazo.utils.BindingAdaptersKt.setBeneficiaryAdapter(this.beneficiariesRecyclerView, beneficiariesAdapter);
        }
        // Edit mode hides the floating action button. Presentation true hides mboundView1 and
        // shows mboundView7, and false does the reverse. For example, editMode=false with
        // presentation=true gives the button VISIBLE, mboundView1 GONE and mboundView7 VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.floatingActionButton.setVisibility(viewModelScreenStateEditModeViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelScreenStatePresentationViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(booleanPresentationViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.rentazo.presentation.viewmodel.BeneficiariesViewModel viewModel = mViewModel;



        // Source ids 2 and 3 come from the listeners built in the constructor; any other id does
        // nothing. Each case also does nothing while no view model is set.
        switch(sourceId) {
            // Explanation button: passes a fixed string to setExplanationPreferences.
            case 2: {
                // viewModel
                if (viewModel != null) {
                    // viewModel.setExplanationPreferences("Beneficiaries.ExplanationPreferences.EXPLANATION_CONFIRMED")
                    viewModel.setExplanationPreferences("Beneficiaries.ExplanationPreferences.EXPLANATION_CONFIRMED");
                }
                break;
            }
            // Floating action button: asks the view model to add a beneficiary.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addBeneficiary()
                    viewModel.addBeneficiary();
                }
                break;
            }
        }
    }
    /**
     * Forwards each query change to performSearchFilter and returns its result as the listener's
     * handled flag. With no view model it returns false.
     */
    @Override
    public final boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.rentazo.presentation.viewmodel.BeneficiariesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.performSearchFilter(query)
        boolean viewModelPerformSearchFilterQueryInt = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {




            // viewModel.performSearchFilter(query)
            viewModelPerformSearchFilterQueryInt = viewModel.performSearchFilter(callbackArg_0);
        }
        return viewModelPerformSearchFilterQueryInt;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
