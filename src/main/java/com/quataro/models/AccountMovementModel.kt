/*
 * Builds one account movement from a Hashtable and orders movements by operation time.
 * fromHashtable copies each known key only when it is present, turns the cent amounts and numeric
 * type into numbers, and turns the concept into upper case. fvalorLong and fcontableLong turn the
 * dd/MM/yyyy strings into epoch milliseconds, and compareTo sorts on opTimeStamp.
 */
package com.quataro.models

import com.elroro.coreui.base.BaseModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

class AccountMovementModel : BaseModel, Comparable<AccountMovementModel> {

    var num: String? = null
    var fcontable: String? = null
    var fvalor: String? = null
    var concepto: String? = null
    var moneda: String? = null
    var moneda_host: String? = null
    var tipo: String? = null
    var tipoLargo: String? = null
    var tipoNum: Int? = null
    var importe_centimos: Long? = null
    var saldo_centimos: Long? = null
    var opTimeStamp: Long = 0
    var opDateTime: String? = null
    private val parseableFormat = "dd/MM/yyyy"

    companion object {
        const val NUM: String = "NUM"
        const val FVALOR: String = "FVALOR"
        const val FCONTABLE: String = "FCONTABLE"
        const val SALDO: String = "SALDO"
        const val SALDO_CENTIMOS: String = "SALDO_CENTIMOS"
        const val IMPORTE: String = "IMPORTE"
        const val IMPORTE_CENTIMOS: String = "IMPORTE_CENTIMOS"
        const val CONCEPTO: String = "CONCEPTO"
        const val TIPO: String = "TIPO"
        const val TIPO_NUM: String = "TIPO_NUM"
        const val TIPO_LARGO: String = "TIPO_LARGO"
        const val MONEDA: String = "MONEDA"
        const val MONEDA_HOST: String = "MONEDA_HOST"

        const val OP_DATE_TIME = "OP_DATE_TIME"
        const val OP_TIME_STAMP = "OP_TIME_STAMP"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if(ht.containsKey(FCONTABLE))
            fcontable = ht.get(FCONTABLE) as String?

        if(ht.containsKey(FVALOR))
            fvalor = ht.get(FVALOR) as String?

        if(ht.containsKey(CONCEPTO))
            // Upper-casing uses the device's default locale, so the stored text can differ between
            // locales.
            concepto = (ht.get(CONCEPTO) as String?)?.uppercase(Locale.getDefault())

        if(ht.containsKey(MONEDA))
            moneda = ht.get(MONEDA) as String?

        if(ht.containsKey(MONEDA_HOST))
            moneda_host = ht.get(MONEDA_HOST) as String?

        if(ht.containsKey(OP_DATE_TIME))
            opDateTime = ht.get(OP_DATE_TIME) as String?

        // Timestamp comes in seconds; stored in milliseconds
        if(ht.containsKey(OP_TIME_STAMP))
            (ht.get(OP_TIME_STAMP) as String).toLongOrNull()?.let { opTimeStamp = it * 1000 }

        if(ht.containsKey(TIPO))
            tipo = ht.get(TIPO) as String?

        if(ht.containsKey(TIPO_NUM))
            // A non-numeric type gives null rather than throwing.
            tipoNum = (ht.get(TIPO_NUM) as String?)?.toIntOrNull()

        if(ht.containsKey(TIPO_LARGO))
            tipoLargo = ht.get(TIPO_LARGO) as String?

        if(ht.containsKey(IMPORTE_CENTIMOS))
            // Cents arrive as strings: "-1500" becomes -1500, and anything non-numeric becomes
            // null.
            importe_centimos = (ht.get(IMPORTE_CENTIMOS) as String?)?.toLongOrNull()

        if(ht.containsKey(SALDO_CENTIMOS))
            saldo_centimos = (ht.get(SALDO_CENTIMOS) as String?)?.toLongOrNull()
    }


    fun fvalorLong(): Long{
        // Parsing uses the default locale and time zone, so the result is local midnight of that
        // day; a string that does not start with a dd/MM/yyyy date throws ParseException.
        val formatter = SimpleDateFormat(parseableFormat)
        val date: Date = formatter.parse(fvalor)
        return  date.time
    }

    fun fcontableLong(): Long{
        val formatter = SimpleDateFormat(parseableFormat)
        val date: Date = formatter.parse(fcontable)
        return  date.time
    }

    fun hasAttachedPDF():Boolean {
        return  !num.isNullOrEmpty()
    }

    // Order by opTimeStamp. Checking this on comparable implementation prevent us redefine a comparator every time we sort a list.
    override fun compareTo(other: AccountMovementModel): Int {
        // Ascending order. A movement without an OP_TIME_STAMP keeps 0 and sorts before every
        // movement with a positive stamp, and equal stamps compare as 0.
        return opTimeStamp.compareTo(other.opTimeStamp)
    }

}
