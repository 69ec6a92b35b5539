/*
 * Carries two flags and is Serializable, so instances can be Java-serialized whole.
 */
package com.rentazo.data.remote.dto

import java.io.Serializable

data class ExplanationPreferencesDTO(
    val mustShow: Boolean,
    val explanationConfirmed: Boolean
) : Serializable
