/*
 * Writes the bound card's alias into numCard. setCard and invalidateAll each record a bit in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes a snapshot
 * of those flags, clears them, and pushes the alias to the text view, or null when no card is set.
 * mapBindings finds two views, the root LinearLayout at slot 0 and numCard at slot 1. No
 * observable fields are tracked, so onFieldChange never causes a rebind.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.features.cards.models.CardModel;

public class ItemCardSpinnerDetailBindingImpl extends ItemCardSpinnerDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads as dirty; bit 1 marks a card change and bit 2 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public ItemCardSpinnerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemCardSpinnerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        numCard.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings writes the text even if setCard is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops bit 1, but mask 3 in executeBindings still matches
            // 2, so the text is rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only id routed to setCard; any other id returns false, telling the caller the
        // variable was not applied.
        if (5 == variableId) {
            setCard((CardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable CardModel Card) {
        this.mCard = Card;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 5 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String cardAlias = null;
        // Reading and clearing under the lock means a setCard racing this pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CardModel card = mCard;

        // After setCard alone, dirtyFlags is 1 and 1 & 3 = 1, so the alias is read; with a null
        // card cardAlias stays null and the text is set to null.
        if ((dirtyFlags & 3L) != 0 && card != null) {
            cardAlias = card.getAlias();
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.numCard, cardAlias);
        }
    }
}
