package com.fendalor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The transfer jobs from the program's start: logged in, the overview's account row opens them. */
@RunWith(RobolectricTestRunner::class)
class TransferJobsTest {

    private lateinit var server: BankServer

    private fun overview(): OverviewActivity = LoggedIn().also { server = it.server }.overview

    private fun balance(number: String) = (server.data.find("accounts", "NUMEROCUENTA", number)!!["SALDO_CENTIMOS"] as String).toLong()

    /** The first account's row in the overview: "more" opens its operations; [operation] is tapped there. */
    private fun accountOperation(operation: String): Activity {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.quataro.R.id.btnSecondOperation).performClick()
        val accounts = next(overview, com.quataro.AccountsActivity::class.java)
        tap(accounts.window.decorView, operation)
        return accounts
    }

    private fun type(activity: Activity, id: Int, text: String) {
        waitFor("shows the field") { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTransferFromAnAccountsOperationsEndsOnTheSuccessScreenAndLowersItsBalance() {
        val form = next(accountOperation("Transferencia"), TransfersActivity::class.java)
        type(form, R.id.etTransferAccountNumber, "PT50003506510000000000061")
        type(form, R.id.etTransferBeneficiary, "Joao Pereira")
        type(form, R.id.etTransferAmount, "100")
        type(form, R.id.etTransferConcept, "Renda")
        form.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the commission is asked for") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val success = next(form, GenericSuccessActivity::class.java)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("100,00") })
        assertEquals(125000L - 10000 - 150, balance("0001234567"))
    }

    @Test
    fun aBillPaymentFromAnAccountsOperationsIsPaidFromItsBalance() {
        val payments = next(accountOperation("Recibos"), com.braradex.PaymentsActivity::class.java)
        payments.findViewById<View>(com.braradex.R.id.menuElementServicesPayment).performClick()
        type(payments, com.braradex.R.id.etTypeOfPayment, "21312")
        type(payments, com.braradex.R.id.etReference, "123456789")
        type(payments, com.braradex.R.id.etAmount, "42,50")
        type(payments, com.braradex.R.id.etReference, "123456789")
        payments.findViewById<View>(com.braradex.R.id.btnContinue).performClick()

        val success = next(payments, GenericSuccessActivity::class.java)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("42,50") })
        assertEquals(125000L - 4250, balance("0001234567"))
    }

    @Test
    fun aTransferBetweenOwnAccountsIsSavedAsAFavouriteFromItsSuccessScreen() {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.quataro.R.id.btnFirstOperation).performClick()
        val form = next(overview, com.belvara.InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        type(form, com.belvara.R.id.cetAmount, "100")
        type(form, com.belvara.R.id.etConcept, "Poupanca")
        type(form, com.belvara.R.id.cetAmount, "100")
        form.findViewById<View>(com.belvara.R.id.btnContinue).performClick()

        val success = next(form, GenericSuccessActivity::class.java)
        assertEquals(115000L, balance("0001234567"))
        assertEquals(310000L, balance("0001234568"))
        success.findViewById<View>(com.elroro.R.id.sAddFavorite).performClick()
        success.findViewById<View>(com.elroro.R.id.flFlatButtonContainer).performClick()
        val save = next(success, com.eldeto.SaveFavouriteActivity::class.java)
        type(save, com.tormetro.R.id.favouriteNameEditLabel, "Poupar")
        save.findViewById<View>(com.tormetro.R.id.continueBtn).performClick()
        waitFor("the bank keeps the favourite") { server.data.list("favourites").any { it["FAVORITO_DESC"] == "Poupar" } }
    }
}
