package com.elroro.coreui.widgets.operationsuccess

/** A row of the operation detail: icon, header, value, or a separator line. */
class OperationDetailModel(val icon: Int?, val header: String?, val value: String?, val line: Boolean = false)
