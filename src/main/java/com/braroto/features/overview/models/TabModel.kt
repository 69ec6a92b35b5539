package com.braroto.features.overview.models

import androidx.fragment.app.Fragment

/**
 * One tab of the overview: its id, its title, the fragment it shows and its saved position.
 */
data class TabModel(val id: Int, val name: String, val fragment: Fragment, var order: Int)
