package com.zenrivan.subidadeficheros.listener

/** The answer to "the picked images will be lost". */
interface OnGestionPerdidaImagenesListener {
    fun onYesButton()
    fun onNoButton()
}
