package com.elroro.coreui.widgets.progressdialog

import android.content.Context
import com.elroro.screen.dialogs.OperationProgressDialog

/**
 * The operation progress dialog showing the given title and description.
 */
class ProgressDialog(context: Context, private val title: String?, private val description: String?) :
    OperationProgressDialog(context, null) {

    override fun show() {
        showProgress(title, description)
    }
}
