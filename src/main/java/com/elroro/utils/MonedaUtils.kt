package com.elroro.utils

import java.util.Currency
import java.util.Locale

object MonedaUtils {
    /** "EUR" or its ISO 4217 number "978" gives "€"; an unknown code is returned as it is. */
    @JvmStatic
    fun codigoMonedaToSimbol(codigo: String?): String = try {
        (Currency.getAvailableCurrencies().firstOrNull { it.numericCode == codigo?.toIntOrNull() } ?: Currency.getInstance(codigo))
            .getSymbol(Locale("es", "ES"))
    } catch (e: Exception) {
        codigo ?: ""
    }
}
