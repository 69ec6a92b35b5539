package com.elroro.coreui.errorhandling

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.elroro.R
import com.elroro.coreui.base.PopupModel

/**
 * Popup of an error answer; onDismiss runs however it is closed (the button, back, the timer).
 */
class ErrorDialog(context: Context, popup: PopupModel?, onDismiss: () -> Unit) : AlertDialog(context) {
    init {
        setTitle(popup?.popupTitle ?: context.getString(R.string.error_dialog_default_title))
        setMessage(popup?.popupText ?: context.getString(R.string.error_dialog_default_text))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.cmd_Continuar)) { dialog, _ -> dialog.dismiss() }
        setCancelable(false)
        setOnDismissListener { onDismiss() }
    }
}
