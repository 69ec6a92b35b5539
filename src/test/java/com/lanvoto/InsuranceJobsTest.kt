package com.lanvoto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.testing.LoggedIn
import com.lanvoto.seguros.detalle.DetalleSeguroActivity
import com.lanvoto.seguros.operaciones.cambiodomiciliacion.OperacionSeguroCambiarDomiciliacionActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The insurance jobs from the program's start: the overview's insurance tab, a policy's detail and its operations menu. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {

    private lateinit var server: BankServer

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        waitFor("shows $text") { text in texts(root) }
        var v: View? = views(root).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        waitFor("opens ${T::class.java.simpleName}") {
            intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun overview(): OverviewActivity = LoggedIn().also { server = it.server }.overview

    @Suppress("UNCHECKED_CAST")
    private fun policy(nuc: String) = (server.data.section("insurance")["SEGUROS"] as List<Map<String, Any>>).first { it["NUC"] == nuc }

    @Test
    fun aPolicysOperationsChangeItsDebitAccountOnTheBanksSide() {
        val overview = overview()
        tap(overview.window.decorView, "Seguros")
        tap(overview.window.decorView, "Seguro Casa")
        val detail = next<DetalleSeguroActivity>(overview)
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).any { it.contains("150.000,00") })
        detail.findViewById<View>(R.id.fabGestion).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, detail.getString(R.string.seguros_boton_modificar_domiciliacion))

        val change = next<OperacionSeguroCambiarDomiciliacionActivity>(detail)
        change.findViewById<View>(R.id.btnCambiar).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        change.findViewById<View>(R.id.botonActualizar).performClick()
        waitFor("the bank changes the account") { policy("0100000001")["IBAN_CUENTA_ASOCIADA"] == "PT50000201231234567891057" }
    }
}
