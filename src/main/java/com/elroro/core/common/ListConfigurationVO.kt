package com.elroro.core.common

import android.view.View

/**
 * State of a list screen: which of progress, list, empty and error views shows, the item name in
 * the empty texts and the error icon.
 */
data class ListConfigurationVO(
    val itemName: String? = null,
    val errorIconResource: Int? = null,
    val progressVisibility: Int = View.GONE,
    val listVisibility: Int = View.GONE,
    val emptyVisibility: Int = View.GONE,
    val errorVisibility: Int = View.GONE
)
