package com.zenrivan.utils

import android.content.Context
import com.zenrivan.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates of the mailbox. The server sends them as yyyy-MM-dd'T'HH:mm:ss'Z' (the format the
 * mailbox sends its filters in).
 */
object DateUtil {

    private const val FORMATO_SERVIDOR = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /** Days before a deadline from which a request is flagged. */
    private const val DIAS_AVISO = 7

    @JvmStatic
    @Throws(ParseException::class)
    fun parseDate(fecha: String?): Date = SimpleDateFormat(FORMATO_SERVIDOR, Locale.ROOT).parse(fecha ?: "")!!

    /**
     * The warning of a request's deadline: "" when it is more than DIAS_AVISO days away, else
     * the days left (or that it ends today).
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun differenceToLimitDate(context: Context, fechaFin: String?): String {
        val dias = TimeUnit.MILLISECONDS.toDays(parseDate(fechaFin).time - System.currentTimeMillis())
        return when {
            dias > DIAS_AVISO -> ""
            dias <= 0 -> context.getString(R.string.ecorrespondencia_caduca_hoy)
            else -> context.resources.getQuantityString(R.plurals.ecorrespondencia_caduca_dias, dias.toInt(), dias.toInt())
        }
    }

    /** A message's date: "today", "yesterday" or the date. */
    @JvmStatic
    @Throws(ParseException::class)
    fun differenceBetweenTwoDates(context: Context, fecha: String?): String = determinateTimeDifference(context, parseDate(fecha))

    @JvmStatic
    @Throws(ParseException::class)
    fun determinateTimeDifference(context: Context, fecha: String?): String = determinateTimeDifference(context, parseDate(fecha))

    @JvmStatic
    fun determinateTimeDifference(context: Context, fecha: Date): String {
        val dias = TimeUnit.MILLISECONDS.toDays(inicioDia(Date()).time - inicioDia(fecha).time)
        return when (dias) {
            0L -> context.getString(R.string.ecorrespondencia_fecha_hoy)
            1L -> context.getString(R.string.ecorrespondencia_fecha_ayer)
            else -> SimpleDateFormat(context.getString(R.string.buzon_formato_fecha_titulos), Locale.getDefault()).format(fecha)
        }
    }

    private fun inicioDia(fecha: Date): Date = SimpleDateFormat("yyyyMMdd", Locale.ROOT).let { it.parse(it.format(fecha))!! }
}
