/*
 * Holds string identifiers for bill-payment and operator-loading commands as compile-time
 * constants.
 */
package com.quataro.utilities

object PaymentAnalytics {

    const val CMD_SERVICE_BILLS_PAYMENT = "CmdServiceBillsPayment"
    const val CMD_PHONE_BILLS_PAYMENT = "CmdPhoneBillsPayment"
    const val CMD_STATE_BILLS_PAYMENT = "CmdStateBillsPayment"
    const val CMD_LOAD_OPERATORS = "CmdLoadOperators"

}
