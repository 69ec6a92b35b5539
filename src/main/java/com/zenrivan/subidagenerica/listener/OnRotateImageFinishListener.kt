package com.zenrivan.subidagenerica.listener

/** The rotated image is saved. */
interface OnRotateImageFinishListener {
    fun onFinishRotate()
}
