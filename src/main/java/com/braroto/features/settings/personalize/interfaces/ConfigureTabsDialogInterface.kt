package com.braroto.features.settings.personalize.interfaces

import android.content.DialogInterface

/**
 * Told by the tab-order dialog when it closes.
 */
interface ConfigureTabsDialogInterface {
    fun onConfigureTabsDialogDismiss(dialog: DialogInterface?)
}
