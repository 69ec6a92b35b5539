package com.elroro.coreui.widgets.transferibledialog

import com.elroro.core.models.Transferible

interface TransferiblesSelectionListener {
    fun select(choice: Transferible)
}
