/*
 * Binds one credit detail model to the text views of a scrolling detail screen. The constructor
 * resolves the layout's views into a 60-slot array, passes them to the superclass fields and
 * schedules a first bind. setCreditModel or setVariable stores the model, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits, reads each model getter
 * once, derives the period and guarantee texts, and writes every value through the stock setText
 * adapter, CurrencyUtils or LoansBindingAdapters. mDirtyFlags is the state shared between setters
 * and the bind pass, and it is guarded by synchronized blocks on the instance.
 */
package com.obberen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreutils.CurrencyUtils;
import com.obberen.BR;
import com.obberen.R;
import com.obberen.presentation.adapters.LoansBindingAdapters;

public class FragmentCreditDetailBindingImpl extends FragmentCreditDetailBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 18 to 59 in the bindings array. Slots 0 to 17 are filled
        // from the views' binding tags instead. The constructor casts by these slot numbers, so
        // moving an entry requires moving the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.textView11, 20);
        sViewsWithIds.put(R.id.textView12, 21);
        sViewsWithIds.put(R.id.guideline2, 22);
        sViewsWithIds.put(R.id.textView13, 23);
        sViewsWithIds.put(R.id.tvGeneralDataTitle, 24);
        sViewsWithIds.put(R.id.guideline5, 25);
        sViewsWithIds.put(R.id.linearLayout2, 26);
        sViewsWithIds.put(R.id.imageView3, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.imageView6, 29);
        sViewsWithIds.put(R.id.llFormalizationDate, 30);
        sViewsWithIds.put(R.id.textView14, 31);
        sViewsWithIds.put(R.id.llExpirationDate, 32);
        sViewsWithIds.put(R.id.textView15, 33);
        sViewsWithIds.put(R.id.separator1, 34);
        sViewsWithIds.put(R.id.textView18, 35);
        sViewsWithIds.put(R.id.separator2, 36);
        sViewsWithIds.put(R.id.textView20, 37);
        sViewsWithIds.put(R.id.llDateStartExceeded, 38);
        sViewsWithIds.put(R.id.textView21, 39);
        sViewsWithIds.put(R.id.verticalSeparator1, 40);
        sViewsWithIds.put(R.id.separator3, 41);
        sViewsWithIds.put(R.id.textView24, 42);
        sViewsWithIds.put(R.id.tvRatesTitle, 43);
        sViewsWithIds.put(R.id.guideline6, 44);
        sViewsWithIds.put(R.id.verticalSeparator2, 45);
        sViewsWithIds.put(R.id.llInterestsDebtors, 46);
        sViewsWithIds.put(R.id.textView26, 47);
        sViewsWithIds.put(R.id.llInterestsCreditors, 48);
        sViewsWithIds.put(R.id.textView27, 49);
        sViewsWithIds.put(R.id.separator4, 50);
        sViewsWithIds.put(R.id.llInterestBalanceExceeded, 51);
        sViewsWithIds.put(R.id.textView30, 52);
        sViewsWithIds.put(R.id.llInterestDelay, 53);
        sViewsWithIds.put(R.id.textView31, 54);
        sViewsWithIds.put(R.id.separator5, 55);
        sViewsWithIds.put(R.id.llCommissionExceeded, 56);
        sViewsWithIds.put(R.id.textView34, 57);
        sViewsWithIds.put(R.id.llCommissionAvailability, 58);
        sViewsWithIds.put(R.id.textView35, 59);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * Entry point used when inflating. It lets mapBindings walk the root hierarchy and fill the
     * array before delegating.
     */
    public FragmentCreditDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 60 must be greater than the highest slot used, which is 59. Otherwise
        // the casts in the next constructor would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    public FragmentCreditDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order exactly. The 0 is
        // the count of observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[45]
            );
        // Slot 0 is the root ScrollView. It is kept here because the superclass fields do not
        // include it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // These views were located through their binding tags. Setting the tags to null removes
        // those markers once the views are resolved.
        this.mboundView0.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvCommissionAvailability.setTag(null);
        this.tvCommissionExceeded.setTag(null);
        this.tvCreditBalance.setTag(null);
        this.tvCreditBalanceAverage.setTag(null);
        this.tvCreditGranted.setTag(null);
        this.tvCreditLimit.setTag(null);
        this.tvCreditPeriod.setTag(null);
        this.tvDateOpening.setTag(null);
        this.tvDateStartExceeded.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvFormalizationDate.setTag(null);
        this.tvGuarantee.setTag(null);
        this.tvInterestBalanceExceeded.setTag(null);
        this.tvInterestDelay.setTag(null);
        this.tvInterestsCreditors.setTag(null);
        this.tvInterestsDebtors.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass. With no model set yet, every bound view receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough here. Bit 0x2 alone passes the
                // 0x3 mask used throughout executeBindings, and the branch bits 0x4 to 0x20 are
                // recomputed on every pass anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction this stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // creditModel is the only variable this binding accepts. Any other id returns false so the
        // caller can tell it was not applied.
        if (BR.creditModel == variableId) {
            setCreditModel((com.obberen.domain.common.models.CreditDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditModel(@Nullable com.obberen.domain.common.models.CreditDetailModel CreditModel) {
        // The field itself is written outside the lock; only the flag update is synchronized.
        // executeBindings therefore reads whichever model was stored last.
        this.mCreditModel = CreditModel;
        synchronized(this) {
            // An OR keeps any pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.creditModel);
        // Only schedules executeBindings; the views are not updated synchronously here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model object never trigger a
        // rebind. Only a new setCreditModel call does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit, which leads to another pass rather than a lost update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field creditModel
        com.obberen.domain.common.models.CreditDetailModel creditModel = mCreditModel;

        // read creditModel.getPeriod()
        java.lang.Integer creditModelPeriod = null;
        // read creditModel.getAverageBalanceCents()
        java.lang.Long creditModelAverageBalanceCents = null;
        // read creditModel.getCommissionAvailabilityCents()
        java.lang.Long creditModelCommissionAvailabilityCents = null;
        // read creditModel.getFormalizationDate()
        java.lang.String creditModelFormalizationDate = null;
        // read creditModel.getBalanceCents()
        java.lang.Long creditModelBalanceCents = null;
        // read creditModel.getDelayInterestTypeCents()
        java.lang.Long creditModelDelayInterestTypeCents = null;
        // read creditModel.getCommissionExceededCents()
        java.lang.Long creditModelCommissionExceededCents = null;
        // read creditModel.getTypeInterestDebtorsCents()
        java.lang.Long creditModelTypeInterestDebtorsCents = null;
        // read creditModel.getInterestTypeExcessBalanceCents()
        java.lang.Long creditModelInterestTypeExcessBalanceCents = null;
        // read creditModel.getAmountGrantedCents()
        java.lang.Long creditModelAmountGrantedCents = null;
        // read creditModel.getOpeningDate()
        java.lang.String creditModelOpeningDate = null;
        // read creditModel.getCurrencyHost()
        java.lang.String creditModelCurrencyHost = null;
        // read creditModel.getGuarantee()
        java.lang.String creditModelGuarantee = null;
        // read creditModel.getStartDateExceeded()
        java.lang.String creditModelStartDateExceeded = null;
        // read creditModel.getExpirationDate()
        java.lang.String creditModelExpirationDate = null;
        // read creditModel.getTypeInterestCreditorsCents()
        java.lang.Long creditModelTypeInterestCreditorsCents = null;
        // read creditModel.getLimitAmountCents()
        java.lang.Long creditModelLimitAmountCents = null;
        // read creditModel.getAccountCharge()
        java.lang.String creditModelAccountCharge = null;
        // read creditModel.getPeriod() != null
        boolean creditModelPeriodIsNotNull = false;
        // read creditModel.getGuarantee().isEmpty()
        boolean creditModelGuaranteeIsEmpty = false;
        // read creditModelGuaranteeIsEmpty ? @string/not_available : creditModel.getGuarantee()
        java.lang.String creditModelGuaranteeIsEmptyTvGuaranteeAndroidString = null;
        // read tvCreditPeriod.getResources().getQuantityString(R.plurals.quantity_month, creditModel.getPeriod(), creditModel.getPeriod())
        java.lang.String tvCreditPeriodGetResourcesGetQuantityStringR_P = null;
        // read creditModelPeriodIsNotNull ? quantity string : creditModel.getPeriod()
        java.lang.Object creditModelPeriodText = null;

        // Mask 0x3 is true when either the model was replaced (0x1) or everything was invalidated
        // (0x2). Either case recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every getter local stays null and both booleans stay false. Each
            // view is then given null, except tvGuarantee, whose text also stays null.
            if (creditModel != null) {
                // read creditModel.getPeriod()
                creditModelPeriod = creditModel.getPeriod();
                // read creditModel.getAverageBalanceCents()
                creditModelAverageBalanceCents = creditModel.getAverageBalanceCents();
                // read creditModel.getCommissionAvailabilityCents()
                creditModelCommissionAvailabilityCents = creditModel.getCommissionAvailabilityCents();
                // read creditModel.getFormalizationDate()
                creditModelFormalizationDate = creditModel.getFormalizationDate();
                // read creditModel.getBalanceCents()
                creditModelBalanceCents = creditModel.getBalanceCents();
                // read creditModel.getDelayInterestTypeCents()
                creditModelDelayInterestTypeCents = creditModel.getDelayInterestTypeCents();
                // read creditModel.getCommissionExceededCents()
                creditModelCommissionExceededCents = creditModel.getCommissionExceededCents();
                // read creditModel.getTypeInterestDebtorsCents()
                creditModelTypeInterestDebtorsCents = creditModel.getTypeInterestDebtorsCents();
                // read creditModel.getInterestTypeExcessBalanceCents()
                creditModelInterestTypeExcessBalanceCents = creditModel.getInterestTypeExcessBalanceCents();
                // read creditModel.getAmountGrantedCents()
                creditModelAmountGrantedCents = creditModel.getAmountGrantedCents();
                // read creditModel.getOpeningDate()
                creditModelOpeningDate = creditModel.getOpeningDate();
                // read creditModel.getCurrencyHost()
                creditModelCurrencyHost = creditModel.getCurrencyHost();
                // read creditModel.getGuarantee()
                creditModelGuarantee = creditModel.getGuarantee();
                // read creditModel.getStartDateExceeded()
                creditModelStartDateExceeded = creditModel.getStartDateExceeded();
                // read creditModel.getExpirationDate()
                creditModelExpirationDate = creditModel.getExpirationDate();
                // read creditModel.getTypeInterestCreditorsCents()
                creditModelTypeInterestCreditorsCents = creditModel.getTypeInterestCreditorsCents();
                // read creditModel.getLimitAmountCents()
                creditModelLimitAmountCents = creditModel.getLimitAmountCents();
                // read creditModel.getAccountCharge()
                creditModelAccountCharge = creditModel.getAccountCharge();
            }
            // read creditModel.getPeriod() != null
            creditModelPeriodIsNotNull = creditModelPeriod != null;
            // This repeats the outer mask test and records which period branch applies in the
            // local copy only. Bit 0x8 gates the plural lookup below, and bit 0x4 marks the
            // null-period case.
            if((dirtyFlags & 0x3L) != 0) {
                if(creditModelPeriodIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read creditModel.getGuarantee().isEmpty()
            if (creditModelGuarantee != null) {
                // A null guarantee leaves isEmpty false. The not-empty branch is then taken and
                // the null value is passed on as text.
                creditModelGuaranteeIsEmpty = creditModelGuarantee.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Marks which guarantee branch applies: 0x20 for an empty string, 0x10 otherwise.
                // Neither bit is read later in this method.
                if(creditModelGuaranteeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read creditModelGuaranteeIsEmpty ? @string/not_available : creditModel.getGuarantee()
            creditModelGuaranteeIsEmptyTvGuaranteeAndroidString = ((creditModelGuaranteeIsEmpty) ? (tvGuarantee.getResources().getString(R.string.not_available)) : (creditModelGuarantee));
        }
        // Runs only when the period is non-null, so intValue is never called on null. Example: for
        // a period of 12, getQuantityString picks the plural form for quantity 12 and formats 12
        // into it.
        if ((dirtyFlags & 0x8L) != 0) {
            // read tvCreditPeriod.getResources().getQuantityString(R.plurals.quantity_month, creditModel.getPeriod(), creditModel.getPeriod())
            tvCreditPeriodGetResourcesGetQuantityStringR_P = tvCreditPeriod.getResources().getQuantityString(R.plurals.quantity_month, creditModelPeriod.intValue(), creditModelPeriod);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read creditModelPeriodIsNotNull ? quantity string : creditModel.getPeriod()
            creditModelPeriodText = ((creditModelPeriodIsNotNull) ? (tvCreditPeriodGetResourcesGetQuantityStringR_P) : (creditModelPeriod));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen in one block under the same mask, so every view is refreshed
            // together whenever the model or the full invalidation changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, creditModelAccountCharge);
            // Commission amounts go to the helper in cents together with the model's currency
            // host. The balance and credit amounts below use setSizedCurrency with the same
            // inputs.
            CurrencyUtils.setCurrency(this.tvCommissionAvailability, creditModelCommissionAvailabilityCents, creditModelCurrencyHost);
            CurrencyUtils.setCurrency(this.tvCommissionExceeded, creditModelCommissionExceededCents, creditModelCurrencyHost);
            CurrencyUtils.setSizedCurrency(this.tvCreditBalance, creditModelBalanceCents, creditModelCurrencyHost);
            CurrencyUtils.setSizedCurrency(this.tvCreditBalanceAverage, creditModelAverageBalanceCents, creditModelCurrencyHost);
            CurrencyUtils.setSizedCurrency(this.tvCreditGranted, creditModelAmountGrantedCents, creditModelCurrencyHost);
            CurrencyUtils.setSizedCurrency(this.tvCreditLimit, creditModelLimitAmountCents, creditModelCurrencyHost);
            // The cast only succeeds because creditModelPeriodText is either the quantity string
            // or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreditPeriod, (java.lang.CharSequence)creditModelPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOpening, creditModelOpeningDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateStartExceeded, creditModelStartDateExceeded);
            // The expiration and formalization dates go through the loan date adapter. The opening
            // and start-exceeded dates above are set as plain text.
            LoansBindingAdapters.setLoanDateText(this.tvExpirationDate, creditModelExpirationDate);
            LoansBindingAdapters.setLoanDateText(this.tvFormalizationDate, creditModelFormalizationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuarantee, creditModelGuaranteeIsEmptyTvGuaranteeAndroidString);
            // Interest rates reuse the currency helper, passing their cents-typed values with a
            // literal "%" as the symbol instead of a currency.
            CurrencyUtils.setSymbolCurrency(this.tvInterestBalanceExceeded, creditModelInterestTypeExcessBalanceCents, "%");
            CurrencyUtils.setSymbolCurrency(this.tvInterestDelay, creditModelDelayInterestTypeCents, "%");
            CurrencyUtils.setSymbolCurrency(this.tvInterestsCreditors, creditModelTypeInterestCreditorsCents, "%");
            CurrencyUtils.setSymbolCurrency(this.tvInterestsDebtors, creditModelTypeInterestDebtorsCents, "%");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditModel
        flag 1 (0x2L): null
        flag 2 (0x4L): creditModel.getPeriod() == null
        flag 3 (0x8L): creditModel.getPeriod() != null
        flag 4 (0x10L): creditModel.getGuarantee() not empty
        flag 5 (0x20L): creditModel.getGuarantee() empty
    flag mapping end*/
}
