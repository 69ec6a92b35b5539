/*
 * Holds the long event-name strings for the preautorizado card, account and insurance flows and
 * translates each into a shorter equivalent name. The constants are the keys of a shared map,
 * which is filled on the first lookup. getEquivalentFirebaseEvent triggers that fill and then
 * returns the mapped name, or the input itself when the name has no entry. Callers need no setup
 * call, since every lookup goes through the fill check first.
 */
package com.braroto.core.utils

object FC {

    //region EventosPreautotizado
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS                      = "Accion_Preautorizado_Ocultar_Publi_Tarjetas"
    /**
     * These values are the map keys, and the map entries reference the constants rather than
     * copies of the text. Changing a value here changes which input string gets translated,
     * without touching the fill code.
     */
    var EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES                     = "Accion_Preautorizado_Tarjetas_Condiciones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES             = "Accion_Preautorizado_Tarjetas_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB                   = "Accion_Preautorizado_Tarjetas_Solicitud_Web"
    var EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA                  = "Accion_Preautorizado_Tarjetas_Buscar_Oficina"
    var EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA                 = "Accion_Preautorizado_Tarjetas_Oficina_Cercana"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK                    = "Scr_Preautorizado_Tarjetas_Contratacion_Ok"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR                 = "Scr_Preautorizado_Tarjetas_Contratacion_Error"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION                      = "Scr_Preautorizado_Tarjetas_Configuracion"
    var EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES                      = "Accion_Preautorizado_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS                      = "Accion_Preautorizado_Ocultar_Publi_Cuentas"
    //endregion

    //region EventosPreautotizado
    var EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA               = "Accion_Preautorizado_Seguro_informacion_previa"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES            = "Accion_Preautorizado_Seguro_condiciones_generales"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES         = "Accion_Preautorizado_Seguro_condiciones_particulares"
    //endregion

    @JvmField
    var EquivalentFirebaseEvent = HashMap<String,String>()

    /**
     * Puts the 14 translations into the map only when it is empty, so calls after the first do
     * nothing. Emptiness is the only check, so an entry put into the map before the first call
     * would stop the whole fill.
     */
    fun checkEquivalentFirebaseEventIsPopulated() {
        if (EquivalentFirebaseEvent.isEmpty()){
            EquivalentFirebaseEvent.apply {
                this[EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS] = "AccPreautOcultarPubliTarjetas"
                this[EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES] = "AccPreautTarCondiciones"
                this[EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES] = "AccPreautTarMostrarComisiones"
                this[EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB] = "AccPreautTarSolicitudWeb"
                this[EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA] = "AccPreautTarBuscarOficina"
                this[EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA] = "AccPreautTarOficinaCercana"
                this[EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK] = "ScrPreautTarContratacionOk"
                this[EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR] = "ScrPreautTarContratacionError"
                this[EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION] = "ScrPreautTarConfiguracion"
                this[EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES] = "AccPreautMostrarComisiones"
                this[EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS] = "AccPreautOcultarPubliCuentas"
                this[EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA] = "AccPreautSeguroInformacionPrevia"
                this[EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES] = "AccPreautSeguroCondicionesGenerales"
                this[EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES] = "AccPreautSeguroCondicionesParticulares"
            }
        }
    }

    /**
     * For example, Scr_Preautorizado_Tarjetas_Configuracion returns ScrPreautTarConfiguracion,
     * while a name with no entry is returned exactly as given.
     */
    fun getEquivalentFirebaseEvent(flurryEvent: String): String {
        var returnEvent : String = flurryEvent
        checkEquivalentFirebaseEventIsPopulated() // the map is filled lazily on first use
        if (EquivalentFirebaseEvent.containsKey(flurryEvent)){
            // The assertion holds because the key was just checked and the map's values are typed
            // non-null.
            returnEvent = EquivalentFirebaseEvent[flurryEvent]!!
        }
        return returnEvent
    }

}
