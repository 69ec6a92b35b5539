package com.elroro.utils

import java.util.Currency
import java.util.Locale

object MonedaUtils {
    /** "EUR" gives "€"; an unknown code is returned as it is. */
    @JvmStatic
    fun codigoMonedaToSimbol(codigo: String?): String = try {
        Currency.getInstance(codigo).getSymbol(Locale("es", "ES"))
    } catch (e: Exception) {
        codigo ?: ""
    }
}
