/*
 * Callback for toggling the expanded state of one account movement.
 */
package com.quataro.adapters

import com.quataro.models.AccountMovementModel

interface MovementExpandHandler {
    fun toggleExpand(movement: AccountMovementModel)
}
