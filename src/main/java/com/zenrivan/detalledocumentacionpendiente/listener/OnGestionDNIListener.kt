package com.zenrivan.detalledocumentacionpendiente.listener

/** Where an image comes from: camera or gallery. */
interface OnGestionDNIListener {
    fun onCameraClickListener()
    fun onGaleryClickListener()
}
