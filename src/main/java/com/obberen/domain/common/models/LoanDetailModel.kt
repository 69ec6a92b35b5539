/*
 * Holds a loan's detail data as nullable Float amounts and matching Long cent fields, and works
 * out the amortized cents, the repaid percentage and the total fee from the cent fields. Internal
 * methods set these derived fields in place, and each one leaves its field unchanged when an input
 * is null. calculatePercentage reads amortizationCents, so addAmortizationCents must run first to
 * give a current result.
 */
package com.obberen.domain.common.models

import kotlin.math.roundToInt

data class LoanDetailModel(
    var concepts: List<LoanConceptModel> = emptyList(),
    var chargeAccount: String? = null,
    var guarantee: String? = null,
    var advanceIndicator: String? = null,
    var currency: String? = null,
    var currencyHost: String? = null,
    var numberPendingReceipts: String? = null,
    var capitalBillingPeriod: String? = null,
    var interestBillingPeriod: String? = null,
    var loanPeriod: Int? = null,
    var operationReference: String? = null,
    var moraAmountSign: String? = null,
    var amountClaimedSign: String? = null,
    var amortizationSystem: String? = null,
    var dateChangeChart: String? = null,
    var dateFormalization: String? = null,
    var nextAmortizationDate: String? = null,
    var nextSettlementDate: String? = null,
    var dateNextReceipt: String? = null,
    var expirationDate: String? = null,
    var feeAmount: Float? = null,
    var lackLoan: String? = null,
    var amountGranted: Float? = null,
    var amountDisposed: Float? = null,
    var amountMora: Float? = null,
    var amountClaimed: Float? = null,
    var totalAmountOutstandingReceipts: Float? = null,
    var feeInterests: Float? = null,
    var actualBalance: Float? = null,
    var feeAmountCents: Long? = null,
    var lackLoanCents: Long? = null,
    var amountGrantedCents: Long? = null,
    var amountDisposedCents: Long? = null,
    var amountMoraCents: Long? = null,
    var amountClaimedCents: Long? = null,
    var totalAmountOutstandingReceiptsCents: Long? = null,
    var feeInterestsCents: Long? = null,
    var actualBalanceCents: Long? = null,
    var amortizationCents: Long? = null,
    var percentage: Int? = null,
    var percentageF: String? = null,
    var totalFeeAmountCents: Long? = null
) {

    internal fun addAmortizationCents() {

        if (amountDisposedCents != null && actualBalanceCents != null ) {
            // Amortized cents are the disposed amount minus the current balance: 100000 - 40000
            // gives 60000.
            this.amortizationCents = this.amountDisposedCents!! - this.actualBalanceCents!!
        }
    }

    internal fun calculatePercentage() {
        this.percentage = amortizationCents?.takeIf {
            this.amountGrantedCents != null
        }?.let { ((it.toFloat() / amountGrantedCents?.toFloat()!!) * 100).takeIf { !it.isNaN() }?.roundToInt() }
        // For example, 60 becomes "60%". A null percentage also clears percentageF.
        this.percentageF = this.percentage?.let {"$it%"}
    }

    internal fun calculateTotalFeeAmount() {
        if (this.feeAmountCents != null && this.feeInterestsCents != null) {
            // Adds interest to the fee: 5000 + 1200 gives 6200 cents.
            this.totalFeeAmountCents = this.feeAmountCents!! + this.feeInterestsCents!!
        }
    }

    // Reads the Float fields, not the cent fields. Any non-zero overdue or claimed amount,
    // negative included, counts as a warning.
    fun hasWarning(): Boolean = (amountMora != null && amountMora != 0.0f) || (amountClaimed != null && amountClaimed != 0.0f)
}
