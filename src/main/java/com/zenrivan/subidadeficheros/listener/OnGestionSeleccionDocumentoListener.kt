package com.zenrivan.subidadeficheros.listener

/** Where a document comes from: camera, file or gallery. */
interface OnGestionSeleccionDocumentoListener {
    fun onCameraClickListener()
    fun onDocumentoClickListener()
    fun onGaleryClickListener()
}
