package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * Built from a possibly null map; a missing TIPO_BENEFICIARIOS or CALENDARIOS falls back to an
 * empty value.
 */
class DetalleSeguroOnOffVO(data: Hashtable<String, Any>?): Serializable {

    companion object { // inicio companion object

        const val TIPO_BENEFICIARIOS = "TIPO_BENEFICIARIOS"
        const val TIPO_BENEFICIARIO_LEGALES = "LEGALES"
        const val TIPO_BENEFICIARIO_CUSTOM = "CUSTOM"
        const val CALENDARIOS = "CALENDARIOS"
        const val BENEFICIARIOS = "BENEFICIARIOS"

    } // fin companion object

    var calendarios: Hashtable<String, ArrayList<MesCalendarioOnOffVO>>? = Hashtable()
    var tipoBeneficiarios: String? = null
    var beneficiarios: ArrayList<String> = ArrayList()

    init {
        tipoBeneficiarios = data?.get(TIPO_BENEFICIARIOS) as String? ?: ""

        val hashtableCalendarios = data?.get(CALENDARIOS) as Hashtable<String, Any>? ?: Hashtable()
        for (key in hashtableCalendarios.keys) {
            val calendariosArray = ArrayList<MesCalendarioOnOffVO>()
            // Every calendar value must be a Vector of Hashtables, or the cast fails.
            val vector = hashtableCalendarios.get(key) as Vector<Hashtable<String, *>>
            for (helper in vector) {
                calendariosArray.add(MesCalendarioOnOffVO(helper as Hashtable<String, Any>))
            }
            calendarios?.set(key, calendariosArray)
        }

        // BENEFICIOS falls back to an empty list, like the other keys; if present it must
        // hold a Vector here, or the cast throws.
        val vector = data?.get(BENEFICIARIOS) as Vector<String>? ?: Vector()
        for (tmp in vector) {
            beneficiarios.add(tmp)
        }

        // Revertimos todos los meses.
        for (entry in calendarios!!.entries) {
            // In place; months received as [a, b, c] are kept as [c, b, a].
            entry.value.reverse()
        }

    }

}
