package com.zenrivan.subidagenerica.listener

/** The options on an attached document. */
interface OnEdicionDocumentoListener {
    fun onVerPDFClickListener()
    fun onRotarClickListener()
    fun onReemplazarClickListener()
    fun onEliminarClickListener()
}
