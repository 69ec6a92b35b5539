package com.braroto.core.utils

import com.braroto.core.application.Braroto
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash log: lines go to Crashlytics when Firebase is set up in this process (it is
 * not without the app's Firebase configuration).
 */
object BrarotoCrashlytics {

    fun log(message: String) {
        val app = Braroto.application ?: return
        if (FirebaseApp.getApps(app).isNotEmpty()) FirebaseCrashlytics.getInstance().log(message)
    }
}
