package com.braroto.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.braroto.core.deeplinks.DeepLinkActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.meldanex.modificacionemail.ModificacionEmailPerfilClienteActivity
import com.talrivel.R
import com.talrivel.gdpr.GdprActivity
import com.talrivel.gdpr.OnBoardingGdprActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/** Consents jobs from the program's start: advertising consents from their link, the welcome carousel from its link. */
@RunWith(RobolectricTestRunner::class)
class GdprJobsTest {

    /** The app's link opened, as the system opens it for a tapped bank.example:// address. */
    private fun link(uri: String): Activity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()

    /** Taps the view [id] of the screen on top (the fragment its container shows). */
    private fun click(activity: Activity, id: Int) {
        val shown = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.lastOrNull()?.view ?: activity.window.decorView
        tap(shown, id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun consents(app: LoggedIn) = ((app.server.data.section("profile")["GDPR"] as Map<String, Any>)["INDICADORES"] as List<Map<String, Any>>)
        .associate { it["ID"] to it["SELECCIONADO"] }

    @Test
    fun oneConsentGivenFromItsLinkAndSaved() {
        val app = LoggedIn()
        val gdpr = next(link("bank.example://gdpr/PUB_BANCO,PUB_TERCEROS"), GdprActivity::class.java)
        click(gdpr, R.id.botoneraConsentimientos)
        val rows = gdpr.findViewById<RecyclerView>(R.id.contenedorPermisos)
        waitFor("the consents") { rows.findViewHolderForAdapterPosition(0) != null }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.chkSiNo)
        click(gdpr, R.id.botoneraBottom)
        click(gdpr, R.id.botonActivar)
        waitFor("the consent saved") { consents(app) == mapOf("PUB_BANCO" to "S", "PUB_TERCEROS" to "N") }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun consentsLeftAsTheyWereArePostponed() {
        val app = LoggedIn()
        val gdpr = next(link("bank.example://gdpr/PUB_BANCO"), GdprActivity::class.java)
        click(gdpr, R.id.botoneraConsentimientos)
        click(gdpr, R.id.botoneraBottom)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.layRecordar))
        waitFor("the consents postponed") { gdpr.isFinishing && (app.server.data.section("profile")["GDPR"] as Map<String, Any>)["POSPUESTO"] == "S" }
        assertEquals(mapOf("PUB_BANCO" to "N", "PUB_TERCEROS" to "N"), consents(app))
    }

    /** Waits for [from] to start [type] and runs it, keeping its controller (to pause it while it waits for a result). */
    private fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitFor("${from.javaClass.simpleName} starts ${type.simpleName}") {
            intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** [child] has finished: its result goes back to [parent], which the device stopped meanwhile and now resumes. */
    private fun returnTo(parent: ActivityController<*>, child: Activity) {
        parent.pause().stop()
        shadowOf(parent.get()).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        parent.restart().resume()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun welcomeCarouselValidatesTheEmailThenTakesTheConsentsEachStepReported() {
        val app = LoggedIn()
        val carrusel = started(link("bank.example://onboarding"), OnBoardingGdprActivity::class.java)
        click(carrusel.get(), R.id.botoneraContinuar)

        val email = next(carrusel.get(), ModificacionEmailPerfilClienteActivity::class.java)
        click(email, com.meldanex.R.id.botoneraContinuar)
        waitFor("the code step") { email.findViewById<View>(com.meldanex.R.id.editPIN) != null }
        email.findViewById<EditText>(com.meldanex.R.id.editPIN).setText(app.server.data.customer()["SMS_OTP"] as String)
        waitFor("the e-mail validated") { email.pinCorrecto() }
        click(email, com.meldanex.R.id.botoneraContinuar)
        assertEquals(true, email.isFinishing)
        returnTo(carrusel, email)

        val gdpr = next(carrusel.get(), GdprActivity::class.java)
        waitFor("the consents") { gdpr.consultaGDPR != null }
        click(gdpr, R.id.botoneraBottom)
        waitFor("all consents saved") { gdpr.isFinishing }
        returnTo(carrusel, gdpr)

        val carruselData = app.server.data.section("profile")["CARRUSEL"] as Map<String, Any>
        waitFor("each step reported") { carruselData["RESULTADOS"] == mapOf("EMAIL" to "S", "GDPR" to "S") }
        assertEquals(mapOf("PUB_BANCO" to "S", "PUB_TERCEROS" to "S"), consents(app))
        assertEquals("S", ((app.server.data.section("profile")["FICHA"] as Map<String, Any>)["EMAIL"] as Map<String, Any>)["VALIDADO"])
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun carouselConsentsWithoutAWelcomeOpenOnTheirListAndEachStepShowsAlone() {
        val app = LoggedIn()
        (app.server.data.section("profile")["GDPR"] as MutableMap<String, Any>).remove("MENSAJE_BIENVENIDA")
        val carrusel = started(link("bank.example://onboarding/gdpr?gdpr=PUB_BANCO,PUB_TERCEROS"), OnBoardingGdprActivity::class.java)
        click(carrusel.get(), R.id.botoneraContinuar)

        val gdpr = next(carrusel.get(), GdprActivity::class.java)
        waitFor("the consents list") { gdpr.findViewById<View>(R.id.contenedorPermisos) != null }
        assertNull("the welcome step under the list", gdpr.findViewById(R.id.botoneraConsentimientos))
        tap(gdpr, R.id.chkTodosIndicadores)
        tap(gdpr, R.id.botoneraBottom)
        waitFor("all consents saved") { gdpr.isFinishing }
        returnTo(carrusel, gdpr)

        assertNull("the first step under the last", carrusel.get().findViewById(R.id.iv_atras))
        assertEquals(mapOf("PUB_BANCO" to "S", "PUB_TERCEROS" to "S"), consents(app))
    }
}
