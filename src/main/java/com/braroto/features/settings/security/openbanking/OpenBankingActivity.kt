/*
 * Shows the open-banking settings screen with a back arrow and a title. Three option handlers
 * start the beneficiaries flow, the frequent-operations flow or the consent flow.
 */
package com.braroto.features.settings.security.openbanking

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.braroto.R
import com.braroto.consentimientos.activityaction.AgregacionActivyAction
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity

class OpenBankingActivity : BaseActivity() {
    override var TAG: String? = "OpenBanking"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_open_banking)

        loadToolbar()
    }

    private fun loadToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.presonalize_open_bank)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * These option methods are public and take a View, which is the signature Android needs for
     * android:onClick handlers declared in a layout. Beneficiaries and frequent operations open
     * new activities, while consents run AgregacionActivyAction.
     */
    fun optionBeneficiarios(view: View) {
        startActivity(IntentHelper.getBeneficiariesActivity(this))
    }

    fun optionFrecuentOperations(view: View) {
        startActivity(IntentHelper.getFrecuentOperationActivity(this))
    }

    fun optionConsentimientos(view: View) {
        AgregacionActivyAction(this).execute()
    }
}
