/*
 * Three related compile-time string constants sharing the same transfer prefix.
 */
package com.belvara.utilities

object TraspasosConstants {
    const val ACC_OPT_IN_BANK_TRANSFERS_C = "TraspasosC"
    const val ACC_OPT_IN_BANK_TRANSFERS_T = "TraspasosT"
    const val ACC_OPT_IN_BANK_TRANSFERS = "Traspasos"
}
