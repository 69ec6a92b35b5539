/*
 * Builds a mailbox summary of deferred signatures from a keyed Hashtable, copying nine count
 * strings and turning three nested Vectors into lists of child VOs. All work happens once in the
 * init block; afterwards the object only holds the results in public mutable properties. Each
 * child VO is built from its own Hashtable element, in the order the source Vector lists them.
 */
package es.allatro.bancamovil.vo

import com.zenrivan.vo.ECorrespondenciaExpedientesVO
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO

import java.util.Hashtable
import java.util.Vector

/**
 * Clase VO para la obtencion de las firmas diferidas asignadas a un cliente, correspondiente al e-Buzón
 */
class ECorrespondenciaFirmasDiferidasVO(table: Hashtable<String, Any>) {

    /**
     * These strings are the keys read from the incoming table; they must stay declared above init,
     * because property initializers and the init block run in the order written.
     */
    val TOTAL_SOLICITUDES:String = "TOTAL_SOLICITUDES"
    val TOTAL_SOLICITUDES_DOCUMENTOS:String = "TOTAL_SOLICITUDES_DOCUMENTOS"
    val TOTAL_SOLICITUDES_FIRMAS:String = "TOTAL_SOLICITUDES_FIRMAS"
    val TOTAL_SOLICITUDES_PROXIMAS_CADUCAR:String = "TOTAL_SOLICITUDES_PROXIMAS_CADUCAR"
    val TOTAL_SOLICITUDES_PENDIENTES_VALIDAR:String = "TOTAL_SOLICITUDES_PENDIENTES_VALIDAR"
    val TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS:String = "TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS"
    val TOTAL_SOLICITUDES_FIRMAS_CANCELADAS:String = "TOTAL_SOLICITUDES_FIRMAS_CANCELADAS"
    val TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES:String = "TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES"
    val TOTAL_SOLICITUDES_FIRMAS_PENDIENTES:String = "TOTAL_SOLICITUDES_FIRMAS_PENDIENTES"
    val SOLICITUDES_FIRMA:String = "SOLICITUDES_FIRMA"
    val SOLICITUDES_DOCUMENTACION:String = "SOLICITUDES_DOCUMENTACION"
    val EXPEDIENTES:String = "EXPEDIENTES"

    /**
     * The lists start empty, and only init appends to them; an absent key leaves the matching list
     * empty.
     */
    var solicitudes_firma : ArrayList<ECorrespondenciaSolicitudFirmasVO> = ArrayList<ECorrespondenciaSolicitudFirmasVO>()
    var solicitudes_documentos : ArrayList<ECorrespondenciaSolicitudDocumentacionVO> = ArrayList<ECorrespondenciaSolicitudDocumentacionVO>()
    var expedientes : ArrayList<ECorrespondenciaExpedientesVO> = ArrayList<ECorrespondenciaExpedientesVO>()

    /**
     * The type is nullable, but init always assigns a non-null value here, falling back to "" when
     * the key is absent.
     */
    var total_solicitudes:String? = ""
    var total_solicitudes_documentos:String? = ""
    var total_solicitudes_firmas:String? = ""
    var total_solicitudes_proximas_caducar:String? = ""
    var total_solicitudes_pendientes_validar:String? = ""
    var total_solicitudes_documentos_canceladas:String? = ""
    var total_solicitudes_firmas_canceladas:String? = ""
    var total_solicitudes_documentos_pendientes:String? = ""
    var total_solicitudes_firmas_pendientes:String? = ""

  	init {

        // Hashtable.get returns null for an absent key, so the elvis gives ""; a present value
        // that is not a String throws ClassCastException.
        this.total_solicitudes = table.get(TOTAL_SOLICITUDES) as String? ?: ""
        this.total_solicitudes_documentos = table.get(TOTAL_SOLICITUDES_DOCUMENTOS) as String? ?: ""
        this.total_solicitudes_firmas = table.get(TOTAL_SOLICITUDES_FIRMAS) as String? ?: ""
        this.total_solicitudes_proximas_caducar = table.get(TOTAL_SOLICITUDES_PROXIMAS_CADUCAR) as String? ?: ""
        this.total_solicitudes_pendientes_validar = table.get(TOTAL_SOLICITUDES_PENDIENTES_VALIDAR) as String? ?: ""
        this.total_solicitudes_documentos_canceladas = table.get(TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS) as String? ?: ""
        this.total_solicitudes_firmas_canceladas = table.get(TOTAL_SOLICITUDES_FIRMAS_CANCELADAS) as String? ?: ""
        this.total_solicitudes_documentos_pendientes = table.get(TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES) as String? ?: ""
        this.total_solicitudes_firmas_pendientes = table.get(TOTAL_SOLICITUDES_FIRMAS_PENDIENTES) as String? ?: ""

        // Rellenamos Solicitudes de firma
        var solicitudes_firmas_vector = (table.get(SOLICITUDES_FIRMA) as Vector<*>?) ?: (Vector<Any>())
        // An absent key falls back to an empty Vector, so the loop runs zero times; a value of any
        // other type throws ClassCastException.
        for (hSolicitudFirma in solicitudes_firmas_vector) {
            // Only the Hashtable type itself is checked at runtime; the generic arguments are
            // erased, so wrong key or value types are not caught by this cast.
            solicitudes_firma.add(ECorrespondenciaSolicitudFirmasVO(hSolicitudFirma as Hashtable<String, Any>))
        }

        // Rellenamos Solicitudes de Documentación
        var solicitudes_documentos_vector = (table.get(SOLICITUDES_DOCUMENTACION) as Vector<*>?) ?: (Vector<Any>())
        for (hSolicitudDocumentacion in solicitudes_documentos_vector) {
            // Same pattern: each documentation request is built from its own nested table.
            solicitudes_documentos.add(ECorrespondenciaSolicitudDocumentacionVO(hSolicitudDocumentacion as Hashtable<String, Any>))
        }

        // Rellenamos Expedientes
        var expedientes_vector = (table.get(EXPEDIENTES) as Vector<*>?) ?: (Vector<Any>())
        for (hExpediente in expedientes_vector) {
            // Same pattern: each element must be a Hashtable, and the lists keep the source order.
            expedientes.add(ECorrespondenciaExpedientesVO(hExpediente as Hashtable<String, Any>))
        }

  	}
}
