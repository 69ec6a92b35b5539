package com.teldelix.widgets.components

import android.provider.ContactsContract
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.teldelix.widgets.components.activities.searchable.ContactListActivity
import com.teldelix.widgets.components.activities.searchable.CountryListActivity
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.google.android.material.textfield.TextInputLayout
import com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhoneWrapperView
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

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

    @Test
    fun theFlagOfAShownScreenOpensTheCountryListAndTheNumberIsCheckedForTheCountryPicked() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val phone = InputPhoneWrapperView(ContextThemeWrapper(screen, R.style.AppTheme)).apply {
            onPhoneChanged = { phone, isValid -> checks.add(phone to isValid) }
            initOnClickPrefix(screen) {}
        }
        screen.setContentView(phone)
        phone.phoneNumber = "912345678"
        phone.findViewById<android.view.View>(R.id.ivCountryFlag).performClick()

        val countries = next(screen, CountryListActivity::class.java)
        countries.findViewById<EditText>(R.id.etSearchBox).setText("Port")
        idle()
        tap(countries.findViewById<RecyclerView>(R.id.rvAccountCard).findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(screen).receiveResult(countries.intent, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        idle()
        assertEquals("912 345 678" to true, checks.last())
    }

    @Test
    fun aContactWithTwoNumbersIsPickedFromTheContactsAsASavedContactWithBoth() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: ContactVO? = null
        val phone = InputPhoneWrapperView(ContextThemeWrapper(screen, R.style.AppTheme)).apply { initOnClickContact { picked = it } }
        screen.setContentView(phone)
        shadowOf(phone.context.contentResolver).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, RoboCursor().apply {
            setResults(arrayOf(arrayOf<Any?>("1", "ana", null, "7", "612 345 678"), arrayOf<Any?>("2", "ana", null, "7", "687 654 321")))
        })
        phone.isPermissionGranted(screen, true)

        val contacts = next(screen, ContactListActivity::class.java)
        tap(contacts.findViewById<RecyclerView>(R.id.rvAccountCard).findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(screen).receiveResult(contacts.intent, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        idle()
        assertEquals(listOf("612345678", "687654321"), picked!!.data)
        assertTrue(picked!!.isSavedContact)
    }
}
