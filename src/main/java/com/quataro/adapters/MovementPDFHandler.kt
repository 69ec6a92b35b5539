/*
 * Callbacks to share a movement or to view it as a PDF.
 */
package com.quataro.adapters

import com.quataro.models.AccountMovementModel

interface MovementPDFHandler {
    fun share(movement: AccountMovementModel)
    fun viewPDF(movement: AccountMovementModel)
}
