package com.braroto.consentimientos.dialog

/**
 * The two buttons of AccesoDialog.
 */
interface OnButtonsClickListener {
    fun onOkClick()

    fun onCancelClick()
}
