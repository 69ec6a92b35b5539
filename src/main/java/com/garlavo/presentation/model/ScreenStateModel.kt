/*
 * Pairs the edit-mode and presentation flags that the frequent-operations screen renders.
 */
package com.garlavo.presentation.model

data class ScreenStateModel(
    val editMode: Boolean = false,
    val presentation: Boolean = false
)
