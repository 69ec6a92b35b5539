package com.elroro.coreui.widgets.pincontainer

import android.view.View
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
import com.elroro.CoreIntegrator
import com.elroro.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The library's PIN entry on the login screen: the keypad's digits fill the PIN, the delete key takes the last one
 * back, and the PIN is handed on when complete, so the corrected PIN logs in.
 */
@RunWith(RobolectricTestRunner::class)
class PinContainerTest {

    @Test
    fun aDigitDeletedOnTheKeypadIsNotPartOfThePin() {
        val server = BankServer.start()
        val device = server.data.list("devices").first()
        listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { CoreIntegrator.getPreferenceProvider().storeForm(it, device[it] as String) }
        CoreIntegrator.getPreferenceProvider().saveBoolean("PROVISION_COMPLETED", true)
        val login = LoggedIn.next(Robolectric.buildActivity(StartActivity::class.java).setup().get(), LoginActivity::class.java)
        tap(login, com.braroto.R.id.ibPin)
        LoggedIn.idle()
        val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
            R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)
        val pin = server.data.customer()["PIN"] as String
        fun press(digit: Char) = login.findViewById<View>(keys[digit - '0']).performClick()

        press(pin[0])
        press(if (pin[1] == '9') '8' else '9')
        tap(login, R.id.ibImagePinKeyBack)
        pin.drop(1).forEach(::press)
        LoggedIn.next(login, OverviewActivity::class.java)
    }
}
