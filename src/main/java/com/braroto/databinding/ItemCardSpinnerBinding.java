/*
 * Backs the item_card_spinner layout, holding its LinearLayout llMainItem, three TextViews and one
 * bindable CardModel that a subclass sets through setCard. Every static inflate and bind overload
 * goes to ViewDataBinding with R.layout.item_card_spinner; the ones not deprecated only add the
 * default component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.models.CardModel;

public abstract class ItemCardSpinnerBinding extends ViewDataBinding {

    /**
     * Read back by getCard. Only setCard in the implementation also marks the views for refresh.
     */
    @Bindable
    public CardModel mCard;

    @NonNull
    public final LinearLayout llMainItem;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvIban;

    /**
     * Stores each view in its field in the order the subclass passes them by position, so both
     * lists must stay aligned.
     */
    public ItemCardSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMainItem, TextView tvAlias, TextView tvHeader, TextView tvIban) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainItem = llMainItem;
        this.tvAlias = tvAlias;
        this.tvHeader = tvHeader;
        this.tvIban = tvIban;
    }

    /**
     * The implementation stores the card, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setCard(@Nullable CardModel card);

    @Nullable
    public CardModel getCard() {
        return mCard;
    }

    /**
     * With a null root and attachToRoot false, the view comes back detached.
     */
    @NonNull
    public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemCardSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardSpinnerBinding>inflateInternal(inflater, R.layout.item_card_spinner, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCardSpinnerBinding>inflateInternal(inflater, R.layout.item_card_spinner, null, false, component);
    }

    /**
     * Casts the ViewDataBinding.bind result for item_card_spinner to this type. The return is
     * marked nullable.
     */
    @Nullable
    @Deprecated
    public static ItemCardSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardSpinnerBinding)bind(component, view, R.layout.item_card_spinner);
    }
}
