package com.elroro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object ActivityUtils {
    /** Opens the URL in the device's browser. */
    @JvmStatic
    fun startActivityBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
