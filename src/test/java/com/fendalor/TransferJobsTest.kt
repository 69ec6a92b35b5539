package com.fendalor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.CoreIntegrator
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The transfer jobs from the program's start: logged in, the overview's account row opens them. */
@RunWith(RobolectricTestRunner::class)
class TransferJobsTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        var v: View? = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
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

    private fun overview(): OverviewActivity {
        val device = server.data.list("devices").first()
        val preferences = CoreIntegrator.getPreferenceProvider()
        listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { preferences.storeForm(it, device[it] as String) }
        preferences.saveBoolean("PROVISION_COMPLETED", true)
        val login = next<LoginActivity>(Robolectric.buildActivity(StartActivity::class.java).setup().get())
        login.findViewById<View>(com.braroto.R.id.ibPin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keys = listOf(com.elroro.R.id.ibPinKey00, com.elroro.R.id.ibPinKey01, com.elroro.R.id.ibPinKey02,
            com.elroro.R.id.ibPinKey03, com.elroro.R.id.ibPinKey04, com.elroro.R.id.ibPinKey05, com.elroro.R.id.ibPinKey06,
            com.elroro.R.id.ibPinKey07, com.elroro.R.id.ibPinKey08, com.elroro.R.id.ibPinKey09)
        (server.data.customer()["PIN"] as String).forEach { login.findViewById<View>(keys[it - '0']).performClick() }
        return next(login)
    }

    private fun balance(number: String) = (server.data.find("accounts", "NUMEROCUENTA", number)!!["SALDO_CENTIMOS"] as String).toLong()

    /** The first account's row in the overview: "more" opens its operations; [operation] is tapped there. */
    private fun accountOperation(operation: String): Activity {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.quataro.R.id.btnSecondOperation).performClick()
        val accounts = next<com.quataro.AccountsActivity>(overview)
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
        val form = next<TransfersActivity>(accountOperation("Transferencia"))
        type(form, R.id.etTransferAccountNumber, "PT50003506510000000000061")
        type(form, R.id.etTransferBeneficiary, "Joao Pereira")
        type(form, R.id.etTransferAmount, "100")
        type(form, R.id.etTransferConcept, "Renda")
        form.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the commission is asked for") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val success = next<GenericSuccessActivity>(form)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("100,00") })
        assertEquals(125000L - 10000 - 150, balance("0001234567"))
    }

    @Test
    fun aBillPaymentFromAnAccountsOperationsIsPaidFromItsBalance() {
        val payments = next<com.braradex.PaymentsActivity>(accountOperation("Recibos"))
        payments.findViewById<View>(com.braradex.R.id.menuElementServicesPayment).performClick()
        type(payments, com.braradex.R.id.etTypeOfPayment, "21312")
        type(payments, com.braradex.R.id.etReference, "123456789")
        type(payments, com.braradex.R.id.etAmount, "42,50")
        type(payments, com.braradex.R.id.etReference, "123456789")
        payments.findViewById<View>(com.braradex.R.id.btnContinue).performClick()

        val success = next<GenericSuccessActivity>(payments)
        assertTrue(texts(success).toString(), texts(success).any { it.contains("42,50") })
        assertEquals(125000L - 4250, balance("0001234567"))
    }

    @Test
    fun aTransferBetweenOwnAccountsIsSavedAsAFavouriteFromItsSuccessScreen() {
        val overview = overview()
        val row = overview.findViewById<RecyclerView>(com.quataro.R.id.rvAccounts).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.quataro.R.id.btnFirstOperation).performClick()
        val form = next<com.belvara.InBankTransfersActivity>(overview)
        waitFor("offers the destinations") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Poupança")
        type(form, com.belvara.R.id.cetAmount, "100")
        type(form, com.belvara.R.id.etConcept, "Poupanca")
        type(form, com.belvara.R.id.cetAmount, "100")
        form.findViewById<View>(com.belvara.R.id.btnContinue).performClick()

        val success = next<GenericSuccessActivity>(form)
        assertEquals(115000L, balance("0001234567"))
        assertEquals(310000L, balance("0001234568"))
        success.findViewById<View>(com.elroro.R.id.sAddFavorite).performClick()
        success.findViewById<View>(com.elroro.R.id.flFlatButtonContainer).performClick()
        val save = next<com.eldeto.SaveFavouriteActivity>(success)
        type(save, com.tormetro.R.id.favouriteNameEditLabel, "Poupar")
        save.findViewById<View>(com.tormetro.R.id.continueBtn).performClick()
        waitFor("the bank keeps the favourite") { server.data.list("favourites").any { it["FAVORITO_DESC"] == "Poupar" } }
    }
}
