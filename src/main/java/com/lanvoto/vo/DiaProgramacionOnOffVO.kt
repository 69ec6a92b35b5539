/*
 * Holds one programmed day number and its API_ID, read from a Hashtable or passed in directly.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class DiaProgramacionOnOffVO: Serializable {

    companion object { // inicio companion object

        const val DIA = "DIA"
        const val API_ID = "API_ID"

    } // fin companion object

    var dia: Int? = null
    var apiID: String? = null

    constructor(data: Hashtable<String, Any>) {
        // DIA must be a numeric String: a missing key leaves dia null, and any other text throws.
        dia = (data.get(DIA) as String?)?.toInt()
        apiID = data.get(API_ID) as String? ?: ""
    }

    constructor(dia: Int, apiID: String) {
        this.dia = dia
        this.apiID = apiID
    }

}
