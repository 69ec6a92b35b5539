package com.elroro.coreui.operationsuccess

import com.elroro.coreui.operationsuccess.detaildialog.SuccessDetail
import java.io.Serializable

/** A row of the generic success screen (GenericSuccessActivity.PARAM_ROWS). */
interface SuccessRow : Serializable

interface MoneySuccessRow : SuccessRow {
    val header: String?
    val importeCentimos: Long?
    val monedaHost: String?
    val footer: String?
}

/** Sets the screen's title; null gives the default title. */
class AnyTitleSuccessRow(val title: String? = null) : SuccessRow

class AnyIconSuccessRow(val iconResource: Int, val hasLines: Boolean = true) : SuccessRow

/** HTML text; null gives the default text. */
class AnyTextSuccessRow(val text: String?) : SuccessRow

class AnyMoneySuccessRow(
    override val header: String?,
    override val importeCentimos: Long?,
    override val monedaHost: String?,
    override val footer: String? = null
) : MoneySuccessRow

/** A header with a button that opens the details. */
class AnyDetailSuccessRow(val header: String?, val details: List<SuccessDetail>) : SuccessRow
