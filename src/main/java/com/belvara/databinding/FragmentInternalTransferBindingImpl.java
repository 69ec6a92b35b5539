/*
 * Connects the internal-transfer layout to an InternalTransferViewModel in both directions. Each
 * LiveData and observable object it reads sets one bit of mDirtyFlags through onFieldChange, and
 * setViewModel and invalidateAll set bits of their own. executeBindings takes and clears those
 * bits under the lock, reads only the values whose bits are set, and pushes them into the views
 * and the two included item bindings. User events go the other way: numbered callback objects
 * route clicks, focus, text and switch changes to the _internalCallback methods, which call the
 * view model. Two inverse listeners copy the amount and concept fields back into the current
 * InternalTransferVO.
 */
package com.belvara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvara.BR;

public class FragmentInternalTransferBindingImpl extends FragmentInternalTransferBinding implements com.belvara.generated.callback.OnFocusChangeListener.Listener, com.belvara.generated.callback.OnClickListener.Listener, com.belvara.generated.callback.AfterTextChanged.Listener, com.belvara.generated.callback.OnCheckedChangeListener.Listener, com.belvara.generated.callback.OnTextChanged.Listener {

    /**
     * Lists, for 25 binding slots, which container slots hold an included layout, so mapBindings
     * can place each include's binding in its own slot.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 here is kept equal to the 25 given to mapBindings in the public constructor, the
        // total of slots 0 to 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The container in slot 2 holds an item_transferable include whose binding lands in slot
        // 16; the constructor hands slot 16 to the superclass as one of the two
        // ItemTransferableBinding fields.
        sIncludes.setIncludes(2, 
            new String[] {"item_transferable"},
            new int[] {16},
            new int[] {com.belvara.R.layout.item_transferable});
        // Same for the container in slot 4, whose include binding lands in slot 17.
        sIncludes.setIncludes(4, 
            new String[] {"item_transferable"},
            new int[] {17},
            new int[] {com.belvara.R.layout.item_transferable});
        // Views in this map are filled into their slots by resource id lookup rather than by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvara.R.id.vDestinationEmpty, 14);
        sViewsWithIds.put(com.belvara.R.id.btnContinue, 15);
        sViewsWithIds.put(com.belvara.R.id.ivArrowTopToBottom, 18);
        sViewsWithIds.put(com.belvara.R.id.vSuperior, 19);
        sViewsWithIds.put(com.belvara.R.id.ivAmount, 20);
        sViewsWithIds.put(com.belvara.R.id.tilAmount, 21);
        sViewsWithIds.put(com.belvara.R.id.ivConcept, 22);
        sViewsWithIds.put(com.belvara.R.id.asdfasd, 23);
        sViewsWithIds.put(com.belvara.R.id.tvProof, 24);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is the root RelativeLayout from slot 0; mboundView2, 4 and 5 are the containers
     * in those slots, each made clickable in executeBindings with callbacks 1, 2 and 3.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnFocusChangeListener mCallback6;
    /**
     * Each callback field wraps this binding with a numeric id; when its view fires, the wrapper
     * calls the matching _internalCallback method with that id as sourceId, and the switch there
     * picks the view-model call. Ids 1 to 10 are each used once across all listener types.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree under root once and returns a 25-element array holding
     * tagged views, the views in sViewsWithIds and the two include bindings; the other constructor
     * reads its slots by index.
     */
    public FragmentInternalTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters: the superclass receives the views first, then tags are cleared, the root tag
     * set and the callbacks built, and invalidateAll comes last so the first executeBindings sees
     * every view as dirty and has non-null callbacks to attach.
     */
    public FragmentInternalTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed slots, ids 0 to 12 as dispatched by onFieldChange; a
        // new observed value needs its own id and this count raised. The two item bindings come
        // from the include slots 17 and 16 set in the static block.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[15]
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[6]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (com.belvara.databinding.ItemTransferableBinding) bindings[17]
            , (com.belvara.databinding.ItemTransferableBinding) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Clears the binding tags mapBindings read to find these views, leaving each view's tag
        // free.
        this.cetAmount.setTag(null);
        this.etConcept.setTag(null);
        this.llComission.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pbComission.setTag(null);
        this.sProof.setTag(null);
        this.tvComission.setTag(null);
        this.tvComissionHelper.setTag(null);
        this.tvDestinationInitials.setTag(null);
        this.tvExpense.setTag(null);
        this.tvSourceInitials.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.belvara.generated.callback.OnFocusChangeListener(this, 6);
        // The callbacks must exist before invalidateAll, because the first executeBindings hands
        // these same objects to the views; the id given to each is the one the _internalCallback
        // switches test.
        mCallback2 = new com.belvara.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.belvara.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback5 = new com.belvara.generated.callback.OnTextChanged(this, 5);
        mCallback1 = new com.belvara.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.belvara.generated.callback.AfterTextChanged(this, 8);
        mCallback4 = new com.belvara.generated.callback.AfterTextChanged(this, 4);
        mCallback10 = new com.belvara.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.belvara.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.belvara.generated.callback.OnClickListener(this, 3);
        // First full bind: after this, mDirtyFlags holds only 0x10000 instead of its all-ones
        // starting value.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, including both include bindings, and schedules
     * executeBindings instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x10000 appears in every mask
                // executeBindings tests, so any other pending bit would add nothing. It is also
                // the only bit that attaches listeners.
                mDirtyFlags = 0x10000L;
        }
        vAccountSource.invalidateAll();
        vAccountDestination.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in this binding or in either include; its own flags are read under the
     * lock because onFieldChange and setViewModel write mDirtyFlags under it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vAccountSource.hasPendingBindings()) {
            return true;
        }
        if (vAccountDestination.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded to both includes so their LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vAccountSource.setLifecycleOwner(lifecycleOwner);
        vAccountDestination.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each registration slot, as passed to updateLiveDataRegistration or updateRegistration
     * in executeBindings, to a handler that sets that slot's dirty bit. A true result means the
     * change affects views and a rebind follows; false, including for unknown slots, leaves
     * mDirtyFlags unchanged. The casts hold only while each slot number is registered with the
     * type its case expects.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommission(((androidx.lifecycle.LiveData<com.belvara.presentation.model.CommissionVO>) variable), fieldId);
            case 1 :
                return onChangeViewModelInternalTransfer(((androidx.lifecycle.MutableLiveData<com.belvara.presentation.model.InternalTransferVO>) variable), fieldId);
            case 2 :
                return onChangeViewModelShowCommissionHelper(((androidx.lifecycle.LiveData<java.lang.Boolean>) variable), fieldId);
            case 3 :
                return onChangeViewModelJustifyCommission(((androidx.lifecycle.LiveData<java.lang.String>) variable), fieldId);
            case 4 :
                return onChangeViewModelIsCommissionLoading(((androidx.lifecycle.LiveData<java.lang.Boolean>) variable), fieldId);
            case 5 :
                return onChangeVAccountDestination(((com.belvara.databinding.ItemTransferableBinding) variable), fieldId);
            case 6 :
                return onChangeViewModelShowCommissionLayout(((androidx.lifecycle.LiveData<java.lang.Boolean>) variable), fieldId);
            case 7 :
                return onChangeViewModelIsTransferReady(((androidx.lifecycle.LiveData<java.lang.Boolean>) variable), fieldId);
            case 8 :
                return onChangeViewModelInternalTransferGetValue(((com.belvara.presentation.model.InternalTransferVO) variable), fieldId);
            case 9 :
                return onChangeViewModelCommissionHelper(((androidx.lifecycle.LiveData<java.lang.Long>) variable), fieldId);
            case 10 :
                return onChangeViewModelSourcePocketDescription(((androidx.lifecycle.LiveData<java.lang.String>) variable), fieldId);
            case 11 :
                return onChangeViewModelDestinationPocketInfo(((androidx.lifecycle.LiveData<java.lang.String>) variable), fieldId);
            case 12 :
                return onChangeVAccountSource(((com.belvara.databinding.ItemTransferableBinding) variable), fieldId);
        }
        return false;
    }
    /**
     * Slot n sets bit 1 shifted by n, from slot 0 at 0x1 to slot 12 at 0x1000; for this LiveData
     * only a whole-object change (BR._all) counts.
     */
    private boolean onChangeViewModelCommission(androidx.lifecycle.LiveData<com.belvara.presentation.model.CommissionVO> ViewModelCommission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides the whole-object bit 0x2, this handler also accepts the source and destination
     * property ids, mapping them to the shared bits 0x4000 and 0x8000 that slot 8 sets as well.
     */
    private boolean onChangeViewModelInternalTransfer(androidx.lifecycle.MutableLiveData<com.belvara.presentation.model.InternalTransferVO> ViewModelInternalTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.source) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.destination) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, read by the 0x12004 block that sets the helper text's visibility.
     */
    private boolean onChangeViewModelShowCommissionHelper(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCommissionHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8; besides its own block this bit is in 0x1e10a, so the transfer value and its
     * source are re-read when the justification text changes.
     */
    private boolean onChangeViewModelJustifyCommission(androidx.lifecycle.LiveData<java.lang.String> ViewModelJustifyCommission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which drives both the progress bar and the commission text visibility.
     */
    private boolean onChangeViewModelIsCommissionLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCommissionLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20. That bit lies outside the 0x1efdf mask, so no value is read for it here;
     * the include redraws itself when executeBindingsOn runs it at the end of executeBindings.
     */
    private boolean onChangeVAccountDestination(com.belvara.databinding.ItemTransferableBinding VAccountDestination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, for the commission layout visibility.
     */
    private boolean onChangeViewModelShowCommissionLayout(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCommissionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, for the continue button's enabled state.
     */
    private boolean onChangeViewModelIsTransferReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTransferReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the InternalTransferVO held by the LiveData in slot 1, observed as an object; a
     * whole change sets 0x100, while source or destination property changes set the same bits that
     * slot 1 does.
     */
    private boolean onChangeViewModelInternalTransferGetValue(com.belvara.presentation.model.InternalTransferVO ViewModelInternalTransferGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.source) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.destination) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, for the commission helper value.
     */
    private boolean onChangeViewModelCommissionHelper(androidx.lifecycle.LiveData<java.lang.Long> ViewModelCommissionHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400 and slot 11 below sets 0x800, each feeding one pocket text on an include.
     */
    private boolean onChangeViewModelSourcePocketDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelSourcePocketDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationPocketInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelDestinationPocketInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which, like 0x20, lies outside every read mask in executeBindings.
     */
    private boolean onChangeVAccountSource(com.belvara.databinding.ItemTransferableBinding VAccountSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, telling the caller this binding
     * has no such variable. A null value is passed on as it is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belvara.presentation.viewmodel.InternalTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is in every mask of executeBindings, so a new view model, or null, re-reads all
     * its LiveData and moves each registration slot to the new objects. Example: a null view model
     * makes every LiveData null, so texts get null and the Boolean-driven views fall back to false
     * through safeUnbox.
     */
    @Override
    public void setViewModel(@Nullable com.belvara.presentation.viewmodel.InternalTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding hear of the variable change, then schedules a rebind
        // rather than binding now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs in two phases. First it reads each view-model value whose dirty bit is set into locals
     * and refreshes the observer registrations, then it writes to views under bit tests. Locals
     * left at their defaults (null, false, 0) are never written, since each write step tests bits
     * that its read steps also cover.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel during this pass cannot switch objects halfway.
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
        java.lang.Long viewModelCommissionGetValueCentsAmount = null;
        java.lang.String viewModelCurrencyInitialValue = null;
        java.lang.String javaLangStringViewModelJustifyCommissionGetValue = null;
        java.lang.Long viewModelCommissionHelperGetValue = null;
        boolean viewModelIsTransferReadyGetValue = false;
        java.lang.String viewModelInternalTransferGetValueConcept = null;
        java.lang.Long viewModelInternalTransferGetValueCentsAmount = null;
        java.lang.String viewModelSourcePocketDescriptionGetValue = null;
        java.lang.String viewModelDestinationPocketInfoGetValue = null;
        java.lang.String viewModelInternalTransferGetValueSourceHostCoin = null;
        com.belvara.presentation.model.TransferableVO viewModelInternalTransferGetValueSource = null;
        com.belvara.presentation.model.TransferableVO viewModelInternalTransferGetValueDestination = null;
        int viewModelDestinationVisibility = 0;
        int viewModelDestinationEmptyVisibility = 0;
        int viewModelShowCommissionHelperGetValueViewVISIBLEViewGONE = 0;
        int viewModelCommissionVisibilityIsCommissionLoading = 0;
        int viewModelCommissionPbVisibilityIsCommissionLoading = 0;
        int viewModelShowCommissionLayoutGetValueViewVISIBLEViewGONE = 0;

        // 0x1efdf is every stored bit except 0x20 and 0x1000, the include slots; for example a
        // change only in slot 12 skips all reads and just reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1efdfL) != 0) {

            // Each block mask joins its own slot bit with 0x10000 (invalidateAll) and 0x2000 (new
            // view model); here 0x12001 adds slot 0's bit 0x1.
            if ((dirtyFlags & 0x12001L) != 0) {
                androidx.lifecycle.LiveData<com.belvara.presentation.model.CommissionVO> viewModelCommission = null;
                com.belvara.presentation.model.CommissionVO viewModelCommissionGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.commission
                        viewModelCommission = viewModel.getCommission();
                    }
                    // Moves the slot-0 observer onto the current commission LiveData, so a
                    // replaced view model stops feeding this binding. Slot ids 0 to 12 used here
                    // must match the switch in onFieldChange.
                    updateLiveDataRegistration(0, viewModelCommission);

                    // A null LiveData or a null value leaves both locals null, and setCurrency
                    // then receives nulls.
                    if (viewModelCommission != null) {
                        // read viewModel.commission.getValue()
                        viewModelCommissionGetValue = viewModelCommission.getValue();
                    }

                    if (viewModelCommissionGetValue != null) {
                        viewModelCurrencyInitialValue = viewModelCommissionGetValue.getHostCoin();
                        viewModelCommissionGetValueCentsAmount = viewModelCommissionGetValue.getCentsAmount();
                    }
            }

            // 0x1e10a is the union of the three inner masks 0x1a102, 0x1610a and 0x12102, so the
            // value is fetched whenever any of them must run; it includes 0x8 because the
            // justification text below also needs the source's hostCoin.
            if ((dirtyFlags & 0x1e10aL) != 0) {
                androidx.lifecycle.LiveData<com.belvara.presentation.model.InternalTransferVO> viewModelInternalTransfer = null;
                com.belvara.presentation.model.InternalTransferVO viewModelInternalTransferGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.internalTransfer
                        viewModelInternalTransfer = viewModel.getInternalTransfer();
                    }
                    // Keeps slot 1 observing the current internalTransfer LiveData.
                    updateLiveDataRegistration(1, viewModelInternalTransfer);

                    if (viewModelInternalTransfer != null) {
                        // read viewModel.internalTransfer.getValue()
                        viewModelInternalTransferGetValue = viewModelInternalTransfer.getValue();
                    }
                    // Slot 8 then follows the value inside it, so when the LiveData emits a
                    // different InternalTransferVO the observer moves to that object and its
                    // source and destination property changes keep arriving.
                    updateRegistration(8, viewModelInternalTransferGetValue);

                    // The destination is re-read on 0x8000, 0x100, 0x2 or the two full-refresh
                    // bits, never on a source-only change.
                    if ((dirtyFlags & 0x1a102L) != 0) {

                            if (viewModelInternalTransferGetValue != null) {
                                // read viewModel.internalTransfer.getValue().destination
                                viewModelInternalTransferGetValueDestination = viewModelInternalTransferGetValue.getDestination();
                            }

                            // read viewModel.internalTransfer.getValue().destination != null
                            boolean viewModelInternalTransferGetValueDestinationJavaLangObjectNull = (viewModelInternalTransferGetValueDestination) != (null);

                            if(viewModelInternalTransferGetValueDestinationJavaLangObjectNull) {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x1000000L;
                            } else {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x800000L;
                            }

                            // read viewModel.internalTransfer.getValue().destination != null ? View.VISIBLE : View.GONE
                            viewModelDestinationVisibility = ((viewModelInternalTransferGetValueDestinationJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read viewModel.internalTransfer.getValue().destination != null ? View.GONE : View.VISIBLE
                            viewModelDestinationEmptyVisibility = ((viewModelInternalTransferGetValueDestinationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // The source hostCoin feeds both the currency symbol (0x16102) and the
                    // justification text (0x1610a), so this block runs for either.
                    if ((dirtyFlags & 0x1610aL) != 0) {

                            if (viewModelInternalTransferGetValue != null) {
                                // read viewModel.internalTransfer.getValue().source
                                viewModelInternalTransferGetValueSource = viewModelInternalTransferGetValue.getSource();
                            }

                            // A null source leaves hostCoin null, which then reaches
                            // setCurrencySymbol and justifyCommissionText.
                            if (viewModelInternalTransferGetValueSource != null) {
                                // read viewModel.internalTransfer.getValue().source.hostCoin
                                viewModelInternalTransferGetValueSourceHostCoin = viewModelInternalTransferGetValueSource.getHostCoin();
                            }
                    }
                    // Concept and centsAmount are re-read only on whole-value or full refreshes,
                    // not on source or destination property changes.
                    if ((dirtyFlags & 0x12102L) != 0) {

                            if (viewModelInternalTransferGetValue != null) {
                                // read viewModel.internalTransfer.getValue().concept
                                viewModelInternalTransferGetValueConcept = viewModelInternalTransferGetValue.getConcept();
                                // read viewModel.internalTransfer.getValue().centsAmount
                                viewModelInternalTransferGetValueCentsAmount = viewModelInternalTransferGetValue.getCentsAmount();
                            }
                    }
            }
            // safeUnbox turns a null LiveData or null value into false, so the helper text stays
            // GONE until the view model emits true.
            if ((dirtyFlags & 0x12004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCommissionHelper = null;

                    if (viewModel != null) {
                        // read viewModel.showCommissionHelper
                        viewModelShowCommissionHelper = viewModel.getShowCommissionHelper();
                    }
                    updateLiveDataRegistration(2, viewModelShowCommissionHelper);

                    // read viewModel.showCommissionHelper.getValue()
                    boolean viewModelShowCommissionHelperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCommissionHelper != null ? viewModelShowCommissionHelper.getValue() : null);

                    if(viewModelShowCommissionHelperGetValue) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }

                    viewModelShowCommissionHelperGetValueViewVISIBLEViewGONE = ((viewModelShowCommissionHelperGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Uses the same 0x1610a mask as the source block, so the justification LiveData is
            // re-read, and slot 3 re-registered, whenever the source changes too.
            if ((dirtyFlags & 0x1610aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelJustifyCommission = null;

                    if (viewModel != null) {
                        // read viewModel.justifyCommission
                        viewModelJustifyCommission = viewModel.getJustifyCommission();
                    }
                    updateLiveDataRegistration(3, viewModelJustifyCommission);

                    if (viewModelJustifyCommission != null) {
                        // read viewModel.justifyCommission.getValue()
                        javaLangStringViewModelJustifyCommissionGetValue = viewModelJustifyCommission.getValue();
                    }
            }
            // The same null-to-false rule applies: with no loading value the progress bar is GONE
            // and the commission text VISIBLE.
            if ((dirtyFlags & 0x12010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCommissionLoading = null;

                    if (viewModel != null) {
                        // read viewModel.isCommissionLoading
                        viewModelIsCommissionLoading = viewModel.isCommissionLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsCommissionLoading);

                    // read viewModel.isCommissionLoading.getValue()
                    boolean viewModelIsCommissionLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommissionLoading != null ? viewModelIsCommissionLoading.getValue() : null);

                    if(viewModelIsCommissionLoadingGetValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }

                    // the commission text hides while loading and the progress bar shows
                    viewModelCommissionVisibilityIsCommissionLoading = viewModelIsCommissionLoadingGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewModelCommissionPbVisibilityIsCommissionLoading = viewModelIsCommissionLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Null or false hides the whole commission layout.
            if ((dirtyFlags & 0x12040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCommissionLayout = null;

                    if (viewModel != null) {
                        // read viewModel.showCommissionLayout
                        viewModelShowCommissionLayout = viewModel.getShowCommissionLayout();
                    }
                    updateLiveDataRegistration(6, viewModelShowCommissionLayout);

                    // read viewModel.showCommissionLayout.getValue()
                    boolean viewModelShowCommissionLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCommissionLayout != null ? viewModelShowCommissionLayout.getValue() : null);

                    if(viewModelShowCommissionLayoutGetValue) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }

                    viewModelShowCommissionLayoutGetValueViewVISIBLEViewGONE = ((viewModelShowCommissionLayoutGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Null or false leaves the continue button disabled.
            if ((dirtyFlags & 0x12080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransferReady = null;

                    if (viewModel != null) {
                        // read viewModel.isTransferReady
                        viewModelIsTransferReady = viewModel.isTransferReady();
                    }
                    updateLiveDataRegistration(7, viewModelIsTransferReady);

                    // read viewModel.isTransferReady.getValue()
                    viewModelIsTransferReadyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransferReady != null ? viewModelIsTransferReady.getValue() : null);
            }
            // The helper value stays a boxed Long and may reach the adapter as null.
            if ((dirtyFlags & 0x12200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelCommissionHelper = null;

                    if (viewModel != null) {
                        // read viewModel.commissionHelper
                        viewModelCommissionHelper = viewModel.getCommissionHelper();
                    }
                    updateLiveDataRegistration(9, viewModelCommissionHelper);

                    if (viewModelCommissionHelper != null) {
                        // read viewModel.commissionHelper.getValue()
                        viewModelCommissionHelperGetValue = viewModelCommissionHelper.getValue();
                    }
            }
            // Both pocket texts are read only on their own bit or a full refresh, and either may
            // be null.
            if ((dirtyFlags & 0x12400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSourcePocketDescription = null;

                    if (viewModel != null) {
                        // read viewModel.sourcePocketDescription
                        viewModelSourcePocketDescription = viewModel.getSourcePocketDescription();
                    }
                    updateLiveDataRegistration(10, viewModelSourcePocketDescription);

                    if (viewModelSourcePocketDescription != null) {
                        // read viewModel.sourcePocketDescription.getValue()
                        viewModelSourcePocketDescriptionGetValue = viewModelSourcePocketDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x12800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDestinationPocketInfo = null;

                    if (viewModel != null) {
                        // read viewModel.destinationPocketInfo
                        viewModelDestinationPocketInfo = viewModel.getDestinationPocketInfo();
                    }
                    updateLiveDataRegistration(11, viewModelDestinationPocketInfo);

                    if (viewModelDestinationPocketInfo != null) {
                        // read viewModel.destinationPocketInfo.getValue()
                        viewModelDestinationPocketInfoGetValue = viewModelDestinationPocketInfo.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12080L) != 0) {
            // Applied under its own bit, so the button follows isTransferReady without touching
            // any other view.
            this.btnContinue.setEnabled(viewModelIsTransferReadyGetValue);
        }
        // Listeners and watchers are attached only on invalidateAll's bit, not when the view model
        // changes; each callback reads mViewModel at event time, so none needs rewiring.
        if ((dirtyFlags & 0x10000L) != 0) {
                this.btnContinue.setOnClickListener(this.mCallback10);
                // Two-way binding for the amount: the widget calls
                // cetAmountmodelActionValueAttrChanged, which copies its value back into the
                // transfer object.
                com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.cetAmount, cetAmountmodelActionValueAttrChanged);
                // Callback 5 goes through this adapter, which decides when the amount counts as
                // empty before clearCommissionLayouts runs.
                com.belvara.presentation.adapter.InternalTransferBindingAdapters.onEditTextEmpty(this.cetAmount, this.mCallback5);
                // Swaps ivAmount between the two drawables as the amount field gains and loses
                // focus, and passes callback 6 so focus changes also ask the view model to check
                // the commission.
                com.belvara.presentation.adapter.InternalTransferBindingAdapters.changeIconOnFocusChange(this.cetAmount, this.ivAmount, getDrawableFromResource(this.cetAmount, com.belvara.R.drawable.ic_amount), getDrawableFromResource(this.cetAmount, com.belvara.R.drawable.ic_amount_focus), this.mCallback6);
                // Only the after-text slot is set, so each edit of the amount runs callback 4,
                // checkIfTransferIsReady.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetAmount, null, null, this.mCallback4, null);
                // The concept field gets the same icon swap with ivConcept but no focus callback.
                com.belvara.presentation.adapter.InternalTransferBindingAdapters.changeIconOnFocusChange(this.etConcept, this.ivConcept, getDrawableFromResource(this.etConcept, com.belvara.R.drawable.ic_concept), getDrawableFromResource(this.etConcept, com.belvara.R.drawable.ic_concept_focus), null);
                // One watcher serves two ends: callback 8 re-checks readiness and
                // etConceptandroidTextAttrChanged writes the text back into the transfer object.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConcept, null, null, this.mCallback8, etConceptandroidTextAttrChanged);
                // Tapping the three containers runs callbacks 1, 2 and 3.
                this.mboundView2.setOnClickListener(this.mCallback1);
                this.mboundView4.setOnClickListener(this.mCallback2);
                this.mboundView5.setOnClickListener(this.mCallback3);
                // The proof switch reports its new checked state through callback 9; no inverse
                // listener is given, so the switch writes into no model field here.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sProof, this.mCallback9, null);
        }
        // The source drives the amount's currency symbol, the source initials and the source
        // include, refreshed on the source bit 0x4000 as well as on whole-value changes.
        if ((dirtyFlags & 0x16102L) != 0) {
            this.cetAmount.setCurrencySymbol(viewModelInternalTransferGetValueSourceHostCoin);
            com.belvara.presentation.adapter.InternalTransferBindingAdapters.sourceInitials(this.tvSourceInitials, viewModelInternalTransferGetValueSource);
            this.vAccountSource.setTransferable(viewModelInternalTransferGetValueSource);
        }
        // Setting the concept text can fire its watcher, so callback 8 and the inverse listener
        // may run during a bind.
        if ((dirtyFlags & 0x12102L) != 0) {
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.cetAmount, viewModelInternalTransferGetValueCentsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConcept, viewModelInternalTransferGetValueConcept);
        }
        // Shows or hides the whole commission layout.
        if ((dirtyFlags & 0x12040L) != 0) {
            this.llComission.setVisibility(viewModelShowCommissionLayoutGetValueViewVISIBLEViewGONE);
        }
        // The progress bar and commission text always get opposite visibilities from the one
        // loading flag.
        if ((dirtyFlags & 0x12010L) != 0) {
            this.pbComission.setVisibility(viewModelCommissionPbVisibilityIsCommissionLoading);
            this.tvComission.setVisibility(viewModelCommissionVisibilityIsCommissionLoading);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            // Formats the commission cents with the commission's host coin; both may be null when
            // no commission value is present.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvComission, viewModelCommissionGetValueCentsAmount, viewModelCurrencyInitialValue);
        }
        // The helper text's visibility and its content are set under separate bits, 0x12004 and
        // 0x12200.
        if ((dirtyFlags & 0x12004L) != 0) {
            this.tvComissionHelper.setVisibility(viewModelShowCommissionHelperGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            // The adapter receives callback 7 along with the helper value; that callback's click
            // runs showSaveCommissionWebView.
            com.belvara.presentation.adapter.InternalTransferBindingAdapters.setCommissionHelper(this.tvComissionHelper, viewModelCommissionHelperGetValue, mCallback7);
        }
        // Exactly one of the destination include and vDestinationEmpty is visible. Example: a null
        // destination gives the include's root GONE and vDestinationEmpty VISIBLE, while
        // setTransferable and destinationInitials receive null.
        if ((dirtyFlags & 0x1a102L) != 0) {
            com.belvara.presentation.adapter.InternalTransferBindingAdapters.destinationInitials(this.tvDestinationInitials, viewModelInternalTransferGetValueDestination);
            this.vAccountDestination.getRoot().setVisibility(viewModelDestinationVisibility);
            this.vAccountDestination.setTransferable(viewModelInternalTransferGetValueDestination);
            this.vDestinationEmpty.setVisibility(viewModelDestinationEmptyVisibility);
        }
        if ((dirtyFlags & 0x1610aL) != 0) {
            // The justification text combines the justifyCommission value, the source hostCoin and
            // the transfers_proof_info string resource.
            com.belvara.presentation.adapter.InternalTransferBindingAdapters.justifyCommissionText(this.tvExpense, javaLangStringViewModelJustifyCommissionGetValue, viewModelInternalTransferGetValueSourceHostCoin, this.tvExpense.getResources().getString(com.belvara.R.string.transfers_proof_info));
        }
        if ((dirtyFlags & 0x12800L) != 0) {
            // The pocket texts go into the includes as variables; the includes apply them in
            // executeBindingsOn below.
            this.vAccountDestination.setPocketInfo(viewModelDestinationPocketInfoGetValue);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            this.vAccountSource.setPocketInfo(viewModelSourcePocketDescriptionGetValue);
        }
        // The includes run last so the transferable and pocket values set above are applied in
        // this same pass; they run even when no bit here was set.
        executeBindingsOn(vAccountSource);
        executeBindingsOn(vAccountDestination);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
        // viewModel.checkCommission(false)
        boolean viewModelCheckCommissionFalse = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only callback 6 uses this method; the focus flag and view are not passed on, and
        // checkCommission always receives false. mViewModel was read into a local once so the null
        // check and the call use the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.checkCommission(viewModelCheckCommissionFalse);
        }
    }
    /**
     * Callbacks 4 (amount) and 8 (concept) both re-check readiness after any edit; other ids do
     * nothing.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkIfTransferIsReady();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkIfTransferIsReady();
                }
                break;
            }
        }
    }
    /**
     * Click ids: 1 asks for the source transferable, 2 and 3 for the destination, 7 opens the
     * commission web view, and 10 runs executePreTransfer; with no view model attached a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getSourceTransferable();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getDestinationTransferable();
                }
                break;
            }
            // Container 5 shares container 4's action, so both request the destination
            // transferable.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getDestinationTransferable();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showSaveCommissionWebView();
                }
                break;
            }
            // The continue button; its enabled state comes from isTransferReady in
            // executeBindings.
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.executePreTransfer();
                }
                break;
            }
        }
    }
    /**
     * Passes the switch's new checked state, callbackArg_1, to sendTransferJustify; sourceId is
     * not checked since only callback 9 uses this method.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;




        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.sendTransferJustify(callbackArg_1);
        }
    }
    /**
     * Only callback 5 lands here; the text and counts are ignored and the view model just clears
     * its commission layouts.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.clearCommissionLayouts();
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener cetAmountmodelActionValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the amount widget's value and stores it in the current InternalTransferVO; if the
        // view model, its LiveData or the value is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.internalTransfer.getValue().centsAmount
            java.lang.Long modelActionValue = com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.getModelActionValue(cetAmount);
            // localize variables for thread safety
            // viewModel.internalTransfer
            androidx.lifecycle.LiveData<com.belvara.presentation.model.InternalTransferVO> viewModelInternalTransfer = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.internalTransfer.getValue()
            com.belvara.presentation.model.InternalTransferVO viewModelInternalTransferGetValue = null;
            // viewModel
            com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
            // viewModel.internalTransfer != null
            boolean viewModelInternalTransferJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInternalTransfer = viewModel.getInternalTransfer();

                viewModelInternalTransferJavaLangObjectNull = (viewModelInternalTransfer) != (null);
                if (viewModelInternalTransferJavaLangObjectNull) {




                    viewModelInternalTransferGetValue = viewModelInternalTransfer.getValue();
                    if (viewModelInternalTransferGetValue != null) {
                        // Sets the field on the object in place and emits no new value on the
                        // LiveData; observers hear of it only through whatever setCentsAmount
                        // itself notifies.
                        viewModelInternalTransferGetValue.setCentsAmount(modelActionValue);
                    }
                }
            }
        }
    };
    /**
     * The same chain for the concept field: the widget's text is read as a String and stored in
     * the current transfer object, dropped when any link is null.
     */
    public androidx.databinding.InverseBindingListener etConceptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.internalTransfer.getValue().concept
            //         is viewModel.internalTransfer.getValue().setConcept((java.lang.String) callbackArg_0)
            java.lang.String conceptText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConcept);
            // localize variables for thread safety
            // viewModel.internalTransfer
            androidx.lifecycle.LiveData<com.belvara.presentation.model.InternalTransferVO> viewModelInternalTransfer = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.internalTransfer.getValue()
            com.belvara.presentation.model.InternalTransferVO viewModelInternalTransferGetValue = null;
            // viewModel
            com.belvara.presentation.viewmodel.InternalTransferViewModel viewModel = mViewModel;
            // viewModel.internalTransfer != null
            boolean viewModelInternalTransferJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInternalTransfer = viewModel.getInternalTransfer();

                viewModelInternalTransferJavaLangObjectNull = (viewModelInternalTransfer) != (null);
                if (viewModelInternalTransferJavaLangObjectNull) {




                    viewModelInternalTransferGetValue = viewModelInternalTransfer.getValue();
                    if (viewModelInternalTransferGetValue != null) {
                        // Like the amount, this writes in place; executeBindings sets the text
                        // again only on a whole-value, view-model or full refresh.
                        viewModelInternalTransferGetValue.setConcept(((java.lang.String) (conceptText)));
                    }
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
