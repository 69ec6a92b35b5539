package com.zenrivan.utils

/**
 * Analytics names of the mailbox: screens (SCR), actions (ACC), parameters (P_) and values (V_).
 */
object BuzonFC {
    const val EV_BUZON_SCR_BUZON = "ScrBuzon"
    const val EV_BUZON_SCR_BUSQUEDA = "ScrBuzonBusqueda"
    const val EV_BUZON_ACC_DEPPLINK = "AccBuzonDeeplink"
    const val EV_BUZON_ACC_URL = "AccBuzonUrl"
    const val EV_BUZON_ACC_EXPANDIR = "AccBuzonExpandir"
    const val EV_SESION_EXPIRADA = "Sesion_Expirada"
    const val EV_SCR_AVISOS_CONFIGURACION = "ScrAvisosConfiguracion"
    const val EV_SCR_INICIO_ADJUNTAR_DNI = "ScrInicioAdjuntarDni"
    const val EV_SCR_ADJUNTAR_IMAGEN_DNI = "ScrAdjuntarImagenDni"
    const val EV_SCR_FIN_ADJUNTAR_DNI = "ScrFinAdjuntarDni"
    const val EV_SCR_INICIO_ADJUNTAR_NOMINA = "ScrInicioAdjuntarNomina"
    const val EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA = "ScrAdjuntarDocumentoNomina"
    const val EV_SCR_FIN_ADJUNTAR_NOMINA = "ScrFinAdjuntarNomina"
    const val EV_SCR_DETALLE_SOLICITUD_FIRMA = "ScrDetalleSolicitudFirma"
    const val EV_SCR_FIN_SOLICITUD_FIRMA = "ScrFinSolicitudFirma"
    const val EV_SCR_DOCGENERICA_SELECCION = "ScrDocGenericaSeleccion"
    const val EV_SCR_DOCGENERICA_ADJUNTAR = "ScrDocGenericaAdjuntar"
    const val EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS = "ScrDocGenericaEditarAdjuntos"
    const val EV_SCR_DOCGENERICA_EDITAR_UN_ADJUNTO = "ScrDocGenericaEditarUnAdjunto"
    const val EV_SCR_DOCGENERICA_FIN = "ScrDocGenericaFin"
    const val EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION = "AccDocGenericaEliminarDocumentacion"
    const val EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION = "SubirFicheroSolicitudDocumentacion"
    const val P_RESULTADO_OPERACION = "resultado_operacion"
    const val P_DOCUMENTO = "documento"
    const val P_SOLICITUD = "solicitud"
    const val V_OK = "OK"
    const val V_KO = "KO"
}
