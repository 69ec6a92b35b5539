package com.elroro.screen.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import bankserver.BankServer
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.providers.LocaleProvider
import com.elroro.tordeto.activamovil.vo.NotificationVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * A pushed message opens the notification screen: its text is shown, the stand-in bank server is told it was
 * read (mark-as-read URL), and accepting hands it to the app's default notification behaviour.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Test
    fun messageIsShownMarkedReadAndHandedOnWhenAccepted() {
        val server = BankServer.start()
        val launched = mutableListOf<NotificationVO?>()
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getMarcarLeidoURL" -> server.url + "/api/v2/marcarleido"
                "getLocale" -> "pt_PT"
                "getApplicationContext" -> RuntimeEnvironment.getApplication()
                "isSessionReadyToRun", "checkLastActivity" -> true
                "isRelease" -> false
                "launchDefaultNotificationBehaviour" -> { launched += args!![2] as NotificationVO; null }
                else -> null
            }
        })
        val stored = server.data.find("notifications", "ID", "n1")!!
        val notification = NotificationVO(stored["TIPO"] as String, stored["TITULO"] as String, stored["TEXTO"] as String,
            null, null, null, null, "n1")
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationActivity::class.java).putExtra("notification", notification)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()

        assertEquals(stored["TEXTO"], activity.findViewById<TextView>(R.id.textViewAlertText).text.toString())
        val deadline = System.currentTimeMillis() + 10_000
        while (stored["LEIDA"] != true && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(true, stored["LEIDA"])

        activity.findViewById<Button>(R.id.buttonAceptarMensaje).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(notification), launched)
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })
}
