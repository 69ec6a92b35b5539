package com.braroto.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.features.cards.CardsActivity
import com.braroto.features.cards.ChangeCardLimitActivity
import com.braroto.features.cards.LockCardActivity
import com.braroto.features.cards.RequestPinActivity
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.paymentmethod.PaymentModalityActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Card jobs from the program's start: the cards tab and its on/off switch, a card's
 * movements and their filter, its PIN, locking a card and changing its daily limits from its settings, activating a card (and the bank refusing a wrong CVV), its payment method,
 * moving a multipocket card's movement into another pocket, over other instalments, paying part of it back. */
@RunWith(RobolectricTestRunner::class)
class CardsJobsTest {

    private val card = "4000123456789010"

    private fun cardsTab(app: LoggedIn): RecyclerView {
        tap(app.overview, app.overview.getString(R.string.tab_cards_name))
        val rows = app.overview.findViewById<RecyclerView>(R.id.rvCards)
        waitFor("the cards tab") { rows.findViewHolderForAdapterPosition(0) != null }
        return rows
    }

    @Test
    fun cardSwitchedOffFromTheCardsTab() {
        val app = LoggedIn()
        val row = cardsTab(app).findViewHolderForAdapterPosition(0)!!.itemView
        val switch = row.findViewById<SwitchCompat>(R.id.swCardStatus)
        assertEquals(true, switch.isChecked)
        switch.isPressed = true // as under a finger: the switch answers only a pressed toggle
        tap(switch)
        waitFor("the card switched off") { ShadowToast.getTextOfLatestToast() == app.overview.getString(R.string.card_off) }
        assertEquals("A", app.server.data.find("cards", "NUMEROTARJETA", card)!!["OPERACION_ON_OFF"])
    }

    private fun cardDetail(app: LoggedIn): CardsActivity {
        tap(cardsTab(app).findViewHolderForAdapterPosition(0)!!.itemView, R.id.btnAccountMovements)
        return next(app.overview, CardsActivity::class.java)
    }

    /** The card's settings panel (menu), then one of its rows. */
    private fun <T : Activity> setting(detail: CardsActivity, row: Int, type: Class<T>): T {
        shadowOf(detail).clickMenuItem(R.id.configCards)
        LoggedIn.idle()
        tap(detail, row)
        return next(detail, type)
    }

    @Test
    fun cardMovementsFilteredByPeriod() {
        val app = LoggedIn()
        val detail = cardDetail(app)
        val movements = app.server.data.list("cardMovements").filter { it["TARJETA"] == card }
        val rows = detail.findViewById<RecyclerView>(R.id.rvMovementsRecyclerView)
        waitFor("the card's movements") { rows.adapter?.itemCount == movements.size }

        tap(detail, R.id.fabFilterMovements)
        LoggedIn.idle()
        val filter = detail.supportFragmentManager.fragments.filterIsInstance<MovementFilterFragment>().first()
        tap(filter.requireView(), detail.getString(com.elroro.R.string.movement_search_period_30))
        val since = System.currentTimeMillis() / 1000 - 30L * 24 * 3600
        val recent = movements.filter { (it["OP_TIME_STAMP"] as String).toLong() >= since }
        waitFor("only the last 30 days' movements (${recent.size} of ${movements.size})") { rows.adapter?.itemCount == recent.size }
    }

    @Test
    fun cardLockedForAReasonFromItsSettings() {
        val app = LoggedIn()
        val lock = setting(cardDetail(app), R.id.layoutBloquearTarjeta, LockCardActivity::class.java)
        lock.findViewById<Spinner>(R.id.spBloqueoMotivo).setSelection(1)
        LoggedIn.idle()
        shadowOf(lock).clickMenuItem(R.id.actionContinue)
        LoggedIn.idle()
        tap(lock, R.id.btnToolbarNext)
        next(lock, GenericSuccessActivity::class.java)
        val locked = app.server.data.find("cards", "NUMEROTARJETA", card)!!
        assertEquals(true, locked["BLOQUEADA"])
        assertEquals("Roubo", locked["MOTIVO_BLOQUEO"])
    }

    @Test
    fun dailyLimitAboveTheCardsMaximumIsRefusedThenAValidOneIsSet() {
        val app = LoggedIn { it.data.find("cards", "NUMEROTARJETA", card)!!.putAll(mapOf("LIMITE_DIA_COMPRAS" to "1.200,00", "LIMITE_DIA_COMPRAS_CENTIMOS" to "120000")) }
        val limits = setting(cardDetail(app), R.id.layoutLimites, ChangeCardLimitActivity::class.java)
        val atm = limits.findViewById<EditText>(R.id.edtLimiteNuevoCajeros)
        atm.setText("5000")
        shadowOf(limits).clickMenuItem(R.id.actionContinue)
        assertEquals(View.VISIBLE, limits.findViewById<View>(R.id.tvWarningCardLimitCajeros).visibility)

        atm.setText("600")
        shadowOf(limits).clickMenuItem(R.id.actionContinue)
        next(limits, GenericSuccessActivity::class.java)
        val changed = app.server.data.find("cards", "NUMEROTARJETA", card)!!
        assertEquals("60000", changed["LIMITE_DIA_CAJERO_CENTIMOS"])
        assertEquals("50000", changed["LIMITE_DIA_INTERNET_CENTIMOS"])
        assertEquals("the shop limit left alone", "120000", changed["LIMITE_DIA_COMPRAS_CENTIMOS"])
    }

    @Test
    fun cardActivatedWithItsCvvFromTheCardsTab() {
        val app = LoggedIn { it.data.find("cards", "NUMEROTARJETA", card)!!["RESTRICCION_OPERATORIA"] = "2" }
        val row = cardsTab(app).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row, app.overview.getString(R.string.activate_card_title))
        val activation = next(app.overview, RequestPinActivity::class.java)
        activation.findViewById<EditText>(R.id.etCVV).setText("123")
        shadowOf(activation).clickMenuItem(R.id.actionContinue)
        val done = next(activation, GenericSuccessActivity::class.java)
        assertEquals("1", app.server.data.find("cards", "NUMEROTARJETA", card)!!["RESTRICCION_OPERATORIA"])
        waitFor("the bank's text") { app.server.data.message("TARJETA_ACTIVADA")["text"] in texts(done) }
    }

    @Test
    fun anOperatingCardOffersNoActivation() {
        val app = LoggedIn { it.data.find("cards", "NUMEROTARJETA", card)!!["RESTRICCION_OPERATORIA"] = "3" }
        val row = cardsTab(app).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.llcardActivation).visibility)
    }

    @Test
    fun pinOfTheCardShownFromItsSettingsOnceItsCvvIsRight() {
        val app = LoggedIn()
        val request = setting(cardDetail(app), R.id.llRequestPin, RequestPinActivity::class.java)
        request.findViewById<EditText>(R.id.etCVV).setText("123")
        shadowOf(request).clickMenuItem(R.id.actionContinue)
        val shown = next(request, GenericSuccessActivity::class.java)
        waitFor("the card's PIN, under the title its screen line names") { "PIN: 4821" in texts(shown) }
    }

    @Test
    fun aSwitchedOffCardsSettingsOfferItsLimitsButNeitherLockNorPin() {
        val app = LoggedIn { it.data.find("cards", "NUMEROTARJETA", card)!!["OPERACION_ON_OFF"] = "A" }
        val detail = cardDetail(app)
        shadowOf(detail).clickMenuItem(R.id.configCards)
        LoggedIn.idle()
        assertEquals(listOf(true, false, false), listOf(R.id.layoutLimites, R.id.layoutBloquearTarjeta, R.id.llRequestPin).map { detail.findViewById<View>(it).isShown })
    }

    @Test
    fun activationRefusedByTheBankShowsItsMessageAndLeavesTheCardWaiting() {
        val app = LoggedIn { it.data.find("cards", "NUMEROTARJETA", card)!!["RESTRICCION_OPERATORIA"] = "2" }
        tap(cardsTab(app).findViewHolderForAdapterPosition(0)!!.itemView, app.overview.getString(R.string.activate_card_title))
        val activation = next(app.overview, RequestPinActivity::class.java)
        activation.findViewById<EditText>(R.id.etCVV).setText("999")
        shadowOf(activation).clickMenuItem(R.id.actionContinue)
        val text = app.server.data.message("DATOS_TARJETA_INCORRECTOS")["text"] as String
        waitFor("the bank's message") { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }
        assertFalse(activation.isFinishing)
        assertEquals("2", app.server.data.find("cards", "NUMEROTARJETA", card)!!["RESTRICCION_OPERATORIA"])
    }

    /** The row of the data set's multipocket credit card (the third) on the cards tab. */
    private fun multipocketRow(app: LoggedIn): View {
        val rows = cardsTab(app)
        rows.scrollToPosition(2)
        waitFor("the multipocket card's row") { rows.findViewHolderForAdapterPosition(2) != null }
        return rows.findViewHolderForAdapterPosition(2)!!.itemView
    }

    /** The multipocket card's operations page -> its payment method screen, with the method [description] chosen. */
    private fun paymentMethod(app: LoggedIn, description: String): PaymentModalityActivity {
        tap(multipocketRow(app), R.id.btnSecondOperation) // "more": the operations page
        val detail = next(app.overview, CardsActivity::class.java)
        val operations = detail.findViewById<RecyclerView>(R.id.rvOperationsRecyclerView)
        waitFor("the card's operations") { (operations.adapter?.itemCount ?: 0) > 0 }
        val method = detail.getString(R.string.payment_method_title)
        tap((0 until operations.childCount).map { operations.getChildAt(it) }.first { method in texts(it) })
        val payment = next(detail, PaymentModalityActivity::class.java)
        val methods = payment.findViewById<Spinner>(R.id.spNewPayModality)
        methods.setSelection((1 until methods.count).first { (methods.getItemAtPosition(it) as CardModalityModel).descripcion == description }, false)
        LoggedIn.idle()
        return payment
    }

    @Test
    fun paymentMethodChangedFromTheCardsOperations() {
        val app = LoggedIn()
        val payment = paymentMethod(app, "Pagamento total")
        tap(payment, R.id.btnContinue)
        next(payment, GenericSuccessActivity::class.java)
        assertEquals("1", app.server.data.find("cards", "NUMEROTARJETA", "4000123456789036")!!["MODALIDADPAGO"])
    }

    @Test
    fun paymentMethodsMonthlyAmountChangedWithCents() {
        val app = LoggedIn()
        val payment = paymentMethod(app, "Montante fixo mensal")
        payment.findViewById<EditText>(R.id.etNewImport).setText("150,50")
        tap(payment, R.id.btnContinue)
        next(payment, GenericSuccessActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val modalities = app.server.data.find("cards", "NUMEROTARJETA", "4000123456789036")!!["MODALIDADES"] as Map<String, Map<String, Any>>
        assertEquals("150,50", modalities["15"]!!["VALOR"])
    }

    /** The multipocket card's movement, in its pocket, on the card's movements; then its Manage dialog's [option]. */
    private fun manageMultipocketMovement(app: LoggedIn, option: Int): Dialog {
        tap(multipocketRow(app), R.id.btnAccountMovements)
        val movements = next(app.overview, CardsActivity::class.java).findViewById<RecyclerView>(R.id.rvMovementsRecyclerView)
        waitFor("the card's movement") { movements.adapter?.itemCount == 1 }
        val row = movements.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Prestações", row.findViewById<TextView>(R.id.tipoMultiBolsillo).text.toString())
        tap(row, R.id.btnManage)
        LoggedIn.idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, option)
        LoggedIn.idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun multipocketMovementMovedIntoAnotherPocket() {
        val app = LoggedIn()
        val change = manageMultipocketMovement(app, R.id.layoutChangePayment)
        val pockets = change.findViewById<Spinner>(R.id.spinnerTipo)
        // the two-argument form, as a finger's choice: the spinner then tells its listener the row it shows
        pockets.setSelection((0 until pockets.count).first { pockets.getItemAtPosition(it).toString() == "Fim do mês" }, false)
        waitFor("the commission of the change") { change.findViewById<View>(R.id.btnCambiar).visibility == View.VISIBLE }
        tap(change.window!!.decorView, R.id.btnCambiar)
        waitFor("the movement in the other pocket") {
            app.server.data.list("cardMovements").first { it["TARJETA"] == "4000123456789036" }["NUM_REF_EXT"] == 1
        }
    }

    @Test
    fun multipocketMovementPartlyPaidBack() {
        val app = LoggedIn()
        val payBack = manageMultipocketMovement(app, R.id.layoutAmortize)
        payBack.findViewById<EditText>(R.id.importeAmortizar).setText("50,00")
        tap(payBack.window!!.decorView, R.id.btnAmortizar)
        waitFor("what is left to pay back") {
            app.server.data.list("cardMovements").first { it["TARJETA"] == "4000123456789036" }["IMP_MAX_AMORT_CENTIMOS"] == "15000"
        }
    }

    @Test
    fun multipocketMovementSpreadOverOtherInstalments() {
        val app = LoggedIn { it.data.list("cardMovements").first { m -> m["TARJETA"] == "4000123456789036" }["IMPORTE_PENDIENTE_CENTIMOS"] = "35000" }
        val term = manageMultipocketMovement(app, R.id.layoutChangeInstalments)
        val instalments = term.findViewById<Spinner>(R.id.spinnerPlazos)
        instalments.setSelection((0 until instalments.count).first { instalments.getItemAtPosition(it) == 12 }, false)
        waitFor("the commission of the change") { term.findViewById<View>(R.id.btnCambiar).visibility == View.VISIBLE }
        // the pocket's 1,00 % of the 350,00 pending
        assertEquals(term.context.getString(R.string.change_pocket_commission, "3,50", "1,00"), term.findViewById<TextView>(R.id.textoComision).text.toString())
        tap(term.window!!.decorView, R.id.btnCambiar)
        waitFor("the movement in 12 instalments") {
            app.server.data.list("cardMovements").first { it["TARJETA"] == "4000123456789036" }["PLAZOS_OPE"] == 12
        }
    }
}
