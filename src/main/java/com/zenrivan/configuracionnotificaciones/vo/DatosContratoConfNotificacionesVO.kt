package com.zenrivan.configuracionnotificaciones.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * The state of the alert contract the server answers after a change.
 */
class DatosContratoConfNotificacionesVO(table: Hashtable<*, *>) : Serializable {
    var contratoPush: Boolean = "S".equals(table["CONTRATO_PUSH"] as String?, true)
    var notificacionesActivadas: Boolean = "S".equals(table["NOTIFICACIONES_ACTIVADAS"] as String?, true)
}
