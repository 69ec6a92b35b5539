/*
 * Serializable record of one selectable country dialing prefix, with display name, prefix value
 * and optional icons.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import java.io.Serializable

data class CountryPrefixVO(
    val id: String?,
    val iconResource: Int?,
    val name: String,
    val value: String,
    val iconUrl: String? = null
) : Serializable
