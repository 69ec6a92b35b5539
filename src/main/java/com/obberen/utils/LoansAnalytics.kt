package com.obberen.utils

/**
 * Holds the analytics command name used for the loans-and-credits query.
 */
object LoansAnalytics {

    const val CMD_QUERY_LOANS_CREDITS = "CmdConsultaPrestamosCreditos"

}
