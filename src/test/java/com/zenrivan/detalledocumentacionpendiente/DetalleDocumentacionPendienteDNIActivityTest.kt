package com.zenrivan.detalledocumentacionpendiente

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import com.quataro.SignedIn
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import es.tordeto.util.KeyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy

/**
 * The requested ID card: the request's detail from the stand-in bank server, front and back picked from the gallery
 * (results handed back as the device's picker would), each resized and sent encrypted with the session key to the
 * upload URL, then both associated with the request, which waits for validation.
 */
@RunWith(RobolectricTestRunner::class)
class DetalleDocumentacionPendienteDNIActivityTest {

    @Test
    fun bothSidesUploadedEncryptedThenAssociated() {
        val session = SignedIn()
        val server = session.server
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
                "getUploadURL" -> server.url + "/api/v2/upload" + args!![0] + ";jsessionid=" + KeyManager.getInstance().cookie
                else -> null
            }
        })
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "dni.png")
        FileOutputStream(picture).use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        @Suppress("UNCHECKED_CAST")
        val mailbox = server.data.section("mailbox")
        @Suppress("UNCHECKED_CAST")
        val uploads = mailbox["uploads"] as List<Map<String, Any>>
        @Suppress("UNCHECKED_CAST")
        val request = (mailbox["documentRequests"] as List<Map<String, Any>>)[0]

        val intent = Intent(app, DetalleDocumentacionPendienteDNIActivity::class.java).putExtra("API_ID", "DOC01").putExtra("TIPO", "DNI")
        val activity = Robolectric.buildActivity(DetalleDocumentacionPendienteDNIActivity::class.java, intent).setup().get()
        fun waitFor(what: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!what() && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        fun shown(tag: String): View {
            waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }

        shown("FRAGMENT_SUBIDA_DOCUMENTOS_INICIO").findViewById<View>(R.id.botoneraContinuar).performClick()
        for ((side, tag) in listOf(1 to "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1", 2 to "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2")) {
            val screen = shown(tag)
            screen.findViewById<View>(R.id.cl_adjuntar).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.opcion_galeria).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            screen.findViewById<View>(R.id.botoneraContinuar).performClick()
            waitFor { uploads.size == side }
        }
        waitFor { request["ESTADO"] == "PENDIENTE_VALIDAR" }

        assertEquals(listOf("/dni", "/dni"), uploads.map { it["RUTA"] })
        assertEquals(listOf("anverso.jpg", "reverso.jpg"), uploads.map { it["NOMBRE"] })
        assertEquals("PENDIENTE_VALIDAR", request["ESTADO"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("ANVERSO", "REVERSO"), (request["DOCUMENTOS_ASOCIADOS"] as List<Map<String, Any>>).map { it["TIPO"] })
        shown("FRAGMENT_SUBIDA_DOCUMENTOS_FIN")
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
        })
}
