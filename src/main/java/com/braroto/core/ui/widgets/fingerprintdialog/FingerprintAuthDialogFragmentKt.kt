/*
 * Argument keys shared by newInstance, which writes the dialog Bundle, and onCreate, which reads
 * it.
 */
@file:JvmName("FingerprintAuthDialogFragmentKt")

package com.braroto.core.ui.widgets.fingerprintdialog

const val ARG_TITLE = "dialog_title"

const val ARG_DESCRIPTION = "dialog_description"

const val ARG_HINT_FAIL = "dialog_hint"

const val ARG_CAN_USE_PIN = "dialog_can_use_pin"
