/*
 * Builds a flat-rate simulation value object from a Hashtable of fields, defaulting missing
 * strings to empty or "0" and missing amounts to empty tables, and turns each entry of the SEGUROS
 * vector into a SeguroListaTarifaPlanaVO. Display getters then derive text from that stored state:
 * the next fee date split into day, month and year, the bonus percentage with a percent sign, the
 * monthly fee split into whole and decimal parts, and the month name of the last activated
 * insurance. Each date getter parses fechaProximaCuota again as yyyy-MM-dd, so that field must
 * hold this format before they are called.
 */
package com.lanvoto.vo

import com.elroro.vo.ImporteVO
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

class TarifaPlanaSimulacionVO(data: Hashtable<String, Any>) : Serializable {

    companion object {

        const val FECHA_PROXIMA_CUOTA = "FECHA_PROXIMA_CUOTA"
        const val POCENTAJE_BONIFICACION = "POCENTAJE_BONIFICACION"
        const val ID_SIMULACION = "ID_SIMULACION"
        const val CUOTA_MENSUAL = "CUOTA_MENSUAL"
        const val CUOTA_MENSUAL_CENTIMOS = "CUOTA_MENSUAL_CENTIMOS"
        const val SEGUROS = "SEGUROS"
    }

    /**
     * Filled only in init from seguros; its size is the count returned by
     * getTotalSegurosMesSiguiente, and its order decides which month calculaMesUltimoSeguro
     * returns.
     */
    var listadoSeguros: ArrayList<SeguroListaTarifaPlanaVO> = ArrayList()

    var idSimulacion: String? = null
    var fechaProximaCuota: String? = null
    var porcentajeBonificacion: String? = null
    var cuotaMensual: ImporteVO? = null
    var cuotaMensualCentimos: ImporteVO? = null
    var seguros: Vector<*>? = null


    init {

        idSimulacion = data[ID_SIMULACION] as String? ?: ""
        fechaProximaCuota = data[FECHA_PROXIMA_CUOTA] as String? ?: ""
        // Defaults to "0" so that getPorcentajeBonificacionFormateado parses a number and returns
        // an empty string when the key is absent.
        porcentajeBonificacion = data[POCENTAJE_BONIFICACION] as String? ?: "0"
        cuotaMensual = ImporteVO((data[CUOTA_MENSUAL] as Hashtable<*, *>?) ?: Hashtable<Any, Any>())
        cuotaMensualCentimos = ImporteVO((data[CUOTA_MENSUAL_CENTIMOS] as Hashtable<*, *>?) ?: Hashtable<Any, Any>())
        seguros = data[SEGUROS] as Vector<*>? ?: Vector<Any>()
        this.seguros?.let {
            for (o in it) {
                // Each element must be a Hashtable; any other element type throws
                // ClassCastException while the object is being built.
                listadoSeguros.add(SeguroListaTarifaPlanaVO(o as Hashtable<*, *>))
            }
        }
    }

    fun getFechaDetalleTarifaPlana(): String {
        // Joins the day, the abbreviated month name and the year with single spaces, all formatted
        // in the default locale.
        return this.getDayNextDate() + " " + this.getMonthNextDate(false) + " " + this.getYearNextDate()
    }

    fun getTotalSegurosMesSiguiente(): Int {
        return this.listadoSeguros.size
    }

    fun getPorcentajeBonificacionFormateado(): String {
        // For example, "15" gives "15%", while "0" or a negative value gives an empty string.
        return if (Integer.parseInt(this.porcentajeBonificacion!!) > 0) {
            "${this.porcentajeBonificacion}%"
        } else {
            ""
        }
    }

    fun getIntValuePrimaMensualActual():String {
        // Splits on the first separator found, checking comma before dot; for example, "12,50"
        // gives "12", and an amount with neither separator gives its text before the first space.
        return when {
            this.cuotaMensual!!.importe.contains(",") -> {
                val str = cuotaMensual!!.importe
                str.split(",")[0]
            }
            this.cuotaMensual!!.importe.contains(".") -> {
                val str = cuotaMensual!!.importe
                str.split(".")[0]
            }
            else -> {
                val str = cuotaMensual!!.importe
                str.split(" ")[0]
            }
        }
    }

    fun getDecimalValuePrimaMensualActual():String {
        return when {
            // Returns the text after the first separator plus the currency, so "12,50" with moneda
            // "EUR" gives "50 EUR"; with no separator the decimals default to "00".
            this.cuotaMensual!!.importe.contains(",") -> {
                val str = cuotaMensual!!.importe
                str.split(",")[1] + " ${cuotaMensual!!.moneda}"
            }
            this.cuotaMensual!!.importe.contains(".") -> {
                val str = cuotaMensual!!.importe
                str.split(".")[1] + " ${cuotaMensual!!.moneda}"
            }
            else -> "00 ${cuotaMensual!!.moneda}"
        }
    }

    fun getDayNextDate(): String {
        return try {
            // Parsed in the default time zone and locale; a ParseException is rethrown as
            // IllegalArgumentException, as in the month and year getters.
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val fecha : Date = formatter.parse(fechaProximaCuota)
            val calendar: Calendar = Calendar.getInstance().apply {
                this.time = fecha
            }
            val formatterDay = SimpleDateFormat("dd")
            formatterDay.format(calendar.time)
        } catch (e: ParseException) {
            throw IllegalArgumentException(e)
        }
    }

    fun getMonthNextDate(mostrarNombreCompletoDelMes:Boolean): String {
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val fecha : Date = formatter.parse(fechaProximaCuota)
            val calendar: Calendar = Calendar.getInstance().apply {
                this.time = fecha
            }
            // "MMMM" gives the full month name and "MMM" the abbreviated one, both in the default
            // locale.
            val formatterMonth = if (mostrarNombreCompletoDelMes) {
                SimpleDateFormat("MMMM")
            } else {
                SimpleDateFormat("MMM")
            }
            formatterMonth.format(calendar.time)
        } catch (e: ParseException) {
            throw IllegalArgumentException(e)
        }
    }

    fun getYearNextDate(): String {
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val fecha : Date = formatter.parse(fechaProximaCuota)
            val calendar: Calendar = Calendar.getInstance().apply {
                this.time = fecha
            }
            val formatterYear = SimpleDateFormat("yyyy")
            formatterYear.format(calendar.time)
        } catch (e: ParseException) {
            throw IllegalArgumentException(e)
        }
    }

    fun getMesUltimoSeguro(): String {
        val formatter = SimpleDateFormat("MM")
        // Parses the bare month number, so only the month field of the resulting date is used; its
        // full name is then uppercased in the default locale.
        val mes : Date = formatter.parse(this.calculaMesUltimoSeguro())
        val calendar: Calendar = Calendar.getInstance().apply {
            this.time = mes
        }
        val formatterMonth = SimpleDateFormat("MMMM")
        return formatterMonth.format(calendar.time).uppercase(Locale.getDefault())
    }

    private fun calculaMesUltimoSeguro(): String {
        var ultimoMes = ""
        // The last entry in list order with a positive month number wins, not the highest month;
        // if none has one, the result stays an empty string.
        for (seguro in this.listadoSeguros) {
            if (Integer.parseInt(seguro.monthFechaActivacionNumero) > 0) {
                ultimoMes = seguro.monthFechaActivacionNumero
            }
        }
        return ultimoMes
    }
}
