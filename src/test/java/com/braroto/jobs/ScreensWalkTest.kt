package com.braroto.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bankserver.BankServer
import com.belvara.InBankTransfersActivity
import com.braroto.R
import com.braroto.features.cards.CardsActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.provision.presentation.activity.ProvisionActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.idleFor
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.google.android.material.tabs.TabLayout
import com.meldanex.home.HomePerfilActivity
import com.obberen.presentation.activity.LoansCreditsActivity
import com.quataro.AccountsActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On a phone of 360 by 740 dp, the screens a user reaches by touch from the program's first screen: each
 * shown control and text has a size and lies on the screen (or in a scrolling parent), and each touch reaches its view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensWalkTest {

    /**
     * Fails on a shown control or text under [root] that is 0 px in a parent with a size (unless code hid all it holds), or lies
     * off the screen outside a scrolling parent.
     */
    private fun usable(screen: String, root: View) {
        val (width, height) = root.rootView.width to root.rootView.height
        fun check(view: View, scrolled: Boolean) {
            if (!view.isShown || (view.parent as? ViewPager)?.let { view.left != it.currentItem * it.width } == true) return // a page not in view
            if (view.isClickable || view is TextView && view.text.isNotBlank()) {
                val name = LoggedIn.name(view)
                val at = IntArray(2).also(view::getLocationOnScreen)
                val parent = view.parent as View // a parent that code collapses takes its views with it, as a box its content
                val emptied = view is ViewGroup && view.childCount > 0 && (0 until view.childCount).all { view.getChildAt(it).visibility == View.GONE }
                assertTrue("$screen: $name has a size (${view.width}x${view.height})",
                    view.width > 0 && view.height > 0 || parent.width == 0 || parent.height == 0 || emptied)
                assertTrue("$screen: $name lies on the screen (${at.toList()})", scrolled ||
                    at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= width && at[1] + view.height <= height)
            }
            val scrolls = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView || view is AbsListView ||
                view is RecyclerView || view is ViewPager
            if (view is ViewGroup) (0 until view.childCount).forEach { check(view.getChildAt(it), scrolled || scrolls) }
        }
        check(root, false)
    }

    private fun usable(activity: Activity) = usable(activity.javaClass.simpleName, activity.window.decorView)

    @Test
    fun fromTheFirstScreenEachControlHasASizeOnTheScreenAndTakesItsTouch() {
        val server = BankServer.start()
        val customer = server.data.customer()
        val provision = next(Robolectric.buildActivity(StartActivity::class.java).setup().get(), ProvisionActivity::class.java)
        usable(provision)
        tap(provision, R.id.btnYes)
        usable(provision)
        provision.findViewById<EditText>(R.id.provisionCardNumberEdiText).setText(customer["ALIAS"] as String)
        provision.findViewById<EditText>(R.id.provisionPinEditText).setText(customer["PIN"] as String)
        tap(provision, R.id.btnContinue)
        waitFor("the SMS code step") { provision.findViewById<View>(R.id.etSmsCode) != null }
        usable(provision)
        provision.findViewById<EditText>(R.id.etSmsCode).setText(customer["SMS_OTP"] as String)
        waitFor("the code is accepted") { provision.findViewById<View>(R.id.provisionCorrectPinTextView)?.visibility == View.VISIBLE }
        idleFor(1000)
        waitFor("the success step") { provision.findViewById<View>(R.id.provisionFinalIconImageView) != null }
        usable(provision)
        tap(provision, R.id.btnContinue)

        val login = next(provision, LoginActivity::class.java)
        usable(login)
        LoggedIn.typePin(login, customer["PIN"] as String)
        val overview = next(login, OverviewActivity::class.java)
        val tabs = overview.findViewById<TabLayout>(R.id.tabLayout)
        // each tab, and the detail its first row's first button opens (accounts, cards, loans); an account's transfer
        val details = listOf(R.id.rvAccounts to AccountsActivity::class.java, R.id.rvCards to CardsActivity::class.java,
            com.obberen.R.id.rvLoans to LoansCreditsActivity::class.java)
        (0 until tabs.tabCount).forEach {
            tap(tabs.getTabAt(it)!!.view)
            idleFor(500)
            usable("${overview.javaClass.simpleName} tab $it", overview.window.decorView)
            val (list, detail) = details.getOrNull(it) ?: return@forEach
            val rows = overview.findViewById<RecyclerView>(list)
            waitFor("the rows of tab $it") { rows.findViewHolderForAdapterPosition(0) != null }
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            tap(row.findViewById<View>(R.id.btnAccountMovements) ?: row.findViewById(com.obberen.R.id.cvLoan))
            usable(next(overview, detail))
            if (it == 0) {
                tap(row.findViewById<View>(R.id.btnFirstOperation))
                usable(next(overview, InBankTransfersActivity::class.java))
            }
        }
        tap(overview, R.id.actionCorrespondencia)
        val mailbox = next(overview, ECorrespondenciaActivity::class.java)
        val messages = mailbox.findViewById<RecyclerView>(com.zenrivan.R.id.rv_correspondencia)
        waitFor("the mailbox's rows") { (messages.adapter?.itemCount ?: 0) > 0 }
        usable(mailbox)

        // the drawer from the toolbar's button, and the screens and the dialog of its items
        val toolbar = overview.findViewById<Toolbar>(R.id.toolbar)
        listOf(R.id.nav_security to SecuritySettingsActivity::class.java, R.id.nav_client_profile to HomePerfilActivity::class.java,
            R.id.nav_logout to null).forEach { (item, screen) ->
            tap((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
            overview.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false) // no frames draw its slide here
            idle()
            usable("drawer", overview.findViewById(R.id.navView))
            tap(overview, item)
            if (screen != null) usable(next(overview, screen)) else usable("exit dialog", ShadowDialog.getLatestDialog().window!!.decorView)
        }
    }
}
