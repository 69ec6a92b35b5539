/*
 * Drives an item_card_movement row: it copies CardMovementsModel values into the row's views
 * through binding adapters and sends clicks on llItemContent to the MovementExpandHandler. Shared
 * state is the bitmask mDirtyFlags. Each setter ORs in its bit and requests a rebind, and
 * invalidateAll sets the bit that attaches the click listener. executeBindings takes and clears
 * the mask under the instance lock and then runs only the blocks whose bits are set. A click
 * reaches _internalCallbackOnClick through mCallback9 with source id 1, and that method reads the
 * listener and model current at click time.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

public class ItemCardMovementBindingImpl extends ItemCardMovementBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views located by id, at slots 14 to 37.
        // Views located through their layout tags, at slots 0 to 13, are not listed here; they are
        // the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDateHeader, 14);
        sViewsWithIds.put(R.id.topHeader, 15);
        sViewsWithIds.put(R.id.dateHeaderContainerUp, 16);
        sViewsWithIds.put(R.id.vContinueLine, 17);
        sViewsWithIds.put(R.id.ivMovementType, 18);
        sViewsWithIds.put(R.id.tipoMultiBolsillo, 19);
        sViewsWithIds.put(R.id.llExpandedInfoContainer, 20);
        sViewsWithIds.put(R.id.tvCardDateTitle, 21);
        sViewsWithIds.put(R.id.tvPopulationTitle, 22);
        sViewsWithIds.put(R.id.tvComerceTitle, 23);
        sViewsWithIds.put(R.id.tvStatusTitle, 24);
        sViewsWithIds.put(R.id.llExpandedInfoContainerMultipocket, 25);
        sViewsWithIds.put(R.id.tvMethodOfPayment, 26);
        sViewsWithIds.put(R.id.tvMethodOfPaymentValue, 27);
        sViewsWithIds.put(R.id.layoutTimeLimit, 28);
        sViewsWithIds.put(R.id.tvTimeLimitTitle, 29);
        sViewsWithIds.put(R.id.tvTimeLimitValue, 30);
        sViewsWithIds.put(R.id.layoutPendingAmount, 31);
        sViewsWithIds.put(R.id.tvPendingAmountTitle, 32);
        sViewsWithIds.put(R.id.layoutInstalment, 33);
        sViewsWithIds.put(R.id.tvInstalmentTitle, 34);
        sViewsWithIds.put(R.id.llButtonManageContainer, 35);
        sViewsWithIds.put(R.id.btnManage, 36);
        sViewsWithIds.put(R.id.linea_inferior_movimientos, 37);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the view tree under root and fills an array of 38 slots (0 to 37), which
     * the next constructor reads by index.
     */
    public ItemCardMovementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 watched local fields, matching onFieldChange, which never reacts to anything. Each
     * view is cast from a fixed slot; for example, btnManage comes from slot 36, as registered for
     * R.id.btnManage above.
     */
    public ItemCardMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[17]
            );
        // Clears the layout tags that mapBindings used to find these views, so the tag slot on
        // each view is free after mapping.
        this.ivStateContracted.setTag(null);
        this.ivStateExpanded.setTag(null);
        this.llItemContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardDateValue.setTag(null);
        this.tvComerceValue.setTag(null);
        this.tvConcept.setTag(null);
        this.tvGroupDate.setTag(null);
        this.tvInstalmentValue.setTag(null);
        this.tvMovementAmount.setTag(null);
        this.tvMovementType.setTag(null);
        this.tvPendingAmountValue.setTag(null);
        this.tvPopulationValue.setTag(null);
        this.tvStatusValue.setTag(null);
        // Stores this binding on the root view, which is how bind and DataBindingUtil find an
        // existing binding for that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer sets every bit. This call narrows the mask to 0x4 before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of ORing. Because 0x4 & 0x6 = 0x4 and 0x4 &
                // 0x4 = 0x4, both blocks of executeBindings still run: the model views get their
                // values, or null and 0 if no movement is set, and the click listener is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 12 and 23 are the variable ids also used in notifyPropertyChanged for expandListener and
     * mMovement. Any other id returns false to tell the caller this layout has no such variable. A
     * value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setExpandListener((com.braroto.features.cards.adapters.MovementExpandHandler) variable);
        }
        else if (23 == variableId) {
            setMMovement((com.braroto.features.cards.models.CardMovementsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, but 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so changing only the listener refreshes
     * no views. The click path reads mExpandListener when the click happens, so the new handler
     * takes effect anyway.
     */
    @Override
    public void setExpandListener(@Nullable com.braroto.features.cards.adapters.MovementExpandHandler ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Because 0x2 & 0x6 is nonzero, the next pass reapplies every model-driven view,
     * but it does not reattach the click listener.
     */
    @Override
    public void setMMovement(@Nullable com.braroto.features.cards.models.CardMovementsModel MMovement) {
        this.mMovement = MMovement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so no change inside the model triggers a rebind; only
     * calling setMMovement again does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask inside the lock, so a setter that runs during the pass sets bits
     * for the following pass instead of having them wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        java.lang.Integer mMovementEstadoMov = null;
        java.lang.String mMovementPoblacion = null;
        java.lang.String mMovementCuotaMensual = null;
        long mMovementOpTimeStamp = 0;
        java.lang.String mMovementTipoFacDesc = null;
        java.lang.String mMovementComercio = null;
        java.lang.Long mMovementCuotaMensualCentimos = null;
        java.lang.String mMovementImportePendiente = null;
        java.lang.String mMovementMoneda_host = null;
        java.lang.Long mMovementImporteCentimos = null;
        java.lang.String mMovementConcepto = null;
        long mMovementFcontableLong = 0;
        // A local copy, so the whole pass reads one model reference even if setMMovement runs at
        // the same time.
        com.braroto.features.cards.models.CardMovementsModel mMovement = this.mMovement;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every local keeps its default (null, or 0 for the two
                // timestamps), and the adapters below still run with those defaults.
                if (mMovement != null) {
                    // read mMovement.estadoMov
                    mMovementEstadoMov = mMovement.getEstadoMov();
                    // read mMovement.poblacion
                    mMovementPoblacion = mMovement.getPoblacion();
                    // read mMovement.cuotaMensual
                    mMovementCuotaMensual = mMovement.getCuotaMensual();
                    // read mMovement.opTimeStamp
                    mMovementOpTimeStamp = mMovement.getOpTimeStamp();
                    // read mMovement.tipoFacDesc
                    mMovementTipoFacDesc = mMovement.getTipoFacDesc();
                    // read mMovement.comercio
                    mMovementComercio = mMovement.getComercio();
                    // read mMovement.cuotaMensualCentimos
                    mMovementCuotaMensualCentimos = mMovement.getCuotaMensual_centimos();
                    // read mMovement.importePendiente
                    mMovementImportePendiente = mMovement.getImportePendiente();
                    // read mMovement.moneda_host
                    mMovementMoneda_host = mMovement.getMoneda_host();
                    // read mMovement.importeCentimos
                    mMovementImporteCentimos = mMovement.getImporte_centimos();
                    // read mMovement.concepto
                    mMovementConcepto = mMovement.getConcepto();
                    // read mMovement.fcontableLong
                    mMovementFcontableLong = mMovement.fcontableLong();
            }
        }
        // All three estado views go through setEstadoMovimientoTarjeta with the same estadoMov.
        // tvInstalmentValue gets setText with cuotaMensual first and then
        // CurrencyUtils.setCurrency with the cents value, in that order. The amounts are passed as
        // cents together with moneda_host.
        if ((dirtyFlags & 0x6L) != 0) {

            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.ivStateContracted, mMovementEstadoMov);
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.ivStateExpanded, mMovementEstadoMov);
            com.braroto.features.cards.adapters.CardBindingAdapters.getMovementDate(this.tvCardDateValue, mMovementFcontableLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComerceValue, mMovementComercio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConcept, mMovementConcepto);
            com.braroto.features.cards.adapters.CardBindingAdapters.getMovementGroupDate(this.tvGroupDate, mMovementOpTimeStamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstalmentValue, mMovementCuotaMensual);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvInstalmentValue, mMovementCuotaMensualCentimos, mMovementMoneda_host);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvMovementAmount, mMovementImporteCentimos, mMovementMoneda_host);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovementType, mMovementTipoFacDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPendingAmountValue, mMovementImportePendiente);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopulationValue, mMovementPoblacion);
            com.braroto.features.cards.adapters.CardBindingAdapters.setEstadoMovimientoTarjeta(this.tvStatusValue, mMovementEstadoMov);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after a
        // full invalidation, never by a setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llItemContent.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // mExpandListener
        com.braroto.features.cards.adapters.MovementExpandHandler mExpandListener = this.mExpandListener;
        // mMovement
        com.braroto.features.cards.models.CardMovementsModel mMovement = this.mMovement;
        // mExpandListener != null
        boolean mExpandListenerJavaLangObjectNull = false;
        // mExpandListener != null
        mExpandListenerJavaLangObjectNull = (mExpandListener) != (null);

        // With no handler set, the click is dropped. The model is passed as it is, even when it is
        // null.
        if (mExpandListenerJavaLangObjectNull) {

            mExpandListener.toggleExpand(mMovement);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandListener
        flag 1 (0x2L): mMovement
        flag 2 (0x4L): null
    flag mapping end*/
}
