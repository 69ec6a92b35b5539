/*
 * Serializable loan list and selected position, carried as an intent extra between screens.
 */
package com.obberen.presentation

import com.obberen.domain.common.models.LoanCreditModel

import java.io.Serializable
import java.util.ArrayList

data class LoansCreditsNavigation(
    val loansList: ArrayList<LoanCreditModel>,
    val index: Int
) : Serializable
