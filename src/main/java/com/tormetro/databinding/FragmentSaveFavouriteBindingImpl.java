/*
 * Implements the save-favourite binding: it maps the inflated views, watches four LiveData values
 * on SaveFavouriteViewModel, pushes them into the widgets and writes user edits back. Any change
 * (a new view model, a LiveData emission, invalidateAll) only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes just the
 * widgets whose bits are set. The name field and the switch write into favouriteName and
 * saveFreqOptionEnabled through two inverse listeners, and the continue button calls saveFavourite
 * through mCallback1. Bits: 0x1 favouriteName, 0x2 freqOpsActive, 0x4 saveFreqOptionEnabled, 0x8
 * genericFavInfo, 0x10 viewModel, 0x20 full refresh.
 */
package com.tormetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elroro.coreui.operationsuccess.GenericFavInfo;
import com.elroro.coreui.operationsuccess.IbanAmountModel;
import com.elroro.coreutils.BindingUtils;
import com.eldeto.adapter.FavouriteBindingAdapters;
import com.eldeto.viewmodels.SaveFavouriteViewModel;
import com.tormetro.BR;
import com.tormetro.R;

/**
 * Implements OnClickListener.Listener so the shared click object built in the constructor hands
 * clicks back to _internalCallbackOnClick together with its source id.
 */
public class FragmentSaveFavouriteBindingImpl extends FragmentSaveFavouriteBinding implements com.tormetro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–19 of the bindings array for views located by id; slots 0–9
        // hold the views found by tag that the binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentBeneficiaryEmptyImage, 10);
        sViewsWithIds.put(R.id.gridContainer, 11);
        sViewsWithIds.put(R.id.tvNewFavouriteTitle, 12);
        sViewsWithIds.put(R.id.tvWhatIsAFavouriteDescription, 13);
        sViewsWithIds.put(R.id.layoutTraspasoConceptoEdit, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.moreInfoDetail, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.textView, 18);
        sViewsWithIds.put(R.id.textView14, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed containers kept only so executeBindings can set their visibility from
     * saveFreqOptionEnabled: mboundView4 is shown while it is false, and mboundView5 goes through
     * BindingUtils.setIsVisible.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on every text change in favouriteNameEditLabel once executeBindings has attached it
     * under bit 0x20, copying the text into viewModel.favouriteName. With no view model, or a null
     * LiveData, the edit is dropped. The write can make the observed LiveData emit, which sets bit
     * 0x1 and sends the same string back to the field and the button state.
     */
    public InverseBindingListener favouriteNameEditLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.favouriteName.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(favouriteNameEditLabel);
            // viewModel.favouriteName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFavouriteName = null;
            // viewModel
            com.eldeto.viewmodels.SaveFavouriteViewModel viewModel = mViewModel;

            if ((viewModel != null)) {
                // read viewModel.favouriteName
                viewModelFavouriteName = viewModel.getFavouriteName();


                if ((viewModelFavouriteName != null)) {
                    // invoke setValue(java.lang.Object)
                    viewModelFavouriteName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for swSaveAsFreqOp: its checked state goes into saveFreqOptionEnabled,
     * so toggling the switch also drives bit 0x4 and flips mboundView4 and mboundView5.
     */
    public InverseBindingListener swSaveAsFreqOpandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.saveFreqOptionEnabled.value
            boolean callbackArg_0 = swSaveAsFreqOp.isChecked();
            // viewModel.saveFreqOptionEnabled
            MutableLiveData<java.lang.Boolean> viewModelSaveFreqOptionEnabled = null;
            // viewModel
            SaveFavouriteViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.saveFreqOptionEnabled
                viewModelSaveFreqOptionEnabled = viewModel.getSaveFreqOptionEnabled();

                if (viewModelSaveFreqOptionEnabled != null) {
                    // invoke setValue(java.lang.Object)
                    viewModelSaveFreqOptionEnabled.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings fills a 20-slot array: tagged views in 0–9, and views from sViewsWithIds in
     * 10–19.
     */
    public FragmentSaveFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentSaveFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching localFieldId 0–3 in onFieldChange
        // and the updateLiveDataRegistration calls. The casts must follow the parent constructor's
        // parameter order; for example bindings[1] is the name field and bindings[9] the continue
        // button.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (me.grantland.widget.AutofitTextView) bindings[9]
            , (com.elroro.widgets.ClearEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (com.elroro.widgets.CustomTextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views, leaving them free for other
        // use.
        this.clFrequentContainer.setTag(null);
        this.continueBtn.setTag(null);
        this.favouriteNameEditLabel.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.swSaveAsFreqOp.setTag(null);
        this.textView15.setTag(null);
        this.textView3.setTag(null);
        // Ties root to this instance so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tormetro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x20 and schedules the first pass, which fills
        // every widget and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone runs every section, because each mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings, which zeroes them.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.eldeto.viewmodels.SaveFavouriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eldeto.viewmodels.SaveFavouriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads all four
            // LiveData from the new model and re-registers the observers. 0x20 is not set, so the
            // already attached listeners are left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFavouriteName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFreqOpsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveFreqOptionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGenericFavInfo((androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only for BR._all, the id LiveData changes arrive with. For
     * example, a new favouriteName value sets 0x1, so the next pass runs only the 0x31 read and
     * write sections.
     */
    private boolean onChangeViewModelFavouriteName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFavouriteName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreqOpsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFreqOpsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveFreqOptionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveFreqOptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit covers the whole genericFavInfo chain, so a new GenericFavInfo refreshes the bank
     * icon, the account text and the amount together.
     */
    private boolean onChangeViewModelGenericFavInfo(androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo> ViewModelGenericFavInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero under the lock: a change arriving while widgets are being written sets
        // fresh bits for the next pass instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.favouriteName.value
        java.lang.String viewModelFavouriteNameValue = null;
        // viewModel.saveFreqOptionEnabled.getValue()
        java.lang.Boolean viewModelSaveFreqOptionEnabledGetValue = null;
        // ViewDataBinding.safeUnbox(viewModel.saveFreqOptionEnabled.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveFreqOptionEnabledValue = false;
        // ViewDataBinding.safeUnbox(viewModel.freqOpsActive.getValue()) ? View.VISIBLE : View.GONE
        int viewModelFreqOpsActiveViewVISIBLEViewGONE = 0;
        // ViewDataBinding.safeUnbox(viewModel.saveFreqOptionEnabled.getValue()) ? View.GONE : View.VISIBLE
        int viewModelSaveFreqOptionEnabledViewGONEViewVISIBLE = 0;
        // viewModel.genericFavInfo.value.ibanAmount.iban
        java.lang.String viewModelGenericFavInfoIbanAmountIban = null;
        // viewModel.genericFavInfo.value.ibanAmount.amount
        long viewModelGenericFavInfoIbanAmountAmount = 0L;
        // viewModel.genericFavInfo.value.ibanAmount.monedaHost
        java.lang.String viewModelGenericFavInfoIbanAmountMonedaHost = null;
        // viewModel
        SaveFavouriteViewModel viewModel = mViewModel;

        // 0x3f is the union of the six input bits. Each read section below tests its own source
        // bit together with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.favouriteName
                LiveData<java.lang.String> viewModelFavouriteName = null;
                if (viewModel != null) {
                    // read viewModel.favouriteName
                    viewModelFavouriteName = viewModel.getFavouriteName();
                }
                // Points observer slot 0 at the current LiveData, or at null when there is no view
                // model, so after a model swap only the new model's LiveData is watched.
                updateLiveDataRegistration(0, viewModelFavouriteName);

                if (viewModelFavouriteName != null) {
                    // read viewModel.favouriteName.value
                    viewModelFavouriteNameValue = viewModelFavouriteName.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.freqOpsActive
                LiveData<java.lang.Boolean> viewModelFreqOpsActive = null;
                // viewModel.freqOpsActive.getValue()
                java.lang.Boolean viewModelFreqOpsActiveGetValue = null;
                if (viewModel != null) {
                    // read viewModel.freqOpsActive
                    viewModelFreqOpsActive = viewModel.getFreqOpsActive();
                }
                // Slot 1 now follows freqOpsActive the same way.
                updateLiveDataRegistration(1, viewModelFreqOpsActive);

                // A null LiveData or an unset value unboxes to false through safeUnbox. For
                // example, null becomes false, which becomes View.GONE for clFrequentContainer.
                if (viewModelFreqOpsActive != null) {
                    // read viewModel.freqOpsActive.getValue()
                    viewModelFreqOpsActiveGetValue = viewModelFreqOpsActive.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.freqOpsActive.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFreqOpsActiveValue = ViewDataBinding.safeUnbox(viewModelFreqOpsActiveGetValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelFreqOpsActiveValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.freqOpsActive.getValue()) ? View.VISIBLE : View.GONE
                viewModelFreqOpsActiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFreqOpsActiveValue) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.saveFreqOptionEnabled
                LiveData<java.lang.Boolean> viewModelSaveFreqOptionEnabled = null;
                if (viewModel != null) {
                    // read viewModel.saveFreqOptionEnabled
                    viewModelSaveFreqOptionEnabled = viewModel.getSaveFreqOptionEnabled();
                }
                updateLiveDataRegistration(2, viewModelSaveFreqOptionEnabled);

                // The boxed value, possibly null, is kept for mboundView5. Its unboxed form (null
                // treated as false) checks the switch and drives mboundView4 inversely, to
                // View.GONE when true.
                if (viewModelSaveFreqOptionEnabled != null) {
                    // read viewModel.saveFreqOptionEnabled.getValue()
                    viewModelSaveFreqOptionEnabledGetValue = viewModelSaveFreqOptionEnabled.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.saveFreqOptionEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSaveFreqOptionEnabledValue = ViewDataBinding.safeUnbox(viewModelSaveFreqOptionEnabledGetValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelSaveFreqOptionEnabledValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.saveFreqOptionEnabled.getValue()) ? View.GONE : View.VISIBLE
                viewModelSaveFreqOptionEnabledViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSaveFreqOptionEnabledValue) ? (View.GONE) : (View.VISIBLE));
            }

            // Walks genericFavInfo.value.ibanAmount one step at a time. A null at any step leaves
            // iban and monedaHost null and amount 0L, and those defaults are still written to the
            // widgets below.
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.genericFavInfo
                LiveData<GenericFavInfo> viewModelGenericFavInfo = null;
                // viewModel.genericFavInfo.value
                GenericFavInfo viewModelGenericFavInfoValue = null;
                // viewModel.genericFavInfo.value.ibanAmount
                IbanAmountModel viewModelGenericFavInfoIbanAmount = null;
                if (viewModel != null) {
                    // read viewModel.genericFavInfo
                    viewModelGenericFavInfo = viewModel.getGenericFavInfo();
                }
                updateLiveDataRegistration(3, viewModelGenericFavInfo);

                if (viewModelGenericFavInfo != null) {
                    // read viewModel.genericFavInfo.value
                    viewModelGenericFavInfoValue = viewModelGenericFavInfo.getValue();
                }
                if (viewModelGenericFavInfoValue != null) {
                    // read viewModel.genericFavInfo.value.ibanAmount
                    viewModelGenericFavInfoIbanAmount = viewModelGenericFavInfoValue.getIbanAmount();
                }
                if (viewModelGenericFavInfoIbanAmount != null) {
                    // read viewModel.genericFavInfo.value.ibanAmount.monedaHost
                    viewModelGenericFavInfoIbanAmountMonedaHost = viewModelGenericFavInfoIbanAmount.getMonedaHost();
                    // read viewModel.genericFavInfo.value.ibanAmount.iban
                    viewModelGenericFavInfoIbanAmountIban = viewModelGenericFavInfoIbanAmount.getIban();
                    // read viewModel.genericFavInfo.value.ibanAmount.amount
                    viewModelGenericFavInfoIbanAmountAmount = viewModelGenericFavInfoIbanAmount.getAmount();
                }
            }
        }

        // Write phase: each widget group is updated only when its mask has a set bit, using the
        // values the read phase produced.
        if ((dirtyFlags & 0x32L) != 0) {
            this.clFrequentContainer.setVisibility(viewModelFreqOpsActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // FavouriteBindingAdapters.setFavButtonEnabled derives the continue button's state
            // from the name text, and the same string is put into the edit field.
            FavouriteBindingAdapters.setFavButtonEnabled(this.continueBtn, viewModelFavouriteNameValue);
            TextViewBindingAdapter.setText(this.favouriteNameEditLabel, viewModelFavouriteNameValue);
        }
        // Runs only on a full refresh. The listeners read mViewModel at event time, so they keep
        // working after setViewModel without being attached again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.continueBtn.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.favouriteNameEditLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, favouriteNameEditLabelandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swSaveAsFreqOp, (android.widget.CompoundButton.OnCheckedChangeListener)null, swSaveAsFreqOpandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The same iban string drives the bank icon lookup and textView15, while amount and
            // monedaHost go to CurrencyUtils for textView3.
            com.elroro.coreutils.CountryResources.getBankIcon(this.imageView3, viewModelGenericFavInfoIbanAmountIban);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, viewModelGenericFavInfoIbanAmountIban);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.textView3, viewModelGenericFavInfoIbanAmountAmount, viewModelGenericFavInfoIbanAmountMonedaHost);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // One value drives three views. true hides mboundView4, checks the switch and passes
            // true to setIsVisible; null or false shows mboundView4 and unchecks the switch, while
            // mboundView5 receives the raw value, which may be null.
            this.mboundView4.setVisibility(viewModelSaveFreqOptionEnabledViewGONEViewVISIBLE);
            BindingUtils.setIsVisible(this.mboundView5, viewModelSaveFreqOptionEnabledGetValue);
            CompoundButtonBindingAdapter.setChecked(this.swSaveAsFreqOp, androidxDatabindingViewDataBindingSafeUnboxViewModelSaveFreqOptionEnabledValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.eldeto.viewmodels.SaveFavouriteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        // sourceId is not checked because mCallback1 is the only callback, and a click with no
        // view model bound does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.saveFavourite();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
