package com.elroro.coreui.errorhandling

import android.view.View
import com.braroto.R
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.features.overview.OverviewActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
import com.elroro.CoreIntegrator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The session time-out: a logged-in user idle for more than five minutes since the last call to the bank who comes
 * back to the overview is sent to the time-out screen, whose button ends the session and starts again at login.
 */
@RunWith(RobolectricTestRunner::class)
class TimeOutActivityTest {

    @Test
    fun idleSessionGoesToTheTimeOutScreenAndThenToLogin() {
        val app = LoggedIn()
        assertFalse(app.overview.isFinishing)

        NetworkIntegrator.getNetworkIntegration().setLastActivityTime(Date().time - 6 * 60_000)
        val overview = Robolectric.buildActivity(OverviewActivity::class.java, app.overview.intent).setup().get()
        val timeOut = LoggedIn.next(overview, TimeOutActivity::class.java)
        assertTrue(overview.isFinishing)

        tap(timeOut, R.id.btnContinue)
        assertFalse(CoreIntegrator.getSessionProvider().isLogged())
        LoggedIn.next(timeOut, LoginActivity::class.java)
    }
}
