package com.elroro.coreui.widgets.pincontainer

import android.view.ContextThemeWrapper
import android.view.View
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The library's PIN entry: the keyboard's keys go to the container, delete removes the last digit, the PIN
 * is handed on once when it reaches the limit, and a reset empties it.
 */
@RunWith(RobolectricTestRunner::class)
class PinContainerTest {

    @Test
    fun keyboardFillsThePinWhichIsHandedOnOnceComplete() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val calls = mutableListOf<Pair<List<Int>, Boolean>>()
        val container = PinContainer(context).apply {
            setPinCompleteListener(object : PinCompleteListener {
                override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                    calls.add(incomingPin.toList() to isComplete)
                }
            })
        }
        val keyboard = PinKeyboard(context).apply { setOnKeyPressedListener(container) }
        fun press(vararg ids: Int) = ids.forEach { keyboard.findViewById<View>(it).performClick() }

        press(R.id.ibPinKey05, R.id.ibPinKey08, R.id.ibImagePinKeyBack, R.id.ibPinKey01, R.id.ibPinKey02)
        assertEquals(emptyList<Pair<List<Int>, Boolean>>(), calls)
        press(R.id.ibPinKey03, R.id.ibPinKey04)
        assertEquals(listOf(listOf(5, 1, 2, 3) to true), calls)

        container.resetPin()
        assertEquals(emptyList<Int>() to false, calls.last())
    }
}
