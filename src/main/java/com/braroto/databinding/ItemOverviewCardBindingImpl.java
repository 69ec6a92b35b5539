/*
 * Binds one card-overview row: it copies values from a CardModel into about thirty views and sends
 * clicks and switch toggles on those views to a CardEventHandler. setCard and setListener, or
 * setVariable with ids 5 and 20, store a value, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only what they call
 * for. Card data is written when the card bit or the invalidate-all bit is set, while view
 * listeners are attached only on invalidate-all. Each event arrives with a numeric source id and
 * reads the card and listener current at that moment.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.R;
import com.braroto.features.cards.adapters.CardBindingAdapters;
import com.braroto.features.cards.adapters.CardEventHandler;
import com.braroto.features.cards.models.CardModel;
import com.elroro.coreui.widgets.customgauge.CustomGauge;
import com.elroro.coreutils.BindingUtils;
import com.elroro.coreutils.CurrencyUtils;
import com.elroro.coreutils.TransferibleUtils;

/**
 * Serves as the target of both callback kinds, so this one object handles every click and check
 * event and tells them apart by source id.
 */
public class ItemOverviewCardBindingImpl extends ItemOverviewCardBinding implements com.braroto.generated.callback.OnClickListener.Listener, com.braroto.generated.callback.OnCheckedChangeListener.Listener {
    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 27 to 33 of the bindings array for views that are found by id rather
     * than by binding tag; filled in the static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: card, bit 1: listener, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Views that take bound values but have no field in the parent class; the number in each name
     * is the view's slot in the bindings array.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final CardView mboundView1;
    @NonNull
    public final LinearLayout mboundView16;
    @NonNull
    public final Button mboundView20;
    @NonNull
    public final LinearLayout mboundView25;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Each callback wraps this binding with a source id (1, 2, 3 and 5 for clicks, 4 for the
     * switch) that the dispatch methods switch on; all are created once in the constructor.
     */
    @Nullable
    public final View.OnClickListener mCallback23;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback20;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback22;
    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llCardsContainer, 27);
        sparseIntArray.put(R.id.llAliasAccount, 28);
        sparseIntArray.put(com.braroto.bm.pt.R.id.ivCard, 29);
        sparseIntArray.put(R.id.ivChipHome, 30);
        sparseIntArray.put(R.id.llCardStatus, 31);
        sparseIntArray.put(com.braroto.bm.pt.R.id.btnFirstOperation, 32);
        sparseIntArray.put(com.braroto.bm.pt.R.id.btnSecondOperation, 33);
    }
    public ItemOverviewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 34-slot array, placing tagged
        // views by their tag index and id-only views by the slots in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, ItemOverviewCardBindingImpl.sIncludes, ItemOverviewCardBindingImpl.sViewsWithIds));
    }
    public ItemOverviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views that the parent class exposes as named fields; the 0 is the count of
        // observable local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0, ((Button)bindings[26]), ((Button)bindings[32]), ((Button)bindings[33]), ((ImageView)bindings[29]), ((ImageView)bindings[5]), ((ImageView)bindings[30]), ((ImageView)bindings[3]), ((LinearLayout)bindings[28]), ((LinearLayout)bindings[12]), ((LinearLayout)bindings[8]), ((LinearLayout)bindings[31]), ((ProgressBar)bindings[23]), ((LinearLayout)bindings[21]), ((LinearLayout)bindings[27]), ((LinearLayout)bindings[19]), ((SwitchCompat)bindings[24]), ((CustomGauge)bindings[14]), ((TextView)bindings[18]), ((TextView)bindings[17]), ((TextView)bindings[15]), ((TextView)bindings[13]), ((TextView)bindings[4]), ((TextView)bindings[22]), ((TextView)bindings[7]), ((TextView)bindings[11]), ((TextView)bindings[10]), ((TextView)bindings[2]), ((View)bindings[6]));
        this.btnAccountMovements.setTag(null);
        this.ivCardStatus.setTag(null);
        this.ivFavoritesImage.setTag(null);
        this.llBalanceAvailable.setTag(null);
        this.llBalances.setTag(null);
        this.llCardStatusLoading.setTag(null);
        this.llCardStatusSwitcher.setTag(null);
        this.llcardActivation.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.swCardStatus.setTag(null);
        this.tarjetasGraph.setTag(null);
        this.tvAtmCard.setTag(null);
        this.tvAtmTitle.setTag(null);
        this.tvAvailableCard.setTag(null);
        this.tvAvailableTitle.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCardOnOffStatus.setTag(null);
        this.tvCardStatus.setTag(null);
        this.tvDispuestoCard.setTag(null);
        this.tvDispuestoTitle.setTag(null);
        this.tvTypeCard.setTag(null);
        this.vCardStatus.setTag(null);
        // Links the root view to this binding, so the binding can be looked up again from the
        // root.
        this.setRootTag(root);
        this.mCallback23 = new com.braroto.generated.callback.OnClickListener(this, 5);
        this.mCallback19 = new com.braroto.generated.callback.OnClickListener(this, 1);
        this.mCallback21 = new com.braroto.generated.callback.OnClickListener(this, 3);
        this.mCallback20 = new com.braroto.generated.callback.OnClickListener(this, 2);
        this.mCallback22 = new com.braroto.generated.callback.OnCheckedChangeListener(this, 4);
        // Must come last: it sets the invalidate-all bit and schedules the first executeBindings,
        // which both attaches the callbacks created above and writes the card data.
        this.invalidateAll();
    }
    /**
     * Handles the status switch, the only checked-change callback, so sourceId is not checked. It
     * passes the current card, which may be null, and the new checked state to turnOnOff, and does
     * nothing while no listener is set.
     */
    @Override  // com.braroto.generated.callback.OnCheckedChangeListener$Listener
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        CardModel card = this.mCard;
        CardEventHandler listener = this.mListener;
        if((((listener) != null ? 1 : 0)) != 0) {
            listener.turnOnOff(button, card, checked);
        }
    }
    /**
     * Source ids 1 (the card view) and 5 (the movements button) both call movements; 2 is the
     * favourites image and 3 the activation button. Each case reads mCard and mListener at click
     * time, so a later setListener takes effect without reattaching anything, and a null listener
     * makes the click a no-op.
     */
    @Override  // com.braroto.generated.callback.OnClickListener$Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CardModel card;
        CardEventHandler listener;
        switch(sourceId) {
            case 1: {
                card = this.mCard;
                listener = this.mListener;
                if((listener != null ? true : false)) {
                    listener.movements(card);
                }

                break;
            }
            case 2: {
                card = this.mCard;
                listener = this.mListener;
                if((listener != null ? true : false)) {
                    listener.onFavouriteItemClick(card);
                }

                break;
            }
            case 3: {
                card = this.mCard;
                listener = this.mListener;
                if((listener != null ? true : false)) {
                    listener.cardActivation(card);
                }

                break;
            }
            case 5: {
                card = this.mCard;
                listener = this.mListener;
                if((listener != null ? true : false)) {
                    listener.movements(card);
                }
            }
        }
    }
    /**
     * Example: after setListener alone the flags are 2, so neither the 4 nor the 5 test passes and
     * no view changes; after setCard they are 1, so all card-driven views are rewritten but the
     * listeners are not reattached.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass works from one card even if setCard is called meanwhile.
        CardModel card = this.mCard;
        // Nonzero when the card changed (bit 0) or everything was invalidated (bit 2).
        long cardDirty = dirtyFlags & 5L;
        boolean hasFavourites;
        int switchVisibility;
        String alias;
        int dispuestoCardColor;
        int availableTitleColor;
        Integer percentage;
        boolean notDisponibleVisible;
        boolean encendida;
        int dispuestoTitleColor;
        int atmTitleColor;
        int atmCardColor;
        int debitVisibility;
        String moneda_host;
        Long importeDispuesto_centimos;
        boolean cardGray;
        int typeCardColor;
        String estado;
        String onOffText;
        int loadingVisibility;
        Long limiteCajero_centimos;
        CharSequence cardNumber;
        int cardNumberColor;
        String percentageF;
        if(cardDirty != 0L) {
            boolean disponibleVisible;
            Boolean turningOnOff;
            String numeroTarjeta;
            String tipo;
            if(card != null) {
                disponibleVisible = card.getDisponibleVisible();
                percentage = card.getPercentage();
                cardGray = card.cardGray();
                importeDispuesto_centimos = card.getImporteDispuesto_centimos();
                encendida = card.getEncendida();
                moneda_host = card.getMoneda_host();
                alias = card.getAlias();
                estado = card.getEstado();
                hasFavourites = card.getHasFavourites();
                turningOnOff = card.isTurningOnOff();
                limiteCajero_centimos = card.getLimiteCajero_centimos();
                numeroTarjeta = card.getNumeroTarjeta();
                tipo = card.getTipo();
                percentageF = card.getPercentageF();
            }
            else {
                // With no card every value is false or null, and the views below receive those
                // defaults.
                disponibleVisible = false;
                percentage = null;
                tipo = null;
                cardGray = false;
                importeDispuesto_centimos = null;
                encendida = false;
                moneda_host = null;
                alias = null;
                estado = null;
                hasFavourites = false;
                turningOnOff = null;
                limiteCajero_centimos = null;
                numeroTarjeta = null;
                percentageF = null;
            }

            // Records the chosen branch of each gray-dependent value as extra bits in this local
            // copy only; they never reach mDirtyFlags.
            if(cardDirty != 0L) {
                if(cardGray) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x10000L | 0x400000L | 0x4000000L | 0x10000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x2000L | 0x8000L | 0x200000L | 0x2000000L | 0x8000000L;
                }
            }

            if((dirtyFlags & 0x800L) != 0L) {
                dirtyFlags |= cardGray ? 0x100000L : 0x80000L;
            }

            if((dirtyFlags & 5L) != 0L) {
                if(encendida) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x40000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x20000000L;
                }
            }

            notDisponibleVisible = !disponibleVisible;
            TextView tvTypeCard = this.tvTypeCard;
            // A gray card draws this text in braroto_gray_light instead of its normal color. The
            // same rule applies to the other text colors below.
            typeCardColor = cardGray ? ViewDataBinding.getColorFromResource(tvTypeCard, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvTypeCard, R.color.braroto_corporate_strong);
            TextView tvAvailableTitle = this.tvAvailableTitle;
            availableTitleColor = cardGray ? ViewDataBinding.getColorFromResource(tvAvailableTitle, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvAvailableTitle, R.color.braroto_black);
            TextView tvCardNumber = this.tvCardNumber;
            cardNumberColor = cardGray ? ViewDataBinding.getColorFromResource(tvCardNumber, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvCardNumber, R.color.braroto_black);
            TextView tvDispuestoCard = this.tvDispuestoCard;
            dispuestoCardColor = cardGray ? ViewDataBinding.getColorFromResource(tvDispuestoCard, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvDispuestoCard, R.color.braroto_black);
            TextView tvAtmCard = this.tvAtmCard;
            atmCardColor = cardGray ? ViewDataBinding.getColorFromResource(tvAtmCard, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvAtmCard, R.color.braroto_black);
            TextView tvAtmTitle = this.tvAtmTitle;
            atmTitleColor = cardGray ? ViewDataBinding.getColorFromResource(tvAtmTitle, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvAtmTitle, R.color.braroto_black);
            TextView tvDispuestoTitle = this.tvDispuestoTitle;
            dispuestoTitleColor = cardGray ? ViewDataBinding.getColorFromResource(tvDispuestoTitle, R.color.braroto_gray_light)
                    : ViewDataBinding.getColorFromResource(tvDispuestoTitle, R.color.braroto_black);
            // The label follows the on/off state: card_on_switch when encendida is true, otherwise
            // card_off_switch.
            onOffText = this.tvCardOnOffStatus.getResources()
                    .getString(encendida ? R.string.card_on_switch : R.string.card_off_switch);
            // safeUnbox turns a null isTurningOnOff into false, so a card that reports no value
            // counts as idle.
            boolean isTurningOnOff = ViewDataBinding.safeUnbox(turningOnOff);
            cardNumber = TransferibleUtils.cardNumberFormat(numeroTarjeta);
            // Sets bit 0x800 when the available balance is visible; the visibility computed after
            // this block reads that bit.
            if((dirtyFlags & 5L) != 0L) {
                if(notDisponibleVisible) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            if((dirtyFlags & 5L) != 0L) {
                if(isTurningOnOff) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 8L | 0x20000L;
                }
            }

            // Compares the card type with the exact string DEBITO; a null type counts as not
            // debit.
            boolean isDebit;
            if(tipo != null) {
                isDebit = tipo.equals("DEBITO");
            }
            else {
                isDebit = false;
            }

            if((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isDebit ? 0x1000000L : 0x800000L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE: while an on/off request is running the loading
            // view shows and the switch hides, the reverse when idle, and debit cards hide
            // mboundView9.
            loadingVisibility = isTurningOnOff ? 0 : 8;
            switchVisibility = isTurningOnOff ? 8 : 0;
            debitVisibility = isDebit ? 8 : 0;
        }
        else {
            moneda_host = null;
            debitVisibility = 0;
            atmCardColor = 0;
            atmTitleColor = 0;
            encendida = false;
            notDisponibleVisible = false;
            percentage = null;
            percentageF = null;
            limiteCajero_centimos = null;
            loadingVisibility = 0;
            estado = null;
            switchVisibility = 0;
            typeCardColor = 0;
            cardGray = false;
            dispuestoTitleColor = 0;
            importeDispuesto_centimos = null;
            dispuestoCardColor = 0;
            onOffText = null;
            hasFavourites = false;
            cardNumberColor = 0;
            cardNumber = null;
            availableTitleColor = 0;
            alias = null;
        }

        long cardChanged = dirtyFlags & 5L;
        // GONE (8) when the balance is not visible, or when it is visible but the card is gray.
        // For example, disponibleVisible true and cardGray true sets 0x800 and gives 8, while
        // cardGray false gives 0.
        int balanceAvailableVisibility = cardChanged != 0L
                ? (notDisponibleVisible ? 8 : ((dirtyFlags & 0x800L) != 0L && cardGray ? 8 : 0))
                : 0;
        // Attached only on invalidate-all; the callbacks look up mListener when fired, so a new
        // listener needs no reattachment.
        if((dirtyFlags & 4L) != 0L) {
            this.btnAccountMovements.setOnClickListener(this.mCallback23);
            this.ivFavoritesImage.setOnClickListener(this.mCallback20);
            this.mboundView1.setOnClickListener(this.mCallback19);
            this.mboundView20.setOnClickListener(this.mCallback21);
            // The null argument registers no attribute-change listener for the checked state, only
            // the checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.swCardStatus, this.mCallback22, null);
        }

        // Views that receive the whole card let CardBindingAdapters decide their state from it;
        // the rest get the values computed above.
        if(cardChanged != 0L) {
            CardBindingAdapters.setStatusImage(this.ivCardStatus, estado);
            BindingUtils.setIsVisible(this.ivFavoritesImage, hasFavourites);
            this.llBalanceAvailable.setVisibility(balanceAvailableVisibility);
            CardBindingAdapters.setShowDispuesto(this.llBalances, card);
            this.llCardStatusLoading.setVisibility(loadingVisibility);
            CardBindingAdapters.setCanEnable(this.llCardStatusSwitcher, card);
            CardBindingAdapters.setCanActivate(this.llcardActivation, card);
            CardBindingAdapters.setShowATM(this.mboundView16, card);
            CardBindingAdapters.setCanOperate(this.mboundView25, card);
            this.mboundView9.setVisibility(debitVisibility);
            // If the switch state differs from encendida, changing it fires the installed
            // mCallback22, so turnOnOff can run from a rebind as well as from the user.
            CompoundButtonBindingAdapter.setChecked(this.swCardStatus, encendida);
            this.swCardStatus.setVisibility(switchVisibility);
            CardBindingAdapters.setValue(this.tarjetasGraph, percentage);
            this.tvAtmCard.setTextColor(atmCardColor);
            // The amount is passed in cents together with moneda_host; CurrencyUtils does the
            // formatting.
            CurrencyUtils.setSizedCurrency(this.tvAtmCard, limiteCajero_centimos, moneda_host);
            this.tvAtmTitle.setTextColor(atmTitleColor);
            TextViewBindingAdapter.setText(this.tvAvailableCard, percentageF);
            this.tvAvailableTitle.setTextColor(availableTitleColor);
            TextViewBindingAdapter.setText(this.tvCardNumber, cardNumber);
            this.tvCardNumber.setTextColor(cardNumberColor);
            TextViewBindingAdapter.setText(this.tvCardOnOffStatus, onOffText);
            CardBindingAdapters.setStatusText(this.tvCardStatus, estado);
            this.tvDispuestoCard.setTextColor(dispuestoCardColor);
            CurrencyUtils.setSizedCurrency(this.tvDispuestoCard, importeDispuesto_centimos, moneda_host);
            this.tvDispuestoTitle.setTextColor(dispuestoTitleColor);
            TextViewBindingAdapter.setText(this.tvTypeCard, alias);
            this.tvTypeCard.setTextColor(typeCardColor);
            CardBindingAdapters.setStatusBullet(this.vCardStatus, estado);
        }
    }
    /**
     * True while any bit set by a setter or by invalidateAll still waits for executeBindings.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }
    /**
     * Overwrites rather than ORs the flags: bit 2 alone makes executeBindings redo both the card
     * views and the listeners, so pending bits 0 and 1 need not survive.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
    /**
     * Always false because this binding observes no fields; changes inside a CardModel show only
     * after setCard or invalidateAll.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Bit 0 makes the next pass rewrite the card views; notifyPropertyChanged(5) tells observers
     * that the card variable changed, and requestRebind schedules the pass.
     */
    @Override  // com.braroto.databinding.ItemOverviewCardBinding
    public void setCard(@Nullable CardModel card) {
        this.mCard = card;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 1 alone triggers no view updates in executeBindings; the new listener is simply used by
     * the next click or toggle.
     */
    @Override  // com.braroto.databinding.ItemOverviewCardBinding
    public void setListener(@Nullable CardEventHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Routes by variable id: 5 goes to setCard and 20 to setListener, and any other id returns
     * false. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(5 == variableId) {
            this.setCard(((CardModel)variable));
        }
        else {
            if(20 != variableId) {
                return false;
            }

            this.setListener(((CardEventHandler)variable));
        }

        return true;
    }
}
