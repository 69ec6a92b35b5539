/*
 * Declares what the transfer flow asks of its host: SMS-notice availability, a card's pockets, the
 * commission-error policy, and origin and destination transferables.
 */
package com.belvara.integration

import com.elroro.core.models.Transferible
import com.elroro.vo.BolsilloVO

interface TraspasosProvider {

    fun isTransferSmsNotifyAvailable(): Boolean
    fun getCardPockets(cardNumber: String):List<BolsilloVO>
    fun commissionErrorAllowsOperation(): Boolean
    val originTransferibles: List<Transferible>
    val destinationTransferibles: List<Transferible>
}
