package com.gardelix

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.gardelix.activity.GardeLixActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The product catalogue from the program's start: the insurance tab's catalogue button opens the bank's insurance
 * products; a product's "more info" opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {

    @Test
    fun theBanksInsuranceProductsListedAndOnesMoreInfoOpensItsPage() {
        val app = LoggedIn()
        tap(app.overview, "Seguros")
        waitFor("the insurance tab's catalogue button") { app.overview.findViewById<View>(com.lanvoto.R.id.fab)?.isShown == true }
        tap(app.overview, com.lanvoto.R.id.fab)
        val catalogue = next(app.overview, GardeLixActivity::class.java)
        val products = app.server.data.section("catalogue")["CatalogoSeguros"] as List<*>
        val list = catalogue.findViewById<RecyclerView>(R.id.rv_listado_productos)
        waitFor("the bank's insurance products") { list?.adapter?.itemCount == products.size }

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.botonMasInformacionProducto)
        val page = shadowOf(catalogue).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/productos/1_seg_tarifa_plana", page.action to page.dataString)
    }

    @Test
    fun aCatalogueTheBankCantGiveShowsItsMessage() {
        val app = LoggedIn { it.data.section("catalogue").remove("CatalogoSeguros") }
        tap(app.overview, "Seguros")
        waitFor("the insurance tab's catalogue button") { app.overview.findViewById<View>(com.lanvoto.R.id.fab)?.isShown == true }
        tap(app.overview, com.lanvoto.R.id.fab)
        waitFor("the bank's message") { ShadowToast.getTextOfLatestToast() == "O catálogo não está disponível." }
    }
}
