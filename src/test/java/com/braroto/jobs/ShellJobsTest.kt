package com.braroto.jobs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import bankserver.BankServer
import com.alnezo.presentation.Permission
import com.belvara.InBankTransfersActivity
import com.braroto.R
import com.braroto.consentimientos.activity.AgregacionActivity
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.DeepLinkActivity
import com.braroto.core.utils.SessionUtil
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.CardsActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.openbanking.OpenBankingActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.typePin
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.core.models.Transferible
import com.fendalor.TransfersActivity
import com.garlavo.FrequentOperationsActivity
import com.gardelix.activity.GardeLixActivity
import com.garlavo.presentation.NewFrequentOperationActivity
import com.google.android.material.navigation.NavigationView
import com.lanvoto.tarifaplana.TarifaPlanaActivity
import com.obrolio.GestorInfoActivity
import com.rentazo.BeneficiariesActivity
import com.rentazo.presentation.NewBeneficiaryActivity
import com.talrivel.gdpr.GdprActivity
import com.talrivel.gdpr.OnBoardingGdprActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Hashtable

/**
 * Shell jobs from the program's start: deep links (with and without a session), the third-party apps' access
 * from the open-banking settings, the catalogue's products through the app's integration, logout from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /** Opens [link] as the system does (with the activity the manifest's filter names); returns what that starts. */
    private fun open(link: String, answered: Boolean = false): Intent? {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val app = RuntimeEnvironment.getApplication()
        val handler = app.packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        assertEquals(link, DeepLinkActivity::class.java.name, handler)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        assertTrue(activity.isFinishing)
        var started: Intent? = null
        if (answered) waitFor("$link once the bank answers") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        return started ?: shadowOf(activity).nextStartedActivity
    }

    private fun drawer(overview: OverviewActivity, item: Int) {
        overview.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        LoggedIn.idle()
    }

    @Test
    fun deepLinkWaitsForThePinThenEachHostOpensItsScreen() {
        val server = BankServer.start()
        server.data.customer()["TIENE_GESTOR"] = "S"
        LoggedIn.enrol(server)
        val toLogin = open("bank.example://configuracion/cambio_pin")!!
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        typePin(login, server.data.customer()["PIN"] as String)
        val overview = next(login, OverviewActivity::class.java)
        var pending: Intent? = null
        waitFor("the overview opens the link kept through login") {
            pending = pending ?: shadowOf(overview).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            pending != null
        }
        assertEquals(ChangePinActivity::class.java.name, open(pending!!.dataString!!)!!.component!!.className)

        mapOf(
            "configuracion/openbanking" to OpenBankingActivity::class.java,
            "configuracion/openbanking/aplicaciones" to AgregacionActivity::class.java,
            "configuracion/openbanking/beneficiarios" to BeneficiariesActivity::class.java,
            "configuracion/openbanking/beneficiarios/alta" to NewBeneficiaryActivity::class.java,
            "configuracion/openbanking/operaciones" to FrequentOperationsActivity::class.java,
            "configuracion/openbanking/operaciones/alta" to NewFrequentOperationActivity::class.java,
            "configuracion/configura_cuentas" to OverviewActivity::class.java,
            "buzon" to ECorrespondenciaActivity::class.java,
            "gdpr/SSN" to GdprActivity::class.java,
            "onboarding/datos?movil=true" to OnBoardingGdprActivity::class.java,
            "tarjetas/zz" to OverviewActivity::class.java,
        ).forEach { (link, screen) -> assertEquals(link, screen.name, open("bank.example://$link")?.component?.className) }

        mapOf("notificaciones" to Permission.NOTIFICATIONS, "biometria" to Permission.FINGERPRINT,
            "camara" to Permission.CAMERA, "localizacion" to Permission.LOCATION).forEach { (path, permission) ->
            assertEquals(path, permission, open("bank.example://permisos/refuerzo/$path")!!.getSerializableExtra("PERMISSION"))
        }
        assertEquals(GestorInfoActivity::class.java.name, open("bank.example://gestor/presentacion", answered = true)!!.component!!.className)
        val toSixDigits = open("bank.example://campanhas/cambio_pin_6")!!
        assertEquals(ChangePinActivity::class.java.name, toSixDigits.component!!.className)
        assertTrue(toSixDigits.getBooleanExtra("ChangePinActivity.OptionalChangedParam", false))

        val card = open("bank.example://tarjetas/c1/configuracion")!!
        assertEquals(CardsActivity::class.java.name, card.component!!.className)
        val navigation = card.getSerializableExtra("CardsActivity.CardNavigation") as CardNavigation
        assertEquals(CardNavigation.CARD_CONFIG to 0, navigation.action to navigation.index)

        val transfer = open("bank.example://operacion/transferencia/a2?destino=PT50000201231234567890154&importe=1250")!!
        assertEquals(TransfersActivity::class.java.name, transfer.component!!.className)
        assertEquals("0001234568", (transfer.getSerializableExtra("Source") as Transferible).numero)
        val request = transfer.getSerializableExtra("TransfersActivity.BUNDLE_TRANSFER_REQUEST") as Hashtable<*, *>
        assertEquals("PT50000201231234567890154" to "1250", request["destino"] to request["importe"])

        val inBank = open("bank.example://operacion/traspaso/a1?destino=0001234568&importe=500")!!
        assertEquals(InBankTransfersActivity::class.java.name, inBank.component!!.className)
        assertEquals("0001234567", (inBank.getSerializableExtra("Source") as Transferible).numero)
        assertEquals("0001234568", (inBank.getSerializableExtra("DESINATION") as Transferible).numero)

        // Hosts the matcher knows but no branch handles open nothing.
        assertNull(open("bank.example://cuentas/a1"))
        assertNull(open("bank.example://prestamos"))
    }

    @Test
    fun thirdPartyAppsFromOpenBankingSettingsOneRevokedARefusalBringsItBack() {
        val app = LoggedIn()
        val apps = app.server.data.list("thirdPartyApps")
        apps += HashMap(apps.single()).apply { put("API_ID", "TPP2"); put("NOMBRE", "Pagador") }
        drawer(app.overview, R.id.nav_security)
        val security = next(app.overview, SecuritySettingsActivity::class.java)
        tap(security, security.getString(R.string.presonalize_open_bank))
        val openBanking = next(security, OpenBankingActivity::class.java)
        tap(openBanking, openBanking.getString(R.string.titulo_gestion_apps_terceros))
        val consents = next(openBanking, AgregacionActivity::class.java)
        val rows = consents.findViewById<RecyclerView>(R.id.rv_listado)
        waitFor("the apps with access") { rows.adapter?.itemCount == 2 }
        fun revoke(name: String) {
            tap(consents, name)
            tap(consents, consents.getString(R.string.quitar_acceso))
            tap(ShadowDialog.getLatestDialog().window!!.decorView, consents.getString(R.string.aceptar_acceso_dialogo))
        }

        revoke(apps.first()["NOMBRE"] as String)
        waitFor("the bank revokes the app's access") { apps.map { it["API_ID"] } == listOf("TPP2") }
        assertEquals(1, rows.adapter!!.itemCount)

        apps.single()["API_ID"] = "TPP3" // the bank knows the app under another id now: it refuses TPP2
        val shown = rows.adapter
        revoke("Pagador")
        waitFor("the refused app is listed again from the bank") {
            rows.adapter !== shown && rows.adapter?.itemCount == 1 && consents.findViewById<View>(R.id.cl_datos).visibility == View.VISIBLE
        }
    }

    @Test
    fun insuranceCatalogueProductContractedOrAskedForAtAnOffice() {
        val app = LoggedIn()
        tap(app.overview, "Seguros")
        val fab = app.overview.findViewById<View>(R.id.fab)
        waitFor("the insurance tab's catalogue button") { fab.isShown }
        tap(fab)
        val catalogue = next(app.overview, GardeLixActivity::class.java)
        val rows = catalogue.findViewById<RecyclerView>(R.id.rv_listado_productos)
        waitFor("the catalogue's products") { rows.findViewHolderForAdapterPosition(1) != null }
        fun button(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.botonContratarProducto)

        tap(button(1))
        var call: Intent? = null
        waitFor("a product not sold in the app is asked for at an office") { call = call ?: shadowOf(catalogue).nextStartedActivity; call != null }
        assertEquals("tel:" + catalogue.getString(R.string.messages_TelefonoCitaOficinaPM), call!!.dataString)
        tap(button(0))
        assertEquals(TarifaPlanaActivity::class.java.name, shadowOf(catalogue).nextStartedActivity.component!!.className)
        assertTrue(catalogue.isFinishing)
    }

    @Test
    fun logoutFromTheDrawerClearsTheSessionAndShowsLogin() {
        val app = LoggedIn()
        drawer(app.overview, R.id.nav_logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        next(app.overview, LoginActivity::class.java)
        assertFalse(SessionUtil.isLogged())
        assertNull(GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java))
    }
}
