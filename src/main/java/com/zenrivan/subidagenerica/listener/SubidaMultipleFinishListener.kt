package com.zenrivan.subidagenerica.listener

/** The end of an upload or association: exito true when it went through. */
interface SubidaMultipleFinishListener {
    fun onFinishListener(exito: Boolean)
}
