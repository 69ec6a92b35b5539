/*
 * Maps between remote DTOs and domain models. A LoanCreditDetailRequest becomes a LoanRequestDTO,
 * while a LoanDetailDTO or a CreditDetailDTO each becomes a LoanDetail with only its matching
 * section set. Model constructors are called with positional arguments, so each argument list must
 * follow its constructor's parameter order. Loan details also pass through three LoanDetailModel
 * calls before they are attached.
 */
package com.obberen.data.remote.mapper

import com.obberen.data.remote.dto.CreditDetailDTO
import com.obberen.data.remote.dto.LoanDetailConceptDTO
import com.obberen.data.remote.dto.LoanDetailDTO
import com.obberen.data.remote.dto.LoanRequestDTO
import com.obberen.domain.common.models.CreditDetailModel
import com.obberen.domain.common.models.LoanConceptModel
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail
import com.obberen.domain.common.models.LoanDetailModel

/**
 * Only the type's value is sent, so a null type gives a null TIPO field; loanNumber is copied
 * unchanged.
 */
fun LoanCreditDetailRequest.transform(): LoanRequestDTO =
    LoanRequestDTO(
        loanNumber = this.loanNumber,
        type = this.type?.value
    )

fun LoanDetailDTO.transform(): LoanDetail {
    // Only loanDetail is assigned on this result, and the credit section keeps LoanDetail's
    // default.
    val loanDetail = LoanDetail()
    // Arguments are positional, so reordering them may still compile when neighbouring types match
    // and then fill the wrong fields. The concepts are converted by the list transform at the end
    // of this file.
    val loanDetailModel = LoanDetailModel(
        concepts.transform(),
        chargeAccount,
        guarantee,
        advanceIndicator,
        currency,
        currencyHost,
        numberPendingReceipts,
        capitalBillingPeriod,
        interestBillingPeriod,
        loanPeriod,
        operationReference,
        moraAmountSign,
        amountClaimedSign,
        amortizationSystem,
        dateChangeChart,
        dateFormalization,
        nextAmortizationDate,
        nextSettlementDate,
        dateNextReceipt,
        expirationDate,
        feeAmount,
        lackLoan,
        amountGranted,
        amountDisposed,
        amountMora,
        amountClaimed,
        totalAmountOutstandingReceipts,
        feeInterests,
        actualBalance,
        feeAmountCents,
        lackLoanCents,
        amountGrantedCents,
        amountDisposedCents,
        amountMoraCents,
        amountClaimedCents,
        totalAmountOutstandingReceiptsCents,
        feeInterestsCents,
        actualBalanceCents
    )

    // These calls run after the model is fully built and before it is attached, so the returned
    // LoanDetail never holds a model that skipped them. They run in this order: amortization
    // cents, percentage, then total fee amount.
    loanDetailModel.addAmortizationCents()
    loanDetailModel.calculatePercentage()
    loanDetailModel.calculateTotalFeeAmount()
    loanDetail.loanDetail = loanDetailModel

    return loanDetail
}

fun CreditDetailDTO.transform(): LoanDetail =
    LoanDetail().apply {
        // Inside apply, this refers to the new LoanDetail, so this@transform is needed to read
        // each field from the CreditDetailDTO receiver.
        creditDetail = CreditDetailModel(
            this@transform.accountCharge,
            this@transform.openingDate,
            this@transform.formalizationDate,
            this@transform.startDateExceeded,
            this@transform.expirationDate,
            this@transform.guarantee,
            this@transform.currency,
            this@transform.currencyHost,
            this@transform.period,
            this@transform.operationReference,
            this@transform.amountGranted,
            this@transform.limitAmount,
            this@transform.balance,
            this@transform.averageBalance,
            this@transform.creditorInterestType,
            this@transform.delayInterestType,
            this@transform.typeInterestDebtors,
            this@transform.typeInterestExcessPaid,
            this@transform.availabilityCommission,
            this@transform.commissionExceeded,
            this@transform.amountGrantedCents,
            this@transform.limitAmountCents,
            this@transform.balanceCents,
            this@transform.averageBalanceCents,
            this@transform.typeInterestCreditorsCents,
            this@transform.delayInterestTypeCents,
            this@transform.typeInterestDebtorsCents,
            this@transform.interestTypeExcessBalanceCents,
            this@transform.commissionAvailabilityCents,
            this@transform.commissionExceededCents
        )
    }

/**
 * Maps each concept one to one and keeps the list order, so an empty list gives an empty list.
 */
fun List<LoanDetailConceptDTO>.transform(): List<LoanConceptModel> =
    map {
        LoanConceptModel(
            it.description,
            it.type,
            it.typeF,
            it.typeFloat
        )
    }
