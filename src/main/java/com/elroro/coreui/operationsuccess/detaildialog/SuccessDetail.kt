package com.elroro.coreui.operationsuccess.detaildialog

import java.io.Serializable

/** A line of the success detail dialog; line draws the separator under it. */
interface SuccessDetail : Serializable {
    val iconResource: Int?
    val title: String?
    val value: String?
    val line: Boolean
}

class AnySuccessDetail(
    override val iconResource: Int?,
    override val title: String?,
    override val value: String?,
    override val line: Boolean = false
) : SuccessDetail
