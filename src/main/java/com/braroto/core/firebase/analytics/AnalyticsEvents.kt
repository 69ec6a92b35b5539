/*
 * Holds the fixed analytics event names and two builders for the small parameter tables sent with
 * them. The constant values are the names actually logged, so CMD_CAMBIO_LIMITE_TARJETA, for
 * instance, is recorded as "CmdLimiteEnCajeros", and the constant name itself never reaches
 * analytics. Callers pass a constant, together with a table from getOnlyOneParam or
 * getParamResultadoOperacionOk, to an event-logging method. Each helper builds a fresh Hashtable
 * per call, so no table is shared between events.
 */
package com.braroto.core.firebase.analytics

import java.util.Hashtable

/**
 * Only compile-time String constants and two stateless helpers live here, so the object keeps no
 * mutable state.
 */
object AnalyticsEvents {

    // commands
    const val CMD_LISTA_CUENTA_ALIAS = "CmdListaCuentaAlias"
    const val CMD_MODIFICAR_ALIAS_CUENTA = "CmdModificarAliasCuenta"
    const val CMD_CONSULTA_COMISION_TRANSFERENCIAS = "CmdConsultaComisionTransferencias"
    /**
     * This value ends in "C" while CMD_CONSULTA_COMISION_TRASPASOST ends in "T". The two logged
     * names differ only in that last letter, so editing one suffix can make both commands report
     * under the same name.
     */
    const val CMD_CONSULTA_COMISION_TRASPASOS = "CmdConsultaComisionTraspasosC"
    const val CMD_CONSULTA_COMISION_TRASPASOST = "CmdConsultaComisionTraspasosT"
    const val CMD_TRANSFERENCIAS = "CmdTransferencias"
    /**
     * The same C/T pairing as the commission pair above: the trailing letter is the only
     * difference between the CMD_TRASPASOS and CMD_TRASPASOST logged names.
     */
    const val CMD_TRASPASOS = "CmdTraspasosC"
    const val CMD_TRASPASOST = "CmdTraspasosT"
    const val CMD_POSICION_GLOBAL = "CmdPosicionGlobal"
    const val CMD_ULTIMOS_MOVIMIENTOS = "CmdUltimosMovimientos"
    const val CMD_ACTIVAR_TARJETA = "CmdActivacionTarjeta"
    const val CMD_BLOQUEO_TARJETAS = "CmdBloqueoTarjetas"
    const val CMD_CONSULTA_PRESTAMOS_CREDITOS = "CmdConsultaPrestamosCreditos"
    const val CMD_MOVIMIENTOS_TARJETAS = "CmdMovimientosTarjetas"
    const val CMD_SOLICITUD_PIN_TARJETAS = "CmdSolicitudPinTarjetas"

    const val CMD_MODALIDAD_PAGO = "CmdModalidadPago"

    const val CMD_DESVINCULAR_TERMINAL = "CmdDesvincularTerminal"

    const val CMD_RESETEO_PIN_PASO1 = "CmdReseteoPinPaso1"
    const val CMD_RESETEO_PIN_PASO2 = "CmdReseteoPinPaso2"

    const val CMD_PROVISION_INIT = "CmdProvisionInit"
    const val CMD_PROVISION_CHECK = "CmdProvisionCheck"

    const val CMD_SECOND_FACTOR_CALL = "CmdSecondFactorCall"

    const val CMD_APAGAR_TARJETA = "CmdTarjetaApagar"
    const val CMD_ENCENDER_TARJETA = "CmdTarjetaEncender"

    const val CMD_VALIDACION_PIN = "CmdValidacionPin"

    /**
     * The logged name is "CmdLimiteEnCajeros", which does not follow the constant name, so search
     * by this value rather than by the constant when tracing where the event is sent.
     */
    const val CMD_CAMBIO_LIMITE_TARJETA = "CmdLimiteEnCajeros"

    // login events
    const val ACC_LOGIN_TOKEN_BUTTON = "AccLoginBotonToken"
    const val ACC_LOGIN_PIN_BUTTON = "AccLoginBotonPin"
    const val ACC_LOGIN_MAP_BUTTON = "AccLoginBotonMap"
    const val ACC_LOGIN_NO_PUEDO_ACCEDER = "AccItemLogInNoPuedoAcceder"

    // account list events
    const val ACC_CARD_OVERVIEW_OPEN = "AccPGCuentaAbrir"
    const val ACC_CARD_OVERVIEW_OPERATION = "AccPGCuentaOperacion"

    // buzon events
    const val ACC_BUZON = "AccItemBuzon"
    const val ACC_BUZON_URL = "AccItemBuzonUrl"
    const val ACC_BUZON_DEEP_LINK = "AccItemBuzonDeepLink"
    const val ACC_BUZON_EXPANDIR = "AccItemBuzonExpandir"

    // biometria events
    const val ACC_BIOMETRIA_NUNCA = "AccItemBiometriaNunca"
    const val ACC_BIOMETRIA_MAS_TARDE = "AccItemBiometriaMasTarde"
    const val ACC_BIOMETRIA_SI = "AccItemBiometriaSi"

    // overview
    const val ACC_OVERVIEW_MENU_SECURITY = "AccPGMenuSeguridad"
    const val ACC_OVERVIEW_MENU_NOTIFICACIONES = "AccPGMenuNotificaciones"
    const val ACC_OVERVIEW_MENU_CUSTOMIZE = "AccPGMenuPersonalizar"
    const val ACC_OVERVIEW_MENU_ABOUT = "AccPGMenuAcercaDe"
    const val ACC_OVERVIEW_MENU_LOGOUT = "AccPGMenuSalir"
    const val ACC_OVERVIEW_DIALOG_LOGOUT_YES = "AccPGLogoutYes"
    const val ACC_OVERVIEW_DIALOG_LOGOUT_NO = "AccPGLogoutNo"

    const val ACC_OVERVIEW_CLIENT_PROFILE = "AccPGMenuMisDatos"

    //PROFILE
    const val ACC_PROFILE = "AccItemProfile"

    //Items perfil
    const val ACC_PROFILE_SEGURIDAD = "AccItemProfileSeguridad"
    const val ACC_PROFILE_ACERCA_DE = "AccItemProfileAcercaDe"
    const val ACC_PROFILE_CERRAR_SESION = "AccItemProfileCerrarSesion"
    const val ACC_PROFILE_CONFIG_NOTIF = "AccItemConfigurarNotificaciones"

    //Secciones seguridad
    const val ACC_PROFILE_SEGURIDAD_CAMBIAR_CLAVE = "AccItemProfileSeguridadCambiarClave"
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO = "AccItemProfileSeguridadAccesoConBio"
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO_ACTIVAR =
        "AccItemProfileSeguridadAccesoConBioActivar"
    const val ACC_PROFILE_NEW_DEVICE = "AccItemProfileSeguridadNewDevice"

    //Secciones acerca de
    const val ACC_PROFILE_ACERCA_DE_ESTA_APP = "AccItemProfileAcercaDeEstaApp"
    const val ACC_PROFILE_ACERCA_DE_LEGAL = "AccItemProfileAcercaDeLegal"

    //Desvincular terminal
    const val ACC_PROVISION_NECESITAS_AYUDA = "AccItemProvisionNecesitasAyuda"
    const val ACC_PROVISION_SABER_MAS = "AccItemProvisionSaberMas"
    const val ACC_PROVISION_CODIGO_SMS_CONTINUAR = "AccItemProvisionCodigoSMSContinuar"
    const val ACC_PROVISION_CODIGO_SMS_PROBLEMA = "AccItemProvisionCodigoSMSProblema"
    const val ACC_PROVISION_USUARIO_CLAVE_CONTINUAR = "AccItemProvisionUsuarioYClaveContinuar"
    const val ACC_PROVISION_FINAL_CONTINUAR = "AccItemProvisionFinalContinuar"
    const val ACC_PROVISION_EMPEZAR = "AccItemProvisionEmpezar"
    const val ACC_PROVISION_CONTRATAR_TARJETA = "AccItemProvisionContratarTarjeta"

    const val ACC_TARJETA_DETALLE = "AccItemTarjetaDetalle"

    /**
     * REQUEST_PIN, LOCK_CARD, CAMBIAR_LIMITES, ACCION_TRASPASOS and ACCION_FORMA_PAGO each come
     * with _CONFIRMAR and _CONTINUAR variants whose values are the base value plus "Confirmar" or
     * "Continuar".
     */
    const val ACC_TARJETA_REQUEST_PIN = "AccItemTarjetaRequestPIN"
    const val ACC_TARJETA_REQUEST_PIN_CONFIRMAR = "AccItemTarjetaRequestPINConfirmar"
    const val ACC_TARJETA_REQUEST_PIN_CONTINUAR = "AccItemTarjetaRequestPINContinuar"
    /**
     * The constant says LOCK while the logged value says "BlockCard"; its _CONFIRMAR and
     * _CONTINUAR variants below keep the "BlockCard" wording too.
     */
    const val ACC_TARJETA_LOCK_CARD = "AccItemTarjetaBlockCard"
    const val ACC_TARJETA_LOCK_CARD_CONFIRMAR = "AccItemTarjetaBlockCardConfirmar"
    const val ACC_TARJETA_LOCK_CARD_CONTINUAR = "AccItemTarjetaBlockCardContinuar"

    const val ACC_TARJETA_CAMBIAR_LIMITES = "AccItemTarjetaCambiarLimites"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONFIRMAR = "AccItemTarjetaCambiarLimitesConfirmar"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONTINUAR = "AccItemTarjetaCambiarLimitesContinuar"
    const val ACC_TARJETA_ACCION_ACTIVAR = "AccItemTarjetaAccionActivar"
    const val ACC_TARJETA_ACCION_TRASPASOS = "AccItemTarjetaAccionTraspaso"
    const val ACC_TARJETA_ACCION_TRASPASOS_CONFIRMAR = "AccItemTarjetaAccionTraspasoConfirmar"
    const val ACC_TARJETA_ACCION_TRASPASOS_CONTINUAR = "AccItemTarjetaAccionTraspasoContinuar"
    const val ACC_TARJETA_ACCION_MOVIMIENTO = "AccItemTarjetaAccionMovimientos"
    const val ACC_TARJETA_ACCION_LIMITE_CAJERO = "AccItemTarjetaAccionLimiteCajero"
    const val ACC_TARJETA_ACCION_FORMA_PAGO = "AccItemTarjetaAccionFormaPago"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONTINUAR = "AccItemTarjetaAccionFormaPagoContinuar"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONFIRMAR = "AccItemTarjetaAccionFormaPagoConfirmar"
    const val ACC_TARJETA_ACCION_INGRESO = "AccItemTarjetaAccionIngreso"

    //region AuxFunctions
    fun getOnlyOneParam(paramTitle: String, paramValue: String): Hashtable<String, String> {
        // Builds a new table on every call, so a caller may add further entries without affecting
        // other events. Hashtable rejects null keys and values, and the non-null String parameters
        // already rule those out. For example, ("tipo", "x") gives {tipo=x}.
        val parametros = Hashtable<String, String>()
        parametros.put(paramTitle, paramValue)
        return parametros
    }

    /**
     * Encodes an operation outcome as the single entry resultado_operacion: true yields
     * {resultado_operacion=OK} and false yields {resultado_operacion=KO}. The table never holds
     * any other key.
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val parametros = Hashtable<String, String>()
        if (resultOk){
            parametros.put("resultado_operacion", "OK")
        } else {
            parametros.put("resultado_operacion", "KO")
        }
        return parametros
    }
    //endregion
}
