/*
 * Binds an OperationDetailModel to a row that shows either a divider view or an icon with header
 * and value texts. setOperationDetail stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads line, value, icon and header from the model and derives two opposite
 * visibilities from line. When line unboxes to true, the divider mboundView4 is VISIBLE and both
 * texts are GONE; false or null gives the reverse, while the icon and texts are written in every
 * case.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;

public class ItemOperationDetailDialogBindingImpl extends ItemOperationDetailDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map: the five slots are filled from tags as 0 root, 1 icon, 2 header, 3 value and
        // 4 divider.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is operationDetail changed and 0x2 is full invalidation; -1L keeps all bits set
     * until the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView4;

    public ItemOperationDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOperationDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 is typed as a plain View because only its visibility is bound.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHeader.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any other variable id returns false without touching operationDetail.
            if (BR.operationDetail == variableId) {
                setOperationDetail((com.elroro.coreui.widgets.operationsuccess.OperationDetailModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOperationDetail(@Nullable com.elroro.coreui.widgets.operationsuccess.OperationDetailModel OperationDetail) {
        this.operationDetail = OperationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operationDetail);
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
        boolean operationDetailLineUnboxed = false;
        java.lang.Boolean operationDetailLine = null;
        java.lang.String operationDetailValue = null;
        int lineVisibility = 0;
        java.lang.Integer operationDetailIcon = null;
        int operationDetailIconRes = 0;
        com.elroro.coreui.widgets.operationsuccess.OperationDetailModel operationDetail = this.operationDetail;
        int textVisibility = 0;
        java.lang.String operationDetailHeader = null;

        // Mask 0x3 runs the block when either the model changed or everything is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every read value null, so line unboxes to false, icon to 0
                // and both texts get null.
                if (operationDetail != null) {
                    // read operationDetail.line
                    operationDetailLine = operationDetail.getLine();
                    // read operationDetail.value
                    operationDetailValue = operationDetail.getValue();
                    // read operationDetail.icon
                    operationDetailIcon = operationDetail.getIcon();
                    // read operationDetail.header
                    operationDetailHeader = operationDetail.getHeader();
                }


                // read ViewDataBinding.safeUnbox(operationDetail.line)
                operationDetailLineUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(operationDetailLine);
            // Bits 0x4 to 0x20 record which branch of line was taken, but only in the local copy,
            // which no later test reads, so they have no effect on what is written.
            if((dirtyFlags & 0x3L) != 0) {
                if(operationDetailLineUnboxed) {
                        dirtyFlags |= 0x8L;
                                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                        dirtyFlags |= 0x10L;
                }
            }


                // read (operationDetail.line) ? (View.VISIBLE) : (View.GONE)
                lineVisibility = operationDetailLineUnboxed ? View.VISIBLE : View.GONE;
                // read (operationDetail.line) ? (View.GONE) : (View.VISIBLE)
                textVisibility = operationDetailLineUnboxed ? View.GONE : View.VISIBLE;


                // read ViewDataBinding.safeUnbox(operationDetail.icon)
                operationDetailIconRes = androidx.databinding.ViewDataBinding.safeUnbox(operationDetailIcon);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIcon.setImageResource(operationDetailIconRes);
            // Worked case: line is Boolean.TRUE, so lineVisibility is VISIBLE here and
            // textVisibility is GONE for tvHeader and tvValue below.
            this.mboundView4.setVisibility(lineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, operationDetailHeader);
            // Header and value share textVisibility, so they always show or hide together,
            // opposite to the divider.
            this.tvHeader.setVisibility(textVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, operationDetailValue);
            this.tvValue.setVisibility(textVisibility);
        }
    }

}
