/*
 * Holds the event-name constants for saving and deleting favourites.
 */
package com.eldeto

object FavouriteAnalytics {

  // Events
  const val CMD_GUARDAR_FAVORITO = "CmdGuardarFavorito"
  const val CMD_BORRAR_FAVORITO = "CmdBorrarFavorito"
}
