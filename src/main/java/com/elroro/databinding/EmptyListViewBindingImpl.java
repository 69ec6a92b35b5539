/*
 * Binds the empty-list layout: a ConstraintLayout root holding an icon, two text views and a
 * button. Setters store a variable, set its dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * configurationList LiveData is observed as local field 0, so a new value also sets its bit
 * through onFieldChange. A button click goes through a generated callback to the listener's
 * onContactClick, and the listener is read at click time.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class EmptyListViewBindingImpl extends EmptyListViewBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts and has no id-only views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public EmptyListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 and 3 the text views, 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EmptyListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, here only configurationList.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags left in the layout once each view is held in a field.
        this.button.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick when the button is clicked.
        mCallback5 = new com.elroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 also matches the 0x5 mask, so the first pass sets the click listener, the
                // icon and both texts.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was ignored.
        if (BR.listener == variableId) {
            setListener((com.elroro.core.common.OnListEventListener) variable);
        }
        else if (BR.configurationList == variableId) {
            setConfigurationList((androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.elroro.core.common.OnListEventListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No binding in executeBindings tests bit 1; the listener matters only when the button
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setConfigurationList(@Nullable androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> ConfigurationList) {
        // Registers the LiveData as local field 0 before storing it, so later value changes reach
        // onFieldChange; passing null stops observing.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) ConfigurationList);
        this.configurationList = ConfigurationList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.configurationList);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigurationList((androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigurationList(androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> ConfigurationList, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0; other field ids are ignored and report
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // take the pending dirty flags and clear them
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Update view data
        androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList = this.configurationList;
        // configurationList.getValue()
        com.elroro.core.common.ListConfigurationVO configurationListGetValue = null;
        // configurationList.getValue().getErrorIconResource()
        java.lang.Integer errorIconResource = null;
        int iconId = 0;
        // String.format(textView.getResources().getString(R.string.you_have_no_items), contractItem)
        java.lang.String textViewJavaLangStringStringResTextViewGetResourcesGetStringRString = null;
        // configurationList.getValue().getItemName()
        java.lang.String contractItem = null;
        // String.format(textView3.getResources().getString(R.string.contract_items), contractItem)
        java.lang.String textView3JavaLangStringStringResTextView3GetResourcesGetStringRString = null;

        // Mask 0x5 means configurationList or its value changed, or this is the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

                if (configurationList != null) {
                    // read configurationList.getValue()
                    configurationListGetValue = configurationList.getValue();
                }
                if (configurationListGetValue != null) {
                    // read configurationList.getValue().getErrorIconResource()
                    errorIconResource = configurationListGetValue.getErrorIconResource();

                    // read configurationList.getValue().getItemName()
                    contractItem = configurationListGetValue.getItemName();
                }
                // A missing value or icon resource unboxes to 0.
                iconId = androidx.databinding.ViewDataBinding.safeUnbox(errorIconResource);
                // read String.format(textView.getResources().getString(R.string.you_have_no_items), contractItem)
                textViewJavaLangStringStringResTextViewGetResourcesGetStringRString = String.format(textView.getResources().getString(R.string.you_have_no_items), contractItem);
                // read String.format(textView3.getResources().getString(R.string.contract_items), contractItem)
                textView3JavaLangStringStringResTextView3GetResourcesGetStringRString = String.format(textView3.getResources().getString(R.string.contract_items), contractItem);
        }
        // Only the first pass installs the click callback; it never changes afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.elroro.core.common.DataBindingAdapter.setImageViewResource(this.iconImage, iconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewJavaLangStringStringResTextViewGetResourcesGetStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, textView3JavaLangStringStringResTextView3GetResourcesGetStringRString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.elroro.core.common.OnListEventListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A click with no listener set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onContactClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
