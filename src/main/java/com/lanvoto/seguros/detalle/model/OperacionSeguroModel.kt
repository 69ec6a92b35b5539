package com.lanvoto.seguros.detalle.model

import android.view.View

/**
 * Only constructor properties count in equals, hashCode and copy; clickListener compares by lambda
 * reference.
 */
data class OperacionSeguroModel(
        /**
         * Texto
         */
        val texto: String,
        /**
         * Tipo fijada como constante para la operación. Sirve para identificar la operación
         */
        val tipo: TipoOperacionSeguroEnum,
        /**
         * Icono por resource
         */
        val resourceIcono: Int? = null,
        /**
         * Icono por url
         */
        val urlIcono: String? = null,
        /**
         * Identificador del CallMeBack que se asociará al evento del click
         */
        val codigoCallMeBack: String? = null,
        var visible: Boolean = true,
        /**
         * Comportamiento personalizado al hacer click (opcional).
         */
        val clickListener: ((View) -> Unit)? = null
) {
    /**
     * Texto secundario (opcional)
     */
    var textoSecundario: String? = null
    /**
     * Declared in the body, so this and textoSecundario are left out of equals, and copy resets
     * them to defaults.
     */
    var textoSecundarioVisible: Boolean = false
}
