package com.elroro.screen.activity

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.braroto.core.firebase.notifications.MessagingService
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
import com.elroro.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push from the bank on an enrolled device: the app posts a notification, and tapping it opens the notification
 * screen. A message is shown, the bank is told it was read (mark-as-read URL), and accepting goes on to login; an
 * upgrade notice's button opens the app's page in the store; a token's Copy button puts the token on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    private fun tapPush(app: LoggedIn, data: Map<String, String>): NotificationActivity {
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("bank").setData(data).build())
        val manager = app.overview.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        return Robolectric.buildActivity(NotificationActivity::class.java, tapped).setup().get()
    }

    @Test
    fun aPushedMessageIsShownFromItsNotificationMarkedReadAndAccepted() {
        val app = LoggedIn()
        val stored = app.server.data.find("notifications", "ID", "n1")!!
        val screen = tapPush(app, mapOf("type" to stored["TIPO"] as String, "title" to stored["TITULO"] as String,
            "txt" to stored["TEXTO"] as String, "msg_index_id" to "n1"))
        assertEquals(stored["TEXTO"], screen.findViewById<TextView>(R.id.textViewAlertText).text.toString())
        LoggedIn.waitFor("the bank is told it was read") { stored["LEIDA"] == true }

        tap(screen, R.id.buttonAceptarMensaje)
        LoggedIn.next(screen, LoginActivity::class.java)
    }

    @Test
    fun anUpgradeNoticeOpensTheAppsPageInTheStore() {
        val app = LoggedIn()
        val screen = tapPush(app, mapOf("type" to "urn:bm:app:upgrade", "title" to "Nova versão", "txt" to "Atualize a app."))
        while (shadowOf(screen).nextStartedActivity != null) continue
        tap(screen, R.id.btnDobleAceptar)
        val store = shadowOf(screen).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + screen.packageName, store.dataString)
    }

    @Test
    fun aTokenPushCopiesItsTokenWithTheCopyButton() {
        val screen = tapPush(LoggedIn(), mapOf("type" to "urn:bm:token:direct", "title" to "Token", "txt" to "", "token" to "482913"))
        tap(screen, R.id.btnCopiar)
        assertEquals("482913", screen.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
