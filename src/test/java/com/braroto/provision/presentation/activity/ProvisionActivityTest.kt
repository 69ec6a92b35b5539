package com.braroto.provision.presentation.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import bankserver.BankServer
import com.braroto.R
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.open
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.typePin
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Provisioning from the program's start through its screens: intro, alias and PIN, SMS code (or the help's "call
 * me"), success; the device is then enrolled with the bank and logs in with its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class ProvisionActivityTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
    }

    /** From the launcher to the SMS code step, typing the customer's alias and PIN (after [wrongPin], if given). */
    private fun toSmsStep(wrongPin: String? = null): ProvisionActivity {
        val customer = server.data.customer()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val provision = next(start, ProvisionActivity::class.java)
        tap(provision, R.id.btnYes)
        LoggedIn.idle()
        provision.findViewById<EditText>(R.id.provisionCardNumberEdiText).setText(customer["ALIAS"] as String)
        wrongPin?.let {
            provision.findViewById<EditText>(R.id.provisionPinEditText).setText(it)
            tap(provision, R.id.btnContinue)
            waitFor("the form shows the bank's refusal") { provision.findViewById<View>(R.id.provisionErrorGroup).visibility == View.VISIBLE }
        }
        provision.findViewById<EditText>(R.id.provisionPinEditText).setText(customer["PIN"] as String)
        tap(provision.findViewById<View>(R.id.btnContinue).apply { assertTrue(isEnabled) })
        waitFor("the SMS code step") { provision.findViewById<View>(R.id.etSmsCode) != null }
        return provision
    }

    @Test
    fun newDeviceEnrolsWithTheSmsCodeAndThenLogsInWithItsPin() {
        val customer = server.data.customer()
        val provision = toSmsStep()
        provision.findViewById<EditText>(R.id.etSmsCode).setText(customer["SMS_OTP"] as String)
        waitFor("the code is accepted") { provision.findViewById<View>(R.id.provisionCorrectPinTextView)?.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tick shows for a second
        waitFor("the success step") { provision.findViewById<View>(R.id.provisionFinalIconImageView) != null }

        val preferences = CoreIntegrator.getPreferenceProvider()
        val device = server.data.find("devices", "NACTIVA", preferences.getForm("NACTIVA"))!!
        assertEquals(device["NLICENCIA"], preferences.getForm("NLICENCIA"))
        assertEquals(device["SHARED"], preferences.getForm("SHARED"))

        tap(provision, R.id.btnContinue)
        val login = next(provision, LoginActivity::class.java)
        typePin(login, customer["PIN"] as String)
        next(login, OverviewActivity::class.java)
    }

    @Test
    fun wrongPinOrSmsCodeIsRefusedAndEnrolsNothing() {
        val provision = toSmsStep(wrongPin = "0000")
        val code = provision.findViewById<EditText>(R.id.etSmsCode)
        code.setText("000000")
        waitFor("the code shows as refused") { code.currentTextColor == com.elroro.coreutils.ColorUtils.getBrarotoRed(provision) }
        assertNull(CoreIntegrator.getPreferenceProvider().getForm("NLICENCIA"))
        assertFalse(CoreIntegrator.getPreferenceProvider().getBoolean("PROVISION_COMPLETED", false))
    }

    @Test
    fun aRotationKeepsTheStepShown() {
        val provision = open(Robolectric.buildActivity(StartActivity::class.java).setup().get(), ProvisionActivity::class.java)
        tap(provision.get(), R.id.btnYes)
        LoggedIn.idle()
        provision.recreate()
        LoggedIn.idle()
        assertTrue(provision.get().findViewById<View>(R.id.provisionCardNumberEdiText) != null)
    }

    @Test
    fun smsHelpCallMeAsksTheBankToCallAndCloses() {
        val provision = toSmsStep()
        tap(provision, R.id.tvSmsHelp)
        val help = next(provision, ProvisionSMSHelpActivity::class.java)
        tap(help, R.id.btSmsHelpCallMe)

        waitFor("the help closes once the call is asked") { help.isFinishing }
        val nactiva = CoreIntegrator.getPreferenceProvider().getForm("NACTIVA")
        assertEquals(1, server.data.find("devices", "NACTIVA", nactiva)!!["LLAMADAS"])
    }
}
