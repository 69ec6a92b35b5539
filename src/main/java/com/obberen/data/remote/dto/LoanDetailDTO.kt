/*
 * Holds one loan-detail response as Moshi reads it, mapping each uppercase JSON key named in @Json
 * to a Kotlin property. Dates, indicators and signs stay raw strings, so whatever reads these
 * objects does any parsing. Each Float amount also has a Long property under the same key plus a
 * _CENTIMOS suffix, and CARENCIA_PRESTAMO, read as a string, has one too; the class keeps both
 * forms without checking that they agree.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time. A key missing from the JSON keeps its default,
 * so amounts become null and concepts an empty list, while an explicit null for concepts is
 * rejected because that property is non-nullable. Every property is a var, so parsed values can be
 * changed later, and data class equality compares all of them.
 */
@JsonClass(generateAdapter = true)
data class LoanDetailDTO(
    @Json(name = "CONCEPTOS") var concepts: List<LoanDetailConceptDTO> = emptyList(),
    @Json(name = "CUENTA_CARGO") var chargeAccount: String? = null,
    @Json(name = "GARANTIA") var guarantee: String? = null,
    @Json(name = "INDICADOR_ADELANTO") var advanceIndicator: String? = null,
    @Json(name = "MONEDA") var currency: String? = null,
    @Json(name = "MONEDA_HOST") var currencyHost: String? = null,
    @Json(name = "NUMERO_RECIBOS_PENDIENTES") var numberPendingReceipts: String? = null,
    @Json(name = "PERIODO_FACTURACION_CAPITAL") var capitalBillingPeriod: String? = null,
    @Json(name = "PERIODO_FACTURACION_INTERESES") var interestBillingPeriod: String? = null,
    @Json(name = "PLAZO_PRESTAMO") var loanPeriod: Int? = null,
    @Json(name = "REFERENCIA_OPERACION") var operationReference: String? = null,
    @Json(name = "SIGNO_IMPORTE_MORA") var moraAmountSign: String? = null,
    @Json(name = "SIGNO_IMPORTE_RECLAMADO") var amountClaimedSign: String? = null,
    @Json(name = "SISTEMA_AMORTIZACION") var amortizationSystem: String? = null,
    @Json(name = "FECHA_CAMBIO_CUADRO") var dateChangeChart: String? = null,
    @Json(name = "FECHA_FORMALIZACION") var dateFormalization: String? = null,
    @Json(name = "FECHA_PROXIMA_AMORTIZACION") var nextAmortizationDate: String? = null,
    @Json(name = "FECHA_PROXIMA_LIQUIDACION") var nextSettlementDate: String? = null,
    @Json(name = "FECHA_PROXIMO_RECIBO") var dateNextReceipt: String? = null,
    @Json(name = "FECHA_VENCIMIENTO") var expirationDate: String? = null,
    @Json(name = "CAPITAL_CUOTA") var feeAmount: Float? = null,
    @Json(name = "CARENCIA_PRESTAMO") var lackLoan: String? = null,
    @Json(name = "IMPORTE_CONCEDIDO") var amountGranted: Float? = null,
    @Json(name = "IMPORTE_DISPUESTO") var amountDisposed: Float? = null,
    @Json(name = "IMPORTE_MORA") var amountMora: Float? = null,
    @Json(name = "IMPORTE_RECLAMADO") var amountClaimed: Float? = null,
    @Json(name = "IMPORTE_TOTAL_RECIBOS_PENDIENTES") var totalAmountOutstandingReceipts: Float? = null,
    @Json(name = "INTERESES_CUOTA") var feeInterests: Float? = null,
    @Json(name = "SALDO_REAL") var actualBalance: Float? = null,
    @Json(name = "CAPITAL_CUOTA_CENTIMOS") var feeAmountCents: Long? = null,
    @Json(name = "CARENCIA_PRESTAMO_CENTIMOS") var lackLoanCents: Long? = null,
    @Json(name = "IMPORTE_CONCEDIDO_CENTIMOS") var amountGrantedCents: Long? = null,
    @Json(name = "IMPORTE_DISPUESTO_CENTIMOS") var amountDisposedCents: Long? = null,
    @Json(name = "IMPORTE_MORA_CENTIMOS") var amountMoraCents: Long? = null,
    @Json(name = "IMPORTE_RECLAMADO_CENTIMOS") var amountClaimedCents: Long? = null,
    @Json(name = "IMPORTE_TOTAL_RECIBOS_PENDIENTES_CENTIMOS") var totalAmountOutstandingReceiptsCents: Long? = null,
    @Json(name = "INTERESES_CUOTA_CENTIMOS") var feeInterestsCents: Long? = null,
    @Json(name = "SALDO_REAL_CENTIMOS") var actualBalanceCents: Long? = null
)
