/*
 * Serializable bundle of the prefix choices plus the currently chosen one, if any.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import java.io.Serializable

class CountryPrefixWrapperVO(
    val data: List<CountryPrefixVO>,
    val selectedPrefixVO: CountryPrefixVO?
) : Serializable
