package com.elroro.coreutils

object TransferibleUtils {
    /** A card number in groups of four: "1234567812345678" gives "1234 5678 1234 5678". */
    @JvmStatic
    fun cardNumberFormat(numero: String?): String =
        numero?.replace(" ", "")?.chunked(4)?.joinToString(" ") ?: ""
}
