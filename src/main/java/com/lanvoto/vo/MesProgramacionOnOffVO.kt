package com.lanvoto.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * Modelo para mes en programación de fechas de un seguro. Engloba los días de un mes en el calendario.
 */
class MesProgramacionOnOffVO : Serializable {

    companion object {
        const val MES = "MES"
        const val DIAS = "DIAS"
    }

    var mes: Int? = null
    var dias : ArrayList<DiaProgramacionOnOffVO> = arrayListOf()

    /**
     * Constructor
     *
     * @param data hashtable con datos del mes.
     */
    constructor(data: Hashtable<String, Any>) {
        // MES is a numeric String, e.g. "03" gives 3. A missing MES leaves mes null; non-numeric
        // text throws NumberFormatException.
        mes = (data[MES] as String?)?.toInt()

        (data[DIAS] as Vector<Hashtable<String, Any>>?)?.let {
            for (dia in it) {
                dias.add(DiaProgramacionOnOffVO(dia))
            }
        }
    }

    /**
     * The list is kept as passed, so later changes to it also change dias.
     */
    constructor(mes: Int, dias: ArrayList<DiaProgramacionOnOffVO>) {
        this.mes = mes
        this.dias = dias
    }
}
