/*
 * Takes the user through locking a card in two steps: LockCardFragment for choosing a reason, then
 * LockCardConfirmationFragment pushed onto the back stack. The continue action moves to
 * confirmation only when the view model holds a reason, and otherwise tints the reason icon red.
 * Back first pops the confirmation step, restoring the status bar color and toolbar, before it
 * leaves the activity. A handled lock response closes this screen and opens the OK screen.
 */
package com.braroto.features.cards

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.ActivityLockCardBinding
import com.braroto.features.cards.fragments.LockCardConfirmationFragment
import com.braroto.features.cards.fragments.LockCardFragment
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.ColorUtils

class LockCardActivity : BaseViewModelActivity<LockCardViewModel>() {

    companion object {
        /**
         * Intent extra key for the Serializable CardModel of the card to lock.
         */
        const val PARAM_CARD = "LockCardActivity.PARAM_CARD"
    }

    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLockCardBinding>(this, R.layout.activity_lock_card)
        val mViewModel = ViewModelProviders.of(this).get(LockCardViewModel::class.java)
        this.mViewModel = mViewModel
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        if (intent.hasExtra(PARAM_CARD)) {
            // Cast to a non-null CardModel, so a null value stored under this key throws.
            mViewModel.setupCardData(intent.getSerializableExtra(PARAM_CARD) as CardModel)
        }

        // The first fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it. Only the toolbar has to be set up again.
        if (savedInstanceState == null) {
            setupFragment()
        } else {
            setupToolbar()
        }
        setObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.actionContinue -> {
            AnalyticsUtil.registerEvent("AccItemTarjetaBlockCardContinuar")

            // A null reason means none has been chosen yet, so the confirmation step is not shown.
            if (mViewModel.reason.value != null) {
                confirmRequest()
            } else {
                // The red filter is not cleared anywhere in this class once set.
                findViewById<ImageView>(R.id.imgReason).setColorFilter(Color.RED)
            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With an empty back stack the default handling closes the activity; otherwise only the
        // confirmation step is popped.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            backstack()
        }
    }

    internal fun setupFragment() {
        supportFragmentManager?.beginTransaction()?.add(R.id.flFragmentContainer, LockCardFragment())?.commit()
        setupToolbar()
    }

    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.lock_card_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    fun confirmRequest() {
        supportFragmentManager?.beginTransaction()?.replace(R.id.flFragmentContainer, LockCardConfirmationFragment())?.addToBackStack(null)?.commit()

    }

    fun backstack() {
        // Window.statusBarColor exists only from Lollipop on, so the color is set just on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ColorUtils.getBrarotoBlue(this)
        }

        // After the pop, the toolbar's title and up button are set again.
        supportFragmentManager?.popBackStack()
        setupToolbar()
    }

    private fun setObservables() {
        // A null value, or a null from getContentIfNotHandled, does nothing. Otherwise the
        // activity finishes and opens the OK screen with the base-screen action.
        mViewModel.lockCardResponse.observe(this, Observer {
            it?.let {
                it.getContentIfNotHandled()?.let {
                    finish()
                    startActivity(IntentHelper.okActivity(this, ModelAction.Acciones.BASE_SCREEN_ACTION))
                }
            }

        })
    }
}
