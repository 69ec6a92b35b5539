/*
 * Holds the fields of a service reply as nullable strings, filled by fromHashtable from a
 * Hashtable keyed by the companion constants. TempGestorModelAction creates it, fills it, caches
 * it and hands it to its listener. It is Serializable and has no constructor parameters, so a
 * default instance always exists with every field null until fromHashtable runs.
 */
package com.obrolio.models

import com.elroro.coreui.base.BaseModel
import java.io.Serializable
import java.util.Hashtable

class GestorModel : BaseModel, Serializable {
    var tieneGestor: String? = null

    var nombre: String? = null

    var primerApellido: String? = null

    var segundoApellido: String? = null
    var alias: String? = null
    var sexo: String? = null
    var telefonoFijo: String? = null
    var telefonoMovil: String? = null
    var email: String? = null
    var oficina: String? = null
    var telefonoAyuda: String? = null
    var mailTo: String? = null

    /**
     * Copies each present key into its field and leaves fields for absent keys unchanged. Each
     * present value is cast to String, so a null or non-String value throws, which aborts the
     * remaining copies. For example, if ht holds NOMBRE "Ana" and ALIAS null, nombre is set and
     * then the ALIAS cast throws.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(TIENE_GESTOR))
            tieneGestor = ht[TIENE_GESTOR] as String
        if (ht.containsKey(NOMBRE))
            nombre = ht[NOMBRE] as String
        if (ht.containsKey(PRIMER_APELLIDO))
            primerApellido = ht[PRIMER_APELLIDO] as String
        if (ht.containsKey(SEGUNDO_APELLIDO))
            segundoApellido = ht[SEGUNDO_APELLIDO] as String
        if (ht.containsKey(ALIAS))
            alias = ht[ALIAS] as String
        if (ht.containsKey(SEXO))
            sexo = ht[SEXO] as String
        // The TELEFONO key fills telefonoFijo, while MOVIL fills telefonoMovil.
        if (ht.containsKey(TELEFONO))
            telefonoFijo = ht[TELEFONO] as String
        if (ht.containsKey(MOVIL))
            telefonoMovil = ht[MOVIL] as String
        if (ht.containsKey(EMAIL))
            email = ht[EMAIL] as String
        if (ht.containsKey(OFICINA))
            oficina = ht[OFICINA] as String
        if (ht.containsKey(TELEFONO_AYUDA))
            telefonoAyuda = ht[TELEFONO_AYUDA] as String
        if (ht.containsKey(MAIL_TO))
            mailTo = ht[MAIL_TO] as String

    }

    /**
     * Besides naming the Hashtable keys, TIENE_GESTOR is also read by TempGestorModelAction to
     * decide whether to parse the reply at all.
     */
    companion object {

        const val SEXO_MUJER = "H"
        const val SEXO_VARON = "V"

        const val TIENE_GESTOR = "TIENE_GESTOR"
        const val NOMBRE = "NOMBRE"
        const val PRIMER_APELLIDO = "PRIMER_APELLIDO"
        const val SEGUNDO_APELLIDO = "SEGUNDO_APELLIDO"
        const val ALIAS = "ALIAS"
        const val SEXO = "SEXO"
        const val TELEFONO = "TELEFONO"
        const val MOVIL = "MOVIL"
        const val EMAIL = "EMAIL"
        const val OFICINA = "OFICINA"
        const val TELEFONO_AYUDA = "TELEFONO_AYUDA"
        const val MAIL_TO = "MAIL_TO"
    }
}
