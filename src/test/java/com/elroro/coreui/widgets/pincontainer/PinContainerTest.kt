package com.elroro.coreui.widgets.pincontainer

import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.testing.LoggedIn
import com.elroro.R
import org.junit.Test
import org.junit.runner.RunWith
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
        val login = LoggedIn.atLogin(server)
        val pin = server.data.customer()["PIN"] as String

        LoggedIn.type(login.window.decorView, pin.take(1) + (if (pin[1] == '9') '8' else '9'))
        LoggedIn.tap(login, R.id.ibImagePinKeyBack)
        LoggedIn.type(login.window.decorView, pin.drop(1))
        LoggedIn.next(login, OverviewActivity::class.java)
    }
}
