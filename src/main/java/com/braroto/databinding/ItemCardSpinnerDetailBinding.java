/*
 * Binds the item_card_spinner_detail layout to a CardModel by keeping the layout's numCard text
 * view and the current card. The static inflate and bind factories all end in two overloads that
 * pass a binding component to ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil's default. setCard is left to a subclass, which decides how the card reaches the
 * view.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.models.CardModel;

public abstract class ItemCardSpinnerDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView numCard;

    /**
     * Card last assigned by the subclass's setCard; getCard returns it, and it is null until one
     * is set.
     */
    @Bindable
    public CardModel mCard;

    public ItemCardSpinnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView numCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numCard = numCard;
    }

    public abstract void setCard(@Nullable CardModel card);

    @Nullable
    public CardModel getCard() {
        return mCard;
    }

    @NonNull
    public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so adapters
        // registered with DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached (null root, attachToRoot false), so the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner_detail, root, attachToRoot, component);
    }

    public static ItemCardSpinnerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardSpinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the result can be cast to this type; view must be the root of an
        // item_card_spinner_detail layout.
        return (ItemCardSpinnerDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_card_spinner_detail);
    }
}
