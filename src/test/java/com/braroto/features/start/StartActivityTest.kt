package com.braroto.features.start

import com.braroto.provision.presentation.activity.ProvisionActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: the launcher sends a new device to provisioning; a provisioned device goes to login, where
 * its PIN (typed on the keypad) is checked by the bank and opens the overview with the customer's accounts.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun newDeviceGoesToProvisioning() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        assertEquals(ProvisionActivity::class.java.name, shadowOf(start).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun provisionedDeviceLogsInWithItsPinAndReachesTheOverviewWithItsAccounts() {
        val app = LoggedIn()

        val shown = texts(app.overview)
        app.server.data.list("accounts").forEach { assertTrue(it["ALIASCUENTA"] as String, it["ALIASCUENTA"] in shown) }
    }
}
