/*
 * Domain beneficiary; every field, including the nested account's, may be null.
 */
package com.rentazo.domain.model

data class Beneficiary(
    val apiId: String?,
    val account: Account?,
    val description: String?
) {
    data class Account(
        val number: String?,
        val type: String?
    )
}
