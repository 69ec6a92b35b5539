package com.elroro.coreui.widgets.operations

interface OperationClickHandler {
    fun onClick(operation: OperationModel)
}
