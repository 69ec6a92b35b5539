package com.daldaria

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daldaria.actions.DomiciliacionesActivityAction
import com.daldaria.integration.DomiciliacionesIntegrationInterface
import com.daldaria.integration.DomiciliacionesIntegrator
import com.daldaria.models.DomiciliacionVO
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.LocaleProvider
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.util.Hashtable

/**
 * The direct debits' screens against the stand-in bank server: from an account's debits to a debit's receipts; a
 * receipt returned after its confirmation shows the server's result table, and a read-only user gets the
 * information dialog and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RecibosScreenTest {

    private lateinit var session: SignedIn
    private var readOnly = false

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) true else null
        })

    private fun until(what: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (what()) return; Thread.sleep(50) }
        throw AssertionError("no answer")
    }

    @Before
    fun setUp() {
        session = SignedIn()
        // What the app's core integration and providers answer: session check, locale, read-only mode, debits cache.
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, _ -> if (name == "getLocale") "es_ES" else null })
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setConfigProvider(proxy(ConfigurationProvider::class.java) { name, _ -> if (name == "isReadOnly") readOnly else null })
        val cache = Hashtable<String, ArrayList<DomiciliacionVO>>()
        DomiciliacionesIntegrator.setDomiciliacionesIntegration(object : DomiciliacionesIntegrationInterface {
            override fun getDomiciliaciones() = cache
            override fun invalidateDomiciliaciones() = cache.clear()
            override fun setDomiciliaciones(hashScreenId: String, domiciliaciones: ArrayList<DomiciliacionVO>) { cache[hashScreenId] = domiciliaciones }
        })
    }

    /** The debits of the account, then the receipts of the debit of the given company. */
    private fun receiptsOf(company: String): RecibosDomiciliacionesActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val debits = Robolectric.buildActivity(DomiciliacionesActivity::class.java,
            DomiciliacionesActivityAction(host, "0001234567").generateIntent()).setup().get()
        val list = debits.findViewById<ListView>(R.id.domiciliacionesList)
        until { list.adapter != null }
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(R.id.domiciliacionOrigen).text == company }.performClick()
        val screen = Robolectric.buildActivity(RecibosDomiciliacionesActivity::class.java, shadowOf(debits).nextStartedActivity).setup().get()
        val receipts = screen.findViewById<ListView>(R.id.domiciliacionesList)
        until { receipts.adapter != null }
        return screen
    }

    private fun tapReturn(screen: RecibosDomiciliacionesActivity) {
        val receipts = screen.findViewById<ListView>(R.id.domiciliacionesList)
        // Actionable receipts come first: the second one is the newest returnable receipt.
        receipts.adapter.getView(1, null, receipts).findViewById<Button>(R.id.btnDevolver).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun receipt(number: String) = (session.server.data.list("debits")[0]["RECIBOS"] as List<*>)
        .map { it as Map<*, *> }.first { it["NUM_ADEUDO_ADEU"] == number }

    @Test
    fun returnedReceiptShowsTheServersResultTable() {
        val screen = receiptsOf("Eléctrica del Norte")
        tapReturn(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { screen.supportFragmentManager.findFragmentByTag("REFERENCE")?.view != null }
        val rows = screen.supportFragmentManager.findFragmentByTag("REFERENCE")!!.requireView().findViewById<LinearLayout>(R.id.referenceGrid)
        assertTrue(rows.childCount > 0)
        assertEquals("D", receipt("A2")["ESTADO_ADEUDO"])
    }

    @Test
    fun readOnlyUserGetsTheInformationOnly() {
        val screen = receiptsOf("Eléctrica del Norte")
        readOnly = true
        tapReturn(screen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.read_only_mode_description), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("L", receipt("A2")["ESTADO_ADEUDO"])
    }
}
