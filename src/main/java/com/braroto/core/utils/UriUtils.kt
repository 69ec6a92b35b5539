/*
 * Tells whether a Uri uses the app's own internal deeplink scheme.
 */
package com.braroto.core.utils

import android.net.Uri

object UriUtils {

    fun isInternalDeeplink(uri: Uri): Boolean {
        return uri.scheme == "bank.example"
    }

}
