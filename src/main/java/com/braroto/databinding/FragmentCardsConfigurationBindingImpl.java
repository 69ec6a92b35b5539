/*
 * Concrete binding for the card configuration screen: it locates the layout's views, watches the
 * view model's isTurningOnOff and getSelectedCard LiveData, and writes card values, texts and
 * visibilities into the views. Changes reach it through setViewModel, invalidateAll or
 * onFieldChange, each of which sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the view groups whose bits are set. Clicks
 * and the switch call back through numbered listeners into _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged, which forward to the view model only when one is set.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.braroto.BR;
import com.braroto.R;
import com.braroto.features.cards.adapters.CardBindingAdapters;
import com.braroto.features.cards.models.CardModel;
import com.braroto.features.cards.viewmodels.CardsViewModel;
import com.elroro.coreutils.CurrencyUtils;

public class FragmentCardsConfigurationBindingImpl extends FragmentCardsConfigurationBinding implements com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No layouts are included in this layout, so mapBindings gets null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 21 to 28 of the bindings array; these views have ids but no
     * expressions, so they are found by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llGraphicPanel, 21);
        sViewsWithIds.put(R.id.llLeftGraphicPanel, 22);
        sViewsWithIds.put(R.id.llRightGraphicPanel, 23);
        sViewsWithIds.put(R.id.separator_grafica, 24);
        sViewsWithIds.put(R.id.btnCambioLimiteCajeros, 25);
        sViewsWithIds.put(R.id.separator_limite, 26);
        sViewsWithIds.put(R.id.separator_bloquear, 27);
        sViewsWithIds.put(R.id.separatorRequestPinPanel, 28);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener object stores a source id (1 to 4) and calls back into this binding, so one
     * dispatch method can tell which view fired.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * 29 is the size of the bindings array, covering slots 0 to 28 used by the constructor below.
     */
    public FragmentCardsConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 observed-value slots to the parent: slot 0 for isTurningOnOff and slot 1 for
     * selectedCard. Array indices here must agree with sViewsWithIds and with the layout's view
     * order.
     */
    public FragmentCardsConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (com.braroto.core.ui.widgets.piegraph.PieGraph) bindings[4]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.layoutBloquearTarjeta.setTag(null);
        this.layoutLimites.setTag(null);
        this.llRequestPin.setTag(null);
        this.llRequestPinOptionContainer.setTag(null);
        this.llTurnOnOffCard.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pieGraph.setTag(null);
        this.separatorTurnonoff.setTag(null);
        this.swCardStatus.setTag(null);
        this.tvCardDateExpiry.setTag(null);
        this.tvCardDisponible.setTag(null);
        this.tvCardDispuestoValue.setTag(null);
        this.tvCardStatus.setTag(null);
        this.tvCardVencidoValue.setTag(null);
        this.txtLimiteCajeros.setTag(null);
        this.txtLimiteInternet.setTag(null);
        this.txtLimiteTpv.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Source ids chosen here decide the branch taken in the callback methods: 1 is
        // layoutLimites, 2 is the switch, 3 is layoutBloquearTarjeta, 4 is llRequestPin.
        mCallback16 = new com.braroto.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback17 = new com.braroto.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.braroto.generated.callback.OnClickListener(this, 4);
        // Called last, after every field and listener is set, so that the first bind sees complete
        // state.
        invalidateAll();
    }

    /**
     * Replaces, not ORs, the flags with 0x8, which the masks in executeBindings treat as all
     * stale: 0x8 is inside 0xf, 0xd and 0xe and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as the writers so a flag set from another thread is seen.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted, the same id setViewModel announces; any other id is
        // ignored and reported by returning false.
        if (36 == variableId) {
            setViewModel((CardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, for example flags 0x4: 0x4 & 0xd and 0x4 & 0xe are both non-zero, so both data
     * sections rebind and observers are re-registered on the new model's LiveData, but 0x4 & 0x8
     * is 0, so listeners are not attached again.
     */
    @Override
    public void setViewModel(@Nullable CardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 0 marks the
        // turning flag and slot 1 the selected card; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTurningOnOff((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTurningOnOff(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTurningOnOff, int fieldId) {
        // Only a BR._all change marks the value stale; returning true tells the parent a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> ViewModelSelectedCard, int fieldId) {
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
        // Copies and clears the flags inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardsViewModel viewModel = mViewModel;
        CardModel viewModelSelectedCardValue = null;
        Long importeVencidoCentimos = null;
        String txtLimiteInternetText = null;
        String txtLimiteCajerosText = null;
        String txtLimiteTpvText = null;
        int loadingLayoutVisibility = 0;
        String tvCardStatusText = null;
        int turnOnOffVisibility = 0;
        Long importeDisponibleCentimos = null;
        Long importeDispuestoCentimos = null;
        String caducidad = null;
        boolean encendida = false;
        int notDebitVisibility = 0;
        int swCardStatusVisibility = 0;
        String monedaHost = null;

        // Values are computed only if some bit in 0x1 to 0x8 is set; all locals keep their
        // defaults otherwise.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so this section runs when isTurningOnOff changed, the view
            // model was replaced or everything was invalidated, but not for a selected card change
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelIsTurningOnOff = null;
                if (viewModel != null) {
                    viewModelIsTurningOnOff = viewModel.isTurningOnOff();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the model or
                // LiveData is null; LiveData updates reach onFieldChange only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelIsTurningOnOff);
                // safeUnbox maps a null value to false, so with no model or no value yet the
                // progress bar is hidden and the switch shown.
                boolean turningOnOff = ViewDataBinding.safeUnbox(viewModelIsTurningOnOff != null ? viewModelIsTurningOnOff.getValue() : null);
                // flags of the chosen branch, recorded locally only
                if (turningOnOff) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L;
                }
                // progress shown and switch hidden while the card is being turned on or off
                loadingLayoutVisibility = turningOnOff ? View.VISIBLE : View.GONE;
                swCardStatusVisibility = turningOnOff ? View.GONE : View.VISIBLE;
            }
            // 0xe is 0x2 | 0x4 | 0x8, so this section runs on a selected card change, a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<CardModel> viewModelSelectedCard = null;
                if (viewModel != null) {
                    viewModelSelectedCard = viewModel.getSelectedCard();
                }
                updateLiveDataRegistration(1, viewModelSelectedCard);
                if (viewModelSelectedCard != null) {
                    viewModelSelectedCardValue = viewModelSelectedCard.getValue();
                }
                boolean apagable = false;
                String limiteDiaInternet = null;
                String tipo = null;
                String limiteDiaCajero = null;
                String limiteDiaCompras = null;
                // With no card, the defaults make the card unswitchable, off and not of type
                // DEBITO, and leave amounts, currency and expiry null.
                if (viewModelSelectedCardValue != null) {
                    apagable = viewModelSelectedCardValue.getApagable();
                    importeDisponibleCentimos = viewModelSelectedCardValue.getImporteDisponible_centimos();
                    importeDispuestoCentimos = viewModelSelectedCardValue.getImporteDispuesto_centimos();
                    limiteDiaInternet = viewModelSelectedCardValue.getLimiteDiaInternet();
                    tipo = viewModelSelectedCardValue.getTipo();
                    limiteDiaCajero = viewModelSelectedCardValue.getLimiteDiaCajero();
                    importeVencidoCentimos = viewModelSelectedCardValue.getImporteVencido_centimos();
                    monedaHost = viewModelSelectedCardValue.getMoneda_host();
                    caducidad = viewModelSelectedCardValue.getCaducidad();
                    limiteDiaCompras = viewModelSelectedCardValue.getLimiteDiaCompras();
                    encendida = viewModelSelectedCardValue.getEncendida();
                }
                // These extra bits are all above 0xf, so they never affect the 0xe, 0xd and 0x8
                // checks below.
                dirtyFlags |= apagable ? 0x200L : 0x100L;
                if (encendida) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                }
                turnOnOffVisibility = apagable ? View.VISIBLE : View.GONE;
                txtLimiteInternetText = limiteDiaInternet + txtLimiteInternet.getResources().getString(R.string.text_euros_internet);
                txtLimiteCajerosText = limiteDiaCajero + txtLimiteCajeros.getResources().getString(R.string.text_euros_cajeros);
                txtLimiteTpvText = limiteDiaCompras + txtLimiteTpv.getResources().getString(R.string.text_euros_tpv);
                // encendida picks the on or off label, for example true gives
                // R.string.card_on_switch.
                tvCardStatusText = tvCardStatus.getResources().getString(encendida ? R.string.card_on_switch : R.string.card_off_switch);
                // Compares the exact string "DEBITO", so a null or differently cased type counts
                // as not DEBITO and keeps mboundView1 visible.
                boolean isDebito = tipo != null ? tipo.equals("DEBITO") : false;
                dirtyFlags |= isDebito ? 0x80L : 0x40L;
                notDebitVisibility = isDebito ? View.GONE : View.VISIBLE;
            }
        }
        // Listeners are attached only on a full invalidate, since they never change once the
        // constructor has created them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutBloquearTarjeta.setOnClickListener(mCallback17);
            this.layoutLimites.setOnClickListener(mCallback15);
            this.llRequestPin.setOnClickListener(mCallback18);
            CompoundButtonBindingAdapter.setListeners(this.swCardStatus, mCallback16, null);
        }
        // Every view tied to the selected card is written here, using the same mask as the section
        // that computed the values, so views are never written with defaults that were skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            CardBindingAdapters.setCanRequestPin(this.llRequestPinOptionContainer, viewModelSelectedCardValue);
            this.llTurnOnOffCard.setVisibility(turnOnOffVisibility);
            this.mboundView1.setVisibility(notDebitVisibility);
            CardBindingAdapters.setCanBlockCard(this.mboundView16, viewModelSelectedCardValue);
            CardBindingAdapters.setCanChangeLimits(this.mboundView6, viewModelSelectedCardValue);
            CardBindingAdapters.setGraphValues(this.pieGraph, viewModelSelectedCardValue);
            this.separatorTurnonoff.setVisibility(turnOnOffVisibility);
            CompoundButtonBindingAdapter.setChecked(this.swCardStatus, encendida);
            this.tvCardDateExpiry.setText(caducidad);
            // The three amounts share the card's currency; all become null together when there is
            // no card.
            CurrencyUtils.setCurrency(this.tvCardDisponible, importeDisponibleCentimos, monedaHost);
            CurrencyUtils.setCurrency(this.tvCardDispuestoValue, importeDispuestoCentimos, monedaHost);
            TextViewBindingAdapter.setText(this.tvCardStatus, tvCardStatusText);
            CurrencyUtils.setCurrency(this.tvCardVencidoValue, importeVencidoCentimos, monedaHost);
            TextViewBindingAdapter.setText(this.txtLimiteCajeros, txtLimiteCajerosText);
            TextViewBindingAdapter.setText(this.txtLimiteInternet, txtLimiteInternetText);
            TextViewBindingAdapter.setText(this.txtLimiteTpv, txtLimiteTpvText);
        }
        // Visibility of the progress bar and switch is applied only when the turning flag section
        // above was computed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
            this.swCardStatus.setVisibility(swCardStatusVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.getSelectedCard()
        androidx.lifecycle.MutableLiveData<com.braroto.features.cards.models.CardModel> viewModelSelectedCard = null;
        // viewModel
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;
        // viewModel.getSelectedCard() != null
        boolean viewModelSelectedCardJavaLangObjectNull = false;



        // Does nothing unless a view model is set when the switch changes.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelJavaLangObjectNull_1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_1) {


                viewModelSelectedCard = viewModel.getSelectedCard();

                viewModelSelectedCardJavaLangObjectNull = (viewModelSelectedCard) != (null);
                if (viewModelSelectedCardJavaLangObjectNull) {




                    // Passes the switch, the selected card's current value (which may be null) and
                    // the new checked state.
                    viewModel.turnOnOffCard(callbackArg_0, viewModelSelectedCard.getValue(), callbackArg_1);
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.braroto.features.cards.viewmodels.CardsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches on the source id stored when the listener was built; id 2 never arrives here
        // because it belongs to the checked-change listener.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changeLimitsCard();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestPin();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.lockCard();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTurningOnOff
        flag 1 (0x2L): viewModel.selectedCard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
