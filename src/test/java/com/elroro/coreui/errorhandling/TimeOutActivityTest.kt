package com.elroro.coreui.errorhandling

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import bankserver.BankServer
import com.braroto.R
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date

/**
 * The session time-out: a logged-in user idle for more than five minutes since the last call to the bank is sent,
 * on coming back to a screen, to the time-out screen, whose button ends the session and starts again at login.
 */
@RunWith(RobolectricTestRunner::class)
class TimeOutActivityTest {

    private fun next(activity: Activity, type: Class<*>): Intent {
        val end = System.currentTimeMillis() + 10_000
        var found: Intent? = null
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            found = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name }
        }
        return found ?: throw AssertionError("${type.simpleName} not started")
    }

    private fun loggedInOverview(server: BankServer): ActivityController<OverviewActivity> {
        val device = server.data.list("devices").first()
        val preferences = CoreIntegrator.getPreferenceProvider()
        listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { preferences.storeForm(it, device[it] as String) }
        preferences.saveBoolean("PROVISION_COMPLETED", true)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        login.findViewById<View>(R.id.ibPin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
            R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)
        (server.data.customer()["PIN"] as String).forEach { login.findViewById<View>(keys[it - '0']).performClick() }
        return Robolectric.buildActivity(OverviewActivity::class.java, next(login, OverviewActivity::class.java)).setup()
    }

    @Test
    fun idleSessionGoesToTheTimeOutScreenAndThenToLogin() {
        val server = BankServer.start()
        val overview = loggedInOverview(server)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overview.get().isFinishing)

        NetworkIntegrator.getNetworkIntegration().setLastActivityTime(Date().time - 6 * 60_000)
        overview.pause().resume()
        val timeOut = Robolectric.buildActivity(TimeOutActivity::class.java, next(overview.get(), TimeOutActivity::class.java))
            .setup().get()
        assertTrue(overview.get().isFinishing)

        timeOut.findViewById<View>(R.id.btnContinue).performClick()
        assertFalse(CoreIntegrator.getSessionProvider().isLogged())
        next(timeOut, LoginActivity::class.java)
    }
}
