/*
 * Supplies transfer origin items and whether SMS transfer notification is available.
 */
package com.fendalor.integration

import com.elroro.core.models.Transferible

interface TransfersProvider {

    val originTransferibles: List<Transferible>
    fun isTransferSmsNotifyAvailable() : Boolean
}
