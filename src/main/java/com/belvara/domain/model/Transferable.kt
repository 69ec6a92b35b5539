package com.belvara.domain.model

import com.belvara.TransferableType
import java.io.Serializable

/**
 * Representa un producto que puede ser origen o destino de una transferencia
 */
data class Transferable(var alias: String?,
                        var iban: String?,
                        var hostCoin: String?,
                        var number: String?,
                        var balance: Long?,
                        var notificationHashId: String?,
                        var type: TransferableType?,
                        var typeDescription: String?,
                        var isMultiPocket: Boolean) : Serializable
