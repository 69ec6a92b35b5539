package com.obberen.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Credit detail data class
 */
@JsonClass(generateAdapter = true)
data class CreditDetailDTO(

    @Json(name = "CUENTA_CARGO")
    var accountCharge: String? = null,

    @Json(name = "FECHA_APERTURA")
    var openingDate: String? = null,

    @Json(name = "FECHA_FORMALIZACION")
    var formalizationDate: String? = null,

    @Json(name = "FECHA_INICIO_EXCEDIDO")
    var startDateExceeded: String? = null,

    @Json(name = "FECHA_VENCIMIENTO")
    var expirationDate: String? = null,

    @Json(name = "GARANTIA")
    var guarantee: String? = null,

    @Json(name = "MONEDA")
    var currency: String = "",

    @Json(name = "MONEDA_HOST")
    var currencyHost: String = "",

    @Json(name = "PLAZO")
    var period: Int? = null,

    @Json(name = "REFERENCIA_OPERACION")
    var operationReference: String? = null,

    @Json(name = "IMPORTE_CONCEDIDO")
    var amountGranted: Float? = null,

    @Json(name = "IMPORTE_LIMITE")
    var limitAmount: Float? = null,

    @Json(name = "SALDO")
    var balance: Float? = null,

    @Json(name = "SALDO_MEDIO")
    var averageBalance: Float? = null,

    @Json(name = "TIPO_INTERESES_ACREEDORES")
    var creditorInterestType: String? = null,

    @Json(name = "TIPO_INTERESES_DEMORA")
    var delayInterestType: String? = null,

    @Json(name = "TIPO_INTERESES_DEUDORES")
    var typeInterestDebtors: String? = null,

    @Json(name = "TIPO_INTERESES_EXCESO_SALDO")
    var typeInterestExcessPaid: String? = null,

    @Json(name = "COMISION_DISPONIBILIDAD")
    var availabilityCommission: String? = null,

    @Json(name = "COMISION_EXCEDIDO")
    var commissionExceeded: String? = null,

    @Json(name = "IMPORTE_CONCEDIDO_CENTIMOS")
    var amountGrantedCents: Long? = null,

    @Json(name = "IMPORTE_LIMITE_CENTIMOS")
    var limitAmountCents: Long? = null,

    @Json(name = "SALDO_CENTIMOS")
    var balanceCents: Long? = null,

    @Json(name = "SALDO_MEDIO_CENTIMOS")
    var averageBalanceCents: Long? = null,

    @Json(name = "TIPO_INTERESES_ACREEDORES_CENTIMOS")
    var typeInterestCreditorsCents: Long? = null,

    @Json(name = "TIPO_INTERESES_DEMORA_CENTIMOS")
    var delayInterestTypeCents: Long? = null,

    @Json(name = "TIPO_INTERESES_DEUDORES_CENTIMOS")
    var typeInterestDebtorsCents: Long? = null,

    @Json(name = "TIPO_INTERESES_EXCESO_SALDO_CENTIMOS")
    var interestTypeExcessBalanceCents: Long? = null,

    @Json(name = "COMISION_DISPONIBILIDAD_CENTIMOS")
    var commissionAvailabilityCents: Long? = null,

    @Json(name = "COMISION_EXCEDIDO_CENTIMOS")
    var commissionExceededCents: Long? = null
)
