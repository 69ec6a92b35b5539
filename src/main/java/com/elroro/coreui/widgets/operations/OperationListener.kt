package com.elroro.coreui.widgets.operations

interface OperationListener {
    fun executeOperation(operation: OperationModel)
}
