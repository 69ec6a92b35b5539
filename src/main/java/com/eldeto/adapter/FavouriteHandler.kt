/*
 * Callbacks for favourite rows: delete one, or act on a tap.
 */
package com.eldeto.adapter

import com.eldeto.model.FavouriteModel

interface FavouriteHandler {
    fun onDelete(favourite: FavouriteModel)
    fun onClick(favourite: FavouriteModel)
}
