/*
 * Carries an internal transfer's accounts, concept, amount (default 0) and coin; pockets and
 * instalment months are Strings here, unlike Favorite's BolsilloVO and Int.
 */
package com.belvara.domain.model

data class InternalTransfer(
    var sourceAccount: Transferable?,
    var destinationAccount: Transferable?,
    var concept: String?,
    var amount: Long? = 0,
    var hostCoin: String?,
    var hasJustify: Boolean = false,
    var favorite: Favorite? = null,
    var destinyPocket: String? = null,
    var sourcePocket: String? = null,
    var monthsInstalmentSource: String? = null
)
