package com.alnezo.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import bankserver.BankServer
import com.braroto.R
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The permissions onboarding the overview starts after a login when the device's notifications are off: it asks to
 * open the notification settings and, once they are on, offers the fingerprint set-up; left without it, the
 * onboarding ends as partly done and is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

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

    private fun loggedInOverview(server: BankServer): Activity {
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
        return Robolectric.buildActivity(OverviewActivity::class.java, next(login, OverviewActivity::class.java)).setup().get()
    }

    @Test
    fun overviewStartsTheOnboardingWhileNotificationsAreOffAndItEndsOnceTheyAreOn() {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val overview = loggedInOverview(BankServer.start())

        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, next(overview, OnboardingActivity::class.java))
            .setup()
        val onboarding = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(onboarding.getString(R.string.onboarding_notifications_title),
            onboarding.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        onboarding.findViewById<View>(R.id.buttonPrimary).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(onboarding).nextStartedActivity.action)

        notifications.setNotificationsEnabled(true)
        controller.pause().resume()
        val fingerprint = next(onboarding, FPSetupActivity::class.java)
        shadowOf(onboarding).receiveResult(fingerprint, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(onboarding.getString(R.string.fingerprint_onboarding_completed_partial_title),
            onboarding.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        onboarding.findViewById<View>(R.id.buttonPrimary).performClick()
        assertTrue(onboarding.isFinishing)
        assertTrue(CoreIntegrator.getPreferenceProvider().getBoolean("ONBOARDING_COMPLETED", false))
    }
}
