package com.elroro.coreui.errorhandling

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.openbanking.OpenBankingActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.R
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.widgets.loadingcontroller.LoadingController
import com.elroro.coreutils.CoreUtils
import com.google.android.material.navigation.NavigationView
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

/**
 * The error paths of the screens, from the program's start: a KO on a screen of the legacy handler opens the generic
 * error screen in its place, with the bank's text, ends the loading overlay shown during the call and retries from there; the error screen's retry routes by the
 * error's action; an operation's KO shows its popup and then returns to the overview; a loading overlay showing when
 * the screen is left ends after the screen comes back; a KO on a screen of the
 * library's view-model bases shows the bank's popup, and closing it closes the screen (back to the main menu).
 */
@RunWith(RobolectricTestRunner::class)
class GenericErrorActivityTest {

    @Test
    fun koOnTheFrequentOperationsScreenOpensTheErrorScreenInItsPlaceAndEndsItsLoading() {
        val app = LoggedIn()
        app.overview.findViewById<NavigationView>(com.braroto.R.id.navView).menu
            .performIdentifierAction(com.braroto.R.id.nav_security, 0)
        val security = next(app.overview, SecuritySettingsActivity::class.java)
        tap(security, security.getString(com.braroto.R.string.presonalize_open_bank))
        val openBanking = next(security, OpenBankingActivity::class.java)
        app.server.endLogins()
        val shown = ShadowDialog.getShownDialogs().size
        openBanking.optionFrecuentOperations(View(openBanking))
        val operations = next(openBanking, com.garlavo.FrequentOperationsActivity::class.java)

        val error = next(operations, GenericErrorActivity::class.java)
        assertTrue(operations.isFinishing)
        val overlays = ShadowDialog.getShownDialogs().drop(shown).filterIsInstance<LoadingController>()
        assertTrue("the loading overlay shows during the call, not after it", overlays.isNotEmpty() && overlays.none { it.isShowing })
        assertTrue("the bank's text", app.server.data.message("SESION_NO_INICIADA")["text"] in LoggedIn.texts(error))
        tap(error, R.id.btnRetry)
        next(error, OverviewActivity::class.java)
    }

    @Test
    fun retryRoutesByTheErrorsAction() {
        val app = LoggedIn()
        fun retry(action: Acciones): Intent? {
            while (shadowOf(app.overview).nextStartedActivity != null) continue
            val intent = Intent(app.overview, GenericErrorActivity::class.java)
                .putExtra(GenericErrorActivity.PARAM_BASE_ERROR, BaseError(action))
            val screen = Robolectric.buildActivity(GenericErrorActivity::class.java, intent).setup().get()
            tap(screen, R.id.btnRetry)
            assertTrue(screen.isFinishing)
            return shadowOf(screen).nextStartedActivity
        }
        val newTask = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        assertNull(retry(Acciones.PREVIOUS_SCREEN_ACTION))
        assertEquals(TimeOutActivity::class.java.name, retry(Acciones.TIMEOUT_EXIT_ACTION)!!.component!!.className)
        retry(Acciones.BASE_SCREEN_ACTION)!!.let {
            assertEquals(OverviewActivity::class.java.name, it.component!!.className)
            assertEquals(newTask, it.flags and newTask)
        }
        assertEquals(LoginActivity::class.java.name, retry(Acciones.EXIT_ACTION)!!.component!!.className)
        assertFalse(CoreUtils.session().isLogged())
        retry(Acciones.BASE_SCREEN_ACTION)!!.let {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
            assertEquals(newTask, it.flags and newTask)
        }
    }

    @Test
    fun anOperationsKoShowsItsPopupThenReturnsToTheOverview() {
        val app = LoggedIn()
        val row = app.overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.btnFirstOperation)
        val form = next(app.overview, com.belvara.InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        listOf(com.belvara.R.id.cetAmount to "999999", com.belvara.R.id.etConcept to "Demais").forEach { (id, text) ->
            form.findViewById<android.widget.EditText>(id).apply { requestFocus(); setText(text) }
            LoggedIn.idle()
        }
        tap(form, com.belvara.R.id.btnContinue)

        val text = app.server.data.message("SALDO_INSUFICIENTE")["text"]
        val goOn = form.getString(R.string.cmd_Continuar)
        waitFor("asks to go on") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { goOn in LoggedIn.texts(it) } == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, goOn)
        waitFor("shows the bank's popup") { (ShadowDialog.getLatestDialog() as? ErrorDialog)?.let { it.isShowing && text in LoggedIn.texts(it.window!!.decorView) } == true }
        ShadowDialog.getLatestDialog().dismiss()
        next(form, OverviewActivity::class.java)
        assertTrue(form.isFinishing)
    }

    @Test
    fun aLoadingShowingWhenTheScreenIsLeftEndsAfterItComesBack() {
        val app = LoggedIn()
        val row = app.overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.btnFirstOperation)
        val form = LoggedIn.open(app.overview, com.belvara.InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val overlay = form.get().loadingDialog!!
        form.get().showLoading()
        form.pause().stop().restart().start().resume()
        form.get().hideLoading()
        assertFalse(overlay.isShowing || form.get().loadingDialog!!.isShowing)
    }

    @Test
    fun aKoOnAScreenOfTheLibrarysBasesShowsTheBanksPopupThenClosesIt() {
        val app = LoggedIn()
        tap(app.overview, "Conta à ordem")
        val accounts = next(app.overview, com.quataro.AccountsActivity::class.java)
        app.server.endLogins()
        shadowOf(accounts).clickMenuItem(com.quataro.R.id.configAccounts)
        val personalize = next(accounts, com.quataro.config.PersonalizeAccountsActivity::class.java)

        val text = app.server.data.message("SESION_NO_INICIADA")["text"]
        waitFor("shows the bank's popup") { (ShadowDialog.getLatestDialog() as? ErrorDialog)?.let { it.isShowing && text in LoggedIn.texts(it.window!!.decorView) } == true }
        assertFalse(personalize.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        LoggedIn.idle()
        assertTrue(personalize.isFinishing)
    }
}
