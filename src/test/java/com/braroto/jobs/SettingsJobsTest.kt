package com.braroto.jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServer
import com.braroto.R
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.settings.about.AboutDetailActivity
import com.braroto.features.settings.about.AboutMenuActivity
import com.braroto.features.settings.about.GenericInfoActivity
import com.braroto.features.settings.personalize.PersonalizeMenuActivity
import com.braroto.features.settings.personalize.adapters.TabsAdapter
import com.braroto.features.settings.personalize.fragments.ConfigureTabsDialogFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryOkFragment
import com.braroto.features.pinrecovery.fragments.Step3Fragment
import com.braroto.features.pinrecovery.fragments.Step6Fragment
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.personalize.changepin.activities.ChangePinSuccessActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.newdevice.NewDeviceActivity
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceWarningFragment
import com.braroto.provision.presentation.activity.ProvisionActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.open
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.type
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.CoreIntegrator
import com.elroro.coreui.commonui.AccessibilityActivity
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.features.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** PIN and device jobs from the program's start: forgotten-PIN recovery from login, change PIN and unlinking this device from the
 * security menu, the about and legal pages, the tab order and the language; the advertising page after login; the
 * overview's back twice to leave. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /** The drawer's item [item], then the screen it opens. */
    private fun <T : Activity> drawer(app: LoggedIn, item: Int, type: Class<T>): T {
        app.overview.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        return next(app.overview, type)
    }

    private fun security(app: LoggedIn) = drawer(app, R.id.nav_security, SecuritySettingsActivity::class.java)

    @Test
    fun forgottenPinRecoveredWithACardAndTheSmsCode() {
        val server = BankServer.start()
        val login = LoggedIn.atLogin(server)
        tap(login, R.id.llLoginRegainAccess)
        val recovery = next(login, PinRecoveryActivity::class.java)
        val shown = { recovery.supportFragmentManager.findFragmentById(R.id.flFragmentContainer) }
        tap(recovery, R.id.btnContinue)
        waitFor("the card's digits step") { shown() is Step3Fragment }
        // the card's last four digits, its expiry (MMYY), its CVV: then the bank sends the SMS code
        listOf("9010", "1228", "123").forEach {
            type(recovery.window.decorView, it)
            shadowOf(recovery).clickMenuItem(R.id.actionContinue)
            LoggedIn.idle()
        }
        waitFor("the SMS code step") { shown() is Step6Fragment }
        type(recovery.window.decorView, server.data.customer()["SMS_OTP"] as String)
        shadowOf(recovery).clickMenuItem(R.id.actionContinue)
        waitFor("the PIN recovered") { shown() is PinRecoveryOkFragment }
        assertNotEquals("2580", server.data.customer()["PIN"])
    }

    @Test
    fun pinChangedFromTheSecurityMenu() {
        val app = LoggedIn()
        val security = security(app)
        tap(security, security.getString(R.string.change_key_title))
        val change = next(security, ChangePinActivity::class.java)
        type(change.window.decorView, "2580")
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.botoneraContinuar))
        LoggedIn.idle()
        type(change.window.decorView, "135790")
        type(change.window.decorView, "135790")
        next(change, ChangePinSuccessActivity::class.java)
        assertEquals("135790", app.server.data.customer()["PIN"])
    }

    @Test
    fun thisDeviceUnlinkedThenProvisioningOpens() {
        val app = LoggedIn()
        val security = security(app)
        tap(security, security.getString(R.string.new_device_activity_title))
        val newDevice = next(security, NewDeviceActivity::class.java)
        tap(newDevice, R.id.btnContinue)
        LoggedIn.idle()
        shadowOf(newDevice).clickMenuItem(R.id.actionContinue)
        waitFor("the device unlinked") { newDevice.findViewById<View>(R.id.tvSalir)?.isShown == true }
        assertEquals("BAJA", app.server.data.list("devices").first()["ESTADO"])
        assertNull(CoreIntegrator.getPreferenceProvider().getForm("NACTIVA"))
        tap(newDevice, R.id.tvSalir)
        next(newDevice, ProvisionActivity::class.java)
    }

    @Test
    fun aRotationKeepsTheStepOfPinRecoveryAndOfUnlinkingTheDevice() {
        val app = LoggedIn()
        val security = security(app)
        tap(security, security.getString(R.string.new_device_activity_title))
        val newDevice = open(security, NewDeviceActivity::class.java)
        tap(newDevice.get(), R.id.btnContinue)
        LoggedIn.idle()
        newDevice.recreate()
        LoggedIn.idle()
        assertTrue(newDevice.get().supportFragmentManager.findFragmentById(R.id.flFragmentContainer) is NewDeviceWarningFragment)

        val recovery = Robolectric.buildActivity(PinRecoveryActivity::class.java).setup()
        tap(recovery.get(), R.id.btnContinue)
        waitFor("the card's digits step") { recovery.get().supportFragmentManager.findFragmentById(R.id.flFragmentContainer) is Step3Fragment }
        recovery.recreate()
        LoggedIn.idle()
        assertTrue(recovery.get().supportFragmentManager.findFragmentById(R.id.flFragmentContainer) is Step3Fragment)
    }

    @Test
    fun aboutThisAppAndTheLegalPageFromTheDrawer() {
        val app = LoggedIn()
        val about = drawer(app, R.id.nav_about, AboutMenuActivity::class.java)
        val menu = about.findViewById<View>(android.R.id.content)
        tap(menu, about.getString(R.string.title_activity_legal))
        assertTrue(about.getString(R.string.warning) in texts(next(about, GenericInfoActivity::class.java)))
        tap(menu, about.getString(R.string.title_activity_about_menu))
        assertTrue(about.getString(R.string.app_name) in texts(next(about, AboutDetailActivity::class.java)))
    }

    @Test
    fun tabsReorderedThenTheOverviewOpensWithThem() {
        val app = LoggedIn()
        val personalize = drawer(app, R.id.nav_customize_app, PersonalizeMenuActivity::class.java)
        tap(personalize, personalize.getString(R.string.personalize_tabs_order))
        val dialog = personalize.supportFragmentManager.findFragmentByTag("configuretabs") as ConfigureTabsDialogFragment
        // what dragging the first row onto the second does (TabTouchHelper.onMove)
        (dialog.requireView().findViewById<RecyclerView>(R.id.rvTabs).adapter as TabsAdapter).swap(0, 1)
        tap(dialog.requireView(), R.id.btnDialogDismissButton)
        val tabs = next(personalize, OverviewActivity::class.java).findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(R.string.tab_cards_name, R.string.tab_accounts_name, R.string.tab_loans_name).map { personalize.getString(it) },
            (0..2).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun languagePickedFromPersonaliseThenTheAppStartsAgainAtLoginInIt() {
        val app = LoggedIn()
        // from the overview: personalise -> language -> [language]; the app starts again at login
        fun pick(overview: OverviewActivity, shown: String, language: String): LoginActivity {
            overview.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_customize_app, 0)
            val personalize = next(overview, PersonalizeMenuActivity::class.java)
            assertEquals(shown, personalize.findViewById<TextView>(R.id.tvPersonalizeLanguageSelected).text.toString())
            tap(personalize, personalize.getString(R.string.language_dialog_title))
            val languages = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val names = (0 until languages.count).map { languages.getItemAtPosition(it).toString() }
            assertEquals(listOf("Español", "Português"), names)
            languages.performItemClick(languages.getChildAt(names.indexOf(language)), names.indexOf(language), 0)
            val login = next(personalize, LoginActivity::class.java) // the app's start once provisioned
            assertTrue(personalize.isFinishing)
            return login
        }
        val portuguese = pick(app.overview, "Español", "Português")
        assertEquals("pt", CoreIntegrator.getPreferenceProvider().getLanguage("none"))
        assertTrue("Toque para entrar" in texts(portuguese))
        LoggedIn.typePin(portuguese, app.server.data.customer()["PIN"] as String)
        val spanish = pick(next(portuguese, OverviewActivity::class.java), "Português", "Español")
        assertEquals("es", CoreIntegrator.getPreferenceProvider().getLanguage("none"))
        assertTrue("Pulsa para acceder" in texts(spanish))
    }

    @Test
    fun highContrastSwitchedOnInAccessibilityThenTheScreensTakeItAndOffAgain() {
        val app = LoggedIn()
        app.overview.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_customize_app, 0)
        val personalize = LoggedIn.open(app.overview, PersonalizeMenuActivity::class.java)
        val theme = { a: Activity -> shadowOf(a).callGetThemeResId() }
        assertEquals(R.style.Braroto, theme(personalize.get()))
        listOf(true to R.style.BrarotoContrast, false to R.style.Braroto).forEach { (on, style) ->
            tap(personalize.get(), R.id.llPersonalizeAccessibilityButton)
            val accessibility = LoggedIn.open(personalize.get(), AccessibilityActivity::class.java)
            tap(accessibility.get(), R.id.swContrast)
            assertEquals(style, theme(accessibility.get())) // the switch recreates its own screen
            assertEquals(on, accessibility.get().findViewById<SwitchCompat>(R.id.swContrast).isChecked)
            accessibility.pause().stop().destroy() // back to personalise, which takes it up on resume
            personalize.pause().resume()
            LoggedIn.idle()
            assertEquals(style, theme(personalize.get()))
        }
    }

    /** Login on a day the bank has an advertising page: the page, with the bank's address, comes before the overview. */
    private fun advertisingAfterLogin(): Pair<WebViewActivity, WebView> {
        val server = BankServer.start()
        val page = server.url + "/publicidad"
        server.data.customer()["PUBLICIDAD"] = mapOf("URL_PUBLICIDAD" to page, "JAVASCRIPT_ENABLED" to "S")
        val login = LoggedIn.atLogin(server)
        type(login.window.decorView, server.data.customer()["PIN"] as String)
        val ad = next(login, WebViewActivity::class.java)
        val web = ad.findViewById<WebView>(R.id.web_view)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        return ad to web
    }

    @Test
    fun advertisingPageAfterLoginThenContinueOpensTheOverview() {
        val (ad, _) = advertisingAfterLogin()
        shadowOf(ad).clickMenuItem(R.id.actionContinue)
        next(ad, OverviewActivity::class.java)
    }

    @Test
    fun advertisingPagesPhoneLinkOpensTheDialerAndOtherLinksStayInThePage() {
        val (ad, web) = advertisingAfterLogin()
        val links = shadowOf(web).webViewClient
        assertFalse(links.shouldOverrideUrlLoading(web, "http://127.0.0.1/more"))
        assertTrue(links.shouldOverrideUrlLoading(web, "tel:+351210000000"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(ad).nextStartedActivity.action)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun backOnceWarnsThenBackAgainLeavesTheOverview() {
        val app = LoggedIn()
        app.overview.onBackPressed()
        assertEquals(app.overview.getString(R.string.toxo_confirm_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(app.overview.isFinishing)
        app.overview.onBackPressed()
        assertTrue(app.overview.isFinishing)
    }
}
