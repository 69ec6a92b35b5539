/*
 * Holds two string constants naming the request parameters for loan number and type.
 */
package com.obberen.data.remote

class LoansRequestParam {

    companion object {
        const val LOAN_NUMBER = "NUMEROPRESTAMO"
        const val TYPE = "TIPO"
    }
}
