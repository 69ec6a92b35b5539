package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.teldelix.widgets.components.inputs.InputAmountCurrencyView
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InputAmountCurrencyViewTest {

    private val cents = mutableListOf<Long>()
    private val view = run {
        Locale.setDefault(Locale("es", "ES"))
        InputAmountCurrencyView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        ).apply { onAmountChanged = { cents.add(it) } }
    }
    private val field get() = view.findViewById<EditText>(R.id.etAmount)

    private fun type(text: String) = text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(field.text.length), it.toString()) }

    @Test
    fun typedAmountIsGroupedAndReportedInCents() {
        type("1234,5")
        assertEquals("1.234,5", view.text)
        assertEquals(123450L, cents.last())
    }

    @Test
    fun filterRefusesASecondSeparatorAndAThirdDecimal() {
        type("7,25,9")
        assertEquals("7,25", view.text)
        assertEquals(725L, cents.last())
    }

    @Test
    fun noDecimalsMeansTheSeparatorIsRefused() {
        view.isDecimalEnabled = false
        type("12,3")
        assertEquals("123", view.text)
    }
}
