package com.alnezo.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NavigationUtil {

    /**
     * Opens the system page of this app, where its permissions can be changed.
     */
    @JvmStatic
    fun goToSettingAppInfo(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
