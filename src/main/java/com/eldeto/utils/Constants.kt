/*
 * Groups seven compile-time string constants in one singleton object, so other code refers to them
 * by name.
 */
package com.eldeto.utils

object Constants {
    const val TRANSFERS = "Transferencias"
    const val ACCOUNT_TRANSFERS = "TraspasosC"
    const val CARD_TRANSFERS = "TraspasosT"
    const val BILL_PAYMENT = "PagoRecibos"
    const val MOBILE_PAYMENT = "PagoMoviles"
    const val PURSE_RECHARGE = "RecargaTJMonedero"
    const val MOBILE_RECHARGE = "RecargaMoviles"
}
