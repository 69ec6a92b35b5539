package com.braroto.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.brineza.InversionesDetailActivity
import com.brineza.ListadoInversionesActivity
import com.brineza.ValoresActivity
import com.daldaria.DomiciliacionesActivity
import com.daldaria.RecibosDomiciliacionesActivity
import com.quataro.AccountsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Issue 10's jobs from the program's start: the investments tab and a fund's movements; an account's direct debits, a receipt returned. */
@RunWith(RobolectricTestRunner::class)
class InvestmentsJobsTest {

    @Test
    fun investmentsTabThenAFundsMovements() {
        val app = LoggedIn()
        tap(app.overview, app.overview.getString(com.braroto.R.string.title_Valores))
        val funds = app.server.data.list("funds")
        waitFor("the funds in the tab") { app.overview.findViewById<TextView>(com.brineza.R.id.fondosNumber).text.contains(funds.size.toString()) }
        // The lone portfolio's "see" opens its own screen; two funds' "see" opens their list.
        app.overview.findViewById<View>(com.brineza.R.id.tcshbValoresVer).performClick()
        next(app.overview, ValoresActivity::class.java)
        app.overview.findViewById<View>(com.brineza.R.id.tcshbFondosVer).performClick()
        val list = next(app.overview, ListadoInversionesActivity::class.java)
        val rows = list.findViewById<RecyclerView>(com.brineza.R.id.recyclerViewMainCcontainer)
        waitFor("the funds listed") { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(funds.size, rows.adapter!!.itemCount)
        tap(rows, funds[0]["MODALIDAD"] as String)
        val detail = next(list, InversionesDetailActivity::class.java)
        val moves = app.server.data.list("fund_movements").filter { it["DAT_FONDO"] == funds[0]["DAT_FONDO"] }
        val shown = detail.findViewById<RecyclerView>(com.brineza.R.id.recyclerViewMovimientos)
        waitFor("the fund's first page of movements") { shown.adapter?.itemCount == minOf(10, moves.size) }
    }

    @Test
    fun accountsDebitsThenAReceiptReturned() {
        val app = LoggedIn()
        tap(app.overview, "Conta à ordem")
        val account = next(app.overview, AccountsActivity::class.java)
        account.findViewById<androidx.viewpager.widget.ViewPager>(com.quataro.R.id.vpAccounts).currentItem = 1
        LoggedIn.idle()
        tap(account, account.getString(com.braroto.R.string.title_Domiciliaciones))
        val debits = next(account, DomiciliacionesActivity::class.java)
        val list = debits.findViewById<ListView>(com.daldaria.R.id.domiciliacionesList)
        waitFor("the account's debits") { list.adapter != null }
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(com.daldaria.R.id.domiciliacionOrigen).text == "Eléctrica del Norte" }.performClick()
        val screen = next(debits, RecibosDomiciliacionesActivity::class.java)
        val receipts = screen.findViewById<ListView>(com.daldaria.R.id.domiciliacionesList)
        waitFor("the debit's receipts") { receipts.adapter != null }
        // Actionable receipts come first: the second one is the newest returnable receipt.
        receipts.adapter.getView(1, null, receipts).findViewById<Button>(com.daldaria.R.id.btnDevolver).performClick()
        LoggedIn.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the server's result table") { screen.supportFragmentManager.findFragmentByTag("REFERENCE")?.view != null }
        assertEquals(true, screen.supportFragmentManager.findFragmentByTag("REFERENCE")!!.requireView()
            .findViewById<LinearLayout>(com.daldaria.R.id.referenceGrid).childCount > 0)
        val receipt = (app.server.data.list("debits")[0]["RECIBOS"] as List<*>).map { it as Map<*, *> }.first { it["NUM_ADEUDO_ADEU"] == "A2" }
        assertEquals("D", receipt["ESTADO_ADEUDO"])
    }
}
