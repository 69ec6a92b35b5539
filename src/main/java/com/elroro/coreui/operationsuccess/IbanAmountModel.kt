package com.elroro.coreui.operationsuccess

import java.io.Serializable

/** Destination and amount of an operation that may be saved as a frequent operation. */
data class IbanAmountModel(val iban: String?, val amount: Long?, val monedaHost: String?) : Serializable
