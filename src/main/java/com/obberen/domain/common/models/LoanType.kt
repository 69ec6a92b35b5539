/*
 * Maps each loan type to the short code string it carries as value.
 */
package com.obberen.domain.common.models

enum class LoanType ( val value: String ) {
    TypeLoan("PTMO"),
    TypeCredit("CRTO")
}
