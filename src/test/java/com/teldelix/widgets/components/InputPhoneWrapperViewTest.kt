package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputLayout
import com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhoneWrapperView
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InputPhoneWrapperViewTest {

    private val checks = mutableListOf<Pair<String, Boolean>>()
    private val view = InputPhoneWrapperView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    ).apply { onPhoneChanged = { phone, isValid -> checks.add(phone to isValid) } }

    @Test
    fun onlyMobileNumbersAreValidAndAForeignPrefixIsRecognised() {
        view.phoneNumber = "612345678"
        assertEquals("612345678" to true, checks.last())
        assertNull(view.findViewById<TextInputLayout>(R.id.tilPhoneNumber).error)

        view.phoneNumber = "912345678"
        assertEquals("912345678" to false, checks.last())
        assertEquals("Introduce un número de teléfono válido",
            view.findViewById<TextInputLayout>(R.id.tilPhoneNumber).error.toString())

        view.phoneNumber = "+351912345678"
        assertEquals("+351912345678" to true, checks.last())
    }
}
