/*
 * Binds an OperationModel and an OperationClickHandler to a row made of an icon and a label. The
 * two setters store their values, set separate dirty bits and request a rebind. executeBindings
 * then writes the icon background, icon resource and operation name, and attaches the single click
 * listener only on a full invalidation. A click reaches _internalCallbackOnClick, which reads the
 * handler and operation fields at that moment and passes the operation to the handler.
 */
package com.elroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;

public class ItemOperationBindingImpl extends ItemOperationBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings fills the three slots (0 root, 1 icon, 2 label) from view
        // tags only.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is operation, 0x2 is handler and 0x4 is full invalidation; -1L sets them all until
     * the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ItemOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivOperationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOperationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.elroro.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback4 is assigned so the first pass, which sees bit 0x4, installs a
        // non-null listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Returns false for any variable id other than operation and handler, leaving both
            // fields unchanged.
            if (BR.operation == variableId) {
                setOperation((com.elroro.coreui.widgets.operations.OperationModel) variable);
            }
            else if (BR.handler == variableId) {
                setHandler((com.elroro.coreui.widgets.operations.OperationClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.elroro.coreui.widgets.operations.OperationModel Operation) {
        this.operation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.elroro.coreui.widgets.operations.OperationClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new handler changes no view; it takes
            // effect because the click callback reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
        java.lang.Integer operationIcon = null;
        android.graphics.drawable.Drawable operationBackground = null;
        int operationIconRes = 0;
        java.lang.String operationOperationName = null;
        com.elroro.coreui.widgets.operations.OperationModel operation = this.operation;

        // Mask 0x5 is operation changed or full invalidation; for example, setOperation alone
        // leaves 0x1, which passes here.
        if ((dirtyFlags & 0x5L) != 0) {



                if (operation != null) {
                    // read operation.icon
                    operationIcon = operation.getIcon();
                    // read operation.background
                    operationBackground = operation.getBackground();
                    // read operation.operationName
                    operationOperationName = operation.getOperationName();
                }


                // read ViewDataBinding.safeUnbox(operation.icon)
                operationIconRes = androidx.databinding.ViewDataBinding.safeUnbox(operationIcon);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation rather
            // than on every operation change.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivOperationIcon, operationBackground);
            this.ivOperationIcon.setImageResource(operationIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperationText, operationOperationName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.elroro.coreui.widgets.operations.OperationClickHandler handler = this.handler;
        // operation
        com.elroro.coreui.widgets.operations.OperationModel operation = this.operation;



        // Reading the fields here instead of capturing them at bind time means the latest handler
        // and operation are used even if no rebind has run; sourceId is not checked because this
        // binding has one callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // operation may be null and is passed on unchanged.
            handler.onClick(operation);
        }
    }
}
