package com.zenrivan.subidadeficheros

import com.elroro.utils.DialogUtils
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener

/**
 * The answer of the "images will be lost" question handed on to the listener.
 */
class PerdidaImagenesDialogAction(val listener: OnGestionPerdidaImagenesListener) : DialogUtils.DialogOkCancelAcceptor {
    override fun onDialogPress(ok: Boolean) {
        if (ok) listener.onYesButton() else listener.onNoButton()
    }
}
