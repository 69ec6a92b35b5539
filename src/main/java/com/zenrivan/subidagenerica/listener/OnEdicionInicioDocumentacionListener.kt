package com.zenrivan.subidagenerica.listener

/** The options on a request already started. */
interface OnEdicionInicioDocumentacionListener {
    fun onEditarClickListener()
    fun onEliminarClickListener()
}
