package com.lanvoto.widgets

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The scaled amount selector of the change of insured amounts: the buttons step by the policy's increment, snap to
 * its grid and stop at its limits, and the label shows the amount.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorDeImportesConEscalaTest {

    @Test
    fun buttonsStepWithinTheLimitsOnTheGrid() {
        val selector = SelectorDeImportesConEscala(RuntimeEnvironment.getApplication())
        var cambios = 0
        selector.listener = object : SelectorDeImportesConEscala.OnSelectorDeImportesConEscalaListener {
            override fun OnValoresModificadosClickListener() { cambios++ }
        }
        selector.configureComponent(152000.0, "€", 50000.0, 160000.0, 5000)
        assertEquals("152.000 €", selector.tvImporte.text.toString())

        selector.importeMas.performClick()
        assertEquals(155000.0, selector.importe, 0.0)
        selector.importeMas.performClick()
        selector.importeMas.performClick()
        assertEquals(160000.0, selector.importe, 0.0)
        assertEquals("160.000 €", selector.tvImporte.text.toString())
        assertEquals(2, cambios)

        selector.configureComponent(52000.0, "€", 50000.0, 160000.0, 5000)
        selector.importeMenos.performClick()
        assertEquals(50000.0, selector.importe, 0.0)
        selector.importeMenos.performClick()
        assertEquals(50000.0, selector.importe, 0.0)
        assertEquals(3, cambios)
    }
}
