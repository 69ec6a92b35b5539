/*
 * Binds a LoanDetailModel onto a loan-detail layout whose root is a ScrollView. The constructors
 * map the inflated view tree into an indexed array, hand those views to the base class and
 * schedule a first bind. setVariable and setLoanModel store the model, set a dirty bit and request
 * a rebind. executeBindings later copies and clears the dirty bits, reads each model property
 * once, derives a visibility, a plural string and lower-cased strings, and pushes all of them into
 * the views through binding adapters. The dirty-flag word is the state shared by the setters and
 * the binding pass, and the shown methods touch it only under the instance lock.
 */
package com.obberen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberen.BR;
import com.obberen.R;
import com.obberen.domain.common.models.LoanDetailModel;

public class FragmentLoanDetailBindingImpl extends FragmentLoanDetailBinding  {

    /**
     * Null because no included layouts are handed to mapBindings for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Views found by id here fill indices 25
        // through 77, while slots 0 to 24 are filled from the binding tags on the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customGauge, 25);
        sViewsWithIds.put(R.id.textView1, 26);
        sViewsWithIds.put(R.id.constraintLayout2, 27);
        sViewsWithIds.put(R.id.textView10, 28);
        sViewsWithIds.put(R.id.textView11, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.tvNextPaymentTitle, 31);
        sViewsWithIds.put(R.id.guideline2, 32);
        sViewsWithIds.put(R.id.constraintLayout, 33);
        sViewsWithIds.put(R.id.guideline7, 34);
        sViewsWithIds.put(R.id.imageView8, 35);
        sViewsWithIds.put(R.id.imageView10, 36);
        sViewsWithIds.put(R.id.llNextAmount, 37);
        sViewsWithIds.put(R.id.textView9, 38);
        sViewsWithIds.put(R.id.llAmountInterest, 39);
        sViewsWithIds.put(R.id.tvQuoteInterest, 40);
        sViewsWithIds.put(R.id.llAmountTotal, 41);
        sViewsWithIds.put(R.id.textView17, 42);
        sViewsWithIds.put(R.id.tvWarningTitle, 43);
        sViewsWithIds.put(R.id.textView20, 44);
        sViewsWithIds.put(R.id.guideline3, 45);
        sViewsWithIds.put(R.id.textView21, 46);
        sViewsWithIds.put(R.id.tvGeneralDataTitle, 47);
        sViewsWithIds.put(R.id.guideline5, 48);
        sViewsWithIds.put(R.id.linearLayout2, 49);
        sViewsWithIds.put(R.id.imageView3, 50);
        sViewsWithIds.put(R.id.imageView5, 51);
        sViewsWithIds.put(R.id.imageView6, 52);
        sViewsWithIds.put(R.id.clFormalization, 53);
        sViewsWithIds.put(R.id.textView14, 54);
        sViewsWithIds.put(R.id.clExpiration, 55);
        sViewsWithIds.put(R.id.textView15, 56);
        sViewsWithIds.put(R.id.separator1, 57);
        sViewsWithIds.put(R.id.textView18, 58);
        sViewsWithIds.put(R.id.separator2, 59);
        sViewsWithIds.put(R.id.tvTitleSystem, 60);
        sViewsWithIds.put(R.id.separator3, 61);
        sViewsWithIds.put(R.id.verticalSeparator, 62);
        sViewsWithIds.put(R.id.llInterestsDebtors, 63);
        sViewsWithIds.put(R.id.textView26, 64);
        sViewsWithIds.put(R.id.llInterestsCreditors, 65);
        sViewsWithIds.put(R.id.textView27, 66);
        sViewsWithIds.put(R.id.separator4, 67);
        sViewsWithIds.put(R.id.llPeriodBillInterests, 68);
        sViewsWithIds.put(R.id.textView28, 69);
        sViewsWithIds.put(R.id.llPeriodBillCapital, 70);
        sViewsWithIds.put(R.id.textView29, 71);
        sViewsWithIds.put(R.id.separator5, 72);
        sViewsWithIds.put(R.id.llShortage, 73);
        sViewsWithIds.put(R.id.textView30, 74);
        sViewsWithIds.put(R.id.llChangeTable, 75);
        sViewsWithIds.put(R.id.textView31, 76);
        sViewsWithIds.put(R.id.llConceptsContainer, 77);
    }
    /**
     * Root ScrollView, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * Inflation-time entry point. mapBindings walks root and fills an array of 78 slots (indices 0
     * to 77, the highest index in sViewsWithIds being 77) before delegating.
     */
    public FragmentLoanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument's index must match the slot that mapBindings assigned. A wrong index puts the
     * wrong view in a base-class field or fails the cast at runtime. The local field count of 0
     * means no observable fields are tracked.
     */
    public FragmentLoanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.elroro.coreui.widgets.customgauge.CustomGauge) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[73]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[72]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[62]
            );
        // Views located through binding tags have their tags reset to null once mapping is done,
        // so the markers do not stay on the views.
        this.clWarnings.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView25.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAmountQuote.setTag(null);
        this.tvChangeTable.setTag(null);
        this.tvCreditPeriod.setTag(null);
        this.tvDescription.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvFormalizationDate.setTag(null);
        this.tvInDebt.setTag(null);
        this.tvInterestsCreditors.setTag(null);
        this.tvInterestsDebtors.setTag(null);
        this.tvPending.setTag(null);
        this.tvPercentage.setTag(null);
        this.tvPeriodBillCapital.setTag(null);
        this.tvPeriodBillInterests.setTag(null);
        this.tvQuoteDay.setTag(null);
        this.tvQuoteMonth.setTag(null);
        this.tvQuoteTotal.setTag(null);
        this.tvQuoteWeekDay.setTag(null);
        this.tvReclaimed.setTag(null);
        this.tvRepayed.setTag(null);
        this.tvShortage.setTag(null);
        this.tvSystem.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the same root can find
        // it.
        setRootTag(root);
        // Marks all bindings dirty and requests a pass, so the views are filled once even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 falls inside the 0x3 mask that gates every block in executeBindings(), so the next
                // pass rebinds every view even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings rather than binding inline.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.loanModel is accepted; any other id returns false and the value is ignored. A
     * non-null value of another type throws ClassCastException at the cast, while null is accepted
     * and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loanModel == variableId) {
            setLoanModel((LoanDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanModel(@Nullable LoanDetailModel LoanModel) {
        // The field is written before the lock is taken; the flag set afterwards makes the next
        // pass read this new reference.
        this.mLoanModel = LoanModel;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so the next pass rewrites every bound view, not
            // only those whose source property changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable loanModel property, then schedules the binding pass.
        notifyPropertyChanged(BR.loanModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, so a null model binds null texts and currency
        // values, and the warning visibility is recomputed below to GONE.
        java.lang.String loanModelExpirationDate = null;
        java.lang.Long loanModelAmortizationCents = null;
        java.lang.Integer loanModelLoanPeriod = null;
        // Reads the field once, so the whole pass uses a single model reference even if
        // setLoanModel runs at the same time.
        com.obberen.domain.common.models.LoanDetailModel loanModel = mLoanModel;
        java.lang.String tvCreditPeriodJavaLangStringLoanModelLoanPeriodResTvCreditPeriodAndroidPluralsQuantity_month0 = null;
        java.lang.String loanModelLoanPeriodNotNullTvCreditPeriodText = null;
        boolean loanModelLoanPeriodNotNull = false;
        boolean loanModelHasWarning = false;
        int loanModelHasWarningVisibility = 0;
        java.lang.Long loanModelAmountClaimedCents = null;
        java.lang.String loanModelDateFormalization = null;
        java.lang.String loanModelDateChangeChart = null;
        java.lang.Long loanModelFeeInterestsCents = null;
        java.lang.String loanModelInterestBillingPeriod = null;
        java.lang.Long loanModelActualBalanceCents = null;
        java.lang.String loanModelLackLoan = null;
        java.lang.Long loanModelAmountMoraCents = null;
        java.lang.String loanModelNextSettlementDate = null;
        java.lang.String loanModelPercentageF = null;
        java.lang.Long loanModelTotalFeeAmountCents = null;
        java.lang.String loanModelGuarantee = null;
        java.lang.String loanModelGuaranteeLowerCase = null;
        java.lang.String loanModelAmortizationSystem = null;
        java.lang.String loanModelAmortizationSystemLowerCase = null;
        java.lang.Long loanModelFeeAmountCents = null;
        java.lang.String loanModelNextAmortizationDate = null;
        java.lang.String loanModelCapitalBillingPeriod = null;
        java.lang.String loanModelChargeAccount = null;
        java.lang.String loanModelCurrencyHost = null;

        // Both the model bit (0x1) and the invalidate bit (0x2) lead into this block, and it also
        // gates every view update at the end.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped and all derived values keep their
                // defaults.
                if (loanModel != null) {
                    // read loanModel.expirationDate
                    loanModelExpirationDate = loanModel.getExpirationDate();
                    // read loanModel.amortizationCents
                    loanModelAmortizationCents = loanModel.getAmortizationCents();
                    // read loanModel.loanPeriod
                    loanModelLoanPeriod = loanModel.getLoanPeriod();
                    // read loanModel.hasWarning()
                    loanModelHasWarning = loanModel.hasWarning();
                    // read loanModel.amountClaimedCents
                    loanModelAmountClaimedCents = loanModel.getAmountClaimedCents();
                    // read loanModel.dateFormalization
                    loanModelDateFormalization = loanModel.getDateFormalization();
                    // read loanModel.dateChangeChart
                    loanModelDateChangeChart = loanModel.getDateChangeChart();
                    // read loanModel.feeInterestsCents
                    loanModelFeeInterestsCents = loanModel.getFeeInterestsCents();
                    // read loanModel.interestBillingPeriod
                    loanModelInterestBillingPeriod = loanModel.getInterestBillingPeriod();
                    // read loanModel.actualBalanceCents
                    loanModelActualBalanceCents = loanModel.getActualBalanceCents();
                    // read loanModel.lackLoan
                    loanModelLackLoan = loanModel.getLackLoan();
                    // read loanModel.amountMoraCents
                    loanModelAmountMoraCents = loanModel.getAmountMoraCents();
                    // read loanModel.nextSettlementDate
                    loanModelNextSettlementDate = loanModel.getNextSettlementDate();
                    // read loanModel.percentageF
                    loanModelPercentageF = loanModel.getPercentageF();
                    // read loanModel.totalFeeAmountCents
                    loanModelTotalFeeAmountCents = loanModel.getTotalFeeAmountCents();
                    // read loanModel.guarantee
                    loanModelGuarantee = loanModel.getGuarantee();
                    // read loanModel.amortizationSystem
                    loanModelAmortizationSystem = loanModel.getAmortizationSystem();
                    // read loanModel.feeAmountCents
                    loanModelFeeAmountCents = loanModel.getFeeAmountCents();
                    // read loanModel.nextAmortizationDate
                    loanModelNextAmortizationDate = loanModel.getNextAmortizationDate();
                    // read loanModel.capitalBillingPeriod
                    loanModelCapitalBillingPeriod = loanModel.getCapitalBillingPeriod();
                    // read loanModel.chargeAccount
                    loanModelChargeAccount = loanModel.getChargeAccount();
                    // read loanModel.currencyHost
                    loanModelCurrencyHost = loanModel.getCurrencyHost();
                }
            // Records which branch of the warning choice applies (0x8 shown, 0x4 hidden) in the
            // local copy only; these bits never reach mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if(loanModelHasWarning) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (loanModelLoanPeriod) != null
                loanModelLoanPeriodNotNull = (loanModelLoanPeriod) != null;
            // 0x20 marks a non-null period and 0x10 a null one. Only 0x20 is tested below, to
            // decide whether the plural string gets built.
            if ((dirtyFlags & 0x3L) != 0) {
                if(loanModelLoanPeriodNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ( loanModelHasWarning) ? (View.VISIBLE) : (View.GONE)
                loanModelHasWarningVisibility = (loanModelHasWarning) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // The lower-cased copies, made with the default locale, later become content
                // descriptions; a null source leaves them null.
                if(loanModelGuarantee != null) {
                    // read loanModel.guarantee.toLowerCase()
                    loanModelGuaranteeLowerCase = loanModelGuarantee.toLowerCase();
                }
                if(loanModelAmortizationSystem != null) {
                    // read loanModel.amortizationSystem.toLowerCase()
                    loanModelAmortizationSystemLowerCase = loanModelAmortizationSystem.toLowerCase();
                }
        }
        // Reached only when loanPeriod was non-null in this pass. For example, a loanPeriod of 3
        // calls getQuantityString(quantity_month, 3, 3), which picks the plural form for 3 and
        // formats 3 into it; the Integer is unboxed for the quantity argument.
        if ((dirtyFlags & 0x20L) != 0) {



                // read loanModel.loanPeriod != null ? (tvCreditPeriod.getResources().getQuantityString(R.plurals.quantity_month, loanModel.loanPeriod, Integer.valueOf(loanModel.loanPeriod))) : null
                tvCreditPeriodJavaLangStringLoanModelLoanPeriodResTvCreditPeriodAndroidPluralsQuantity_month0 = loanModelLoanPeriod != null ? (tvCreditPeriod.getResources().getQuantityString(R.plurals.quantity_month, loanModelLoanPeriod, loanModelLoanPeriod)) : null;
        }
        // Chooses the built plural text for a non-null period and null otherwise, so a missing
        // period clears tvCreditPeriod.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (loanModel.loanPeriod != null) ? (quantity_month text) : (null)
                loanModelLoanPeriodNotNullTvCreditPeriodText = ((loanModelLoanPeriodNotNull) ? (tvCreditPeriodJavaLangStringLoanModelLoanPeriodResTvCreditPeriodAndroidPluralsQuantity_month0) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The warnings container is VISIBLE only when hasWarning() returned true and GONE
            // otherwise, including when the model is null.
            this.clWarnings.setVisibility(loanModelHasWarningVisibility);
            // Each currency view passes its cents value and currencyHost to setSizedCurrency; both
            // may be null when no model is set.
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.textView25, loanModelFeeInterestsCents, loanModelCurrencyHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, loanModelChargeAccount);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvAmountQuote, loanModelFeeAmountCents, loanModelCurrencyHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeTable, loanModelDateChangeChart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreditPeriod, loanModelLoanPeriodNotNullTvCreditPeriodText);
            // tvDescription receives the whole model rather than a single property, so its adapter
            // gets null when no model is set.
            com.obberen.presentation.adapters.LoansBindingAdapters.setLoanAmountTime(this.tvDescription, loanModel);
            com.obberen.presentation.adapters.LoansBindingAdapters.setLoanDateText(this.tvExpirationDate, loanModelExpirationDate);
            com.obberen.presentation.adapters.LoansBindingAdapters.setLoanDateText(this.tvFormalizationDate, loanModelDateFormalization);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvInDebt, loanModelAmountMoraCents, loanModelCurrencyHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterestsCreditors, loanModelNextAmortizationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterestsDebtors, loanModelGuarantee);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvPending, loanModelActualBalanceCents, loanModelCurrencyHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentage, loanModelPercentageF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriodBillCapital, loanModelCapitalBillingPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriodBillInterests, loanModelInterestBillingPeriod);
            // Day, month and weekday views all derive from the same nextSettlementDate string
            // through separate adapters.
            com.obberen.presentation.adapters.LoansBindingAdapters.setLiquidacionDay(this.tvQuoteDay, loanModelNextSettlementDate);
            com.obberen.presentation.adapters.LoansBindingAdapters.setLiquidacionMes(this.tvQuoteMonth, loanModelNextSettlementDate);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvQuoteTotal, loanModelTotalFeeAmountCents, loanModelCurrencyHost);
            com.obberen.presentation.adapters.LoansBindingAdapters.setLiquidacionWeekday(this.tvQuoteWeekDay, loanModelNextSettlementDate);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvReclaimed, loanModelAmountClaimedCents, loanModelCurrencyHost);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvRepayed, loanModelAmortizationCents, loanModelCurrencyHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShortage, loanModelLackLoan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystem, loanModelAmortizationSystem);
            // Content descriptions are set only when the build SDK int is at least 4; the texts
            // above are set in either case.
            if (getBuildSdkInt() >= 4) {
                this.tvInterestsDebtors.setContentDescription(loanModelGuaranteeLowerCase);
                this.tvSystem.setContentDescription(loanModelAmortizationSystemLowerCase);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. The
     * shown methods read and write it only inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loanModel
        flag 1 (0x2L): null
        flag 2 (0x4L): loanModel.hasWarning() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): loanModel.hasWarning() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): loanModel.loanPeriod != null ? quantity_month text : null
        flag 5 (0x20L): loanModel.loanPeriod != null ? quantity_month text : null
    flag mapping end*/
}
