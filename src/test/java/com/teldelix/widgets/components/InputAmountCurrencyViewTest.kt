package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.braroto.testing.LoggedIn.Companion.waitFor
import org.robolectric.RuntimeEnvironment
import com.teldelix.widgets.components.inputs.InputAmountCurrencyView
import com.teldelix.widgets.components.inputs.InputAmountEditText
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    @Test
    fun aLargeAmountIsReportedToTheCentAndEachKeyOnce() {
        type("200000,01")
        assertEquals("200.000,01", view.text)
        assertEquals(listOf(200L, 2000L, 20000L, 200000L, 2000000L, 20000000L, 20000000L, 20000000L, 20000001L), cents)
    }

    @Test
    fun theCurrencyButtonRunsItsHandlerAndStaysHiddenWhenTheCurrencyIsOff() {
        var taps = 0
        view.onClickButtonCurrency = { taps++ }
        view.findViewById<View>(R.id.btnCurrency).performClick()
        assertEquals(1, taps)

        view.isCurrencyEnabled = false
        type("5")
        field.text.clear()
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnCurrency).visibility)
    }

    @Test
    fun withCommissionTheAmountIsReportedOnTheScreensThreadAfterAPause() {
        val threads = mutableListOf<Thread>()
        val commission = InputAmountCurrencyView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
            Robolectric.buildAttributeSet().addAttribute(R.attr.iacvCommissionEnable, "true").build()
        ).apply { onAmountChanged = { cents.add(it); threads.add(Thread.currentThread()) } }
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(commission)
        commission.findViewById<EditText>(R.id.etAmount).setText("15")
        assertEquals(emptyList<Long>(), cents)
        waitFor("the amount after the pause") { cents.isNotEmpty() }
        assertEquals(listOf(1500L), cents)
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun portugueseAmountsKeepTheirGroupingAsTheyGrow() {
        Locale.setDefault(Locale("pt", "PT"))
        val pt = InputAmountCurrencyView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            .apply { onAmountChanged = { cents.add(it) } }
        "12345,6".forEach { pt.findViewById<EditText>(R.id.etAmount).text.append(it.toString()) }
        assertEquals("12\u00a0345,6", pt.text)
        assertEquals(1234560L, cents.last())
    }

    @Test
    fun theOlderAmountFieldGroupsWhatIsTypedInSpanishAndPortuguese() {
        fun typed(amount: String) = InputAmountEditText(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), Robolectric.buildAttributeSet().build()
        ).apply { amount.forEach { text!!.append(it.toString()) } }.text.toString()
        assertEquals("1.234,5", typed("1234,5"))
        Locale.setDefault(Locale("pt", "PT"))
        assertEquals("12\u00a0345,6", typed("12345,6"))
    }
}
