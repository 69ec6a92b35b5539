/*
 * Sets up the account-personalizing screen and closes it when the shared view model signals an
 * outcome. onCreate sets the layout, gives the action bar a title and an up arrow, and gets the
 * activity-scoped PersonalizeAccountsViewModel that the fragments also use. On a fresh start it
 * shows the list fragment. It then observes two one-shot events: resultOk clears the back stack,
 * calls the navigation helper's ok and finishes, while finish only closes the activity.
 */
package com.quataro.config

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quataro.R
import com.quataro.config.fragments.PersonalizeAccountsListFragment
import com.quataro.config.viewmodels.PersonalizeAccountsViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.CoreUtils

class PersonalizeAccountsActivity : BaseViewModelActivity<PersonalizeAccountsViewModel>() {

    override var TAG: String? = "ConfigureAccounts"

    /**
     * Uses replace without adding to the back stack, so the list is the root entry. Runs only on the
     * first onCreate, so after recreation the restored fragment is kept.
     */
    private fun navigateToFirstFragment() {

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flFragmentContainer, PersonalizeAccountsListFragment())
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personalize_accounts)

        supportActionBar?.title = resources.getString(R.string.presonalize_menu_accounts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Scoping the view model to this activity makes fragments that call
        // ViewModelProviders.of(activity) get this same instance.
        mViewModel = ViewModelProviders.of(this).get(PersonalizeAccountsViewModel::class.java)

        if (savedInstanceState == null) {
            navigateToFirstFragment()
        }

        mViewModel.resultOk.observe(this, Observer {
            // Comparing with true means a null event, or content that is null or false, triggers
            // nothing.
            if (it?.getContentIfNotHandled() == true) {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                CoreUtils.navigation().ok(this)
                finish()
            }
        })

        mViewModel.finish.observe(this, Observer {
            if (it?.getContentIfNotHandled() == true) {
                finish()
            }
        })
    }

    /**
     * The up arrow closes the activity. The method returns false in every case, including after
     * handling home.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        val id = item?.itemId
        when (id) {
            android.R.id.home -> {
                finish()
            }
        }
        return false
    }
}
