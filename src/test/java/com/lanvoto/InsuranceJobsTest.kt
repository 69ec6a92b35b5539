package com.lanvoto

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.gardelix.activity.GardeLixActivity
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.lanvoto.seguros.detalle.DetalleSeguroActivity
import com.lanvoto.seguros.operaciones.cambiodomiciliacion.OperacionSeguroCambiarDomiciliacionActivity
import com.lanvoto.seguros.operaciones.duplicadorecibos.OperacionSeguroDuplicadoRecibosActivity
import com.lanvoto.seguros.operaciones.modificacionpoliza.OperacionSeguroModificacionPolizaActivity
import com.lanvoto.tarifaplana.TarifaPlanaActivity
import com.lanvoto.widgets.SelectorDeImportesConEscala
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/** The insurance jobs from the program's start: the overview's insurance tab, a policy's detail and its operations menu. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {

    private lateinit var app: LoggedIn

    @Suppress("UNCHECKED_CAST")
    private fun policy(nuc: String) = (app.server.data.section("insurance")["SEGUROS"] as List<Map<String, Any>>).first { it["NUC"] == nuc }

    /** Insurance tab -> the policy titled [title] -> its detail. */
    private fun detail(title: String): DetalleSeguroActivity {
        app = LoggedIn()
        tap(app.overview, "Seguros")
        tap(app.overview, title)
        return next(app.overview, DetalleSeguroActivity::class.java)
    }

    /** Taps [text] in the dialog shown last, once it shows it. */
    private fun tapInDialog(text: String) {
        waitFor("shows $text") { text in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    /** The detail's operations menu -> its entry [entry]. */
    private fun operation(detail: DetalleSeguroActivity, entry: String, last: Boolean = false) {
        tap(detail, R.id.fabGestion)
        // A finger scrolls the menu down to its last entries.
        if (last) ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.listaOperaciones).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        tapInDialog(entry)
    }

    @Test
    fun withoutPoliciesTheEmptyStateOffersTheCatalogue() {
        app = LoggedIn { (it.data.section("insurance")["SEGUROS"] as MutableList<*>).clear() }
        tap(app.overview, "Seguros")
        waitFor("the empty state") { app.overview.findViewById<View>(R.id.estadoVacioNoAdmitePublicidad)?.isShown == true }
        tap(app.overview.findViewById<View>(R.id.estadoVacioNoAdmitePublicidad), R.id.boton_catalogo)
        next(app.overview, GardeLixActivity::class.java)
    }

    @Test
    fun aRefusedPositionShowsTheErrorThenRetryLoadsIt() {
        var policies: Any? = null
        app = LoggedIn { policies = it.data.section("insurance").remove("SEGUROS") }
        tap(app.overview, "Seguros")
        waitFor("the error view") { app.overview.findViewById<View>(R.id.segurosError)?.isShown == true }
        app.server.data.section("insurance")["SEGUROS"] = policies!!
        tap(app.overview, R.id.btn_reintentar)
        waitFor("the policies") { "Seguro Casa" in texts(app.overview) }
    }

    /** The policy's debit account change, from its detail, to the savings account. */
    private fun changeDebitAccount(detail: DetalleSeguroActivity): OperacionSeguroCambiarDomiciliacionActivity {
        operation(detail, detail.getString(R.string.seguros_boton_modificar_domiciliacion))
        val change = next(detail, OperacionSeguroCambiarDomiciliacionActivity::class.java)
        tap(change, R.id.btnCambiar)
        tapInDialog("Poupança")
        tap(change, R.id.botonActualizar)
        return change
    }

    @Test
    fun aPolicysOperationsChangeItsDebitAccountOnTheBanksSide() {
        val detail = detail("Seguro Casa")
        assertTrue(texts(detail).toString(), texts(detail).any { it.contains("150.000,00") })
        changeDebitAccount(detail)
        waitFor("the bank changes the account") { policy("0100000001")["IBAN_CUENTA_ASOCIADA"] == "PT50000201231234567891027" }
    }

    @Test
    fun aDebitAccountChangeRefusedByTheBankThenDoneFromTheDetailAgain() {
        val detail = detail("Seguro Casa")
        @Suppress("UNCHECKED_CAST")
        val operativa = policy("0100000001")["OPERATIVA"] as MutableMap<String, Any>
        operativa["CAMBIO_CUENTA"] = "N"
        val refused = changeDebitAccount(detail)
        waitFor("the bank's refusal") { refused.getString(R.string.messages_error_operacion) in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        refused.finish()
        // The refusal drops the cached insurance position alone: the accounts are offered again.
        operativa["CAMBIO_CUENTA"] = "S"
        changeDebitAccount(detail)
        waitFor("the bank changes the account") { policy("0100000001")["IBAN_CUENTA_ASOCIADA"] == "PT50000201231234567891027" }
    }

    @Test
    fun insuredAmountsChangedAfterTheirSimulation() {
        val detail = detail("Seguro Casa")
        operation(detail, detail.getString(R.string.seguros_boton_modificar_poliza))
        val change = next(detail, OperacionSeguroModificacionPolizaActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        ((policy("0100000001")["DATOS_VARIABLES"] as Map<String, Any>)["PRIMA"] as MutableMap<String, Any>)["MONEDA"] = "US$"
        tap(change.findViewById<SelectorDeImportesConEscala>(R.id.selector_importe_continente).importeMas)
        tap(change, R.id.botonContinuar)
        waitFor("the simulated premium") { texts(change).any { it.contains("246,67") } }
        tap(change.supportFragmentManager.fragments.last().requireView(), R.id.botonContinuar)
        @Suppress("UNCHECKED_CAST")
        fun amount(key: String) = ((policy("0100000001")["DATOS_VARIABLES"] as Map<String, Any>)[key] as Map<String, Any>)["IMPORTE"]
        waitFor("the bank changes the building's amount") { amount("CONTINENTE") == "155000,00" }
        waitFor("the new premium shown in the policy's currency") { texts(change).any { it.contains("Nueva prima: 246,67 US$") } }
    }

    /** Two policies the bank offers for a flat rate -> the insurance tab's catalogue -> its flat rate's purchase. */
    private fun flatRateFromTheCatalogue(): TarifaPlanaActivity {
        @Suppress("UNCHECKED_CAST")
        app = LoggedIn { (it.data.section("insurance")["SEGUROS"] as List<Map<String, Any>>).take(2)
            .forEach { p -> (p["OPERATIVA"] as MutableMap<String, Any>).putAll(mapOf("ADHERIR_TARIFA_PLANA" to "S", "EN_VENTANA" to "S")) } }
        tap(app.overview, "Seguros")
        waitFor("the insurance tab's catalogue button") { app.overview.findViewById<View>(R.id.fab)?.isShown == true }
        tap(app.overview, R.id.fab)
        val catalogue = next(app.overview, GardeLixActivity::class.java)
        val products = catalogue.findViewById<RecyclerView>(R.id.rv_listado_productos)
        waitFor("the catalogue's products") { products.findViewHolderForAdapterPosition(0) != null }
        tap(products.findViewHolderForAdapterPosition(0)!!.itemView, R.id.botonContratarProducto)
        return next(catalogue, TarifaPlanaActivity::class.java)
    }

    @Test
    fun aFlatRateKeepingEveryProposedPolicyGoesOnToItsSummary() {
        val plan = flatRateFromTheCatalogue()
        tap(plan, R.id.boton_continuar)
        tap(plan, R.id.boton_continuar)
        waitFor("the summary of both policies") { texts(plan).containsAll(listOf(plan.getString(R.string.tarifa_plana_boton_contratar), "Seguro Casa", "Seguro Automóvel")) }
    }

    @Test
    fun aFlatRateFromTheCatalogueSummarisesTheMonthItsPolicyJoinsThenIsContracted() {
        val plan = flatRateFromTheCatalogue()
        // The car policy left out: the bank simulates the plan of the house policy.
        tap(plan.findViewById<RecyclerView>(R.id.rv_lista_seguros).getChildAt(1), R.id.view_root)
        waitFor("the simulated fee") { plan.findViewById<View>(R.id.cl_cuota).isShown }
        tap(plan, R.id.boton_continuar)
        tap(plan, R.id.boton_continuar)
        val month = SimpleDateFormat("MMMM").format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }.time)
        waitFor("the summary's policy joins next month") { plan.getString(R.string.tarifa_plana_mes_proxima_entrada_texto, month) in texts(plan) }
        tap(plan, R.id.sw_informacion_legal)
        val contract = plan.getString(R.string.tarifa_plana_boton_contratar)
        tap(plan, contract)
        waitFor("the bank takes the house policy into a new plan, and the summary gives way") { policy("0100000001")["NUC_TARIFA_PLANA"] == "TP1" && contract !in texts(plan) }
    }

    @Test
    fun duplicateReceiptThenCallMeBackThenCallTheInsurer() {
        val detail = detail("Seguro Casa")
        operation(detail, detail.getString(R.string.seguros_boton_duplicar_recibo))
        val duplicate = next(detail, OperacionSeguroDuplicadoRecibosActivity::class.java)
        val done = duplicate.getString(R.string.seguros_titulo_operacion_duplicado_ok)
        LoggedIn.idleFor(100)
        waitFor("the duplicate asked") { ShadowDialog.getLatestDialog()?.let { done in texts(it.window!!.decorView) } == true }
        assertEquals("SEG-HOG-1", ((app.server.data.section("insurance")["DUPLICADOS"] as List<*>).single() as Map<*, *>)["API_ID"])

        operation(detail, "Participar um sinistro", last = true)
        waitFor("the bank will call back") { (app.server.data.section("insurance")["LLAMADAS"] as List<*>?)?.size == 1 }
        val callBack = String.format(app.server.data.message("LLAMADA_SOLICITADA")["text"] as String, app.server.data.customer()["MOVIL"])
        waitFor("the call-back answer") { callBack in texts(ShadowDialog.getLatestDialog().window!!.decorView) }

        shadowOf(detail.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        operation(detail, detail.getString(R.string.seguros_boton_tengo_un_problema))
        val call = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:" + policy("0100000001")["TELEFONO"], call.action to call.dataString)
    }

    @Suppress("UNCHECKED_CAST")
    private fun coverages() = policy("0100000002")["COBERTURAS_ON_OFF"] as MutableList<Map<String, Any>>

    /** A finger lifted on [switch]: the coverage switch acts on the touch's end. */
    private fun flip(switch: Switch) {
        val now = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** The insurance tab's row of the policy titled [title] -> its coverages' sheet. */
    private fun coverageSheet(title: String): Dialog {
        val list = app.overview.findViewById<RecyclerView>(R.id.segurosList)
        waitFor("the policies") { (list.adapter?.itemCount ?: 0) >= 2 }
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            LoggedIn.idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { title in texts(it) }
        }
        tap(row, R.id.seguros_row_view_coberturas_onoff)
        waitFor("the coverages' sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<Switch>(R.id.coverageStateSwitch) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aCoverageSwitchedFromTheHomeListsSheet() {
        app = LoggedIn()
        tap(app.overview, "Seguros")
        flip(coverageSheet("Seguro Automóvel").findViewById(R.id.coverageStateSwitch))
        waitFor("the bank switches the coverage on") { coverages()[0]["ESTADO"] == "ENCENDIDO" }
    }

    @Test
    fun aSecondPolicysSheetShowsAndSwitchesItsOwnCoverage() {
        val civil = HashMap<String, Any>()
        app = LoggedIn {
            @Suppress("UNCHECKED_CAST")
            val policies = it.data.section("insurance")["SEGUROS"] as List<MutableMap<String, Any>>
            civil.putAll((policies[1]["COBERTURAS_ON_OFF"] as List<Map<String, Any>>)[0] + mapOf("CODIGO_COBERTURA" to "COB-RC", "TITULO" to "Responsabilidade civil"))
            policies[0]["COBERTURAS_ON_OFF"] = mutableListOf(civil)
        }
        tap(app.overview, "Seguros")
        coverageSheet("Seguro Automóvel").dismiss()
        val sheet = coverageSheet("Seguro Casa")
        val shown = texts(sheet.window!!.decorView)
        assertTrue(shown.toString(), "Responsabilidade civil" in shown && "Assistência em viagem" !in shown)
        flip(sheet.findViewById(R.id.coverageStateSwitch))
        waitFor("the bank switches the house's coverage on") { civil["ESTADO"] == "ENCENDIDO" }
    }

    @Test
    fun anAutoPolicysCoverageSwitchedOnAndARefusedSwitchReverted() {
        val detail = detail("Seguro Automóvel")
        val coverages = coverages()
        fun switch() = detail.findViewById<Switch>(R.id.coverageStateSwitch)
        fun flip() = flip(switch())
        waitFor("the coverage's switch") { switch()?.isChecked == false }
        flip()
        waitFor("the bank switches the coverage on") { coverages[0]["ESTADO"] == "ENCENDIDO" }
        waitFor("the switch on") { switch().isChecked }
        // The bank no longer has the coverage: it refuses, and the switch goes back.
        coverages.clear()
        flip()
        assertTrue(!switch().isChecked)
        waitFor("the switch back on") { switch().isChecked }
    }
}
