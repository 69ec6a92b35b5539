/*
 * Nullable commission amounts in cents, filled from the domain Commission.
 */
package com.belvara.presentation.model

import java.io.Serializable

data class CommissionVO(
    var centsAmount: Long?,
    var hostCoin: String?,
    var commissionCentsNoFees: Long?,
    var feesCents: Long?
): Serializable
