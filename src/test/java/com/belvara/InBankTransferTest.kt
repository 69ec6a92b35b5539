package com.belvara

import com.belvara.data.remote.RemoteDataSource
import com.belvara.data.remote.mapper.DataMapper
import com.belvara.domain.model.InternalTransfer
import com.belvara.integration.TraspasosIntegrator
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.core.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The transfer between the customer's own accounts through its typed calls in the logged-in app. */
@RunWith(RobolectricTestRunner::class)
class InBankTransferTest {

    private lateinit var app: LoggedIn

    @Before
    fun setUp() {
        app = LoggedIn()
    }

    private fun product(number: String) =
        DataMapper.transform(TraspasosIntegrator.getTraspasosProvider().originTransferibles.first { it.numero == number })

    private fun transfer(cents: Long, justify: Boolean) = InternalTransfer(product(CHECKING), product(SAVINGS), "Poupanca", cents, "978", justify)

    @Test
    fun betweenAccountsOnlyTheEmailedProofIsCharged() {
        val free = RemoteDataSource().checkInternalTransferAccountCommission(transfer(10000, false))
        assertEquals(0L, (free as Result.Response).data.centsAmount)
        val withProof = RemoteDataSource().checkInternalTransferAccountCommission(transfer(10000, true))
        assertEquals(50L, (withProof as Result.Response).data.centsAmount)
    }

    @Test
    fun moreThanTheBalanceIsAnErrorWithTheBanksTexts() {
        val error = (RemoteDataSource().executeInternalAccountTransfer(transfer(200000, false)) as Result.Error).error!!
        assertEquals(app.server.data.message("SALDO_INSUFICIENTE")["text"], error.popup!!.popupText)
        assertEquals("125000", app.server.data.find("accounts", "NUMEROCUENTA", CHECKING)!!["SALDO_CENTIMOS"])
    }

    @Test
    fun aConfirmationAnsweredIsNotAskedAgainWhenTheScreenIsRebuilt() {
        val row = app.overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.btnFirstOperation)
        val form = next(app.overview, InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        listOf(R.id.cetAmount to "100", R.id.etConcept to "Renda").forEach { (id, text) ->
            form.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
            LoggedIn.idle()
        }
        tap(form, R.id.sProof)
        tap(form, R.id.btnContinue)
        val ask = form.getString(R.string.comission_dialog_want_continue)
        fun asked() = ShadowDialog.getShownDialogs().any { it.isShowing && ask in texts(it.window!!.decorView) }
        waitFor("asks to go on") { asked() }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, form.getString(R.string.action_dismiss))
        form.recreate()
        LoggedIn.idle()
        assertFalse(asked())
    }

    companion object {
        const val CHECKING = "0001234567"
        const val SAVINGS = "0001234568"
    }
}
