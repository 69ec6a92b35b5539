package com.lanvoto.widgets

import android.app.Activity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The scaled amount selector of the change of insured amounts: the buttons step by the policy's increment, snap to
 * its grid and stop at its limits, and the label shows the amount.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorDeImportesConEscalaTest {

    @Test
    fun buttonsStepWithinTheLimitsOnTheGrid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selector = SelectorDeImportesConEscala(activity).also { activity.setContentView(it) }
        var cambios = 0
        selector.listener = object : SelectorDeImportesConEscala.OnSelectorDeImportesConEscalaListener {
            override fun OnValoresModificadosClickListener() { cambios++ }
        }
        selector.configureComponent(152000.0, "€", 50000.0, 160000.0, 5000)
        assertEquals("152.000 €", selector.tvImporte.text.toString())
        LoggedIn.idle()

        tap(selector.importeMas)
        assertEquals(155000.0, selector.importe, 0.0)
        tap(selector.importeMas)
        tap(selector.importeMas)
        assertEquals(160000.0, selector.importe, 0.0)
        assertEquals("160.000 €", selector.tvImporte.text.toString())
        assertEquals(2, cambios)

        selector.configureComponent(52000.0, "€", 50000.0, 160000.0, 5000)
        tap(selector.importeMenos)
        assertEquals(50000.0, selector.importe, 0.0)
        tap(selector.importeMenos)
        assertEquals(50000.0, selector.importe, 0.0)
        assertEquals(3, cambios)
    }
}
