/*
 * Hosts the payment-method flow. onCreate attaches the view model, passes it the card from the
 * launching intent when one is given, adds PaymentMethodFragment on first creation, then
 * subscribes to the view model's success event. When that event delivers content, the activity
 * finishes and opens the screen built by IntentHelper.okActivity, with the response text as its
 * message. Back presses pop stacked fragments first and leave the activity only when the back
 * stack is empty.
 */
package com.braroto.features.paymentmethod

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.cards.models.CardModel
import com.braroto.features.paymentmethod.fragments.PaymentMethodFragment
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.errorhandling.OkErrorModel

class PaymentModalityActivity : BaseViewModelActivity<PaymentModalityViewModel>() {

    var continueBtn: MenuItem? = null
    override var hasActionBar = false

    companion object {
        /**
         * This is the intent extra key. Its value must be a Serializable CardModel, because
         * onCreate casts it directly.
         */
        const val PARAM_CARD = "PaymentModalityActivity.PARAM_CARD"
    }

    private fun setupFragment() {
        // The fragment is added without addToBackStack, so it is not counted by
        // backStackEntryCount in onBackPressed.
        supportFragmentManager?.beginTransaction()
                ?.add(R.id.flFragmentContainer, PaymentMethodFragment())
                ?.commit()
    }

    override fun onBackPressed() {
        // Fragments pushed onto the back stack are popped one at a time before the default back
        // action closes the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)

        mViewModel = ViewModelProviders.of(this).get(PaymentModalityViewModel::class.java)

        if (intent.hasExtra(PARAM_CARD)) {
            // The card is set on the view model before the fragment is added and before the
            // observers attach.
            mViewModel.setupCardData(intent.getSerializableExtra(PARAM_CARD) as CardModel)
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) setupFragment()
        setObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        continueBtn = menu?.findItem(R.id.actionContinue)
        // The item starts hidden here, and continueBtn stays null until the menu has been created.
        continueBtn?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow closes the activity directly, skipping the fragment back stack that
            // onBackPressed pops.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun setObservables() {
        mViewModel.apply {
            // The lambda acts only when getContentIfNotHandled returns non-null content.
            requestSuccessEvent.observe(this@PaymentModalityActivity, Observer { it?.getContentIfNotHandled()?.let { response ->
                this@PaymentModalityActivity.finish()
                // finish is called first, yet the new screen still opens, because finishing takes
                // effect only after this callback returns.
                this@PaymentModalityActivity.startActivity(
                        IntentHelper.okActivity(this@PaymentModalityActivity, ModelAction.Acciones.BASE_SCREEN_ACTION, OkErrorModel(msg = response.text))
                )
            }})
        }
    }
}
