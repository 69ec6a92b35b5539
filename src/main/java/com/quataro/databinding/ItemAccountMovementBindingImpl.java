/*
 * Fills one account-movement row from an AccountMovementModel and routes taps on the item content
 * to the expand handler. Setting the movement or the expand handler stores it, raises a dirty bit
 * and requests a rebind. executeBindings then snapshots and clears the bits, reads each movement
 * field once, and pushes dates, times, currency amounts, concept and type into their TextViews
 * through binding adapters. The click listener reads the current handler and movement when a tap
 * arrives. Dirty bits are 0x1 for the expand handler, 0x2 for the movement and 0x8 for full
 * invalidation.
 */
package com.quataro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.BR;
import com.quataro.R;
import com.quataro.adapters.MovementExpandHandler;
import com.quataro.adapters.MovementPDFHandler;
import com.quataro.models.AccountMovementModel;

public class ItemAccountMovementBindingImpl extends ItemAccountMovementBinding implements com.quataro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 24 hold views that only need references. Slots 0 to 9 are the root and the
        // bound views, whose tags the constructor clears, giving 25 slots in all.
        sViewsWithIds.put(R.id.llDateHeader, 10);
        sViewsWithIds.put(R.id.topHeader, 11);
        sViewsWithIds.put(R.id.dateHeaderContainer, 12);
        sViewsWithIds.put(R.id.vContinueLine, 13);
        sViewsWithIds.put(R.id.ivMovementType, 14);
        sViewsWithIds.put(R.id.ivAttachedDoc, 15);
        sViewsWithIds.put(R.id.llExpandedInfoContainer, 16);
        sViewsWithIds.put(R.id.tvAccDateTitle, 17);
        sViewsWithIds.put(R.id.tvValueDateTitle, 18);
        sViewsWithIds.put(R.id.tvBalanceTitle, 19);
        sViewsWithIds.put(R.id.tvTypeTitle, 20);
        sViewsWithIds.put(R.id.llButtonContainer, 21);
        sViewsWithIds.put(R.id.btnShare, 22);
        sViewsWithIds.put(R.id.btnPdf, 23);
        sViewsWithIds.put(R.id.linea_inferior_movimientos, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * A single click listener with source id 1 that forwards taps to _internalCallbackOnClick on
     * this binding.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemAccountMovementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ItemAccountMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // btnPdf comes first but lives in slot 23.
        super(bindingComponent, root, 0
            , (Button) bindings[23]
            , (Button) bindings[22]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (View) bindings[13]
            );
        this.llItemContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccDateValue.setTag(null);
        this.tvBalanceValue.setTag(null);
        this.tvConcept.setTag(null);
        this.tvGroupDate.setTag(null);
        this.tvMovementAmount.setTag(null);
        this.tvMovementTime.setTag(null);
        this.tvTypeValue.setTag(null);
        this.tvValueDateValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quataro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything dirty, so the next pass both attaches the click listener
                // and binds the movement fields.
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
        if (BR.expandListener == variableId) {
            setExpandListener((com.quataro.adapters.MovementExpandHandler) variable);
        }
        else if (BR.mMovement == variableId) {
            setMMovement((com.quataro.models.AccountMovementModel) variable);
        }
        else if (BR.pdfListener == variableId) {
            setPdfListener((com.quataro.adapters.MovementPDFHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpandListener(@Nullable MovementExpandHandler ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            // Bit 0x1 falls in no mask checked by executeBindings, because the handler is read
            // only when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expandListener);
        super.requestRebind();
    }
    @Override
    public void setMMovement(@Nullable AccountMovementModel MMovement) {
        this.mMovement = MMovement;
        synchronized(this) {
            // 0x2 is inside mask 0xa. After construction the flags are 0x8, and setting a movement
            // makes them 0xa, so one pass installs the listener and fills the texts. A later set
            // leaves just 0x2; 0x2 & 0x8 is 0, so the listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mMovement);
        super.requestRebind();
    }
    @Override
    public void setPdfListener(@Nullable MovementPDFHandler PdfListener) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mPdfListener = PdfListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under one lock, so a setter running during this pass
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or 0 defaults when the movement is null, so the adapters
        // receive null texts and 0 timestamps.
        java.lang.String mMovementMonedaHost = null;
        long mMovementFcontableLong = 0;
        java.lang.Long mMovementSaldoCentimos = null;
        com.quataro.models.AccountMovementModel mMovement = this.mMovement;
        java.lang.String mMovementConceptoLowerCase = null;
        java.lang.String mMovementConcepto = null;
        java.lang.String mMovementTipo = null;
        long mMovementFvalorLong = 0;
        java.lang.Long mMovementImporteCentimos = null;
        long mMovementOpTimeStamp = 0;

        // 0xa is 0x2 | 0x8, meaning a changed movement or a full invalidation; a change to only
        // the expand handler skips these reads.
        if ((dirtyFlags & 0xaL) != 0) {



                if (mMovement != null) {
                    // read mMovement.moneda_host
                    mMovementMonedaHost = mMovement.getMoneda_host();
                    // read mMovement.concepto
                    mMovementConcepto = mMovement.getConcepto();
                    // read mMovement.tipo
                    mMovementTipo = mMovement.getTipo();
                    // read mMovement.opTimeStamp
                    mMovementOpTimeStamp = mMovement.getOpTimeStamp();
                    // read mMovement.saldo_centimos
                    mMovementSaldoCentimos = mMovement.getSaldo_centimos();
                    // read mMovement.fvalorLong()
                    mMovementFvalorLong = mMovement.fvalorLong();
                    // read mMovement.fcontableLong()
                    mMovementFcontableLong = mMovement.fcontableLong();
                    // read mMovement.importe_centimos
                    mMovementImporteCentimos = mMovement.getImporte_centimos();
                }


                // Guarding the lowercase call keeps a null concept from throwing; the content
                // description then stays null.
                if (mMovementConcepto != null) {
                    // read mMovement.concepto.toLowerCase()
                    mMovementConceptoLowerCase = mMovementConcepto.toLowerCase();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, which the constructor triggers once.
            this.llItemContent.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.quataro.adapters.AccountBindingAdapters.setMovementDate(this.tvAccDateValue, mMovementFcontableLong);
            // Both the balance and the movement amount use the movement's host currency code, and
            // their centimo values may be null Longs; formatting is left to setCurrency.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvBalanceValue, mMovementSaldoCentimos, mMovementMonedaHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConcept, mMovementConcepto);
            // The group header date and the row time both come from the same operation timestamp.
            com.quataro.adapters.AccountBindingAdapters.setMovementGroupDate(this.tvGroupDate, mMovementOpTimeStamp);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvMovementAmount, mMovementImporteCentimos, mMovementMonedaHost);
            com.quataro.adapters.AccountBindingAdapters.setMovementTime(this.tvMovementTime, mMovementOpTimeStamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeValue, mMovementTipo);
            com.quataro.adapters.AccountBindingAdapters.setMovementDate(this.tvValueDateValue, mMovementFvalorLong);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The accessibility description uses the lowercased concept rather than the
                // displayed text.
                this.tvConcept.setContentDescription(mMovementConceptoLowerCase);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // expandListener
        com.quataro.adapters.MovementExpandHandler expandListener = mExpandListener;
        // expandListener != null
        boolean expandListenerJavaLangObjectNull = false;
        // mMovement
        com.quataro.models.AccountMovementModel mMovement = this.mMovement;



        // The tap is dropped when no handler is set; sourceId and the clicked view go unused
        // because only one callback exists.
        expandListenerJavaLangObjectNull = (expandListener) != (null);
        if (expandListenerJavaLangObjectNull) {




            // Passes the movement as it is at tap time, which is null if none was set.
            expandListener.toggleExpand(mMovement);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
