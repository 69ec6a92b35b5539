package com.braroto.jobs

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belvara.InBankTransfersActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.brineza.FondoMovimientoRowDetailActivity
import com.brineza.InversionesDetailActivity
import com.brineza.ListadoInversionesActivity
import com.brineza.ValorDetailActivity
import com.brineza.ValoresActivity
import com.daldaria.DomiciliacionesActivity
import com.daldaria.RecibosDomiciliacionesActivity
import com.quataro.AccountsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Investments and direct debits jobs from the program's start: the investments tab and a fund's movements, a security's breakdown and its
 * broker link; an account's direct debits, a receipt returned, paid or (refused) rejected, a debit cancelled, read-only.
 */
@RunWith(RobolectricTestRunner::class)
class InvestmentsJobsTest {

    @Test
    fun investmentsTabThenAFundsMovements() {
        val app = LoggedIn { it.data.list("funds").forEach { fund -> fund["MONEDA_HOST"] = "USD" } }
        tap(app.overview, app.overview.getString(com.braroto.R.string.title_Valores))
        val funds = app.server.data.list("funds")
        waitFor("the funds in the tab") { app.overview.findViewById<TextView>(com.brineza.R.id.fondosNumber).text.contains(funds.size.toString()) }
        assertTrue("the funds' total in their currency", "US$" in app.overview.findViewById<TextView>(com.brineza.R.id.fondosSaldo).text)
        // The lone portfolio's "see" opens its own screen; two funds' "see" opens their list.
        tap(app.overview, com.brineza.R.id.tcshbValoresVer)
        next(app.overview, ValoresActivity::class.java)
        tap(app.overview, com.brineza.R.id.tcshbFondosVer)
        val list = next(app.overview, ListadoInversionesActivity::class.java)
        val rows = list.findViewById<RecyclerView>(com.brineza.R.id.recyclerViewMainCcontainer)
        waitFor("the funds listed") { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(funds.size, rows.adapter!!.itemCount)
        tap(rows, funds[0]["MODALIDAD"] as String)
        val detail = next(list, InversionesDetailActivity::class.java)
        val moves = app.server.data.list("fund_movements").filter { it["DAT_FONDO"] == funds[0]["DAT_FONDO"] }
        val shown = detail.findViewById<RecyclerView>(com.brineza.R.id.recyclerViewMovimientos)
        waitFor("the fund's first page of movements") { (shown.adapter?.itemCount ?: 0) >= 10 }
        // Scrolling down fetches the next page (scrolled again until the first page's rows are laid out to scroll).
        waitFor("the fund's every movement") { shown.scrollBy(0, 2000); shown.adapter?.itemCount == moves.size }
        shown.scrollToPosition(0)
        LoggedIn.idle()
        tap(shown.findViewHolderForAdapterPosition(0)!!.itemView)
        val movement = next(detail, FondoMovimientoRowDetailActivity::class.java)
        assertTrue(texts(movement).toString(), moves[0]["CONCEPTO"] in texts(movement))
    }

    @Test
    fun aSecuritysBreakdownThenItsQuotationOnTheBroker() {
        val app = LoggedIn()
        tap(app.overview, app.overview.getString(com.braroto.R.string.title_Valores))
        tap(app.overview, com.brineza.R.id.tcshbValoresVer)
        val securities = next(app.overview, ValoresActivity::class.java)
        waitFor("the depositor's securities") { "Banco Atlántico SA" in texts(securities) }
        tap(securities, "Banco Atlántico SA")
        val detail = next(securities, ValorDetailActivity::class.java)
        val lots = detail.findViewById<LinearLayout>(com.brineza.R.id.inversionDesgloseValorLayout)
        waitFor("the security's two lots") { lots?.childCount == 2 }
        // The action bar's quotation button asks the broker for its link and opens it.
        val quotation = detail.getString(com.brineza.R.string.messages_ValorCotizacion)
        described(detail.window.decorView, quotation)!!.performClick()
        var link: Intent? = null
        waitFor("the broker's link opened") { link = link ?: shadowOf(detail).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; link != null }
        assertTrue(link!!.dataString!!, link!!.dataString!!.startsWith(app.server.url + "/onbroker/DETALLE_VALORES"))
    }

    /** The view under [v] whose content description is [description] (an action bar button, an icon). */
    private fun described(v: View, description: String): View? = if (v.contentDescription == description) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it), description) } }

    /** The first account's screen on its operations tab. */
    private fun account(app: LoggedIn): AccountsActivity {
        tap(app.overview, "Conta à ordem")
        val account = next(app.overview, AccountsActivity::class.java)
        account.findViewById<androidx.viewpager.widget.ViewPager>(com.quataro.R.id.vpAccounts).currentItem = 1
        LoggedIn.idle()
        return account
    }

    /** The account's direct debits -> the receipts of [company]'s debit. */
    private fun receipts(app: LoggedIn, company: String) = receipts(account(app), company)

    private fun receipts(account: AccountsActivity, company: String): RecibosDomiciliacionesActivity {
        tap(account, account.getString(com.braroto.R.string.title_Domiciliaciones))
        val debits = next(account, DomiciliacionesActivity::class.java)
        val list = debits.findViewById<ListView>(com.daldaria.R.id.domiciliacionesList)
        waitFor("the account's debits") { list.adapter != null }
        tap((0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.daldaria.R.id.domiciliacionOrigen).text == company })
        val screen = next(debits, RecibosDomiciliacionesActivity::class.java)
        val receipts = screen.findViewById<ListView>(com.daldaria.R.id.domiciliacionesList)
        waitFor("the debit's receipts") { receipts.adapter != null }
        return screen
    }

    private fun receiptButton(screen: RecibosDomiciliacionesActivity, row: Int, button: Int) {
        val receipts = screen.findViewById<ListView>(com.daldaria.R.id.domiciliacionesList)
        tap(receipts.getChildAt(row), button)
        LoggedIn.idle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun result(screen: RecibosDomiciliacionesActivity): List<String> {
        waitFor("the server's result table") { screen.supportFragmentManager.findFragmentByTag("REFERENCE")?.view != null }
        return texts(screen.supportFragmentManager.findFragmentByTag("REFERENCE")!!.requireView())
    }

    @Suppress("UNCHECKED_CAST")
    private fun receipt(app: LoggedIn, number: String) = app.server.data.list("debits").flatMap { it["RECIBOS"] as List<MutableMap<String, Any>> }
        .first { it["NUM_ADEUDO_ADEU"] == number }

    @Test
    fun accountsDebitsThenAReceiptReturned() {
        val app = LoggedIn()
        val screen = receipts(app, "Eléctrica del Norte")
        // Actionable receipts come first: the second one is the newest returnable receipt.
        receiptButton(screen, 1, com.daldaria.R.id.btnDevolver)
        confirm()
        assertTrue(result(screen).isNotEmpty())
        assertEquals("D", receipt(app, "A2")["ESTADO_ADEUDO"])
    }

    @Test
    fun aReceiptReturnedThenAnInBankTransferFromTheAccount() {
        val app = LoggedIn()
        val account = account(app)
        val screen = receipts(account, "Eléctrica del Norte")
        receiptButton(screen, 1, com.daldaria.R.id.btnDevolver)
        confirm()
        result(screen)
        // The result's Ok drops the cached debits alone: back on the account, the in-bank transfer still offers the other accounts.
        val ok = screen.getString(com.daldaria.R.string.cmd_Ok)
        tap(described(screen.window.decorView, ok)!!)
        assertTrue(screen.isFinishing)
        tap(account, account.getString(com.braroto.R.string.inbanktransfers_title))
        next(account, InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true && "Poupança" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }

    @Test
    fun aReceiptPaidThenTheDebitCancelled() {
        val app = LoggedIn()
        val screen = receipts(app, "Eléctrica del Norte")
        receiptButton(screen, 0, com.daldaria.R.id.btnPagar)
        confirm()
        val paid = app.server.data.message("RECIBO_PAGADO")["text"]
        assertTrue(result(screen).toString(), paid in result(screen))
        assertEquals(paid, receipt(app, "A4")["DESCRIP_ESTADO_ADEUDO"])

        val again = receipts(app, "Telecomunicaciones Sur")
        tap(again, com.daldaria.R.id.botonBajaDomi)
        LoggedIn.idle()
        confirm()
        result(again)
        assertEquals(listOf("D001"), app.server.data.list("debits").map { it["NUMERO_DOMICILIACION"] })
    }

    @Test
    fun aRejectionTheBankRefusesShowsItsError() {
        val app = LoggedIn()
        val screen = receipts(app, "Eléctrica del Norte")
        receipt(app, "A4")["ALLOW_RECHAZAR"] = "NO"
        receiptButton(screen, 0, com.daldaria.R.id.btnRechazar)
        confirm()
        assertTrue(app.server.data.message("OPERACION_RECIBO_NO_PERMITIDA")["text"] in result(screen))
        assertEquals("P", receipt(app, "A4")["ESTADO_ADEUDO"])
    }

    @Test
    fun aReadOnlyUserGetsTheInformationDialogOnly() {
        val app = LoggedIn { it.data.customer()["READ_ONLY_MODE"] = true }
        val screen = receipts(app, "Eléctrica del Norte")
        receiptButton(screen, 1, com.daldaria.R.id.btnDevolver)
        assertTrue("Modo de solo lectura" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tap(screen, com.daldaria.R.id.botonBajaDomi)
        LoggedIn.idle()
        assertTrue(screen.getString(com.daldaria.R.string.read_only_mode_description) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals("L", receipt(app, "A2")["ESTADO_ADEUDO"])
        assertEquals(2, app.server.data.list("debits").size)
    }
}
