package com.alnezo.presentation

import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.braroto.R
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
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

    @Test
    fun overviewStartsTheOnboardingWhileNotificationsAreOffAndItEndsOnceTheyAreOn() {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val app = LoggedIn()

        var intent: android.content.Intent? = null
        LoggedIn.waitFor("the overview starts the onboarding") {
            intent = intent ?: shadowOf(app.overview).nextStartedActivity?.takeIf { it.component?.className == OnboardingActivity::class.java.name }
            intent != null
        }
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        val onboarding = controller.get()
        LoggedIn.idle()
        assertEquals(onboarding.getString(R.string.onboarding_notifications_title),
            onboarding.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        tap(onboarding, R.id.buttonPrimary)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(onboarding).nextStartedActivity.action)

        notifications.setNotificationsEnabled(true)
        controller.pause().resume()
        LoggedIn.idle()
        val fingerprint = shadowOf(onboarding).nextStartedActivity
        assertEquals(FPSetupActivity::class.java.name, fingerprint.component!!.className)
        shadowOf(onboarding).receiveResult(fingerprint, Activity.RESULT_CANCELED, null)
        LoggedIn.idle()
        assertEquals(onboarding.getString(R.string.fingerprint_onboarding_completed_partial_title),
            onboarding.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        tap(onboarding, R.id.buttonPrimary)
        assertTrue(onboarding.isFinishing)
        assertTrue(CoreIntegrator.getPreferenceProvider().getBoolean("ONBOARDING_COMPLETED", false))
    }
}
