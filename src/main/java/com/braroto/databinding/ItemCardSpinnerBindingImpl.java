/*
 * Fills an item_card_spinner row from a CardModel: its alias goes to tvAlias, and its
 * numeroTarjeta, parsed as HTML, goes to tvIban. setCard sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears both under the instance lock and runs its single update
 * block when either bit is present. There is no click handling and no watched field.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

public class ItemCardSpinnerBindingImpl extends ItemCardSpinnerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvHeader and llMainItem are located by id at slots 3 and 4. The root, tvAlias and tvIban
        // are located through their tags at slots 0 to 2.
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.llMainItem, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemCardSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, 0 to 4, for the constructor below to cast by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCardSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlias.setTag(null);
        this.tvIban.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2, so the first pass runs the update block even before any card is
                // set.
                mDirtyFlags = 0x2L;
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
        // 5 is the variable id for card, matching notifyPropertyChanged(5). Any other id returns
        // false.
        if (5 == variableId) {
            setCard((com.braroto.features.cards.models.CardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable com.braroto.features.cards.models.CardModel Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        java.lang.String mCardAlias = null;
        android.text.Spanned mCardNumeroTarjetaAndroidTextHtmlFromHtml = null;
        java.lang.String mCardNumeroTarjeta = null;
        com.braroto.features.cards.models.CardModel mCard = this.mCard;

        // The mask 0x3 joins the card bit and the invalidate bit, so either one refreshes both
        // text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mCard != null) {
                    // read mCard.alias
                    mCardAlias = mCard.getAlias();
                    // read mCard.numeroTarjeta
                    mCardNumeroTarjeta = mCard.getNumeroTarjeta();
                }


                // read android.text.Html.fromHtml(mCard.numeroTarjeta)
                mCardNumeroTarjetaAndroidTextHtmlFromHtml = android.text.Html.fromHtml(mCardNumeroTarjeta);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvIban receives the parsed Spanned rather than the raw string, so any markup in
            // numeroTarjeta shows as formatting instead of literal tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, mCardAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIban, mCardNumeroTarjetaAndroidTextHtmlFromHtml);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
