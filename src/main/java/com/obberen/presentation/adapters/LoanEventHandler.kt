/*
 * Callback that loan row bindings receive to report a chosen loan.
 */
package com.obberen.presentation.adapters

import com.obberen.domain.common.models.LoanCreditModel

interface LoanEventHandler {
    fun loanSelected(loan: LoanCreditModel)
}
