package com.braroto.talratia_library

import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.braroto.testing.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Without the SDK's native core the app carries on: the launcher's start of the SDK leaves it off, the PIN login
 * (run inside the SDK's risk check) still reaches the overview, and the device info says the SDK is off.
 */
@RunWith(RobolectricTestRunner::class)
class TalratiaWithoutNativeCoreTest {

    @Test
    fun loginGoesOnWithoutTheSdkAndDeviceInfoReportsIt() {
        LoggedIn()

        assertFalse(TalratiaWrapper.getInstance().isSdkInitialized)
        assertEquals(mapOf("TAS_ERROR" to "NO INICIALIZADO"), TalratiaSecurityInfoWrapper.getSecurityInfo().toMap())
    }
}
