package com.brineza

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brineza.fragments.InversionesFragment
import com.brineza.integration.InversionsIntegrationInterface
import com.brineza.integration.InversionsIntegrator
import com.brineza.models.PlanVO
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.vo.CarteraValoresVO
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

/**
 * The investments tab against the stand-in bank server: the portfolios of the global position and the funds of
 * ConsultaFondos with their total; "see" opens a lone product's own screen and the list when there are several.
 */
@RunWith(RobolectricTestRunner::class)
class InversionesTabTest {

    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            answer(m.name) ?: if (m.returnType == java.lang.Boolean.TYPE) true else null
        })

    @Test
    fun tabShowsPortfoliosAndFundsAndSeeOpensTheProductOrTheList() {
        val session = SignedIn()
        // What the app's core integration and providers give: the global position's portfolios and the number locale.
        val portfolios = Vector<Any>(session.server.data.list("investments").map { CarteraValoresVO(Hashtable(it)) })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { if (it == "getCarteraValores") portfolios else null })
        CoreIntegrator.setConfigProvider(proxy(ConfigurationProvider::class.java) { if (it == "getLocaleFormat") Locale("es", "ES") else null })
        InversionsIntegrator.setInversionsIntegration(object : InversionsIntegrationInterface {
            override fun ejecutarPendienteFondos() {}
            override fun ejecutarPendientePlanes() {}
            override fun isPlanesActivated() = false
            override fun launcAportacionPlanActivity(context: android.content.Context?, plan: PlanVO?) {}
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Braroto)
        val host = controller.setup().get()
        val tab = InversionesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        repeat(200) { if (tab.fondosNumber.text.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("1", tab.valoresNumber.text.toString())
        assertEquals("2", tab.fondosNumber.text.toString())
        assertEquals("7.320,10", tab.fondosSaldo.text.toString().replace(Regex("[^0-9.,]"), ""))

        tab.tcshbValoresVer.performClick()
        val portfolio = shadowOf(host).nextStartedActivity
        assertEquals(ValoresActivity::class.java.name, portfolio.component!!.className)
        assertEquals("0007654321", portfolio.getStringExtra("numeroDepositante"))
        tab.tcshbFondosVer.performClick()
        assertEquals(ListadoInversionesActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
