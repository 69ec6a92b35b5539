/*
 * Holds one credit's details as a plain mutable record with no logic. Dates are kept as nullable
 * strings with no parsing. Amounts, interest types and commissions appear twice: as nullable Float
 * or String fields, and as separate nullable Long fields whose names end in Cents. Nothing here
 * keeps the two forms in step.
 */
package com.obberen.domain.common.models

/**
 * Every parameter has a default, so a no-argument call builds an instance with all fields null
 * except the two currency strings, which start empty. Being a data class, equals, hashCode and
 * copy cover all the fields. Since every field is a var of an immutable type, changing a copy
 * never changes the original.
 */
data class CreditDetailModel(
    var accountCharge: String? = null,
    var openingDate: String? = null,
    var formalizationDate: String? = null,
    var startDateExceeded: String? = null,
    var expirationDate: String? = null,
    var guarantee: String? = null,
    var currency: String = "",
    var currencyHost: String = "",
    var period: Int? = null,
    var operationReference: String? = null,
    var amountGranted: Float? = null,
    var limitAmount: Float? = null,
    var balance: Float? = null,
    var averageBalance: Float? = null,
    var creditorInterestType: String? = null,
    var delayInterestType: String? = null,
    var typeInterestDebtors: String? = null,
    var typeInterestExcessPaid: String? = null,
    var availabilityCommission: String? = null,
    var commissionExceeded: String? = null,
    var amountGrantedCents: Long? = null,
    var limitAmountCents: Long? = null,
    var balanceCents: Long? = null,
    var averageBalanceCents: Long? = null,
    var typeInterestCreditorsCents: Long? = null,
    var delayInterestTypeCents: Long? = null,
    var typeInterestDebtorsCents: Long? = null,
    var interestTypeExcessBalanceCents: Long? = null,
    var commissionAvailabilityCents: Long? = null,
    var commissionExceededCents: Long? = null
)
