package com.braroto.talratia_library

import com.braroto.talratia_library.performance.TalratiaPerformanceTraceInterface
import com.braroto.talratia_library.security.TalratiaPinValidationCommand
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Without the SDK's native core the app carries on: login gets no risk event and the device info says so. */
@RunWith(RobolectricTestRunner::class)
class TalratiaWithoutNativeCoreTest {

    @Test
    fun loginGoesOnWithoutRiskEventAndDeviceInfoReportsIt() {
        TalratiaLibraryIntegrator.setTalratiaIntegration(object : TalratiaLibraryIntegrationInterface {
            override fun getClientNumber(): String? = null
            override fun getVendorID() = "vendor"
            override fun getClientID() = "client"
            override fun getClientKey() = "key"
            override fun getPerformanceTrace(traceId: String) = object : TalratiaPerformanceTraceInterface {
                override fun start() {}
                override fun stop() {}
            }
        })

        assertFalse(TalratiaWrapper.getInstance().initSdK(RuntimeEnvironment.getApplication()))
        assertFalse(TalratiaWrapper.getInstance().initSession(false))

        var finished = false
        var eventId: String? = "unset"
        TalratiaPinValidationCommand { finished = true; eventId = it }.execute("ValidacionPIN")
        assertTrue(finished)
        assertEquals(null, eventId)

        assertEquals(mapOf("TAS_ERROR" to "NO INICIALIZADO"), TalratiaSecurityInfoWrapper.getSecurityInfo().toMap())
    }
}
