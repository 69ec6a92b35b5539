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
import android.content.Intent
import android.widget.Spinner
import com.braroto.core.deeplinks.DeepLinkActivity
import org.robolectric.Robolectric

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
        tap(row, com.quataro.R.id.btnSecondOperation)
        val accounts = next(overview, com.quataro.AccountsActivity::class.java)
        tap(accounts.window.decorView, operation)
        return accounts
    }

    /** The bill payments screen from the first account's operations. */
    private fun payments() = next(accountOperation("Recibos"), com.braradex.PaymentsActivity::class.java)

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
        tap(form, R.id.btnContinue)
        waitFor("the commission is asked for") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val success = next(form, GenericSuccessActivity::class.java)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("100,00") })
        assertEquals(125000L - 10000 - 150, balance("0001234567"))
        tap(success, com.elroro.R.id.btnDetails)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Renda", "1,50")))
        ShadowDialog.getLatestDialog().dismiss()
        tap(success, com.elroro.R.id.sAddFavorite)
        tap(success, com.elroro.R.id.flFlatButtonContainer)
        val save = next(success, com.eldeto.SaveFavouriteActivity::class.java)
        type(save, com.tormetro.R.id.favouriteNameEditLabel, "Renda Joao")
        tap(save, com.tormetro.R.id.swSaveAsFreqOp)
        tap(save, com.tormetro.R.id.continueBtn)
        waitFor("the bank keeps the favourite and the frequent operation") {
            server.data.list("favourites").any { it["FAVORITO_DESC"] == "Renda Joao" } && server.data.list("frequentOperations").size == 2
        }
    }

    @Test
    fun aTransferFromTheAmountWhereTheBankNeedsTheBeneficiarysAddressSendsIt() {
        val form = next(accountOperation("Transferencia"), TransfersActivity::class.java)
        type(form, R.id.etTransferAccountNumber, "PT50003506510000000000061")
        type(form, R.id.etTransferBeneficiary, "Joao Pereira")
        type(form, R.id.etTransferAmount, "1000")
        type(form, R.id.etTransferConcept, "Obras")
        type(form, R.id.etTransferBeneficiaryDirection, "Rua Augusta 1")
        type(form, R.id.etTransferBeneficiaryLocality, "Lisboa")
        tap(form, R.id.btnContinue)
        accept()

        next(form, GenericSuccessActivity::class.java)
        assertEquals(125000L - 100000 - 150, balance("0001234567"))
    }

    /** Accepts what the dialog shown last asks (a commission, a deletion). */
    private fun accept() {
        waitFor("a question is asked") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.button1) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
    }

    @Test
    fun aFavouriteFromTheOverviewOpensItsTransferThroughItsLinkFilledIn() {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.ivAccountFavorites)
        waitFor("the account's favourites") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A dialog's window is not laid out under Robolectric: its list is, as the screen would.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.tormetro.R.id.favoritesList).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Renda")
        var link: Intent? = null
        waitFor("the favourite's link is opened") { link = link ?: shadowOf(overview).nextStartedActivity; link?.action == Intent.ACTION_VIEW }
        assertEquals(DeepLinkActivity::class.java.name, overview.packageManager.resolveActivity(link!!, 0)!!.activityInfo.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()

        val form = next(deepLink, TransfersActivity::class.java)
        waitFor("the link's destination") { form.findViewById<EditText>(R.id.etTransferAccountNumber)?.text.toString().replace(" ", "") == "PT50003506510000000000061" }
        assertEquals("Renda", form.findViewById<EditText>(R.id.etTransferConcept).text.toString())
        type(form, R.id.etTransferAmount, "120")
        type(form, R.id.etTransferConcept, "Renda")
        tap(form, R.id.btnContinue)
        accept()
        val success = next(form, GenericSuccessActivity::class.java)
        assertEquals(125000L - 12000 - 150, balance("0001234567"))

        tap(success, com.elroro.R.id.sAddFavorite)
        tap(success, com.elroro.R.id.flFlatButtonContainer)
        waitFor("the favourite now repeats the new amount") { (server.data.list("favourites").single()["FAVORITO_URL"] as String).contains("importe=12000") }
    }

    @Test
    fun aFavouriteIsDeletedFromTheManageScreen() {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.ivAccountFavorites)
        waitFor("the account's favourites") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, com.tormetro.R.id.manageFavoritesContainer)
        val manage = next(overview, com.eldeto.FavoritesActivity::class.java)
        val list = manage.findViewById<RecyclerView>(com.tormetro.R.id.favoritesList)
        waitFor("the favourites to manage") { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView, com.tormetro.R.id.deleteFavouriteIcon)
        accept()
        waitFor("the bank forgets the favourite") { server.data.list("favourites").isEmpty() }
    }

    @Test
    fun aTransferBetweenOwnAccountsStartedByALinkIsFilledInFromIt() {
        overview()
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("bank.example://operacion/traspaso/a1?destino=0001234568&importe=5000&concepto=Poupanca"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val form = next(deepLink, com.belvara.InBankTransfersActivity::class.java)
        waitFor("the link's concept") { form.findViewById<EditText>(com.belvara.R.id.etConcept)?.text.toString() == "Poupanca" }
        tap(form, com.belvara.R.id.btnContinue)

        next(form, GenericSuccessActivity::class.java)
        assertEquals(125000L - 5000, balance("0001234567"))
        assertEquals(300000L + 5000, balance("0001234568"))
    }

    /** A 75.00 state payment, from the payments menu. */
    private fun payState(payments: Activity) {
        tap(payments, com.braradex.R.id.menuElementStatePayment)
        type(payments, com.braradex.R.id.etReference, "123456789012345")
        type(payments, com.braradex.R.id.etAmount, "75")
        type(payments, com.braradex.R.id.etReference, "123456789012345")
        tap(payments, com.braradex.R.id.btnContinue)
    }

    @Test
    fun aStatePaymentFromAnAccountsOperationsIsPaidFromItsBalance() {
        val payments = payments()
        payState(payments)

        next(payments, GenericSuccessActivity::class.java)
        assertEquals(125000L - 7500, balance("0001234567"))
    }

    /** A quick double tap on the bills operation starts the payments screen twice, one over the other. */
    @Test
    fun aQuickDoubleTapOnBillsOpensTwoPaymentsScreensAndTheTopOnePays() {
        val accounts = accountOperation("Recibos")
        tap(accounts.window.decorView, "Recibos")
        val under = next(accounts, com.braradex.PaymentsActivity::class.java)
        val payments = next(accounts, com.braradex.PaymentsActivity::class.java)
        payState(payments)

        next(payments, GenericSuccessActivity::class.java)
        assertEquals(125000L - 7500, balance("0001234567"))
        assertTrue(under.findViewById<View>(com.braradex.R.id.menuElementStatePayment).isShown)
    }

    @Test
    fun aPhoneTopUpFromAnAccountsOperationsIsPaidFromItsBalance() {
        val payments = payments()
        tap(payments, com.braradex.R.id.menuElementMobilePhonePayment)
        waitFor("the bank's operators") { (payments.findViewById<Spinner>(com.braradex.R.id.spOperator)?.adapter?.count ?: 0) > 1 }
        val operators = payments.findViewById<Spinner>(com.braradex.R.id.spOperator)
        operators.setSelection(1)
        LoggedIn.idle()
        payments.findViewById<Spinner>(com.braradex.R.id.spTypeOfPayment).setSelection(1)
        type(payments, com.braradex.R.id.etTaxpayer, "912345678")
        type(payments, com.braradex.R.id.etAmount, "10")
        type(payments, com.braradex.R.id.etTaxpayer, "912345678")
        tap(payments, com.braradex.R.id.btnContinue)

        val success = next(payments, GenericSuccessActivity::class.java)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("10,00") })
        assertEquals(125000L - 1000, balance("0001234567"))
    }

    @Test
    fun aTransferFromACreditCardToAnAccountPaysTheCardsCommission() {
        val overview = overview()
        tap(overview, overview.getString(com.braroto.R.string.tab_cards_name))
        val cards = overview.findViewById<RecyclerView>(com.braroto.R.id.rvCards)
        waitFor("the cards tab") { cards.findViewHolderForAdapterPosition(0) != null }
        cards.scrollToPosition(1)
        waitFor("the credit card") { cards.findViewHolderForAdapterPosition(1) != null }
        tap(cards.findViewHolderForAdapterPosition(1)!!.itemView, com.braroto.R.id.btnFirstOperation)
        val form = next(overview, com.belvara.InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Conta à ordem")
        type(form, com.belvara.R.id.cetAmount, "100")
        type(form, com.belvara.R.id.etConcept, "Cartao")
        type(form, com.belvara.R.id.cetAmount, "100")
        tap(form, com.belvara.R.id.btnContinue)
        accept()

        next(form, GenericSuccessActivity::class.java)
        assertEquals("${50000L - 10000 - 208}", server.data.find("cards", "NUMEROTARJETA", "5400123456780011")!!["IMPORTEDISPONIBLE_CENTIMOS"])
        assertEquals(125000L + 10000, balance("0001234567"))
    }

    @Test
    fun aBillPaymentFromAnAccountsOperationsIsPaidFromItsBalance() {
        val payments = payments()
        tap(payments, com.braradex.R.id.menuElementServicesPayment)
        type(payments, com.braradex.R.id.etTypeOfPayment, "21312")
        type(payments, com.braradex.R.id.etReference, "123456789")
        type(payments, com.braradex.R.id.etAmount, "42,50")
        type(payments, com.braradex.R.id.etReference, "123456789")
        tap(payments, com.braradex.R.id.btnContinue)

        val success = next(payments, GenericSuccessActivity::class.java)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("42,50") })
        assertEquals(125000L - 4250, balance("0001234567"))
    }

    @Test
    fun aTransferBetweenOwnAccountsIsSavedAsAFavouriteFromItsSuccessScreen() {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, com.quataro.R.id.btnFirstOperation)
        val form = next(overview, com.belvara.InBankTransfersActivity::class.java)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        type(form, com.belvara.R.id.cetAmount, "100")
        type(form, com.belvara.R.id.etConcept, "Poupanca")
        type(form, com.belvara.R.id.cetAmount, "100")
        tap(form, com.belvara.R.id.btnContinue)

        val success = next(form, GenericSuccessActivity::class.java)
        assertEquals(115000L, balance("0001234567"))
        assertEquals(310000L, balance("0001234568"))
        tap(success, com.elroro.R.id.sAddFavorite)
        tap(success, com.elroro.R.id.flFlatButtonContainer)
        val save = next(success, com.eldeto.SaveFavouriteActivity::class.java)
        type(save, com.tormetro.R.id.favouriteNameEditLabel, "Poupar")
        tap(save, com.tormetro.R.id.continueBtn)
        waitFor("the bank keeps the favourite") { server.data.list("favourites").any { it["FAVORITO_DESC"] == "Poupar" } }
    }
}
