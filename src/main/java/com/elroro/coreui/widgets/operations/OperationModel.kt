package com.elroro.coreui.widgets.operations

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * An operation offered on a product: its icon, background and name, and the screen it opens.
 */
class OperationModel(
    val icon: Int?,
    val background: Drawable?,
    title: String,
    actionIntent: Intent,
    val readOnly: Boolean = false
) {
    val operationName: String = title
    val action: Intent = actionIntent
}
