package com.zenrivan.detallefirmaspendientes

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.quataro.SignedIn
import com.squareup.picasso.Picasso
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.vo.ECorrespondenciaVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * A contract to sign: its detail from the stand-in bank server, the legal terms accepted, "Firmar" signs it on the
 * server and the end screen's button clears the mailbox's cached list.
 */
@RunWith(RobolectricTestRunner::class)
class DetalleFirmasPendientesActivityTest {

    @Test
    fun contractSignedAndMailboxCacheCleared() {
        val session = SignedIn()
        // Robolectric installs no content provider, so Picasso's own one (in the manifest) gives it no context here
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        var correspondencia: ECorrespondenciaVO? = ECorrespondenciaVO()
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, _ ->
            when (name) {
                "getLocale" -> "pt_PT"
                "getApplicationContext" -> RuntimeEnvironment.getApplication()
                "isSessionReadyToRun", "checkLastActivity", "checkTimeoutResult" -> true
                "getPersistenceManager" -> proxy(PersistenceManager::class.java) { n, a -> if (n == "getForm" && a!![0] == "CLIENT_NUMBER") "000123456" else null }
                else -> null
            }
        })
        BuzonIntegrator.setBuzonIntegration(proxy(BuzonIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getEcorrespondencia" -> correspondencia
                "setEcorrespondencia" -> { correspondencia = args!![0] as ECorrespondenciaVO?; null }
                else -> null
            }
        })
        @Suppress("UNCHECKED_CAST")
        val request = (session.server.data.section("mailbox")["signatureRequests"] as List<Map<String, Any>>)[0]

        val intent = Intent(RuntimeEnvironment.getApplication(), DetalleFirmasPendientesActivity::class.java).putExtra("API_ID", "FIR01")
        val activity = Robolectric.buildActivity(DetalleFirmasPendientesActivity::class.java, intent).setup().get()
        fun waitFor(what: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!what() && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        fun shown(tag: String): View {
            waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }

        val detalle = shown("FRAGMENT_DETALLE_FIRMAS_PENDIENTES_INICIO")
        waitFor { detalle.findViewById<TextView>(R.id.tituloCabecera).text.isNotEmpty() }
        assertEquals("Cartão de crédito", detalle.findViewById<TextView>(R.id.tituloCabecera).text.toString())
        detalle.findViewById<Switch>(R.id.sw_informacion_legal).isChecked = true
        detalle.findViewById<View>(R.id.botoneraContinuar).performClick()
        waitFor { request["ESTADO"] == "FIRMADA" }
        assertEquals("FIRMADA", request["ESTADO"])

        val fin = shown("FRAGMENT_DETALLE_FIRMAS_PENDIENTES_FIN")
        assertEquals("Contrato assinado", fin.findViewById<TextView>(R.id.tv_titulo).text.toString())
        fin.findViewById<View>(R.id.botoneraContinuar).performClick()
        assertNull(correspondencia)
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
        })
}
