/*
 * Snapshot of the two screen flags, edit mode and presentation mode, both off by default.
 */
package com.rentazo.presentation.model

data class ScreenStateModel(val editMode: Boolean = false,
                            val presentation: Boolean = false)
