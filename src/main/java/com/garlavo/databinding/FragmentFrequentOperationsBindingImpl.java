/*
 * Binds the frequent-operations screen: it maps the layout's views, watches two LiveData values of
 * the view model and pushes their values into view visibility, the RecyclerView adapter and click
 * listeners. Every change (a setter call, a LiveData update, invalidateAll) only ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then re-reads and re-applies only the groups whose mask matches. The two click
 * listeners route back into _internalCallbackOnClick, which calls the current view model, so the
 * listeners are installed once and never need resetting when the view model changes.
 */
package com.garlavo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlavo.BR;
import com.garlavo.R;

/**
 * Implementing Listener lets the two click callbacks created in the constructor call back into
 * _internalCallbackOnClick with their own id.
 */
public class FragmentFrequentOperationsBindingImpl extends FragmentFrequentOperationsBinding implements com.garlavo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views with no binding expression fixed slots 7 to 14 of the bindings array; slots
     * 0 to 6 are the tagged views that bind expressions, making the 15 slots asked of mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.iv_add_frequent_operation, 8);
        sViewsWithIds.put(R.id.tv_continue_button, 9);
        sViewsWithIds.put(R.id.button, 10);
        sViewsWithIds.put(R.id.fragmentFrequentOperationEmptyImage, 11);
        sViewsWithIds.put(R.id.fragmentFrequentOperationEmptyTittleText, 12);
        sViewsWithIds.put(R.id.fragmentFrequentOperationEmptySubTittleText, 13);
        sViewsWithIds.put(R.id.tvFrequentOperationsMoreDetailLink, 14);
    }
    /**
     * Bits: 0x1 showExplanationCard changed, 0x2 screenState changed, 0x4 adapter set, 0x8 view
     * model set, 0x10 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x10. Always read and written under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is hidden while the screen state's presentation flag is true, and mboundView6 is
     * shown only then.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * mCallback4 carries id 1 and goes on the explanation button; mCallback5 carries id 2 and goes
     * on the add container.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentFrequentOperationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and places each view in its slot, so the other
        // constructor can pick views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentFrequentOperationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1, used for showExplanationCard and screenState in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tags mapBindings used to find these views, so they no longer hold that
        // marker.
        this.addFrequentOperationContainer.setTag(null);
        this.frequentOperationsExplanationCardView.setTag(null);
        this.frequentOperationsExplicationButton.setTag(null);
        this.frequentOperationsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.garlavo.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.garlavo.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to run every group, including the listener setup that
        // only full invalidation triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR: 0x10 lies in every mask executeBindings tests (0x1b,
                // 0x19, 0x1a, 0x10, 0x14), so older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some group still needs to be re-applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.frequentOperationsAdapter == variableId) {
            setFrequentOperationsAdapter((com.garlavo.presentation.adapter.FrequentOperationsAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garlavo.presentation.viewmodel.FrequentOperationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrequentOperationsAdapter(@Nullable com.garlavo.presentation.adapter.FrequentOperationsAdapter FrequentOperationsAdapter) {
        this.mFrequentOperationsAdapter = FrequentOperationsAdapter;
        synchronized(this) {
            // 0x4 only matches the 0x14 mask, so replacing the adapter rebinds just the
            // RecyclerView.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's bindable properties know the adapter changed.
        notifyPropertyChanged(BR.frequentOperationsAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garlavo.presentation.viewmodel.FrequentOperationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches 0x19 and 0x1a but not 0x10 or 0x14: a new view model re-reads and
            // re-registers both LiveData values, while the listeners stay because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 for
        // showExplanationCard, 1 for screenState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowExplanationCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenState((androidx.lifecycle.LiveData<com.garlavo.presentation.model.ScreenStateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowExplanationCard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowExplanationCard, int fieldId) {
        // Only a whole-value change (BR._all) counts; it sets 0x1, and returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(androidx.lifecycle.LiveData<com.garlavo.presentation.model.ScreenStateModel> ViewModelScreenState, int fieldId) {
        // Same rule as above for screenState, marking 0x2 so the visibility group is re-applied.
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
        // Taking and clearing the flags under the lock means a change that arrives mid-binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowExplanationCardGetValue = null;
        com.garlavo.presentation.adapter.FrequentOperationsAdapter frequentOperationsAdapter = mFrequentOperationsAdapter;
        com.garlavo.presentation.viewmodel.FrequentOperationsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.garlavo.presentation.model.ScreenStateModel> viewModelScreenState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowExplanationCard = null;
        boolean viewModelScreenStateEditMode = false;
        int viewModelScreenStatePresentationViewGONEViewVISIBLE = 0;
        com.garlavo.presentation.model.ScreenStateModel viewModelScreenStateGetValue = null;
        int viewModelScreenStateEditModeViewGONEViewVISIBLE = 0;
        boolean viewModelScreenStatePresentation = false;
        int viewModelScreenStatePresentationViewVISIBLEViewGONE = 0;

        // 0x1b is the union of the two LiveData masks below, so the view model is read only if
        // either group needs it.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = full invalidation, new view model or showExplanationCard change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showExplanationCard
                        viewModelShowExplanationCard = viewModel.getShowExplanationCard();
                    }
                    // With no view model this passes null, which drops any earlier observation;
                    // otherwise later changes arrive through onFieldChange slot 0.
                    updateLiveDataRegistration(0, viewModelShowExplanationCard);


                    if (viewModelShowExplanationCard != null) {
                        // read ViewModel.showExplanationCard.getValue()
                        viewModelShowExplanationCardGetValue = viewModelShowExplanationCard.getValue();
                    }
            }
            // 0x1a = full invalidation, new view model or screenState change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.screenState
                        viewModelScreenState = viewModel.getScreenState();
                    }
                    updateLiveDataRegistration(1, viewModelScreenState);


                    if (viewModelScreenState != null) {
                        // read ViewModel.screenState.getValue()
                        viewModelScreenStateGetValue = viewModelScreenState.getValue();
                    }


                    // A null view model, LiveData or value leaves editMode and presentation false,
                    // giving add container VISIBLE, mboundView1 VISIBLE and mboundView6 GONE.
                    if (viewModelScreenStateGetValue != null) {
                        // read ViewModel.screenState.getValue().editMode
                        viewModelScreenStateEditMode = viewModelScreenStateGetValue.getEditMode();
                        // read ViewModel.screenState.getValue().presentation
                        viewModelScreenStatePresentation = viewModelScreenStateGetValue.getPresentation();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelScreenStateEditMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewModel.screenState.editMode ? View.GONE : View.VISIBLE
                    viewModelScreenStateEditModeViewGONEViewVISIBLE = ((viewModelScreenStateEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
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
                    // read ViewModel.screenState.presentation ? View.GONE : View.VISIBLE
                    viewModelScreenStatePresentationViewGONEViewVISIBLE = ((viewModelScreenStatePresentation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.screenState.presentation ? View.VISIBLE : View.GONE
                    viewModelScreenStatePresentationViewVISIBLEViewGONE = ((viewModelScreenStatePresentation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are set only on full invalidation; they look up the view model per click, so
        // later view model changes need no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addFrequentOperationContainer.setOnClickListener(mCallback5);
            this.frequentOperationsExplicationButton.setOnClickListener(mCallback4);
        }
        // Example: editMode true, presentation false gives add container GONE, mboundView1
        // VISIBLE, mboundView6 GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.addFrequentOperationContainer.setVisibility(viewModelScreenStateEditModeViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelScreenStatePresentationViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelScreenStatePresentationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Boolean may be null when the view model, the LiveData or its value is absent; it
            // is passed on as is.
            com.elroro.coreutils.BindingUtils.setIsVisible(this.frequentOperationsExplanationCardView, viewModelShowExplanationCardGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The adapter may be null; it is handed to the binding adapter unchanged.
            com.garlavo.utils.BindingAdaptersKt.setFrequentOperationAdapter(this.frequentOperationsRecyclerView, frequentOperationsAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garlavo.presentation.viewmodel.FrequentOperationsViewModel viewModel = mViewModel;



        // The view model is read at click time, and with none set the click does nothing; sourceId
        // 1 comes from the explanation button, 2 from the add container.
        switch(sourceId) {
            case 1: {
                // viewModel.setExplanationPreferences(EXPLANATION_CONFIRMED)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes a fixed preference key string to the view model when the explanation
                    // button is clicked.
                    viewModel.setExplanationPreferences("FrequentOperations.ExplanationPreferences.EXPLANATION_CONFIRMED");
                }
                break;
            }
            case 2: {
                // viewModel.addFrequentOperation()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addFrequentOperation();
                }
                break;
            }
        }
    }
}
