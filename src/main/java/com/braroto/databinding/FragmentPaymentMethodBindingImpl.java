/*
 * Implements the payment-method binding by mapping views into an array, observing three LiveData
 * fields of the view model, and pushing their values into the views. A bit set in mDirtyFlags
 * records what changed. invalidateAll, setViewModel and onFieldChange set bits and request a
 * rebind, and executeBindings later reads and clears them to update only the affected views. The
 * click on btnContinue and text edits in etNewImport come back through the two callback methods,
 * which forward them to the view model current at that moment.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.R;

public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding implements com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so sIncludes stays null. sViewsWithIds gives views found by
     * id their slots 11 to 23 in the bindings array, while slots 0 to 10 hold views found by their
     * binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(com.selrenia.R.id.toolbar, 12);
        sViewsWithIds.put(com.braroto.R.id.guideline, 13);
        sViewsWithIds.put(com.braroto.R.id.guideline5, 14);
        sViewsWithIds.put(com.braroto.R.id.textView19, 15);
        sViewsWithIds.put(com.braroto.R.id.imageView2, 16);
        sViewsWithIds.put(com.braroto.R.id.guideline7, 17);
        sViewsWithIds.put(com.braroto.R.id.guideline6, 18);
        sViewsWithIds.put(com.braroto.R.id.guideline11, 19);
        sViewsWithIds.put(com.braroto.R.id.guideline12, 20);
        sViewsWithIds.put(com.braroto.R.id.textView32, 21);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.spNewPayModality, 22);
        sViewsWithIds.put(com.braroto.R.id.imageView11, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback24;

    public FragmentPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 24-slot array, enough for slots 0 to 23, which the
        // other constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observation slots: 0 for canContinue, 1 for
        // selectedNewModality and 2 for selectedCard, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Views located by tag have their tag cleared once they sit in the array. Views located by
        // id in sViewsWithIds are left untouched.
        this.clOptionaImportLayout.setTag(null);
        this.clOptionaSpinnerLayout.setTag(null);
        this.etNewImport.setTag(null);
        this.ivCardType.setTag(null);
        this.ivCurrencyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spNewValue.setTag(null);
        this.tvCardAlias.setTag(null);
        this.tvCardBalance.setTag(null);
        this.tvOldPayModality.setTag(null);
        this.tvPercentageLabel.setTag(null);
        // Associates the root view with this binding, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback25 = new com.braroto.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.braroto.generated.callback.OnTextChanged(this, 1);
        // Runs last, so the first binding pass sees listeners and all fields already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, but every mask in executeBindings includes it. For example 0x10
                // & 0x19 = 0x10, so all four sections run, including the one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setViewModel or a LiveData change, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id this class treats as the view model, the same id passed to
        // notifyPropertyChanged in setViewModel. For any other id it returns false and leaves the
        // binding unchanged.
        if (36 == variableId) {
            setViewModel((com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is included in masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers all three LiveData fields. It is not in 0x10, so the listeners are not
            // set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration. Each slot sets its own
        // dirty bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedNewModality((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModalityModel>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        // Only fieldId 0, which a LiveData value change reports, marks the flag and returns true.
        // Any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedNewModality(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModalityModel> ViewModelSelectedNewModality, int fieldId) {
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
    public void executeBindings() {
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinueGet = null;
        boolean viewModelCanContinueGetValue = false;
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        com.braroto.features.cards.models.CardModalityModel viewModelSelectedNewModalityGetValue = null;
        java.lang.String viewModelSelectedNewModalityGetValueFrase = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModalityModel> viewModelSelectedNewModalityGet = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCardGet1 = null;
        com.braroto.features.cards.models.CardModel viewModelSelectedCardGetValue1 = null;
        java.lang.String viewModelSelectedCardGetValueAlias = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCardGet = null;
        java.lang.String viewModelSelectedCardGetValueMoneda_host = null;
        java.lang.Long viewModelSelectedCardGetValueImporteDisponible_centimos = null;
        androidx.lifecycle.LiveData<com.braroto.features.cards.models.CardModalityModel> viewModelSelectedNewModalityGet2 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinueGet2 = null;

        // 0x1f covers bits 0 to 4. When none of them is set, every read below is skipped and the
        // locals keep their null or false defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bits 0, 3 and 4. A canContinue change alone (0x1) lands here but matches
            // neither 0x1a nor 0x1c, so only the enabled state of btnContinue is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canContinue
                        viewModelCanContinueGet2 = viewModel.getCanContinue();
                    }
                    // Points slot 0 at the current LiveData, so later value changes reach
                    // onFieldChange with localFieldId 0. Passing null when there is no model
                    // leaves the slot observing nothing.
                    updateLiveDataRegistration(0, viewModelCanContinueGet2);
                    viewModelCanContinueGet = viewModelCanContinueGet2;


                    // safeUnbox turns a null LiveData or a null value into false, so the button is
                    // disabled until canContinue holds true.
                    viewModelCanContinueGetValue = safeUnbox(viewModelCanContinueGet != null ? viewModelCanContinueGet.getValue() : null);
            }
            // 0x1a covers bits 1, 3 and 4, so it runs when the selected modality, the model or
            // everything changes.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedNewModality
                        viewModelSelectedNewModalityGet2 = viewModel.getSelectedNewModality();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedNewModalityGet2);
                    viewModelSelectedNewModalityGet = viewModelSelectedNewModalityGet2;


                    if (viewModelSelectedNewModalityGet != null) {
                        // read viewModel.selectedNewModality.getValue()
                        viewModelSelectedNewModalityGetValue = viewModelSelectedNewModalityGet.getValue();
                    }


                    // frase stays null when no modality is selected, which passes null text to
                    // tvPercentageLabel.
                    if (viewModelSelectedNewModalityGetValue != null) {
                        // read viewModel.selectedNewModality.getValue().frase
                        viewModelSelectedNewModalityGetValueFrase = viewModelSelectedNewModalityGetValue.getFrase();
                    }
            }
            // 0x1c covers bits 2, 3 and 4, so it runs when the selected card, the model or
            // everything changes.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCard
                        viewModelSelectedCardGet1 = viewModel.getSelectedCard();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedCardGet1);
                    viewModelSelectedCardGet = viewModelSelectedCardGet1;


                    if (viewModelSelectedCardGet != null) {
                        // read viewModel.selectedCard.getValue()
                        viewModelSelectedCardGetValue1 = viewModelSelectedCardGet.getValue();
                    }


                    // All three card properties are read from the same card object. When no card
                    // is selected they stay null, and the null card itself still goes to the card
                    // adapters.
                    if (viewModelSelectedCardGetValue1 != null) {
                        // read viewModel.selectedCard.getValue().moneda_host
                        viewModelSelectedCardGetValueMoneda_host = viewModelSelectedCardGetValue1.getMoneda_host();
                        // read viewModel.selectedCard.getValue().importeDisponible_centimos
                        viewModelSelectedCardGetValueImporteDisponible_centimos = viewModelSelectedCardGetValue1.getImporteDisponible_centimos();
                        // read viewModel.selectedCard.getValue().alias
                        viewModelSelectedCardGetValueAlias = viewModelSelectedCardGetValue1.getAlias();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only under bit 4, which only invalidateAll sets, so the listeners are installed
            // once. They read mViewModel at event time, so a later model swap needs no rewiring.
            this.btnContinue.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewImport, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback24, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the value computed above, which is false whenever the model or its value is
            // absent.
            this.btnContinue.setEnabled(viewModelCanContinueGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Every view in this group is driven by the same modality object, which may be null,
            // so a change to selectedNewModality updates the layouts, the icon, the input field,
            // the spinner and the label together.
            com.braroto.features.cards.adapters.CardBindingAdapters.setGenericTextVisibility(this.clOptionaImportLayout, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setPercentagePickerVisibility(this.clOptionaSpinnerLayout, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setCardModalitySource(this.etNewImport, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setModailtyIconVisibility(this.ivCurrencyIcon, viewModelSelectedNewModalityGetValue);
            com.braroto.features.cards.adapters.CardBindingAdapters.setSpinnerAdapter(this.spNewValue, viewModelSelectedNewModalityGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentageLabel, viewModelSelectedNewModalityGetValueFrase);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Takes the whole card object, while the alias and balance views get single properties
            // of it.
            com.braroto.features.paymentmethod.adapters.PaymentMethodBindingAdapters.setCardRoundImage(this.ivCardType, viewModelSelectedCardGetValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardAlias, viewModelSelectedCardGetValueAlias);
            // The balance goes in as a Long amount in cents together with the card's currency
            // string, and either may be null when no card is selected.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardBalance, viewModelSelectedCardGetValueImporteDisponible_centimos, viewModelSelectedCardGetValueMoneda_host);
            com.braroto.features.cards.adapters.CardBindingAdapters.setCurrentPaymentMethodText(this.tvOldPayModality, viewModelSelectedCardGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local, so a model swap on another thread cannot change it
        // between the null check and the call. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.confirmRequest();
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the same single read of mViewModel as the click callback. Text changes made before
        // a model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Only the new text is forwarded. The start, before and count arguments are ignored.
            viewModel.onValorChanged(callbackArg_0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canContinue
        flag 1 (0x2L): viewModel.selectedNewModality
        flag 2 (0x4L): viewModel.selectedCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
