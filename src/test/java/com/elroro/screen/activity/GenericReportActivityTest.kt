package com.elroro.screen.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.braroto.features.overview.OverviewActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.daldaria.DomiciliacionesActivity
import com.quataro.AccountsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The report screens' base (here the account's direct debits, from the program's start): while the bank's call runs
 * the legacy wait dialog shows; a KO ends it and shows the bank's message, and its OK leaves by the answer's action
 * (back to the main menu: the overview).
 */
@RunWith(RobolectricTestRunner::class)
class GenericReportActivityTest {

    @Test
    fun aReportsKoShowsTheBanksMessageThenGoesBackToTheOverview() {
        val app = LoggedIn()
        tap(app.overview, "Conta à ordem")
        val account = next(app.overview, AccountsActivity::class.java)
        account.findViewById<ViewPager>(com.quataro.R.id.vpAccounts).currentItem = 1
        LoggedIn.idle()
        app.server.endLogins()
        tap(account, account.getString(com.braroto.R.string.title_Domiciliaciones))
        val debits = next(account, DomiciliacionesActivity::class.java)

        val text = app.server.data.message("SESION_NO_INICIADA")["text"] as String
        waitFor("the bank's message") { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }
        assertTrue(debits.loadingDialog in ShadowDialog.getShownDialogs())
        assertFalse(debits.loadingDialog.isShowing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(debits, OverviewActivity::class.java)
    }
}
