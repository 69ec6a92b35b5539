package com.zenrivan.vo

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO
import java.util.Hashtable

/**
 * What the mailbox shows: the deferred signatures, document requests and case files, and the
 * messages. Both start empty, so a list that failed to load reads as having no rows.
 */
class ECorrespondenciaVO {
    var eCorrespondenciaFirmasDiferidas: ECorrespondenciaFirmasDiferidasVO = ECorrespondenciaFirmasDiferidasVO(Hashtable())
    var eCorrespondenciaNotificaciones: ECorrespondenciaNotificacionesVO = ECorrespondenciaNotificacionesVO(Hashtable<String, Any>())
}
