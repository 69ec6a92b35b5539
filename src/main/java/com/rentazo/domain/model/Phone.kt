/*
 * Domain phone with nullable fields, unlike PhoneDTO, whose strings are non-null.
 */
package com.rentazo.domain.model

data class Phone(
    val countryCode: String?,
    val number: String?
)
