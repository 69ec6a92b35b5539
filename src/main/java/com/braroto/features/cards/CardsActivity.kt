/*
 * Hosts the card detail screen. onCreate reads an optional CardNavigation extra, loads its cards
 * into CardsViewModel, and picks the start page or opens the config panel before placing
 * CardDetailFragment. LiveData observers turn view-model flags into launched activities. The
 * filter button feeds the chosen dates to the view model's search. Back and Up both close the
 * config panel first when it is shown.
 */
package com.braroto.features.cards

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityCardsBinding
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.fragments.CardDetailFragment
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Serves as the fragment's FabVisibilityListener and as the OperationListener that starts
 * operation intents.
 */
class CardsActivity : BaseViewModelActivity<CardsViewModel>(), CardDetailFragment.FabVisibilityListener, OperationListener {

    companion object {
        const val CARD_NAVIGATION = "CardsActivity.CardNavigation"
    }

    /**
     * Tab index last chosen in the movement filter, passed back so the next filter dialog opens on
     * it; -1 until the first choice.
     */
    var selectedPeriod = -1
    /**
     * Dates from the last filter choice, handed to the dialog when it is shown again; null until
     * then.
     */
    var rememberedMovementFilterDates: MovementFilterPeriodDates? = null

    /**
     * Replaces the content of flFragmentContainer with a new CardDetailFragment; vpIndex is 1 for
     * the more-operations entry and 0 otherwise.
     */
    private fun setupFragment(vpIndex: Int) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            if (transaction != null) {
                val transaction1 = transaction.replace(R.id.flFragmentContainer, CardDetailFragment.newInstance(vpIndex))
                if (transaction1 != null) {
                    transaction1.commit()
                }
            }
        }
    }

    private fun setupObservables() {
        mViewModel.requestPinEvent.observe(this, Observer<Event<String?>> { eventHandle ->
            val cardId = eventHandle?.getContentIfNotHandled()
            // getContentIfNotHandled yields the card id once, so a re-delivered event does not
            // open the PIN screen twice.
            if (cardId != null) {
                this.startActivity(IntentHelper.requestPinIntent(this, cardId))
            }
        })
        mViewModel.lockCardSelected.observe(this, Observer<Boolean> {
            if (it != null && it) {
                this.startActivity(IntentHelper.lockCardIntent(this, mViewModel.selectedCard.value))
                // Resetting the flag after launching keeps a later emission or re-observation from
                // opening the lock screen again; the limit flag below is reset the same way.
                mViewModel.lockCardSelected.value = false
            }
        })
        mViewModel.changeCardLimitSelected.observe(this, Observer<Boolean> {
            if (it != null && it) {
                this.startActivity(IntentHelper.changeLimitCardIntent(this, mViewModel.selectedCard.value))
                mViewModel.changeCardLimitSelected.value = false
            }
        })
    }

    /**
     * Called back by CardDetailFragment to show or hide the movement filter button.
     */
    override fun changeFabVisibility(visible: Boolean) {
        if (visible) findViewById<FloatingActionButton>(R.id.fabFilterMovements).show()
        else findViewById<FloatingActionButton>(R.id.fabFilterMovements).hide()
    }

    override fun executeOperation(operation: OperationModel) {
        // A read-only operation only shows an error popup and never starts its action intent.
        if (operation.readOnly) {
            showDialogError(PopupModel(getString(R.string.read_only_mode_title),
                    getString(R.string.read_only_mode_description)))
            return
        }

        this.startActivity(operation.action)
    }

    public override fun onBackPressed() {
        // An open config panel is closed first; only a false value falls through to the default
        // back handling, and a null value makes the press do nothing.
        val isConfigVisible = mViewModel.configVisible.value
        if (isConfigVisible != null) {
            if (isConfigVisible) {
                mViewModel.toggleConfigVisibility(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cards)

        val binding: ActivityCardsBinding = DataBindingUtil.setContentView(this, R.layout.activity_cards)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        mViewModel = ViewModelProviders.of(this).get(CardsViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        mViewModel.imageHelper = CardImageHelper(this)

        var vpIndex = 0
        val intent = getIntent()
        val extras = intent.extras
        // Without the extra, the screen starts on page 0 and no card data is set here.
        if (extras != null && intent.hasExtra(CARD_NAVIGATION)) {
            // The cast throws if the stored value is not a CardNavigation.
            val cardNavigation = extras.getSerializable(CARD_NAVIGATION) as CardNavigation
            mViewModel.setupCardData(cardNavigation.cardList, cardNavigation.index)

            // Only two actions change the start: MoreOperations opens page 1 and Config shows the
            // config panel, while Activation, Movements and unknown values keep page 0.
            when (cardNavigation.action) {
                CardNavigation.CARD_MORE_OPERATIONS -> {
                    vpIndex = 1
                }
                CardNavigation.CARD_CONFIG -> {
                    mViewModel.toggleConfigVisibility(true)
                }
            }
        }
        setupFragment(vpIndex)
        setupObservables()

        // Each tap builds a new filter dialog, seeded with the remembered tab and dates.
        findViewById<FloatingActionButton>(R.id.fabFilterMovements).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val b = MovementFilterFragment()
                b.setOnGetPeriodDatesListener(object : MovementFilterFragment.OnGetPeriodDatesListener {
                    override fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedTabIndex: Int) {
                        // Stores the chosen tab, closes the dialog, searches with the chosen
                        // dates, which may be null, and keeps them for the next tap.
                        selectedPeriod = selectedTabIndex
                        b.dismiss()

                        mViewModel.performSearch(filterPeriodDates)

                        rememberedMovementFilterDates = filterPeriodDates
                    }
                })

                val fragmentManager = supportFragmentManager
                b.show(fragmentManager, "", selectedPeriod, rememberedMovementFilterDates)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_card_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var handled = true

        when (id) {
            // Up mirrors onBackPressed but finishes the activity instead of running the default
            // back handling; a null value does nothing while the item still counts as handled.
            android.R.id.home -> {
                val isConfigVisible = mViewModel.configVisible.value
                if (isConfigVisible != null) {
                    if (isConfigVisible) {
                        mViewModel.toggleConfigVisibility(false)
                    } else {
                        finish()
                    }
                }
            }
            // Called with no argument, unlike the explicit true and false used elsewhere.
            R.id.configCards -> mViewModel.toggleConfigVisibility()
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }
}
