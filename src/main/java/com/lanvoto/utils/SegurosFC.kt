/*
 * Holds only compile-time string constants for Seguros event names (EV_), parameter keys (P_) and
 * parameter values (V_), with no logic or state. Each is a const val, so its value is inlined into
 * callers at compile time and a changed value takes effect only once callers are rebuilt. Callers
 * receive the string value, not the Kotlin name, so renaming a constant leaves behaviour unchanged
 * but editing a value alters every use. All event values here are distinct.
 */
package com.lanvoto.utils

/**
 * Factory para los nombres de eventos y parametros de Seguros
 */

object SegurosFC {
    /**
     * These first event values use capitalised words joined by underscores, unlike the
     * run-together words of later values, and comparisons against them must match that spelling
     * exactly.
     */
    const val EV_HOME_SEGUROS = "Home_seguros"

    const val EV_POSICION_SEGUROS = "Posicion_Seguros"
    const val EV_POSICION_SEGUROS_DETALLE = "Posicion_Seguros_Detalle"
    const val EV_POSICION_SEGUROS_GESTIONAR = "Posicion_Seguros_Gestionar"
    const val EV_POSICION_SEGUROS_LLAMAR = "Posicion_Seguros_Llamar"

    const val EV_POSICION_SEGUROS_DETALLE_TARIFA_PLANA = "Posicion_Seguros_Detalle_Tarifa_Plana"

    /**
     * Simulation and confirmation each have a screen value starting with Scr and an action value
     * starting with Acc. The result step has only a screen value.
     */
    const val EV_PANTALLA_SEGUROS_OPERACION_CAMBIO_CAPITALES_SIMULACION = "ScrSegurOpCambioCapitSimulacion"
    const val EV_PANTALLA_SEGUROS_OPERACION_CAMBIO_CAPITALES_CONFIRMACION = "ScrSegurOpCambioCapitConfirmacion"
    const val EV_PANTALLA_SEGUROS_OPERACION_CAMBIO_CAPITALES_RESULTADO = "ScrSegurOpCambioCapitResultado"
    const val EV_ACCION_SEGUROS_OPERACION_CAMBIO_CAPITALES_SIMULACION = "AccSegurOpCambioCapitSimulacion"
    const val EV_ACCION_SEGUROS_OPERACION_CAMBIO_CAPITALES_CONFIRMACION = "AccSegurOpCambioCapitConfirmacion"

    const val EV_ACCION_BANNER_SEGUROS_AUTO = "AccBanerAutosGiga"

    // Cambio domiciliacion
    const val EV_ACCION_SEGUROS_OPERACION_CAMBIO_DOMICILIACION = "AccSegurOpCambioDomiciliacion"
    const val EV_PANTALLA_SEGUROS_OPERACION_CAMBIO_DOMICILIACION = "ScrSegurOpCambioDomiciliacion"
    const val EV_PANTALLA_SEGUROS_OPERACION_CAMBIO_DOMICILIACION_RESULTADO = "ScrSegurOpCambioDomiciliacionResultado"

    // Duplicado Recibo
    const val EV_ACCION_SEGUROS_OPERACION_DUPLICADO_RECIBOS = "AccSegurOpDuplicadoRecibo"
    const val EV_PANTALLA_SEGUROS_OPERACION_DUPLICADO_RECIBO = "ScrSegurOpCambioDuplicadoRecibo"
    const val EV_PANTALLA_SEGUROS_OPERACION_DUPLICADO_RECIBO_RESULTADO = "ScrSegurOpCambioDuplicadoReciboResultado"

    // Call me back
    const val EV_ACCION_SEGUROS_OPERACION_CALL_ME_BACK = "ScrSegurOpCallMeBackResultado"

    /**
     * From here on, names containing SCR map to values starting with Scr, and the other event
     * names map to values starting with Cmd.
     */
    const val EV_COBERTURA_ON_OFF_CAMBIO_ESTADO = "CmdCoberturaOnOffCambioEstado"
    const val EV_SCR_CARD_COBERTURAS_ON_OFF = "ScrCardCoberturasOnOff"

    /**
     * Example of the prefix rule: EV_SCR_SEGUROS_ONOFF_INICIO_CONTRATACION is
     * ScrOnOffContratarInicio and EV_SEGUROS_ONOFF_INICIO_CONTRATACION is CmdOnOffContratarInicio,
     * differing only in the first three letters.
     */
    const val EV_SCR_SEGUROS_ONOFF_INICIO_CONTRATACION = "ScrOnOffContratarInicio"
    const val EV_SCR_SEGUROS_ONOFF_SELECCION_CUENTA_CONTRATACION = "ScrOnOffContratarCuenta"
    const val EV_SCR_SEGUROS_ONOFF_TARIFAPLANA_CONTRATACION = "ScrOnOffContratarTarifaPlana"
    const val EV_SCR_SEGUROS_ONOFF_CONFIRMAR_CONTRATACION = "ScrOnOffContratarConfirmar"
    const val EV_SCR_SEGUROS_ONOFF_FIN_CONTRATACION = "ScrOnOffContratarFin"
    const val EV_SCR_SEGUROS_ONOFF_TIMEZONE = "ScrOnOffTimeZone"

    const val EV_SEGUROS_ONOFF_CAMBIO_DE_ESTADO = "CmdOnOffCambioEstado"
    const val EV_SEGUROS_ONOFF_CAMBIO_BENEFICIARIOS = "CmdOnOffCambioBeneficiarios"
    const val EV_SEGUROS_ONOFF_ACEPTAR_CONTRATACION = "CmdOnOffContratarAceptar"
    const val EV_SEGUROS_ONOFF_SIMULACION_CONTRATACION = "CmdOnOffContratarSimulacion"
    const val EV_SEGUROS_ONOFF_INICIO_CONTRATACION = "CmdOnOffContratarInicio"

    const val EV_SCR_SEGUROS_ONOFF_DETALLE = "ScrOnOffDetalle"
    /**
     * Values here do not follow constant names word for word. PRE_DETALLE_BENEFICIARIOS maps to
     * ScrOnOffBeneficiariosPreAnadir, so search by value when tracing an event.
     */
    const val EV_SCR_SEGUROS_ONOFF_PRE_DETALLE_BENEFICIARIOS = "ScrOnOffBeneficiariosPreAnadir"
    const val EV_SCR_SEGUROS_ONOFF_INICIO_BENEFICIARIOS = "ScrOnOffBeneficiariosTipo"
    const val EV_SCR_SEGUROS_ONOFF_DETALLE_BENEFICIARIOS = "ScrOnOffBeneficiariosAnadir"
    const val EV_SCR_SEGUROS_ONOFF_NOTIFICAR_BENEFICIARIOS = "ScrOnOffBeneficiariosNotificar"
    const val EV_SCR_SEGUROS_ONOFF_BAJA = "ScrOnOffBajaSeguro"
    const val EV_SCR_SEGUROS_ONOFF_HISTORICO_CONSUMOS = "ScrOnOffConsumos"
    const val EV_SCR_SEGUROS_ONOFF_IMPAGOS = "ScrOnOffImpagos"
    const val EV_SCR_SEGUROS_ONOFF_PROGRAMACION = "ScrOnOffProgramacion"

    /**
     * None of these names contains SCR, so each value starts with Cmd.
     */
    const val EV_SEGUROS_ONOFF_DETALLE_SEGURO = "CmdOnOffDetalle"
    const val EV_SEGUROS_ONOFF_ALTA_FECHA_PROGRAMA = "CmdOnOffAltaFechaPrograma"
    const val EV_SEGUROS_ONOFF_BAJA_FECHA_PROGRAMA = "CmdOnOffBajaFechaPrograma"
    const val EV_SEGUROS_ONOFF_ACTUALIZA_PROGRAMA_SEMANAL = "CmdOnOffActualizacionProgramaSemanal"
    const val EV_SEGUROS_ONOFF_CONSULTA_PROGRAMA_FECHAS = "CmdOnOffConsultaProgramaFechas"
    const val EV_SEGUROS_ONOFF_CONSULTA_PROGRAMA_SEMANAL = "CmdOnOffConsultaProgramaSemanal"

    const val EV_SCR_TARIFA_PLANA_AYUDA_ELIMINAR = "ScrEditarTarifaPlanaAyudaEliminar"

    const val EV_SCR_CONTRATAR_TARIFA_PLANA_CONFIRMACION = "ScrContratarTarifaPlanaConfirmacion"
    /**
     * ADHESION constants, like AYUDA_ELIMINAR above, map to values starting with
     * ScrEditarTarifaPlana. CONTRATAR constants map to ScrContratarTarifaPlana.
     */
    const val EV_SCR_ADHESION_TARIFA_PLANA_SIMULACION = "ScrEditarTarifaPlanaSimulacion"
    const val EV_SCR_ADHESION_TARIFA_PLANA_CONFIRMACION = "ScrEditarTarifaPlanaConfirmacion"
    const val EV_SCR_ADHESION_TARIFA_PLANA_FIN = "ScrEditarTarifaPlanaFinOK"
    const val EV_SCR_ADHESION_TARIFA_PLANA_FIN_ESTUDIO = "ScrEditarTarifaPlanaFinEnEstudio"
    const val EV_SCR_CONTRATAR_TARIFA_PLANA_CUENTA = "ScrContratarTarifaPlanaCuenta"
    const val EV_SCR_CONTRATAR_TARIFA_PLANA_SIMULACION = "ScrContratarTarifaPlanaSimulacion"
    const val EV_SCR_CONTRATAR_TARIFA_PLANA_FIN = "ScrContratarTarifaPlanaFinOK"
    const val EV_SCR_CONTRATAR_TARIFA_PLANA_FIN_ESTUDIO = "ScrContratarTarifaPlanaFinEnEstudio"
    const val EV_TARIFA_PLANA_SIMULAR = "CmdTarifaPlanaSimular"
    const val EV_TARIFA_PLANA_CONFIRMAR = "CmdTarifaPlanaConfirmar"

    const val EV_OBTENER_URL_SEGUROS = "CmdObtenerUrlSeguros"

    const val EV_TARIFA_PLANA_DOCUMENTOS_CONDICIONES = "CmdTarifaPlanaDocumentosCondiciones"
    /**
     * This value uses the singular Documento, unlike the Documentos in the line above.
     */
    const val EV_TARIFA_PLANA_DOCUMENTOS_SIMULACION = "CmdTarifaPlanaDocumentoSimulacion"

    // ************************************** PARAMS ***************************************************
    const val P_OPERACION = "operacion"
    /**
     * Parameter keys are lowercase words joined by underscores, unlike the event values.
     */
    const val P_ACTIVAR = "activar"
    const val P_TIENE_TARIFA_PLANA = "tiene_tarifa_plana"
    const val P_CATEGORIA = "categoria"
    const val P_TIENE_ONOFF = "tiene_onoff"
    const val P_TIENE_SEGUROS = "tiene_seguros"
    const val P_OFRECER_ONOFF = "ofrecer_onoff"
    const val P_OFRECER_TP = "ofrecer_tp"


    /**
     * Lowercase forms of the Editar and Contratar words that appear inside the tarifa plana screen
     * values.
     */
    const val V_EDITAR = "editar"
    const val V_CONTRATAR = "contratar"

    /**
     * Flags are held as the uppercase strings TRUE and FALSE rather than Kotlin Booleans, so a
     * case-sensitive comparison with true or false will not match.
     */
    const val V_TRUE = "TRUE"
    const val V_FALSE = "FALSE"
}
