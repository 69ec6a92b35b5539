/*
 * Backs the item_card_movement layout: it holds a final reference to each of its views and two
 * bindable variables, a MovementExpandHandler and a CardMovementsModel, which a subclass sets
 * through the abstract setters. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_card_movement, so
 * callers get a concrete subclass picked by the data binding runtime for that layout. The
 * overloads that are not deprecated only add DataBindingUtil.getDefaultComponent() as the
 * component. The getters return the stored fields as they are.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.adapters.MovementExpandHandler;
import com.braroto.features.cards.models.CardMovementsModel;

public abstract class ItemCardMovementBinding extends ViewDataBinding {

    /**
     * Read back by getExpandListener. Only the subclass setter also marks the binding dirty and
     * requests a rebind, so the setter is the path that updates the screen.
     */
    @Bindable
    public MovementExpandHandler mExpandListener;
    /**
     * The movement shown by this item, read by getMMovement. As with mExpandListener, only
     * setMMovement schedules the views to be refreshed from it.
     */
    @Bindable
    public CardMovementsModel mMovement;

    /**
     * Every view field is final and is assigned once in the constructor from the views the
     * subclass resolved out of the layout, so none can be replaced after construction.
     */
    @NonNull
    public final LinearLayout btnManage;

    @NonNull
    public final LinearLayout dateHeaderContainerUp;

    @NonNull
    public final ImageView ivMovementType;

    @NonNull
    public final ImageView ivStateContracted;

    @NonNull
    public final ImageView ivStateExpanded;

    @NonNull
    public final LinearLayout layoutInstalment;

    @NonNull
    public final LinearLayout layoutPendingAmount;

    @NonNull
    public final LinearLayout layoutTimeLimit;

    @NonNull
    public final LinearLayout lineaInferiorMovimientos;

    @NonNull
    public final LinearLayout llButtonManageContainer;

    @NonNull
    public final LinearLayout llDateHeader;

    @NonNull
    public final LinearLayout llExpandedInfoContainer;

    @NonNull
    public final LinearLayout llExpandedInfoContainerMultipocket;

    @NonNull
    public final LinearLayout llItemContent;

    @NonNull
    public final TextView tipoMultiBolsillo;

    @NonNull
    public final LinearLayout topHeader;

    @NonNull
    public final TextView tvCardDateTitle;

    @NonNull
    public final TextView tvCardDateValue;

    @NonNull
    public final TextView tvComerceTitle;

    @NonNull
    public final TextView tvComerceValue;

    @NonNull
    public final TextView tvConcept;

    @NonNull
    public final TextView tvGroupDate;

    @NonNull
    public final TextView tvInstalmentTitle;

    @NonNull
    public final TextView tvInstalmentValue;

    @NonNull
    public final TextView tvMethodOfPayment;

    @NonNull
    public final TextView tvMethodOfPaymentValue;

    @NonNull
    public final TextView tvMovementAmount;

    @NonNull
    public final TextView tvMovementType;

    @NonNull
    public final TextView tvPendingAmountTitle;

    @NonNull
    public final TextView tvPendingAmountValue;

    @NonNull
    public final TextView tvPopulationTitle;

    @NonNull
    public final TextView tvPopulationValue;

    @NonNull
    public final TextView tvStatusTitle;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvTimeLimitTitle;

    @NonNull
    public final TextView tvTimeLimitValue;

    @NonNull
    public final View vContinueLine;

    /**
     * Hands the binding component, root view and number of watched local fields to
     * ViewDataBinding, then stores each view in its same-named field. The subclass passes views by
     * position, so the parameter order must match the field order exactly. Reordering either list
     * silently stores the wrong view under a name, or fails on the subclass cast.
     */
    public ItemCardMovementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnManage, LinearLayout dateHeaderContainerUp, ImageView ivMovementType, ImageView ivStateContracted, ImageView ivStateExpanded, LinearLayout layoutInstalment, LinearLayout layoutPendingAmount, LinearLayout layoutTimeLimit, LinearLayout lineaInferiorMovimientos, LinearLayout llButtonManageContainer, LinearLayout llDateHeader, LinearLayout llExpandedInfoContainer, LinearLayout llExpandedInfoContainerMultipocket, LinearLayout llItemContent, TextView tipoMultiBolsillo, LinearLayout topHeader, TextView tvCardDateTitle, TextView tvCardDateValue, TextView tvComerceTitle, TextView tvComerceValue, TextView tvConcept, TextView tvGroupDate, TextView tvInstalmentTitle, TextView tvInstalmentValue, TextView tvMethodOfPayment, TextView tvMethodOfPaymentValue, TextView tvMovementAmount, TextView tvMovementType, TextView tvPendingAmountTitle, TextView tvPendingAmountValue, TextView tvPopulationTitle, TextView tvPopulationValue, TextView tvStatusTitle, TextView tvStatusValue, TextView tvTimeLimitTitle, TextView tvTimeLimitValue, View vContinueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManage = btnManage;
        this.dateHeaderContainerUp = dateHeaderContainerUp;
        this.ivMovementType = ivMovementType;
        this.ivStateContracted = ivStateContracted;
        this.ivStateExpanded = ivStateExpanded;
        this.layoutInstalment = layoutInstalment;
        this.layoutPendingAmount = layoutPendingAmount;
        this.layoutTimeLimit = layoutTimeLimit;
        this.lineaInferiorMovimientos = lineaInferiorMovimientos;
        this.llButtonManageContainer = llButtonManageContainer;
        this.llDateHeader = llDateHeader;
        this.llExpandedInfoContainer = llExpandedInfoContainer;
        this.llExpandedInfoContainerMultipocket = llExpandedInfoContainerMultipocket;
        this.llItemContent = llItemContent;
        this.tipoMultiBolsillo = tipoMultiBolsillo;
        this.topHeader = topHeader;
        this.tvCardDateTitle = tvCardDateTitle;
        this.tvCardDateValue = tvCardDateValue;
        this.tvComerceTitle = tvComerceTitle;
        this.tvComerceValue = tvComerceValue;
        this.tvConcept = tvConcept;
        this.tvGroupDate = tvGroupDate;
        this.tvInstalmentTitle = tvInstalmentTitle;
        this.tvInstalmentValue = tvInstalmentValue;
        this.tvMethodOfPayment = tvMethodOfPayment;
        this.tvMethodOfPaymentValue = tvMethodOfPaymentValue;
        this.tvMovementAmount = tvMovementAmount;
        this.tvMovementType = tvMovementType;
        this.tvPendingAmountTitle = tvPendingAmountTitle;
        this.tvPendingAmountValue = tvPendingAmountValue;
        this.tvPopulationTitle = tvPopulationTitle;
        this.tvPopulationValue = tvPopulationValue;
        this.tvStatusTitle = tvStatusTitle;
        this.tvStatusValue = tvStatusValue;
        this.tvTimeLimitTitle = tvTimeLimitTitle;
        this.tvTimeLimitValue = tvTimeLimitValue;
        this.vContinueLine = vContinueLine;
    }

    /**
     * The implementation stores the handler, sets its own dirty bit and requests a rebind. The
     * handler is read only when the item is clicked, not when views are refreshed.
     */
    public abstract void setExpandListener(@Nullable MovementExpandHandler expandListener);

    @Nullable
    public MovementExpandHandler getExpandListener() {
        return mExpandListener;
    }

    /**
     * The implementation stores the model and marks the model-dependent views for refresh on the
     * next binding pass.
     */
    public abstract void setMMovement(@Nullable CardMovementsModel mMovement);

    @Nullable
    public CardMovementsModel getMMovement() {
        return mMovement;
    }

    /**
     * Inflates item_card_movement with the default component. With attachToRoot true the inflated
     * view is added to root. With root null and attachToRoot false, a detached view is returned.
     */
    @NonNull
    public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are not resolved
     * against any parent until the caller adds the view somewhere.
     */
    @NonNull
    public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The return is marked
     * nullable, so callers must check it.
     */
    @Nullable
    public static ItemCardMovementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, but the caller chooses the binding component, which may
     * be null.
     */
    @NonNull
    @Deprecated
    public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardMovementBinding>inflateInternal(inflater, R.layout.item_card_movement, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, using the given component.
     */
    @NonNull
    @Deprecated
    public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCardMovementBinding>inflateInternal(inflater, R.layout.item_card_movement, null, false, component);
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
     */
    @Nullable
    @Deprecated
    public static ItemCardMovementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardMovementBinding)bind(component, view, R.layout.item_card_movement);
    }
}
