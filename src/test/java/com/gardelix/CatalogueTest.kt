package com.gardelix

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.LocaleProvider
import com.gardelix.actions.GardeLixActivityAction
import com.gardelix.activity.GardeLixActivity
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The product catalogue against the stand-in bank server: the catalogue a command names opens with the server's
 * products and the notified one in detail (back shows the list); a catalogue the server refuses opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {

    private lateinit var session: SignedIn
    private lateinit var host: AppCompatActivity

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: if (m.returnType == java.lang.Boolean.TYPE) true else null
        })

    @Before
    fun setUp() {
        session = SignedIn()
        // The app's session check and locale, which its core integration answers.
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { _, _ -> null })
        CoreIntegrator.setLocaleProvider(proxy(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Braroto)
        host = controller.setup().get()
    }

    /** Asks for a catalogue and waits for its answer: the screen it starts, or null. */
    private fun open(catalogue: String, notified: String?): Intent? {
        GardeLixActivityAction(host, catalogue, notified).execute()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(host).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun notifiedProductOpensInDetailAndBackShowsTheList() {
        val screen = Robolectric.buildActivity(GardeLixActivity::class.java, open("CatalogoInversiones", "h_4_cta_valores")).setup().get()
        assertEquals(1, screen.actualStep)
        assertEquals("Cuenta de valores", screen.productoContratableSeleccionado.titulo)

        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.rv_listado_productos)
        assertEquals(0, screen.actualStep)
        assertEquals((session.server.data.section("catalogue")["CatalogoInversiones"] as List<*>).size, list.adapter!!.itemCount)
    }

    @Test
    fun refusedCatalogueOpensNothing() {
        session.server.data.section("catalogue").remove("CatalogoCuentas")
        assertNull(open("CatalogoCuentas", null))
    }
}
