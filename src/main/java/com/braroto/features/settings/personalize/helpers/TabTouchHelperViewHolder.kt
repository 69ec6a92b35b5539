package com.braroto.features.settings.personalize.helpers

/**
 * A row of the tab-order list that shows when it is picked up and put down.
 */
interface TabTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
