/*
 * Keeps the SMS-code step's views in step with a ProvisionViewModel. The code entry field mirrors
 * the view model's smsOTP LiveData in both directions. The info text shows a resource string
 * formatted with the MSISDN of the provision init response, and a click on tvSmsHelp calls
 * smsHelp(). Setting the view model, a LiveData change or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Typed text flows back through
 * etSmsCodeandroidTextAttrChanged into smsOTP, whose observer then reports it as a LiveData
 * change.
 */
package com.braroto.provision.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.provision.BR;
import com.braroto.provision.R;

public class FragmentProvisionStep4BindingImpl extends FragmentProvisionStep4Binding implements com.braroto.provision.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; the views listed next carry no binding expressions and
        // are found by id, landing in slots 4 to 6 of the seven-entry bindings array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.provisionStep4HeaderIconImageView, 4);
        sViewsWithIds.put(R.id.provisionLoadingCheckProgressBar, 5);
        sViewsWithIds.put(R.id.provisionCorrectPinTextView, 6);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etSmsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etSmsCode changes and pushes the current text into
        // viewModel.smsOTP. The edit is dropped when either the view model or that LiveData is
        // null, so text typed before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsOTP.getValue()
            //         is viewModel.smsOTP.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
            // localize variables for thread safety
            // viewModel.smsOTP
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsOTP = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsOTP != null
            boolean viewModelSmsOTPJavaLangObjectNull = false;
            // viewModel
            com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsOTP = viewModel.getSmsOTP();

                viewModelSmsOTPJavaLangObjectNull = (viewModelSmsOTP) != (null);
                if (viewModelSmsOTPJavaLangObjectNull) {




                    // setValue is called on the thread that delivered the text change, which for
                    // view events is the main thread that MutableLiveData.setValue requires.
                    viewModelSmsOTP.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // View Listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;


    /**
     * Bit set of pending work: 0x1 smsOTP changed, 0x2 provisionInitResponse changed, 0x4 view
     * model replaced, 0x8 full rebind. It starts as all ones, but the constructor's invalidateAll
     * overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentProvisionStep4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ScrollView, 0 to 3 are the views whose tags are cleared
        // below, and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentProvisionStep4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: slot 0 for smsOTP and slot
        // 1 for provisionInitResponse, matching the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that served to locate these views are reset to null.
        this.etSmsCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSmsHelp.setTag(null);
        this.tvSmsOtp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.braroto.provision.generated.callback.OnClickListener(this, 1);
        // mCallback1 routes clicks to _internalCallbackOnClick with source id 1. invalidateAll
        // comes last so the first pass sees every field set and attaches the listeners under bit
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-rebind bit. That bit lies
                // inside both the 0xd and 0xe masks, so every view is refreshed and the watcher
                // and click listener are attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.provision.presentation.viewmodel.ProvisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.provision.presentation.viewmodel.ProvisionViewModel ViewModel) {
        // The 0x4 bit makes the next executeBindings re-read both LiveData fields from the new
        // view model and move both observer slots to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsOTP((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProvisionInitResponse((androidx.lifecycle.LiveData<com.braroto.provision.domain.common.ProvisionInitResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsOTP(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsOTP, int fieldId) {
        // Only the whole-object notification BR._all marks bit 0x1. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvisionInitResponse(androidx.lifecycle.LiveData<com.braroto.provision.domain.common.ProvisionInitResponse> ViewModelProvisionInitResponse, int fieldId) {
        // Same rule for the init response, marking bit 0x2, which affects only the info text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock. A change that arrives while views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepFourViewModelSmsOTPGetValue = null;
        com.braroto.provision.domain.common.ProvisionInitResponse stepFourViewModelProvisionInitResponseGetValue = null;
        java.lang.String stepFourViewModelProvisionInitResponseGetValueMSISDN = null;
        androidx.lifecycle.LiveData<java.lang.String> stepFourViewModelSmsOTP = null;
        androidx.lifecycle.LiveData<com.braroto.provision.domain.common.ProvisionInitResponse> stepFourViewModelProvisionInitResponse = null;
        android.text.Spanned stepFourViewModelProvisionInitResponseTvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsTvSmsOtpGetResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN = null;
        java.lang.String tvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN = null;
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel stepFourViewModel = mViewModel;

        // 0xf covers all four bits. 0xd (0x1, 0x4, 0x8) gates anything about smsOTP, and 0xe (0x2,
        // 0x4, 0x8) anything about the init response. For example, a change to smsOTP alone gives
        // 0x1, which passes 0xd but not 0xe, so the info text is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (stepFourViewModel != null) {
                    // read stepFourViewModel.smsOTP
                    stepFourViewModelSmsOTP = stepFourViewModel.getSmsOTP();
                }
                // Registering even when the LiveData is null drops any observer that slot 0 still
                // holds on a previous view model's LiveData.
                updateLiveDataRegistration(0, stepFourViewModelSmsOTP);


                if (stepFourViewModelSmsOTP != null) {
                    // read stepFourViewModel.smsOTP.getValue()
                    stepFourViewModelSmsOTPGetValue = stepFourViewModelSmsOTP.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (stepFourViewModel != null) {
                    // read stepFourViewModel.provisionInitResponse
                    stepFourViewModelProvisionInitResponse = stepFourViewModel.getProvisionInitResponse();
                }
                // Slot 1 is re-pointed the same way for the init response.
                updateLiveDataRegistration(1, stepFourViewModelProvisionInitResponse);


                if (stepFourViewModelProvisionInitResponse != null) {
                    // read stepFourViewModel.provisionInitResponse.getValue()
                    stepFourViewModelProvisionInitResponseGetValue = stepFourViewModelProvisionInitResponse.getValue();
                }


                // A missing response leaves MSISDN null, yet the string is still formatted and
                // shown.
                if (stepFourViewModelProvisionInitResponseGetValue != null) {
                    // read stepFourViewModel.provisionInitResponse.getValue().MSISDN
                    stepFourViewModelProvisionInitResponseGetValueMSISDN = stepFourViewModelProvisionInitResponseGetValue.getMSISDN();
                }

                // format R.string.provision_step4_texto_info_sms with the MSISDN and render it as HTML
                tvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN = java.lang.String.format(this.tvSmsOtp.getResources().getString(R.string.provision_step4_texto_info_sms), stepFourViewModelProvisionInitResponseGetValueMSISDN);
                // Html.fromHtml renders markup in the formatted string as styled spans for
                // tvSmsOtp rather than as literal tags.
                stepFourViewModelProvisionInitResponseTvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsTvSmsOtpGetResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN = Html.fromHtml(tvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text is written for bits 0x1, 0x4 or 0x8. The value is null when there is no view
            // model or no LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, stepFourViewModelSmsOTPGetValue);
        }
        // Listeners are attached only on a full rebind, which is set only by invalidateAll, never
        // on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change inverse listener is supplied; it is what feeds typed text back
            // into smsOTP.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsCodeandroidTextAttrChanged);
            this.tvSmsHelp.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for bits 0x2, 0x4 or 0x8 with the Spanned built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmsOtp, stepFourViewModelProvisionInitResponseTvSmsOtpResourcesGetStringProvisionStep4TextoInfoSmsTvSmsOtpGetResourcesGetStringProvisionStep4TextoInfoSmsStepFourViewModelProvisionInitResponseGetValueMSISDN);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.provision.presentation.viewmodel.ProvisionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because mCallback1 is the only callback. With no view model
            // the click does nothing.
            viewModel.smsHelp();
        }
    }
}
