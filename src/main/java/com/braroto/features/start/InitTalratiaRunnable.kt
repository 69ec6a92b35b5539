package com.braroto.features.start

import android.content.Context
import com.braroto.talratia_library.wrapper.TalratiaWrapper

/**
 * Starts the risk SDK from the start screen (posted, so the screen shows first). The SDK keeps
 * only the application context.
 */
class InitTalratiaRunnable(context: Context) : Runnable {

    private val context: Context = context.applicationContext

    override fun run() {
        TalratiaWrapper.getInstance().initSdK(context)
    }
}
