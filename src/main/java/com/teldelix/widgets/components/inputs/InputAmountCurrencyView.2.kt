package com.teldelix.widgets.components.inputs

/**
 * Top-level constants, reachable across the package without a class qualifier.
 */
const val DEFAULT_DECIMALS = 2
const val DEFAULT_TEXT = ""

const val DEFAULT_COMMISSION_ENABLED = false
const val DEFAULT_DECIMALS_ENABLED = true
const val DEFAULT_CURRENCY_ENABLED = true

const val DEFAULT_CURRENCY_TEXT = "€"
