package com.zenrivan.configuracionnotificaciones

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import com.quataro.SignedIn
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * Alert settings: the five alerts, the card-alert amount and the charge account read from the stand-in bank server;
 * a switch turned on is saved there.
 */
@RunWith(RobolectricTestRunner::class)
class ConfiguracionNotificacionesActivityTest {

    @Test
    fun alertsShownAndOneTurnedOn() {
        val session = SignedIn()
        var conf: ConfNotificacionesVO? = null
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, _ ->
            when (name) {
                "getLocale" -> "pt_PT"
                "getApplicationContext" -> RuntimeEnvironment.getApplication()
                "isSessionReadyToRun", "checkLastActivity", "checkTimeoutResult" -> true
                else -> null
            }
        })
        BuzonIntegrator.setBuzonIntegration(proxy(BuzonIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getConfiguracionNotificaciones" -> conf
                "setConfiguracionNotificaciones" -> { conf = args!![0] as ConfNotificacionesVO?; null }
                else -> null
            }
        })
        @Suppress("UNCHECKED_CAST")
        val alerts = (session.server.data.section("mailbox")["alerts"] as Map<String, Any>)["ITEMS"] as List<Map<String, Any>>

        val activity = Robolectric.buildActivity(ConfiguracionNotificacionesActivity::class.java).setup().get()
        fun waitFor(what: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!what() && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        waitFor { activity.findViewById<TextView>(R.id.tv_cuenta).text.isNotEmpty() }
        assertEquals(listOf(true, true, true, false), listOf(R.id.swIngresos, R.id.swDescubiertos, R.id.swTarjetas, R.id.swRecibos)
            .map { activity.findViewById<SwitchCompat>(it).isChecked })
        assertEquals("Conta à ordem", activity.findViewById<TextView>(R.id.tv_cuenta).text.toString())
        assertEquals("A partir de 100 EUR", activity.findViewById<TextView>(R.id.tv_value).text.toString())

        activity.findViewById<SwitchCompat>(R.id.swRecibos).performClick()
        val recibos = alerts.first { it["TIPO"] == "BM_AL_RECIBOS_DEVUELTOS" }
        waitFor { recibos["ACTIVO"] == "S" }
        assertEquals("S", recibos["ACTIVO"])
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
        })
}
