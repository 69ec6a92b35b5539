package com.zenrivan.e_correspondencia

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.quataro.SignedIn
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel
import com.zenrivan.vo.ECorrespondenciaVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * The mailbox screen against the stand-in bank server: requests first, then the messages with paging; opening an
 * unread message marks it read; a typed search shows its results and is kept as a recent search; "mark all read".
 */
@RunWith(RobolectricTestRunner::class)
class ECorrespondenciaActivityTest {

    @Test
    fun listOpenSearchAndMarkAllRead() {
        val session = SignedIn()
        val stored = HashMap<String, Any?>()
        var correspondencia: ECorrespondenciaVO? = null
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, _ ->
            when (name) {
                "getLocale" -> "pt_PT"
                "getApplicationContext" -> RuntimeEnvironment.getApplication()
                "isSessionReadyToRun", "checkLastActivity", "checkTimeoutResult" -> true
                "getPersistenceManager" -> proxy(PersistenceManager::class.java) { n, a ->
                    when (n) { "getObject" -> stored[a!![0]]; "storeObject" -> stored.put(a!![0] as String, a[1]); else -> null }
                }
                else -> null
            }
        })
        BuzonIntegrator.setBuzonIntegration(proxy(BuzonIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getEcorrespondencia" -> correspondencia
                "setEcorrespondencia" -> { correspondencia = args!![0] as ECorrespondenciaVO?; null }
                "supportSignatureDocumentation" -> true
                else -> null
            }
        })
        @Suppress("UNCHECKED_CAST")
        val messages = session.server.data.section("mailbox")["messages"] as List<Map<String, Any>>

        val activity = Robolectric.buildActivity(ECorrespondenciaActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_correspondencia)
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 20000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_titulo)?.text?.toString() ?: "" }
        }
        fun waitFor(what: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!what() && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Solicitudes y expedientes", "Empréstimo pessoal", "Contrato pendiente de firma", "Solicitud de DNI",
            "Solicitud de nóminas", "Comprovativo de morada", "Mensajes", "Extrato mensal"), rows().take(8))
        // the "load more" row asks for page 2 when shown: the last two messages join the list
        waitFor { list.adapter!!.itemCount == 7 + 12 }
        assertEquals("Boas-vindas", rows().last())

        list.getChildAt(7).performClick()
        waitFor { messages[0]["LEIDO"] == "S" }
        assertEquals("S", messages[0]["LEIDO"])

        activity.onSearchText("fiscal")
        waitFor { list.adapter!!.itemCount == 1 && rows() == listOf("Informação fiscal") }
        assertEquals(listOf("Informação fiscal"), rows())
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("fiscal"), (stored["BUSQUEDASRECIENTESECORRESPONDENCIA"] as List<ECorrespondenciaBusquedaRecienteModel>).map { it.titulo })

        shadowOf(activity).clickMenuItem(R.id.marcar_todos_leido_menu)
        waitFor { messages.all { it["LEIDO"] == "S" } }
        assertTrue(messages.all { it["LEIDO"] == "S" })
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
        })
}
