package com.alnezo.presentation.extensions

import android.app.Activity
import android.view.View

/**
 * Lays the activity out behind the status bar, so its art fills the whole screen.
 */
@Suppress("DEPRECATION")
fun Activity.toggleFullScreen() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
