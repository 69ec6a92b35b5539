/*
 * Lets the user request a card PIN. onCreate first gets the view model, then copies the card
 * number and the activation flag from the intent extras into it. Next it sets up the toolbar and
 * fragment, and last it starts observing the response. setupFragment must run after the extras are
 * read, because the toolbar title depends on cardActivation. The continue menu action checks the
 * CVV before calling acceptOperation. When a PIN response arrives, this screen finishes and an OK
 * screen shows the PIN text.
 */
package com.braroto.features.cards

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityRequestPinBinding
import com.braroto.features.cards.fragments.RequestPinFragment
import com.braroto.features.cards.models.PantallaPinModel
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.errorhandling.OkErrorModel
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreutils.ColorUtils

class RequestPinActivity : BaseViewModelActivity<CardPinRequestViewModel>() {

    override var hasActionBar = false

    /**
     * Intent extra keys: PARAM_CARD_NUM is read as a String and CARD_ACTIVATION as a Boolean.
     */
    companion object {
        const val PARAM_CARD_NUM: String = "RequestPinActivity.PARAM_CARD_NUM"
        const val CARD_ACTIVATION = "CARD_ACTIVATION"
    }

    /**
     * Builds "titulo: pin" only when titulo is non-null and not blank. For example, titulo "PIN"
     * with pin "1234" gives "PIN: 1234", and a blank titulo gives just "1234".
     */
    private fun getTextForPIN(pantalla: PantallaPinModel): String {
        val text = StringBuilder()

        pantalla.titulo?.let {
            if (it.isNotBlank()) {
                text.append(pantalla.titulo)
                text.append(": ")
            }
        }

        text.append(pantalla.pin)

        return text.toString()
    }

    private fun setupObservables() {

        // The block runs only when getContentIfNotHandled returns non-null content.
        mViewModel.pinResponse.observe(this, Observer
            { event ->
                event?.getContentIfNotHandled()?.let { cardPinResponse ->
                    finish()
                    // finish() is called before the OK screen starts, so going back from the OK
                    // screen does not return to this form.
                    IntentHelper.okActivity(this, null, OkErrorModel(null, getTextForPIN(cardPinResponse.pantalla))).run(this::startActivity)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_request_pin)
        val binding: ActivityRequestPinBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_pin)

        // The view model must exist before the extras below are written into it.
        mViewModel = ViewModelProviders.of(this).get(CardPinRequestViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        // The bundle itself may be null here, so the null check inside is what guards the reads.
        intent?.extras.let { bundle ->
            if (bundle != null) {
                if (intent.hasExtra(PARAM_CARD_NUM)) {
                    val cardNum = bundle.getString(PARAM_CARD_NUM)
                    // The card number is stored only when cardPinRequest already holds a value. If
                    // it is empty, the number is dropped.
                    mViewModel.cardPinRequest.value?.tarjeta = cardNum
                }

                if (intent.hasExtra(CARD_ACTIVATION)) {
                    mViewModel.cardActivation = bundle.getBoolean(CARD_ACTIVATION)
                }
            }
        }

        // This must come after the extras are read, because the title uses cardActivation.
        setupFragment()
        setupObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.actionContinue -> {
                // The event is logged on every tap, including taps where the CVV check fails.
                registerEvent("AccItemTarjetaRequestPINConfirmar")
                // A null or empty CVV turns the icon and the field tint red and skips
                // acceptOperation. Either way the tap counts as consumed.
                if (mViewModel.cardPinRequest.value?.ccv2 == null || mViewModel.cardPinRequest.value?.ccv2.toString().isEmpty()) {
                    findViewById<ImageView>(R.id.ivCVV).setColorFilter(ColorUtils.getBrarotoRed(this))
                    ViewCompat.setBackgroundTintList(findViewById<ClearableEditText>(R.id.etCVV), ColorStateList.valueOf(ColorUtils.getBrarotoRed(this)))
                } else {
                    mViewModel.acceptOperation()
                }

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Makes the toolbar the action bar and picks the activation title or the PIN title. It then
     * puts a new RequestPinFragment in the container with replace, so the container holds only
     * that fragment.
     */
    internal fun setupFragment() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(if (mViewModel.cardActivation) R.string.card_activation_title else R.string.pin_request_title )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.beginTransaction()
                .replace(R.id.flFragmentContainer, RequestPinFragment())
                .commit()
        supportActionBar?.show()
    }
}
