/*
 * Shows ProvisionSMSHelpFragment under an action bar with a close icon and a help title. It closes
 * itself when the view model's finishedEvent delivers unhandled content or when that icon, the
 * home item, is tapped. The view model required by the base class is supplied here as a
 * Koin-provided instance.
 */
package com.braroto.provision.presentation.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer

import com.braroto.provision.R
import com.braroto.provision.presentation.fragments.ProvisionSMSHelpFragment
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseKoinActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvisionSMSHelpActivity : BaseKoinActivity<ProvisionSMSHelpViewModel>() {
    override val mViewModel: ProvisionSMSHelpViewModel by viewModel()

    private fun setupFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flFragmentContainer, ProvisionSMSHelpFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision_sms_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24px)
        supportActionBar?.title = resources.getString(R.string.help)
        observeLoading()

        mViewModel.finishedEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                finish()
            }
        })
        // Runs on every onCreate, so after recreation a fresh help fragment replaces whichever one
        // the fragment manager restored.
        setupFragment()
    }

    /**
     * The close icon set in onCreate is the home item; other items fall to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
