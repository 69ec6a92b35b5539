/*
 * Declares one call that returns the origin Transferible list for payments.
 */
package com.braradex.integration

import com.elroro.core.models.Transferible

interface PaymentsProvider {
    fun getOriginTransferibles(): List<Transferible>
}
