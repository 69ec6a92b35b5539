/*
 * Mutable, Serializable data record for one transferable item, carrying its identifiers, nullable
 * balance, type and a non-null multipocket flag.
 */
package com.belvara.presentation.model

import com.belvara.TransferableType
import java.io.Serializable

data class TransferableVO(
    var alias: String?,
    var iban: String?,
    var hostCoin: String?,
    var number: String?,
    var balance: Long?,
    var notificationHashId: String?,
    var type: TransferableType?,
    var typeDescription: String?,
    var isMultipocket: Boolean
) : Serializable
