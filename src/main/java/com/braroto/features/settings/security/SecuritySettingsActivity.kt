/*
 * Security settings screen. onCreate sets the layout and an action bar with an up arrow and a
 * title. onResume refreshes the fingerprint row each time the screen comes back, so changes made
 * on the fingerprint setup screen show up on return. Each method that takes a View starts a screen
 * built by IntentHelper; all of them except open banking first record an analytics event.
 */
package com.braroto.features.settings.security

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity
import com.elroro.utils.FingerprintUtils

class SecuritySettingsActivity : BaseActivity() {

    override var TAG: String? = "Security"

    /**
     * Two checks decide the row. If the device is not configured for fingerprint, the whole row is
     * hidden. If it is configured, the row shows an active icon, green text and "active" when the
     * device is ready for fingerprint auth. Otherwise it shows an inactive icon, red text and
     * "inactive".
     */
    private fun showIsFigerprintActivated() {
        if (FingerprintUtils.isDeviceConfiguredForFingerprint(this)) {
            findViewById<LinearLayout>(R.id.llSecuritySettingsFingerprintButton).visibility = View.VISIBLE

            val messageText: String
            val fingerpringResource: Int
            val colorId: Int
            if (FingerprintUtils.isDeviceReadyForFingerprintAuth(this)) {
                messageText = resources.getString(R.string.active)
                fingerpringResource = R.drawable.ic_fingerprint_active_icon
                colorId = R.color.braroto_green
            } else {
                messageText = resources.getString(R.string.inactive)
                fingerpringResource = R.drawable.ic_fingerprint_desactive_icon
                colorId = R.color.braroto_red
            }

            findViewById<AppCompatImageView>(R.id.ivSecurityFingerprintIcon).setImageDrawable(getDrawable(fingerpringResource))
            findViewById<TextView>(R.id.ivSecurityIsFingeprintActiveText).setTextColor(ContextCompat.getColor(this, colorId))
            findViewById<TextView>(R.id.ivSecurityIsFingeprintActiveText).text = messageText
        } else {
            findViewById<LinearLayout>(R.id.llSecuritySettingsFingerprintButton).visibility = View.GONE
        }
    }

    fun loadChangePinWizard(view: View) {
        registerEvent("AccItemProfileSeguridadCambiarClave")
        startActivity(IntentHelper.changePinActivityIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_settings)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.navigation_nav_security)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes this activity instead of navigating to a parent screen.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called here rather than in onCreate so the state is read again whenever the user comes
        // back.
        showIsFigerprintActivated()
    }

    fun startFingerprintSettings(view: View) {
        registerEvent("AccItemProfileSeguridadAccesoConBio")
        startActivity(IntentHelper.fingerprintSetupActivityIntent(this))
    }

    fun startNewDevice(view: View) {
        registerEvent("AccItemProfileSeguridadNewDevice")
        startActivity(IntentHelper.newDeviceActivityIntent(this))
    }

    fun startOpenBankingSettings(view: View) {
        // Unlike the other handlers, this one records no event before starting the screen.
        startActivity(IntentHelper.getOpenBankingActivity(this))
    }
}
