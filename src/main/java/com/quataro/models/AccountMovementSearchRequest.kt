/*
 * Bundles an account and optional date bounds into one movements query.
 */
package com.quataro.models

data class AccountMovementSearchRequest(
    val cuenta: String,
    val dateInit: Long?,
    val dateEnd: Long?,
    val next: String?,
)
