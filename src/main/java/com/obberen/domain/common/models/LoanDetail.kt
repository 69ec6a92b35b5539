/*
 * Pairs the loan detail and the credit detail; either one may be null.
 */
package com.obberen.domain.common.models

class LoanDetail {
    var loanDetail: LoanDetailModel? = null
    var creditDetail: CreditDetailModel? = null
}
