package com.braroto.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braroto.consentimientos.activity.AgregacionActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.openbanking.OpenBankingActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.garlavo.FrequentOperationsActivity
import com.garlavo.presentation.NewFrequentOperationActivity
import com.google.android.material.navigation.NavigationView
import com.rentazo.BeneficiariesActivity
import com.rentazo.presentation.NewBeneficiaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Open-banking jobs from the program's start: the drawer's security settings, open banking, then its lists. */
@RunWith(RobolectricTestRunner::class)
class OpenBankingJobsTest {

    private lateinit var app: LoggedIn

    private fun openBanking(option: Int): Activity {
        app = LoggedIn()
        app.overview.findViewById<NavigationView>(com.braroto.R.id.navView).menu.performIdentifierAction(com.braroto.R.id.nav_security, 0)
        val security = next(app.overview, SecuritySettingsActivity::class.java)
        tap(security, security.getString(com.braroto.R.string.presonalize_open_bank))
        val openBanking = next(security, OpenBankingActivity::class.java)
        tap(openBanking, openBanking.getString(option))
        return openBanking
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        LoggedIn.idle()
    }

    /** Ticks the first row in the list's edit mode, then deletes it from the menu. */
    private fun deleteFirst(list: Activity, rows: RecyclerView, edit: Int, check: Int, delete: Int) {
        shadowOf(list).clickMenuItem(edit)
        waitFor("the rows' check boxes") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(check)?.isShown == true }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView, check)
        shadowOf(list).clickMenuItem(delete)
    }

    @Test
    fun aFrequentOperationIsListedDeletedAndAdded() {
        val openBanking = openBanking(com.braroto.R.string.menu_option_frequent_operations)
        val list = next(openBanking, FrequentOperationsActivity::class.java)
        val rows = list.findViewById<RecyclerView>(com.garlavo.R.id.frequentOperationsRecyclerView)
        waitFor("the bank's frequent operations") { rows.findViewHolderForAdapterPosition(0) != null }
        deleteFirst(list, rows, com.garlavo.R.id.actionEditFrequentOperation, com.garlavo.R.id.checkListFrequentOperationsItem,
            com.garlavo.R.id.actionDeleteFrequentOperation)
        waitFor("the bank forgets it") { app.server.data.list("frequentOperations").isEmpty() }

        tap(list, com.garlavo.R.id.addFrequentOperationContainer)
        val add = next(list, NewFrequentOperationActivity::class.java)
        app.server.data.list("accounts")[0].putAll(mapOf("MONEDA" to "USD", "MONEDA_HOST" to "840"))
        type(add, com.garlavo.R.id.etNewFrequentOperationAccount, IBAN)
        type(add, com.garlavo.R.id.etNewFrequentOperationAmount, "25")
        add.findViewById<View>(com.garlavo.R.id.etNewFrequentOperationAccount).requestFocus()
        tap(add, com.garlavo.R.id.button)
        waitFor("the new operation kept and its screen closed") { add.isFinishing }
        val added = app.server.data.list("frequentOperations").single()
        assertEquals(IBAN, (added["CUENTA"] as Map<*, *>)["NUMERO"])
        assertEquals(listOf("2500", "USD", "840"), (added["IMPORTE"] as Map<*, *>).let { listOf(it["IMPORTE_CENTIMOS"].toString(), it["MONEDA"], it["CODIGO_MONEDA"]) })
    }

    @Test
    fun aTrustedBeneficiaryIsSearchedDeletedAndAdded() {
        val openBanking = openBanking(com.braroto.R.string.trust_beneficiaries)
        val list = next(openBanking, BeneficiariesActivity::class.java)
        val rows = list.findViewById<RecyclerView>(com.rentazo.R.id.beneficiariesRecyclerView)
        waitFor("the bank's trusted beneficiaries") { rows.findViewHolderForAdapterPosition(0) != null }
        val search = list.findViewById<android.widget.SearchView>(com.rentazo.R.id.beneficiariesSearchView)
        search.setQuery("Canalizador", false)
        waitFor("no beneficiary by that name") { rows.adapter?.itemCount == 0 }
        search.setQuery("senhorio", false)
        waitFor("the one by that name") { rows.findViewHolderForAdapterPosition(0) != null }
        deleteFirst(list, rows, com.rentazo.R.id.actionEditBeneficiary, com.rentazo.R.id.checkListBeneficiariesItem,
            com.rentazo.R.id.actionDeleteBeneficiary)
        waitFor("the bank forgets it") { app.server.data.list("beneficiaries").isEmpty() }

        tap(list, com.rentazo.R.id.floatingActionButton)
        val add = next(list, NewBeneficiaryActivity::class.java)
        type(add, com.rentazo.R.id.etNewBeneficiaryAccount, IBAN)
        type(add, com.rentazo.R.id.etNewBeneficiaryDescription, "Canalizador")
        tap(add, com.rentazo.R.id.button)
        waitFor("the new beneficiary kept and its screen closed") { add.isFinishing }
        val added = app.server.data.list("beneficiaries").single()
        assertEquals(IBAN, (added["CUENTA"] as Map<*, *>)["NUMERO"])
        assertEquals("Canalizador", added["DESCRIPCION"])
    }

    @Test
    fun aThirdPartyAppShowsTheDayItWasAddedAndItsMissingLinkOpensNothing() {
        val openBanking = openBanking(com.braroto.R.string.titulo_gestion_apps_terceros)
        app.server.data.list("thirdPartyApps").single().apply { remove("URL"); put("FECHA_ALTA", "2024-03-05T23:59:00.999999") }
        val consents = next(openBanking, AgregacionActivity::class.java)
        waitFor("the app with access") { consents.findViewById<RecyclerView>(com.braroto.R.id.rv_listado).adapter?.itemCount == 1 }
        tap(consents, "Agregador")
        val fecha = consents.findViewById<TextView>(com.braroto.R.id.tv_fecha).text.toString()
        assertTrue(fecha, fecha.contains(" 5 de "))
        tap(consents, com.braroto.R.id.tv_enlace)
        assertNull(generateSequence { shadowOf(consents).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW })
    }

    companion object {
        const val IBAN = "PT50000700000000123456776"
    }
}
