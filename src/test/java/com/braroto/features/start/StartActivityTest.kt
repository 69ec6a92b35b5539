package com.braroto.features.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.provision.presentation.activity.ProvisionActivity
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextOf(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun newDeviceGoesToProvisioning() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        assertEquals(ProvisionActivity::class.java.name, nextOf(start)!!.component!!.className)
    }

    @Test
    fun provisionedDeviceLogsInWithItsPinAndReachesTheOverviewWithItsAccounts() {
        val device = server.data.list("devices").first()
        val preferences = CoreIntegrator.getPreferenceProvider()
        listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { preferences.storeForm(it, device[it] as String) }
        preferences.saveBoolean("PROVISION_COMPLETED", true)

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val toLogin = nextOf(start)!!
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertTrue(start.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.findViewById<View>(com.braroto.R.id.ibPin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keys = listOf(com.elroro.R.id.ibPinKey00, com.elroro.R.id.ibPinKey01, com.elroro.R.id.ibPinKey02,
            com.elroro.R.id.ibPinKey03, com.elroro.R.id.ibPinKey04, com.elroro.R.id.ibPinKey05, com.elroro.R.id.ibPinKey06,
            com.elroro.R.id.ibPinKey07, com.elroro.R.id.ibPinKey08, com.elroro.R.id.ibPinKey09)
        (server.data.customer()["PIN"] as String).forEach { login.findViewById<View>(keys[it - '0']).performClick() }

        var toOverview: Intent? = null
        waitFor("the PIN opens the overview") {
            toOverview = toOverview ?: nextOf(login)?.takeIf { it.component?.className == OverviewActivity::class.java.name }
            toOverview != null
        }
        val overview = Robolectric.buildActivity(OverviewActivity::class.java, toOverview).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(overview.window.decorView)
        server.data.list("accounts").forEach { assertTrue(it["ALIASCUENTA"] as String, it["ALIASCUENTA"] in shown) }
    }
}
