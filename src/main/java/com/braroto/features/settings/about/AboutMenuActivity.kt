/*
 * Shows the About menu and opens the screen each of its entries leads to. Two entries open the
 * about-detail screen or an external browser page. Two more open GenericInfoActivity, passing a
 * bundle of title, warning heading, body text and screen name under that class's key constants.
 * The About-detail and Legal entries and each onStart also log analytics events.
 */
package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.coreui.base.BaseActivity
import com.elroro.utils.ActivityUtils

class AboutMenuActivity : BaseActivity() {

    fun navigateToAbout(view: View) {
        AnalyticsUtil.registerEvent("AccItemProfileAcercaDeEstaApp")
        startActivity(IntentHelper.aboutDetailActivityIntent(this))
    }

    fun navigateToFGD(view: View) {
        // FGD and Legal build the same four extras and differ only in string resources and screen
        // name.
        val intent = IntentHelper.genericInfoActivityIntent(this)
        val bundle = Bundle()
        bundle.putString(GenericInfoActivity.TITLE, resources.getString(R.string.title_activity_fgd))
        bundle.putString(GenericInfoActivity.CONTENT_TITLE, resources.getString(R.string.warning))
        // String.format with no arguments still processes the format string, so a %% in the
        // resource comes out as a single %.
        bundle.putString(GenericInfoActivity.CONTENT_BODY, String.format(resources.getString(R.string.fgd_content_body)))
        bundle.putString(GenericInfoActivity.ACTIVITY_NAME, GenericInfoActivity.NAME_FGD)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun navigateToLegal(view: View) {
        AnalyticsUtil.registerEvent("AccItemProfileAcercaDeLegal")
        val intent = IntentHelper.genericInfoActivityIntent(this)
        val bundle = Bundle()
        bundle.putString(GenericInfoActivity.TITLE, resources.getString(R.string.title_activity_legal))
        bundle.putString(GenericInfoActivity.CONTENT_TITLE, resources.getString(R.string.warning))
        // The legal body template is filled with the privacy URL and then the privacy email.
        // GenericInfoActivity renders the result as HTML with clickable links.
        bundle.putString(GenericInfoActivity.CONTENT_BODY, String.format(resources.getString(R.string.legal_content_body),
                resources.getString(R.string.about_privacy_url_1),
                resources.getString(R.string.about_privacy_email_1)))
        bundle.putString(GenericInfoActivity.ACTIVITY_NAME, GenericInfoActivity.NAME_LEGAL_WARNING)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun navigateToPARI(view: View) {
        ActivityUtils.startActivityBrowser(this, getString(R.string.url_activity_pari))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_activity_about_menu)
    }

    /**
     * onStart also runs when returning from any of the screens opened here, so the screen hit is
     * logged again each time.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsUtil.registerScreenHit("About")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up arrow simply finishes this activity, and returning true marks the event as
            // consumed.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
