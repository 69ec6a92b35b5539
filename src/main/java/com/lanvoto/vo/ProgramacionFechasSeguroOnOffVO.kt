package com.lanvoto.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * Modelo de un conjunto de fechas para la programación de un seguro.
 */
class ProgramacionFechasSeguroOnOffVO(data: Hashtable<String, Any>?) : Serializable {

    companion object {
        const val CALENDARIO = "CALENDARIO"
    }

    /**
     * Stays empty when data is null or has no CALENDARIO. Otherwise it holds one list of months
     * per calendar key.
     */
    var calendarios: Hashtable<String, ArrayList<MesProgramacionOnOffVO>>? = Hashtable()

    /**
     * Constructor
     *
     * @param data hashtable con el conjunto de fechas/meses de la programación de los diferentes seguros.
     */
    init {
        (data?.get(CALENDARIO) as Hashtable<String, Any>? ?: Hashtable()).let {
            for (key in it.keys) {
                val arrayMesProgramacion = arrayListOf<MesProgramacionOnOffVO>()

                // Each calendar value must be a Vector of month Hashtables, or the cast throws
                // ClassCastException. Months keep the order received.
                for (mesProgramacion in it[key] as Vector<Hashtable<String, *>>) {
                    arrayMesProgramacion.add(MesProgramacionOnOffVO(mesProgramacion as Hashtable<String, Any>))
                }

                calendarios?.put(key, arrayMesProgramacion)
            }
        }
    }
}
