package com.elroro.screen.activity

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.braroto.core.firebase.notifications.MessagingService
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.elroro.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push from the bank on an enrolled device: the app posts a notification; tapping it opens the notification screen
 * with the message, the bank is told it was read (mark-as-read URL), and accepting goes on to login.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun aPushedMessageIsShownFromItsNotificationMarkedReadAndAccepted() {
        val app = LoggedIn()
        val stored = app.server.data.find("notifications", "ID", "n1")!!
        val push = RemoteMessage.Builder("bank").setData(mapOf("type" to stored["TIPO"] as String,
            "title" to stored["TITULO"] as String, "txt" to stored["TEXTO"] as String, "msg_index_id" to "n1")).build()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push)

        val manager = app.overview.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, tapped).setup().get()
        assertEquals(stored["TEXTO"], screen.findViewById<TextView>(R.id.textViewAlertText).text.toString())
        LoggedIn.waitFor("the bank is told it was read") { stored["LEIDA"] == true }

        screen.findViewById<TextView>(R.id.buttonAceptarMensaje).performClick()
        LoggedIn.next(screen, LoginActivity::class.java)
    }
}
