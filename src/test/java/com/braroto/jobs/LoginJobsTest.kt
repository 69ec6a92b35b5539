package com.braroto.jobs

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.TextView
import bankserver.BankServer
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.OnboardingActivity
import com.alnezo.presentation.ReinforcementPermissionsActivity
import com.braroto.R
import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.app2app.App2AppController
import com.braroto.app2app.activity.App2AppActivity
import com.braroto.core.deeplinks.DeepLinkActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.braroto.login.provider.LiteLoginIntegrator
import com.braroto.testing.LoggedIn
import com.braroto.tokenpagoseguro.activity.TokenPSD2Activity
import com.elroro.CoreIntegrator
import device.BiometricPromptStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.fakes.RoboMenuItem

/**
 * Login's other ways in, from the program's start against the stand-in bank server: the fingerprint (set up from the
 * overview's onboarding, used to log in, removed in the security settings; an old stored PIN moved under the
 * fingerprint key), the secure-payment
 * link's lite login that signs the payment with the offline token, and the app-to-app login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @After
    fun tearDown() {
        App2AppController.instance.initState()
        LiteLoginIntegrator.INSTANCE?.clean()
    }

    private fun fingerprintEnrolled() = Shadow.extract<ShadowBiometricManager>(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    private fun type(pin: String, on: Activity) = LoggedIn.type(on.window.decorView, pin)

    @Test
    fun fingerprintSetUpFromTheOnboardingThenLoginWithTheFingerThenRemoval() {
        fingerprintEnrolled()
        val app = LoggedIn()
        val onboarding = LoggedIn.next(app.overview, OnboardingActivity::class.java)
        val setup = LoggedIn.next(onboarding, FPSetupActivity::class.java)
        LoggedIn.tap(setup, setup.getString(R.string.button_permissions_activate))
        type(app.server.data.customer()["PIN"] as String, setup)
        LoggedIn.idle()
        LoggedIn.tap(setup, setup.getString(R.string.fingerprint_fp_setup_verify_button))
        assertTrue("the prompt is shown", BiometricPromptStandIn.touch())
        LoggedIn.idle()
        assertEquals(setup.getString(R.string.fingerprint_setup_fp_end_title),
            setup.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        shadowOf(onboarding).receiveResult(setup.intent, shadowOf(setup).resultCode, null)
        LoggedIn.idle()
        assertEquals(setup.getString(R.string.fingerprint_onboarding_completed_ok_title),
            onboarding.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())

        val login = LoggedIn.atLogin(app.server)
        assertTrue("the login asks for the finger", BiometricPromptStandIn.touch())
        val overview = LoggedIn.next(login, OverviewActivity::class.java)

        overview.onNavigationItemSelected(RoboMenuItem(R.id.nav_security))
        val security = LoggedIn.next(overview, SecuritySettingsActivity::class.java)
        LoggedIn.tap(security, R.id.llSecuritySettingsFingerprintButton)
        val removal = LoggedIn.next(security, FPSetupActivity::class.java)
        LoggedIn.tap(removal, removal.getString(R.string.fingerprint_setup_delete_button))
        LoggedIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton))
        LoggedIn.idle()
        assertEquals(removal.getString(R.string.fingerprint_setup_delete_end_title),
            removal.findViewById<TextView>(R.id.tvFPSetupTitle).text.toString())
        assertNull(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
    }

    @Test
    fun anOldStoredPinMovesUnderTheFingerprintKeyAtTheNextLogin() {
        fingerprintEnrolled()
        val server = BankServer.start()
        val preferences = CoreIntegrator.getPreferenceProvider()
        preferences.saveBoolean("FINGERPRINT_LOGIN", true)
        preferences.storeForm("PIN", server.data.customer()["PIN"] as String)
        val login = LoggedIn.atLogin(server)
        assertTrue("the login asks for the finger", BiometricPromptStandIn.touch())
        LoggedIn.next(login, OverviewActivity::class.java)
        assertNull(preferences.getForm("PIN"))
        assertNotNull(preferences.getForm("pin_key_name"))
    }

    @Test
    fun aFingerprintPinTheBankRefusesLosesTheFingerprintKey() {
        fingerprintEnrolled()
        val server = BankServer.start()
        val preferences = CoreIntegrator.getPreferenceProvider()
        preferences.saveBoolean("FINGERPRINT_LOGIN", true)
        preferences.storeForm("PIN", "0000")
        val login = LoggedIn.atLogin(server)
        assertTrue("the login asks for the finger", BiometricPromptStandIn.touch())
        LoggedIn.next(login, LoginErrorActivity::class.java)
        assertNull(preferences.getForm("pin_key_name"))
    }

    /** The bank's secure-payment link for [payment], encrypted with the device's shared key, opened on the device. */
    private fun securePaymentLink(payment: Map<String, Any>): DeepLinkActivity {
        val token = """{"id_operacion":"${payment["ID_OPERACION"]}","desafio":"${payment["DESAFIO"]}","comercio":"Loja Exemplo",
            |"importe":{"importe":"3,10","codigoMoneda":"978"},"fecha_operacion":"2026-01-01T10:00:00+0000","fecha_expiracion":"2099-01-01T10:00:00+0000"}""".trimMargin()
        val key = CoreIntegrator.getPreferenceProvider().getForm("SHARED").substring(0, 16).toByteArray()
        val data = Base64.encodeToString(AESEncryptDecryption.encrypt(key, token.toByteArray()), Base64.NO_WRAP)
        return Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("bank.example://pago_seguro?data=" + Uri.encode(data)))).setup().get()
    }

    @Test
    fun securePaymentLinkLogsInLiteAndTheBankTakesThePaymentSignedWithTheOfflineToken() {
        val app = LoggedIn()
        val payment = app.server.data.list("securePayments").first()
        val login = LoggedIn.next(securePaymentLink(payment), LoginActivity::class.java)
        type(app.server.data.customer()["PIN"] as String, login)
        val confirm = LoggedIn.next(login, TokenPSD2Activity::class.java)
        assertTrue(LoggedIn.texts(confirm).containsAll(listOf("Loja Exemplo", "3", ",10 €")))
        LoggedIn.tap(confirm, R.id.tv_boton_aceptar)
        LoggedIn.waitFor("the bank takes the signed payment") { payment["ESTADO"] == "ACEPTADA" }
    }

    /** [failures] wrong PINs, each retried from the error screen, then the right PIN: the normal login's overview. */
    private fun normalLoginAfter(failures: Int, controller: ActivityController<LoginActivity>, pin: String) {
        val login = controller.get()
        repeat(failures) {
            type("0000", login)
            LoggedIn.tap(LoggedIn.next(login, LoginErrorActivity::class.java), R.id.btnLoginErrorRetry)
            controller.pause().resume()
            LoggedIn.tap(login, R.id.ibPin)
        }
        type(pin, login)
        LoggedIn.next(login, OverviewActivity::class.java)
    }

    @Test
    fun liteAndAppToAppLoginsGiveWayToTheNormalLoginAfterTheirAllowedPinFailures() {
        val app = LoggedIn()
        val pin = app.server.data.customer()["PIN"] as String
        app.server.data.customer()["MAX_FALLOS_PIN"] = 5
        val link = securePaymentLink(app.server.data.list("securePayments").first())
        normalLoginAfter(LiteLoginIntegrator.INSTANCE!!.maxRetriesLoginLite(),
            Robolectric.buildActivity(LoginActivity::class.java, shadowOf(link).nextStartedActivity).setup(), pin)

        val appLink = appToAppLink(app.server.data.list("app2app").first())
        normalLoginAfter(3, Robolectric.buildActivity(LoginActivity::class.java, shadowOf(appLink).nextStartedActivity).setup(), pin)
    }

    @Test
    fun reinforcementLinkAsksForTheCameraAndOpensTheAppSettings() {
        val app = LoggedIn()
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("bank.example://permisos/refuerzo/camara"))).setup().get()
        val reinforcement = LoggedIn.next(link, ReinforcementPermissionsActivity::class.java)
        assertEquals(reinforcement.getString(R.string.activity_request_permissions_camera_title),
            reinforcement.findViewById<TextView>(R.id.requestAppPermissionsTitle).text.toString())
        LoggedIn.tap(reinforcement, reinforcement.getString(R.string.button_permissions_activate))
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(reinforcement).nextStartedActivity.action)
        assertTrue(reinforcement.isFinishing)
    }

    /** Another app's app-to-app link, opened on the device. */
    private fun appToAppLink(asking: Map<String, Any>) = Robolectric.buildActivity(DeepLinkActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(asking["AUTH_URL"] as String))).setup().get()

    @Test
    fun appToAppLoginAsksTheCustomerAndSendsTheAnswerBackToTheApp() {
        val server = BankServer.start()
        val asking = server.data.list("app2app").first()
        LoggedIn.enrol(server)
        val login = LoggedIn.next(appToAppLink(asking), LoginActivity::class.java)
        type(server.data.customer()["PIN"] as String, login)

        val consent = LoggedIn.next(login, App2AppActivity::class.java)
        val shown = LoggedIn.texts(consent)
        assertTrue(shown.any { it.contains(asking["APP_NAME"] as String) })
        assertTrue(shown.contains(((asking["APP_SCOPES"] as List<*>).first() as Map<*, *>)["DESCRIPCION"]))
        LoggedIn.tap(consent, R.id.btnAllow)
        var back: Intent? = null
        LoggedIn.waitFor("the app's return link opens") {
            back = back ?: shadowOf(consent).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            back != null
        }
        assertEquals(asking["URL_AUTORIZADA"], back!!.dataString)
        assertEquals("S", asking["AUTORIZADA"])
    }
}
