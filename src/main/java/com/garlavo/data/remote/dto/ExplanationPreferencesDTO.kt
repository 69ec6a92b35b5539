/*
 * Pair of display flags that Java serialization can store, with no JSON mapping.
 */
package com.garlavo.data.remote.dto

import java.io.Serializable

data class ExplanationPreferencesDTO(
	val mustShow: Boolean,
	val explanationConfirmed: Boolean
): Serializable
