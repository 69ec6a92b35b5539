package com.zenrivan.subidagenerica.adapter.listener

/** A document type picked from the list. */
interface SubidaGenerica_inicio_DocumentosListener {
    fun onDocumentoClickListener(position: Int)
}
