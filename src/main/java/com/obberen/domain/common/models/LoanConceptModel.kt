/*
 * Holds one loan concept as optional text and float fields, serializable so it can be passed
 * whole.
 */
package com.obberen.domain.common.models

import java.io.Serializable

data class LoanConceptModel(
    var description: String? = null,
    var type: String? = null,
    var typeF: String? = null,
    var typeFloat: Float? = null
) : Serializable
