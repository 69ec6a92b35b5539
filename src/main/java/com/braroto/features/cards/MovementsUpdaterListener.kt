package com.braroto.features.cards

/**
 * Interface para solicitar la actualizacion de los movimientos
 **/
interface MovementsUpdaterListener {

    /**
     * Actualiza los movimientos
     **/
    fun updateMovements()

}
