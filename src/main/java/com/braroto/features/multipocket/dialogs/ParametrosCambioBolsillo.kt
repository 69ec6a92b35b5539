package com.braroto.features.multipocket.dialogs

import java.io.Serializable

/**
 * Serializable, so instances can be stored and passed as a single object.
 */
class ParametrosCambioBolsillo : Serializable {

    var tarjeta: String? = null

    var numMovimiento: Int = 0

    var numPlazos: Int = 0

    var numExtracto: Int = 0

    var codigoEntidad: Int = 0

    var importe: String? = null

    var bolsillo: Int = 0

    var bolsilloDestino: Int = 0

    /**
     * Nos permite saber si esta clase esta siendo rellenada desde los detalles
     * de una notificación.
     */

    var isDesdeNotificaciones: Boolean = false
    companion object {
        /**
         * Fixed, so the serialized identifier does not depend on the class layout.
         */
        const val serialVersionUID = 1L
    }
}
