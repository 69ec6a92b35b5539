package com.braroto.login.presentation.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import bankserver.BankServer
import com.braroto.R
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.start.StartActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/**
 * Login from the program's start on a provisioned device: a wrong PIN opens the error screen, the bank blocks the
 * PIN after its allowed failures (the error then offers the PIN recovery); a PIN change the bank demands opens change
 * PIN; the map tab asks for the location and, denied, explains it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
        LoggedIn.enrol(server)
    }

    private lateinit var controller: ActivityController<LoginActivity>

    private fun login(): Activity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val login = controller.get()
        tap(login, R.id.ibPin)
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    private fun type(pin: String, on: View) = LoggedIn.type(on, pin)

    @Test
    fun wrongPinShowsTheErrorAndTheBankBlocksItAfterItsAllowedFailures() {
        val login = login()
        val errors = (1..(server.data.customer()["MAX_FALLOS_PIN"] as Number).toInt()).map {
            type("0000", login.findViewById(R.id.pkLoginPinKeyboard))
            val error = LoggedIn.next(login, LoginErrorActivity::class.java)
            tap(error, R.id.btnLoginErrorRetry)
            controller.pause().resume()
            tap(login, R.id.ibPin)
            error
        }

        val wrong = errors.first()
        assertEquals(login.getString(R.string.login_error_incorrect_pin_title),
            wrong.findViewById<TextView>(R.id.tvLoginErrorTitle).text.toString())
        assertEquals(View.GONE, wrong.findViewById<View>(R.id.btnLoginErrorHelp).visibility)
        assertTrue(wrong.isFinishing)
        val blocked = errors.last()
        assertEquals(login.getString(R.string.login_error_blocked_pin_message),
            blocked.findViewById<TextView>(R.id.tvLoginErrorMessage).text.toString())
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.btnLoginErrorHelp).visibility)
    }

    @Test
    fun mapTabAsksForTheLocationAndExplainsItWhenDenied() {
        val login = login()
        tap(login, R.id.ibMap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val asked = shadowOf(login).lastRequestedPermission!!
        val location = com.alnezo.presentation.model.PermissionVO.LOCATION
        assertTrue(asked.requestedPermissions.contains(location.name))
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        val denied = LoggedIn.next(login, com.alnezo.presentation.DeniedPermissionActivity::class.java)
        assertTrue(LoggedIn.texts(denied).contains(login.getString(location.title)))
    }

    @Test
    fun pinChangeDemandedByTheBankOpensChangePinWithTheTypedPin() {
        server.data.customer()["CAMBIO_PIN_OBLIGATORIO"] = true
        val login = login()
        val pin = server.data.customer()["PIN"] as String
        type(pin, login.findViewById(R.id.pkLoginPinKeyboard))

        val change = LoggedIn.next(login, ChangePinActivity::class.java)
        assertEquals(pin.map { it - '0' }, change.intent.getIntegerArrayListExtra(ChangePinActivity.FORCED_CHANGE_PIN_PARAM))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
