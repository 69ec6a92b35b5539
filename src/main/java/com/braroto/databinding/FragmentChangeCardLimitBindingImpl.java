/*
 * Binds the change-card-limit form to a ChangeCardLimitViewModel in both directions. From the view
 * model, the three edit fields take their text from the value of the changeLimitsRequest LiveData,
 * and their hints from the limits of the selectedCard LiveData formatted with its currency. Each
 * LiveData is observed in its own slot, 0 and 1. From the view, three text listeners push typed
 * text back into the same request object through its setters. Change sources set bits in
 * mDirtyFlags, and executeBindings refreshes only the parts those bits reach, so a card change
 * leaves typed text alone.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.braroto.R;
import com.braroto.features.cards.models.CardModel;
import com.braroto.features.cards.models.ChangeCardLimitRequest;
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel;
import com.elroro.coreutils.CurrencyUtils;

public class FragmentChangeCardLimitBindingImpl extends FragmentChangeCardLimitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llLimiteNuevoCajeros, 4);
        // The warning ids come from com.braroto.bm.pt.R while the layout ids come from
        // com.braroto.R; both have to match the ids in the inflated layout.
        sViewsWithIds.put(com.braroto.bm.pt.R.id.tvWarningCardLimitCajeros, 5);
        sViewsWithIds.put(R.id.llLimiteNuevointernet, 6);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.tvWarningCardLimitInternet, 7);
        sViewsWithIds.put(R.id.llLimiteNuevoCompras, 8);
        sViewsWithIds.put(com.braroto.bm.pt.R.id.tvWarningCardLimitCompras, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the request value changed, 0x2 the selected card changed, 0x4 the view model
     * was replaced, and 0x8 is a full refresh that also installs the text listeners. The initial
     * -1 is overwritten with 0x8 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentChangeCardLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: index 0 is the root, 1 to 3 are the edit fields, and 4 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentChangeCardLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots. The casts pair indexes with the static map: Cajeros uses 1, 4 and 5;
        // Internet uses 2, 6 and 7; Compras uses 3, 8 and 9.
        super(bindingComponent, root, 2
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[1]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[3]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Only the bound views have their tags cleared; the views found through sViewsWithIds are
        // left as they are.
        this.edtLimiteNuevoCajeros.setTag(null);
        this.edtLimiteNuevoCompras.setTag(null);
        this.edtLimiteNuevoInternet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener fields are initialised before this constructor body runs, so the first bind
        // can already attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so the next bind refreshes text, hints and
                // the listeners.
                mDirtyFlags = 0x8L;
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
        // Only id 36 is handled. Any other id returns false, and a value of another type for id 36
        // fails the cast.
        if (36 == variableId) {
            setViewModel((ChangeCardLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeCardLimitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model makes both LiveData be read and
            // both registrations move, but the listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // the request and 1 is the selected card.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangeLimitsRequest((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.ChangeCardLimitRequest>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangeLimitsRequest(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.ChangeCardLimitRequest> ViewModelChangeLimitsRequest, int fieldId) {
        // fieldId 0 is a whole-value change; 0x1 reaches only the text branch under mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
        // 0x2 reaches only the hint branch under mask 0xe, so selecting another card does not
        // overwrite text the user typed.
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
        synchronized(this) {
            // Bits are taken and cleared together under the lock; a change landing during this
            // pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeCardLimitViewModel viewModel = mViewModel;
        // All six strings start as null. They are applied only under the same mask that filled
        // them, so a skipped branch never pushes its nulls onto the views.
        String viewModelChangeLimitsRequestGetValueLimiteDiaInternet = null;
        String viewModelChangeLimitsRequestGetValueLimiteDiaCajero = null;
        String viewModelChangeLimitsRequestGetValueLimiteDiaCompras = null;
        String limiteComprasHint = null;
        String limiteInternetHint = null;
        String limiteCajeroHint = null;

        // 0xf is every source bit, and the inner masks split the work: 0xd = 0x1|0x4|0x8 for text
        // and 0xe = 0x2|0x4|0x8 for hints. Example: with only 0x2 set, 0x2 & 0xd is 0 and 0x2 &
        // 0xe is 2, so only the hints run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<ChangeCardLimitRequest> viewModelChangeLimitsRequest = null;
                if (viewModel != null) {
                    // read viewModel.changeLimitsRequest
                    viewModelChangeLimitsRequest = viewModel.getChangeLimitsRequest();
                }
                // Slot 0 follows whichever LiveData the current view model returns, and null drops
                // the previous registration.
                updateLiveDataRegistration(0, viewModelChangeLimitsRequest);

                ChangeCardLimitRequest viewModelChangeLimitsRequestGetValue = null;
                if (viewModelChangeLimitsRequest != null) {
                    // read viewModel.changeLimitsRequest.getValue()
                    viewModelChangeLimitsRequestGetValue = viewModelChangeLimitsRequest.getValue();
                }

                // A missing view model, LiveData or value leaves all three strings null, and the
                // text adapter then writes those nulls into the fields.
                if (viewModelChangeLimitsRequestGetValue != null) {
                    viewModelChangeLimitsRequestGetValueLimiteDiaInternet = viewModelChangeLimitsRequestGetValue.getLimite_dia_internet();
                    viewModelChangeLimitsRequestGetValueLimiteDiaCajero = viewModelChangeLimitsRequestGetValue.getLimite_dia_cajero();
                    viewModelChangeLimitsRequestGetValueLimiteDiaCompras = viewModelChangeLimitsRequestGetValue.getLimite_dia_compras();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<CardModel> viewModelSelectedCard = null;
                if (viewModel != null) {
                    // read viewModel.selectedCard
                    viewModelSelectedCard = viewModel.getSelectedCard();
                }
                // Slot 1 likewise follows the selectedCard LiveData of the current view model, and
                // null drops the previous one.
                updateLiveDataRegistration(1, viewModelSelectedCard);

                CardModel viewModelSelectedCardGetValue = null;
                if (viewModelSelectedCard != null) {
                    // read viewModel.selectedCard.getValue()
                    viewModelSelectedCardGetValue = viewModelSelectedCard.getValue();
                }

                String viewModelSelectedCardGetValueMonedaHost = null;
                Long viewModelSelectedCardGetValueLimiteDiaComprasCentimos = null;
                Long viewModelSelectedCardGetValueLimiteDiaInternetCentimos = null;
                Long viewModelSelectedCardGetValueLimiteDiaCajeroCentimos = null;
                // With no card, the currency and the three amounts stay null and are still passed
                // to formatCurrency, so its handling of null decides the hints.
                if (viewModelSelectedCardGetValue != null) {
                    viewModelSelectedCardGetValueMonedaHost = viewModelSelectedCardGetValue.getMoneda_host();
                    viewModelSelectedCardGetValueLimiteDiaComprasCentimos = viewModelSelectedCardGetValue.getLimiteDiaCompras_centimos();
                    viewModelSelectedCardGetValueLimiteDiaInternetCentimos = viewModelSelectedCardGetValue.getLimiteDiaInternet_centimos();
                    viewModelSelectedCardGetValueLimiteDiaCajeroCentimos = viewModelSelectedCardGetValue.getLimiteDiaCajero_centimos();
                }

                // current limits in the card currency, shown as hints
                limiteComprasHint = CurrencyUtils.formatCurrency(viewModelSelectedCardGetValueLimiteDiaComprasCentimos, viewModelSelectedCardGetValueMonedaHost);
                limiteInternetHint = CurrencyUtils.formatCurrency(viewModelSelectedCardGetValueLimiteDiaInternetCentimos, viewModelSelectedCardGetValueMonedaHost);
                limiteCajeroHint = CurrencyUtils.formatCurrency(viewModelSelectedCardGetValueLimiteDiaCajeroCentimos, viewModelSelectedCardGetValueMonedaHost);
            }
        }
        // Hints are set only when card-side bits are present, so a pass driven only by the request
        // leaves them unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            this.edtLimiteNuevoCajeros.setHint(limiteCajeroHint);
            this.edtLimiteNuevoCompras.setHint(limiteComprasHint);
            this.edtLimiteNuevoInternet.setHint(limiteInternetHint);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, which
            // keeps the listeners below from echoing the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLimiteNuevoCajeros, viewModelChangeLimitsRequestGetValueLimiteDiaCajero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLimiteNuevoCompras, viewModelChangeLimitsRequestGetValueLimiteDiaCompras);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLimiteNuevoInternet, viewModelChangeLimitsRequestGetValueLimiteDiaInternet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the full refresh. Only the inverse listener is passed, and the
            // before, on and after callbacks are null. The listeners read mViewModel each time
            // they fire, so a later view model swap needs no reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoCajeros, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLimiteNuevoCajerosandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoCompras, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLimiteNuevoComprasandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLimiteNuevoInternet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLimiteNuevoInternetandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener edtLimiteNuevoCajerosandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the Cajeros field text changes. It reads the text as a String and stores it
        // through setLimite_dia_cajero on the current request value. If the view model, its
        // LiveData or the value is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.getValue().limite_dia_cajero
            //         is viewModel.changeLimitsRequest.getValue().setLimite_dia_cajero((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoCajeros);
            // localize variables for thread safety
            // viewModel.changeLimitsRequest.getValue() != null
            boolean viewModelChangeLimitsRequestGetValueJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest != null
            boolean viewModelChangeLimitsRequestJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest.getValue()
            com.braroto.features.cards.models.ChangeCardLimitRequest viewModelChangeLimitsRequestGetValue = null;
            // viewModel.changeLimitsRequest
            LiveData<com.braroto.features.cards.models.ChangeCardLimitRequest> viewModelChangeLimitsRequest = null;
            // viewModel
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangeLimitsRequest = viewModel.getChangeLimitsRequest();

                viewModelChangeLimitsRequestJavaLangObjectNull = (viewModelChangeLimitsRequest) != (null);
                if (viewModelChangeLimitsRequestJavaLangObjectNull) {

                    viewModelChangeLimitsRequestGetValue = viewModelChangeLimitsRequest.getValue();

                    viewModelChangeLimitsRequestGetValueJavaLangObjectNull = (viewModelChangeLimitsRequestGetValue) != (null);
                    if (viewModelChangeLimitsRequestGetValueJavaLangObjectNull) {

                        // The text is stored on the object the LiveData already holds, as a raw
                        // String with no parsing; no new value is set on the LiveData here.
                        viewModelChangeLimitsRequestGetValue.setLimite_dia_cajero(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk as the Cajeros listener, for the Compras field and setLimite_dia_compras; a null
     * view model, LiveData or value drops the edit.
     */
    public InverseBindingListener edtLimiteNuevoComprasandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.getValue().limite_dia_compras
            //         is viewModel.changeLimitsRequest.getValue().setLimite_dia_compras((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoCompras);
            // localize variables for thread safety
            // viewModel.changeLimitsRequest.getValue() != null
            boolean viewModelChangeLimitsRequestGetValueJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest != null
            boolean viewModelChangeLimitsRequestJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest.getValue()
            com.braroto.features.cards.models.ChangeCardLimitRequest viewModelChangeLimitsRequestGetValue = null;
            // viewModel.changeLimitsRequest
            LiveData<com.braroto.features.cards.models.ChangeCardLimitRequest> viewModelChangeLimitsRequest = null;
            // viewModel
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangeLimitsRequest = viewModel.getChangeLimitsRequest();

                viewModelChangeLimitsRequestJavaLangObjectNull = (viewModelChangeLimitsRequest) != (null);
                if (viewModelChangeLimitsRequestJavaLangObjectNull) {

                    viewModelChangeLimitsRequestGetValue = viewModelChangeLimitsRequest.getValue();

                    viewModelChangeLimitsRequestGetValueJavaLangObjectNull = (viewModelChangeLimitsRequestGetValue) != (null);
                    if (viewModelChangeLimitsRequestGetValueJavaLangObjectNull) {

                        // The raw field text goes onto the current request object in place; the
                        // LiveData itself is not given a new value.
                        viewModelChangeLimitsRequestGetValue.setLimite_dia_compras(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk as the Cajeros listener, for the Internet field and setLimite_dia_internet; a null
     * view model, LiveData or value drops the edit.
     */
    public InverseBindingListener edtLimiteNuevoInternetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changeLimitsRequest.getValue().limite_dia_internet
            //         is viewModel.changeLimitsRequest.getValue().setLimite_dia_internet((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLimiteNuevoInternet);
            // localize variables for thread safety
            // viewModel.changeLimitsRequest.getValue() != null
            boolean viewModelChangeLimitsRequestGetValueJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest != null
            boolean viewModelChangeLimitsRequestJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changeLimitsRequest.getValue()
            com.braroto.features.cards.models.ChangeCardLimitRequest viewModelChangeLimitsRequestGetValue = null;
            // viewModel.changeLimitsRequest
            LiveData<com.braroto.features.cards.models.ChangeCardLimitRequest> viewModelChangeLimitsRequest = null;
            // viewModel
            com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangeLimitsRequest = viewModel.getChangeLimitsRequest();

                viewModelChangeLimitsRequestJavaLangObjectNull = (viewModelChangeLimitsRequest) != (null);
                if (viewModelChangeLimitsRequestJavaLangObjectNull) {

                    viewModelChangeLimitsRequestGetValue = viewModelChangeLimitsRequest.getValue();

                    viewModelChangeLimitsRequestGetValueJavaLangObjectNull = (viewModelChangeLimitsRequestGetValue) != (null);
                    if (viewModelChangeLimitsRequestGetValueJavaLangObjectNull) {

                        // The raw field text goes onto the current request object in place; the
                        // LiveData itself is not given a new value.
                        viewModelChangeLimitsRequestGetValue.setLimite_dia_internet(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
}
