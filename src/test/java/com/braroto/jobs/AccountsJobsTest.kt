package com.braroto.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.coreui.widgets.customgauge.CustomGauge
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.obberen.presentation.activity.LoansCreditsActivity
import com.quataro.AccountsActivity
import com.quataro.config.PersonalizeAccountsActivity
import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Accounts and loans jobs from the program's start: an account's movements and their period filter (kept when filtered again), an alias changed, a loan and a credit. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobsTest {

    @Test
    fun accountMovementsFilteredByPeriodThenAliasChanged() {
        val app = LoggedIn()
        tap(app.overview, "Conta à ordem")
        val accounts = next(app.overview, AccountsActivity::class.java)
        val movements = app.server.data.list("movements").filter { it["CUENTA"] == "0001234567" }
        val rows = accounts.findViewById<RecyclerView>(com.quataro.R.id.rvMovementsRecyclerView)
        waitFor("the account's movements") { rows.adapter?.itemCount == movements.size }
        val expanded = { i: Int -> rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(com.quataro.R.id.llExpandedInfoContainer)?.isShown == true }
        rows.scrollToPosition(3)
        waitFor("the oldest movement") { rows.findViewHolderForAdapterPosition(3) != null }
        tap(rows.findViewHolderForAdapterPosition(3)!!.itemView, com.quataro.R.id.llItemContent)
        waitFor("the oldest movement expanded") { expanded(3) }

        tap(accounts, com.quataro.R.id.fabFilterMovements)
        LoggedIn.idle()
        val filter = accounts.supportFragmentManager.fragments.filterIsInstance<MovementFilterFragment>().first()
        tap(filter.requireView(), accounts.getString(com.elroro.R.string.movement_search_period_30))
        val recent = movements.filter { (it["DIAS"] as Number).toInt() < 30 }
        waitFor("only the last 30 days' movements (${recent.size} of ${movements.size})") { rows.adapter?.itemCount == recent.size }
        // Opened again, filtering without picking dates keeps that period (a movement of 20 days ago, added, shows too).
        app.server.data.list("movements").add(HashMap(movements.last()).apply { put("DIAS", 20) })
        tap(accounts, com.quataro.R.id.fabFilterMovements)
        LoggedIn.idle()
        accounts.supportFragmentManager.fragments.filterIsInstance<MovementFilterFragment>().last().requireView()
            .findViewById<View>(com.elroro.R.id.btnFilterMovements).performClick()
        waitFor("still the last 30 days' movements") { rows.adapter?.itemCount == recent.size + 1 }
        // The movement expanded before filtering is gone: the one now in its row shows collapsed.
        rows.scrollToPosition(3)
        waitFor("the movement of 20 days ago") { rows.findViewHolderForAdapterPosition(3) != null }
        assertFalse(expanded(3))

        shadowOf(accounts).clickMenuItem(com.quataro.R.id.configAccounts)
        val personalize = next(accounts, PersonalizeAccountsActivity::class.java)
        val list = personalize.findViewById<RecyclerView>(com.quataro.R.id.rvAccountsList)
        waitFor("the accounts to personalise") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(com.quataro.R.id.etAccountAlias).setText("Férias")
        shadowOf(personalize).clickMenuItem(com.quataro.R.id.actionSaveAlias)
        waitFor("the alias saved with the session PIN") { personalize.isFinishing }
        assertEquals("Férias", app.server.data.find("accounts", "NUMEROCUENTA", "0001234568")!!["ALIASCUENTA"])
    }

    @Test
    fun movementsExportedAsCsvToShareThenIbanCopied() {
        val app = LoggedIn { it.data.list("movements").first { m -> m["CONCEPTO"] == "Transferência recebida" }["CONCEPTO"] = "Renda; dezembro" }
        shadowOf(app.overview.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(app.overview, "Conta à ordem")
        val accounts = next(app.overview, AccountsActivity::class.java)
        val rows = accounts.findViewById<RecyclerView>(com.quataro.R.id.rvMovementsRecyclerView)
        waitFor("the account's movements") { rows.adapter?.itemCount == 4 }

        shadowOf(accounts).clickMenuItem(com.quataro.R.id.shareMovements)
        val share = shadowOf(accounts).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/csv", share.type)
        @Suppress("DEPRECATION") val file = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val csv = accounts.contentResolver.openInputStream(file)!!.reader().readText().lines()
        assertTrue(csv.toString(), csv[1].endsWith(";SUPERMERCADO CENTRAL;-4590;125000"))
        assertTrue(csv.toString(), csv[2].endsWith(";\"RENDA; DEZEMBRO\";30000;129590"))
        assertTrue(csv.toString(), csv[4].endsWith(";LEVANTAMENTO ATM;-6000;101800"))
        // Kept in the app's own storage: no copy in the shared storage that other apps read.
        assertFalse(File(Environment.getExternalStorageDirectory(), accounts.packageName).exists())

        shadowOf(accounts).clickMenuItem(com.quataro.R.id.copyIban)
        val clip = accounts.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(app.server.data.find("accounts", "NUMEROCUENTA", "0001234567")!!["IBAN"], clip.toString())
    }

    @Test
    fun anAccountHiddenFromThePersonaliseSettings() {
        val app = LoggedIn()
        app.overview.findViewById<com.google.android.material.navigation.NavigationView>(com.braroto.R.id.navView).menu
            .performIdentifierAction(com.braroto.R.id.nav_customize_app, 0)
        val settings = next(app.overview, com.braroto.features.settings.personalize.PersonalizeMenuActivity::class.java)
        tap(settings, "Configurar cuentas")
        val personalize = next(settings, PersonalizeAccountsActivity::class.java)
        val list = personalize.findViewById<RecyclerView>(com.quataro.R.id.rvAccountsList)
        waitFor("the accounts to personalise") { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView, com.quataro.R.id.cbAccountVisible)
        shadowOf(personalize).clickMenuItem(com.quataro.R.id.actionSaveAlias)
        waitFor("the account hidden with the session PIN") { personalize.isFinishing }
        assertEquals(false, app.server.data.find("accounts", "NUMEROCUENTA", "0001234568")!!["VISIBLE"])
    }

    @Test
    fun withoutLoansTheLoansTabOffersToContactTheBank() {
        val app = LoggedIn { it.data.list("loans").clear() }
        tap(app.overview, app.overview.getString(com.braroto.R.string.tab_loans_name))
        waitFor("the empty loans panel") { app.overview.findViewById<View>(com.obberen.R.id.prestamosEmpty).isShown }
        tap(app.overview.findViewById<View>(com.obberen.R.id.prestamosEmpty), "Contacta con nosotros")
        assertEquals(app.overview.getString(com.braroto.R.string.no_loans_contact_link), shadowOf(app.overview).nextStartedActivity.dataString)
    }

    @Test
    fun loanDetailThenCreditDetail() {
        val app = LoggedIn()
        tap(app.overview, app.overview.getString(com.braroto.R.string.tab_loans_name))
        val loans = app.overview.findViewById<RecyclerView>(com.obberen.R.id.rvLoans)
        waitFor("the loans tab") { loans.findViewHolderForAdapterPosition(0) != null }
        tap(loans.findViewHolderForAdapterPosition(0)!!.itemView, com.obberen.R.id.cvLoan)
        val detail = next(app.overview, LoansCreditsActivity::class.java)
        waitFor("the loan's concepts") { detail.findViewById<android.widget.LinearLayout>(com.obberen.R.id.llConceptsContainer).childCount > 0 }
        assertEquals(29, detail.findViewById<CustomGauge>(com.obberen.R.id.customGauge).value)
        assertTrue(LoggedIn.texts(detail).containsAll(listOf("Amortizado", "Pendiente", "Próxima cuota", "Tipos de interés y comisiones")))

        detail.findViewById<android.widget.Spinner>(com.obberen.R.id.spinner).setSelection(1)
        waitFor("the credit's detail") { detail.findViewById<View>(com.obberen.R.id.fgCreditDetail).visibility == View.VISIBLE }
        val credit = detail.findViewById<View>(com.obberen.R.id.fgCreditDetail)
        val shown = listOf(com.obberen.R.id.tvInterestsDebtors, com.obberen.R.id.tvInterestDelay, com.obberen.R.id.tvInterestBalanceExceeded,
            com.obberen.R.id.tvCommissionAvailability, com.obberen.R.id.tvCommissionExceeded).map { credit.findViewById<android.widget.TextView>(it).text.toString() }
        assertEquals(listOf("7,50 %", "9,50 %", "12,00 %", "0,25", "4,50"), shown)
    }

    @Test
    fun aLoanWithoutConceptsShowsNoneOfTheLoanBefore() {
        val app = LoggedIn {
            it.data.list("loans").add(HashMap(it.data.list("loans").first()).apply { put("NUMEROPRESTAMO", "0009876545") })
            it.data.list("loan_details").add(HashMap(it.data.list("loan_details").first()).apply {
                put("NUMEROPRESTAMO", "0009876545"); put("SISTEMA_AMORTIZACION", "Alemão"); remove("CONCEPTOS") })
        }
        tap(app.overview, app.overview.getString(com.braroto.R.string.tab_loans_name))
        val loans = app.overview.findViewById<RecyclerView>(com.obberen.R.id.rvLoans)
        waitFor("the loans tab") { loans.findViewHolderForAdapterPosition(0) != null }
        tap(loans.findViewHolderForAdapterPosition(0)!!.itemView, com.obberen.R.id.cvLoan)
        val detail = next(app.overview, LoansCreditsActivity::class.java)
        val concepts = detail.findViewById<android.widget.LinearLayout>(com.obberen.R.id.llConceptsContainer)
        waitFor("the first loan's concepts") { concepts.childCount > 0 }

        detail.findViewById<android.widget.Spinner>(com.obberen.R.id.spinner).setSelection(2)
        waitFor("the loan without concepts") { detail.findViewById<android.widget.TextView>(com.obberen.R.id.tvSystem).text.toString() == "Alemão" }
        assertEquals(0, concepts.childCount)
    }
}
