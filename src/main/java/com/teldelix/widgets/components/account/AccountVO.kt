/*
 * Serializable holder for one account row: profile icon URL, line texts, isFrom flag and visual
 * preset, defaulting to empty.
 */
package com.teldelix.widgets.components.account

import java.io.Serializable

class AccountVO(
        val profileIconUrl: String? = null,
        val secondLineText: String? = "",
        val subSecondLineText: String? = "",
        val thirdLineText: String? = "",
        val isFrom: Boolean = true,
        val typeAccount: AccountState? = AccountState.EMPTY_ALL
) : Serializable
