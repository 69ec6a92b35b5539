/*
 * Holds a commission's amounts in cents, with the fees and the fee-free commission kept in
 * separate fields.
 */
package com.belvara.domain.model

data class Commission(
    var centsAmount: Long?,
    var hostCoin: String?,
    var commissionCentsNoFees: Long?,
    var feesCents: Long?
)
