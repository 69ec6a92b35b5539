package com.braroto.core.application.libraryintegrations

import android.os.SystemClock
import android.util.Log
import com.braroto.core.application.CLIENT_ID
import com.braroto.core.application.CLIENT_KEY
import com.braroto.core.application.VENDOR_ID
import com.braroto.talratia_library.TalratiaLibraryIntegrationInterface
import com.braroto.talratia_library.performance.TalratiaPerformanceTraceInterface

/**
 * The risk SDK's settings from ConfigConstants. The SDK starts before login, when no client
 * number is known (the app keeps none), so the wrapper uses its unknown-user id.
 */
class TalratiaIntegrationImpl : TalratiaLibraryIntegrationInterface {

    override fun getClientNumber(): String? = null

    override fun getVendorID(): String = VENDOR_ID

    override fun getClientID(): String = CLIENT_ID

    override fun getClientKey(): String = CLIENT_KEY

    /** Times each SDK step into the log. */
    override fun getPerformanceTrace(traceId: String): TalratiaPerformanceTraceInterface =
        object : TalratiaPerformanceTraceInterface {
            private var started = 0L

            override fun start() {
                started = SystemClock.elapsedRealtime()
            }

            override fun stop() {
                Log.d("Talratia", "$traceId: ${SystemClock.elapsedRealtime() - started} ms")
            }
        }
}
