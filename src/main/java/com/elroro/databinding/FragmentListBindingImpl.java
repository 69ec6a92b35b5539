/*
 * Binds the list screen: a FrameLayout root with a RecyclerView, a progress bar, and two included
 * layouts for the empty view and the error view. The value of configurationList decides the
 * visibility of all four. The same LiveData goes to the empty-view binding, and the listener goes
 * to both included bindings. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the included bindings. The whole tree therefore rebinds and
 * observes LiveData together.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class FragmentListBindingImpl extends FragmentListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the included layouts sit inside the root (index 0) and take slots 3 and 4,
        // where mapBindings places their bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_view", "error_list_view"},
            new int[] {3, 4},
            new int[] {R.layout.empty_list_view,
                R.layout.error_list_view});
        sViewsWithIds = null;
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final com.elroro.databinding.EmptyListViewBinding mboundView01;
    @Nullable
    public final com.elroro.databinding.ErrorListViewBinding mboundView02;

    public FragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, configurationList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elroro.databinding.EmptyListViewBinding) bindings[3];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.elroro.databinding.ErrorListViewBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.progressIndicatorList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks the first pass and is in both masks below, so the first pass sets
                // the visibilities and the listeners.
                mDirtyFlags = 0x4L;
        }
        // Forwarded so the included views also rebind from scratch.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setConfigurationList(@Nullable androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> ConfigurationList) {
        // Registers the LiveData as local field 0 before storing it; executeBindings later hands
        // the same object to the empty-view binding.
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
        // listener
        com.elroro.core.common.OnListEventListener listener = this.listener;
        // configurationList
        androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList = this.configurationList;
        // configurationList.getValue()
        com.elroro.core.common.ListConfigurationVO configurationListGetValue = null;
        // configurationList.getValue().getProgressVisibility()
        int configurationListGetValueProgressVisibility = 0;
        // configurationList.getValue().getListVisibility()
        int configurationListGetValueListVisibility = 0;
        // configurationList.getValue().getEmptyVisibility()
        int configurationListGetValueEmptyVisibility = 0;
        // configurationList.getValue().getErrorVisibility()
        int configurationListGetValueErrorVisibility = 0;

        // Mask 0x5 means configurationList or its value changed, or this is the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

        if (configurationList != null) {
                        // read configurationList.getValue()
                        configurationListGetValue = configurationList.getValue();
                    }
                    // With no value, each visibility stays 0, which equals View.VISIBLE, so the
                    // list, progress, empty and error views all show.
                    if (configurationListGetValue != null) {
                        // read configurationList.getValue().getProgressVisibility()
                        configurationListGetValueProgressVisibility = configurationListGetValue.getProgressVisibility();
                        // read configurationList.getValue().getListVisibility()
                        configurationListGetValueListVisibility = configurationListGetValue.getListVisibility();
                        // read configurationList.getValue().getEmptyVisibility()
                        configurationListGetValueEmptyVisibility = configurationListGetValue.getEmptyVisibility();
                        // read configurationList.getValue().getErrorVisibility()
                        configurationListGetValueErrorVisibility = configurationListGetValue.getErrorVisibility();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.list.setVisibility(configurationListGetValueListVisibility);
            // Visibility is set on the root view of each included layout.
            this.mboundView01.getRoot().setVisibility(configurationListGetValueEmptyVisibility);
            this.mboundView01.setConfigurationList(configurationList);
            this.mboundView02.getRoot().setVisibility(configurationListGetValueErrorVisibility);
            this.progressIndicatorList.setVisibility(configurationListGetValueProgressVisibility);
        }
        // Mask 0x6 means the listener changed or this is the first pass; both included bindings
        // get the same listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setListener(listener);
            this.mboundView02.setListener(listener);
        }
        // Runs each child's pending bindings at the end of every pass, after their variables were
        // set above, whatever the dirty bits hold.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView02);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData, such as the configurationList
        // passed to the empty view, under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
            mboundView01.setLifecycleOwner(lifecycleOwner);
            mboundView02.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
