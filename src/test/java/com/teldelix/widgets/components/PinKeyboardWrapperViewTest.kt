package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinKeyboardWrapperViewTest {

    private val calls = mutableListOf<Pair<List<Int>, Boolean>>()
    private val view = PinKeyboardWrapperView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    ).apply {
        pinLimit = 4
        onCompleteListener = object : PinCompleteListener {
            override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                calls.add(incomingPin.toList() to isComplete)
            }
        }
    }

    private fun press(vararg ids: Int) = ids.forEach { view.findViewById<android.view.View>(it).performClick() }

    @Test
    fun keysFillThePinAndDeleteRemovesTheLastDigitUntilTheLimitCompletesIt() {
        press(R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey09, R.id.ibImagePinKeyBack)
        assertEquals(listOf(1, 2), view.pinContainer.pin)
        assertEquals(emptyList<Pair<List<Int>, Boolean>>(), calls)

        press(R.id.ibPinKey03, R.id.ibPinKey00, R.id.ibPinKey07)
        assertEquals(listOf(listOf(1, 2, 3, 0) to true), calls)
        assertEquals(listOf(1, 2, 3, 0), view.pinContainer.pin)

        view.pinContainer.resetPin()
        assertEquals(emptyList<Int>() to false, calls.last())
    }

    @Test
    fun freeNumbersShowTheTypedDigits() {
        view.pinContainerType = PinKeyboardWrapperView.PinContainerType.FREENUMBERS
        press(R.id.ibPinKey04, R.id.ibPinKey02)
        assertEquals("42", (view.pinContainer.getChildAt(0) as TextView).text.toString())
    }
}
