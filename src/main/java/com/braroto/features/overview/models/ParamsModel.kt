/*
 * Holds configuration parameters read from a Hashtable. fromHashtable copies each recognised key,
 * named by the companion constants, into a typed field. A field whose key is absent keeps its
 * current value, which starts as null or an empty collection. List values keep only their String
 * elements, the months limit is parsed to an Int, and the product types map is copied into a new
 * Hashtable. getlanguagesSorted reads whatever fromHashtable last stored in languages.
 */
package com.braroto.features.overview.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ParamsModel : BaseModel {

    var costeCorreo: String? = null
    var comisionTraspasosC: String? = null
    var languages = Hashtable<String, String>()
    var operacionesOcultas = mutableListOf<String>()
    var porcentajesModalidadPagoTarjetas = mutableListOf<String>()
    var mesesMaxPagoTarjetas: Int? = null
    var motivosBloqTarjetas = mutableListOf<String>()
    var codigoSwift: String? = null
    var commissionChangePocket: String? = null
    var commissionChangeInstalments: String? = null
    var producTypes = Hashtable<String, String>()

    companion object {
        const val IDIOMAS = "IDIOMAS"
        const val COSTE_CORREO = "COSTE_CORREO"
        const val COMISION_TRASPASOSC = "COMISION_TRASPASOSC"
        const val OPERACIONES_OCULTAS = "OPERACIONES_OCULTAS"
        const val PORCENTAJES_MODALIDAD_PAGO_TARJETAS = "PORCENTAJES_MODALIDAD_PAGO_TARJETAS"
        // The key includes a trailing space
        const val MESES_MAX_PAGO_TARJETAS = "MESES_MAX_PAGO_TARJETAS "
        const val MOTIVOS_BLOQ_TARJETAS = "MOTIVOS_BLOQ_TARJETAS"
        const val CODIGO_SWIFT = "SWIFT_CODE"
        const val COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO = "COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO"
        const val COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS = "COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS"
        const val PRODUC_TYPES = "PRODUCTOS_DESTINO_TRANSFERENCIA_USA"
    }

    /**
     * Returns a new map ordered by key, because toMap keeps the sorted pair order; for example,
     * keys "es", "en" come back as "en", "es". An empty languages table gives an empty map.
     */
    fun getlanguagesSorted(): Map<String, String> = languages.toList().sortedBy { it.first }.toMap()

    /**
     * A key that is present with a null value sets the matching nullable String field to null. A
     * value of the wrong runtime type throws ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(IDIOMAS)) {
            // Stores the same Hashtable instance rather than a copy, so later changes to the
            // source table show through languages.
            languages = ht[IDIOMAS] as Hashtable<String, String>
        }

        if (ht.containsKey(COSTE_CORREO)) {
            costeCorreo = ht[COSTE_CORREO] as String?
        }
        if (ht.containsKey(COMISION_TRASPASOSC)) {
            comisionTraspasosC = ht[COMISION_TRASPASOSC] as String?
        }

        if (ht.containsKey(OPERACIONES_OCULTAS)) {
            // Non-String elements, including nulls, are dropped, so ["A", 3, null] becomes ["A"].
            operacionesOcultas = (ht[OPERACIONES_OCULTAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        }

        if (ht.containsKey(PORCENTAJES_MODALIDAD_PAGO_TARJETAS)) {
            porcentajesModalidadPagoTarjetas = (ht[PORCENTAJES_MODALIDAD_PAGO_TARJETAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        }
        if (ht.containsKey(MESES_MAX_PAGO_TARJETAS)) {
            // The text is parsed without trimming: "12" becomes 12, while "12a", " 12" or a null
            // value all become null.
            mesesMaxPagoTarjetas = (ht[MESES_MAX_PAGO_TARJETAS] as String?)?.toIntOrNull()
        }

        if (ht.containsKey(MOTIVOS_BLOQ_TARJETAS)) {
            motivosBloqTarjetas = (ht[MOTIVOS_BLOQ_TARJETAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        }

        if (ht.containsKey(CODIGO_SWIFT)) {
            codigoSwift = ht[CODIGO_SWIFT] as String?
        }

        if (ht.containsKey(COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO)) {
            commissionChangePocket = ht[COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO] as String?
        }

        if (ht.containsKey(COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS)) {
            commissionChangeInstalments = ht[COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS] as String?
        }

        if (ht.containsKey(PRODUC_TYPES)) {
            // Unlike languages, the map is copied into a new Hashtable. A null map, or a null key
            // or value in it, makes the Hashtable constructor throw NullPointerException.
            producTypes = Hashtable(ht[PRODUC_TYPES] as Map<String, String>)
        }
    }
}
