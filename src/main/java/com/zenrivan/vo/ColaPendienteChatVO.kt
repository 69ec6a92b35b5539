package com.zenrivan.vo

import java.util.Date

/**
 * A chat queue with messages for the customer, shown as a row of the mailbox (type 8).
 */
class ColaPendienteChatVO(
    var nombreCola: String?,
    var jid: String?,
    var ultimoMensaje: String?,
    var dateUltimoMensaje: Date?,
    var mensajesSinLeer: Int
) : DocumentoECorrespondenciaVO(8)
