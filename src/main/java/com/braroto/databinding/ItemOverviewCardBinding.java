/*
 * Holds references to the id-bearing views of the item_overview_card layout, including buttons,
 * card images, balance rows, a status switch with its loading spinner, a CustomGauge and several
 * text views. It also holds two bindable variables, a CardModel and a CardEventHandler. The
 * constructor only stores the views it is given. The subclass supplies setCard and setListener, so
 * which views these variables drive is decided there, not here. Callers get an instance from the
 * inflate or bind factories, which name the layout and delegate to ViewDataBinding, and then set
 * the card and listener.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.adapters.CardEventHandler;
import com.braroto.features.cards.models.CardModel;
import com.elroro.coreui.widgets.customgauge.CustomGauge;

public abstract class ItemOverviewCardBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAccountMovements;
    @NonNull
    public final Button btnFirstOperation;
    @NonNull
    public final Button btnSecondOperation;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final ImageView ivCardStatus;
    @NonNull
    public final ImageView ivChipHome;
    @NonNull
    public final ImageView ivFavoritesImage;
    @NonNull
    public final LinearLayout llAliasAccount;
    @NonNull
    public final LinearLayout llBalanceAvailable;
    @NonNull
    public final LinearLayout llBalances;
    @NonNull
    public final LinearLayout llCardStatus;
    @NonNull
    public final ProgressBar llCardStatusLoading;
    @NonNull
    public final LinearLayout llCardStatusSwitcher;
    @NonNull
    public final LinearLayout llCardsContainer;
    @NonNull
    public final LinearLayout llcardActivation;
    @NonNull
    public final SwitchCompat swCardStatus;
    @NonNull
    public final CustomGauge tarjetasGraph;
    @NonNull
    public final TextView tvAtmCard;
    @NonNull
    public final TextView tvAtmTitle;
    @NonNull
    public final TextView tvAvailableCard;
    @NonNull
    public final TextView tvAvailableTitle;
    @NonNull
    public final TextView tvCardNumber;
    @NonNull
    public final TextView tvCardOnOffStatus;
    @NonNull
    public final TextView tvCardStatus;
    @NonNull
    public final TextView tvDispuestoCard;
    @NonNull
    public final TextView tvDispuestoTitle;
    @NonNull
    public final TextView tvTypeCard;
    @NonNull
    public final View vCardStatus;

    /**
     * Card shown by this item; getCard returns it, and it is null until the subclass's setCard
     * assigns it.
     */
    @Bindable
    public CardModel mCard;
    /**
     * Handler for this item's interactions; like mCard, getListener returns whatever the
     * subclass's setListener last stored, or null.
     */
    @Bindable
    public CardEventHandler mListener;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; each view argument is stored as given,
     * so callers must pass the views in this parameter order or fields will point at the wrong
     * widgets.
     */
    public ItemOverviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccountMovements, Button btnFirstOperation, Button btnSecondOperation, ImageView ivCard, ImageView ivCardStatus, ImageView ivChipHome, ImageView ivFavoritesImage, LinearLayout llAliasAccount, LinearLayout llBalanceAvailable, LinearLayout llBalances, LinearLayout llCardStatus, ProgressBar llCardStatusLoading, LinearLayout llCardStatusSwitcher, LinearLayout llCardsContainer, LinearLayout llcardActivation, SwitchCompat swCardStatus, CustomGauge tarjetasGraph, TextView tvAtmCard, TextView tvAtmTitle, TextView tvAvailableCard, TextView tvAvailableTitle, TextView tvCardNumber, TextView tvCardOnOffStatus, TextView tvCardStatus, TextView tvDispuestoCard, TextView tvDispuestoTitle, TextView tvTypeCard, View vCardStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccountMovements = btnAccountMovements;
        this.btnFirstOperation = btnFirstOperation;
        this.btnSecondOperation = btnSecondOperation;
        this.ivCard = ivCard;
        this.ivCardStatus = ivCardStatus;
        this.ivChipHome = ivChipHome;
        this.ivFavoritesImage = ivFavoritesImage;
        this.llAliasAccount = llAliasAccount;
        this.llBalanceAvailable = llBalanceAvailable;
        this.llBalances = llBalances;
        this.llCardStatus = llCardStatus;
        this.llCardStatusLoading = llCardStatusLoading;
        this.llCardStatusSwitcher = llCardStatusSwitcher;
        this.llCardsContainer = llCardsContainer;
        this.llcardActivation = llcardActivation;
        this.swCardStatus = swCardStatus;
        this.tarjetasGraph = tarjetasGraph;
        this.tvAtmCard = tvAtmCard;
        this.tvAtmTitle = tvAtmTitle;
        this.tvAvailableCard = tvAvailableCard;
        this.tvAvailableTitle = tvAvailableTitle;
        this.tvCardNumber = tvCardNumber;
        this.tvCardOnOffStatus = tvCardOnOffStatus;
        this.tvCardStatus = tvCardStatus;
        this.tvDispuestoCard = tvDispuestoCard;
        this.tvDispuestoTitle = tvDispuestoTitle;
        this.tvTypeCard = tvTypeCard;
        this.vCardStatus = vCardStatus;
    }

    /**
     * Abstract, so the subclass decides which views react to the card and when a rebind is
     * requested.
     */
    public abstract void setCard(@Nullable CardModel card);

    @Nullable
    public CardModel getCard() {
        return mCard;
    }

    /**
     * Abstract like setCard; the subclass decides how the handler is wired to the buttons and
     * switch.
     */
    public abstract void setListener(@Nullable CardEventHandler listener);

    @Nullable
    public CardEventHandler getListener() {
        return mListener;
    }

    @NonNull
    public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so adapters registered there apply to this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_card, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; a non-null root also
        // supplies its layout params either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_card, root, attachToRoot, component);
    }

    public static ItemOverviewCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOverviewCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of an item_overview_card
        // layout.
        return (ItemOverviewCardBinding) ViewDataBinding.bind(component, view, R.layout.item_overview_card);
    }
}
