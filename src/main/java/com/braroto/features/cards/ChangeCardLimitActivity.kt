/*
 * Shows a form for changing a card's daily ATM, internet and purchase limits and sends the change
 * through ChangeCardLimitViewModel. onCreate binds the layout to the view model, loads the card
 * passed in the intent, places ChangeCardLimitFragment in the container and starts observing the
 * response. The continue menu action runs validateFields. That method first clears old error
 * styling, then either flags all three fields when none is filled or flags each limit above the
 * card's maximum. Only a form that passes triggers changeLimitsCardRequest, and a handled response
 * closes this screen and opens the OK screen.
 */
package com.braroto.features.cards

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.ActivityChangeCardLimitBinding
import com.braroto.features.cards.fragments.ChangeCardLimitFragment
import com.braroto.features.cards.fragments.LockCardConfirmationFragment
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.CurrencyUtils

/**
 * Activity que maneja el cambio de limites de la tarjeta
 * @property hasActionBar
 **/
class ChangeCardLimitActivity : BaseViewModelActivity<ChangeCardLimitViewModel>() {

    companion object {
        /**
         * Intent extra key under which callers pass the CardModel as a Serializable; onCreate
         * reads it only when the extra is present.
         */
        const val PARAM_CARD = "ChangeLimitsCard.PARAM_CARD"
    }


    /**
     * Set to false; the action bar shown here is the layout's own Toolbar, installed in
     * setupToolbar.
     */
    override var hasActionBar: Boolean = false

    /**
     * Método override activity
     * @param savedInstanceState
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChangeCardLimitBinding>(this, R.layout.activity_change_card_limit)
        val mViewModel = ViewModelProviders.of(this).get(ChangeCardLimitViewModel::class.java)
        // The view model is stored in the inherited field so that onOptionsItemSelected,
        // validateFields and setObservables all work on this same instance.
        this.mViewModel = mViewModel
        // A lifecycle owner is needed so that LiveData used in the layout's binding expressions
        // updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        if (intent.hasExtra(PARAM_CARD)) {
            // The cast is to a nullable type, so a null extra reaches setupCardData as null
            // instead of throwing here.
            mViewModel.setupCardData(intent.getSerializableExtra(PARAM_CARD) as CardModel?)
        }

        // Runs on every creation, including recreation, so the restored fragment is replaced by a
        // fresh ChangeCardLimitFragment; the fragment must exist before validateFields looks up
        // its views by id.
        setupFragment()
        setObservables()
    }

    /**
     * Crea el menu con la acción continuar
     * @param menu
     **/
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The inflated menu provides the actionContinue item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Comprueba el boton de la action bar seleccionado y realiza una acción
     * @param item
     **/
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        // The up button closes the screen without sending anything.
        android.R.id.home -> {
            finish()
            true
        }
        R.id.actionContinue -> {
            AnalyticsUtil.registerEvent("AccItemTarjetaCambiarLimitesConfirmar")

            // The request is sent only when every check passes; otherwise the error views stay
            // visible. The event is consumed in both cases.
            if (validateFields()) {
                mViewModel.changeLimitsCardRequest()
            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Configura la vista que va a cargar el fragmentView (en este caso un ChangeCardLimitFragment)
     **/
    internal fun setupFragment() {
        // Replace without addToBackStack, so back from this first step leaves the activity.
        supportFragmentManager?.beginTransaction()?.replace(R.id.flFragmentContainer, ChangeCardLimitFragment())?.commit()
        setupToolbar()
    }

    /**
     * configuracion de la ActionBar que contiene el Toolbar
     **/
    fun setupToolbar() {
        // The cast to Toolbar throws if the view with this id is missing or is not a Toolbar.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.change_card_limits_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
    }

    /**
     * Inicia el observador de la respuesta de la api del cambio de limites
     **/
    private fun setObservables() {
        // A null value, or a null from getContentIfNotHandled, does nothing. Otherwise the
        // activity finishes before starting the OK screen, so it is no longer in the task behind
        // it.
        mViewModel.changeLimitsResponse.observe(this, Observer {
            it?.let {
                it.getContentIfNotHandled()?.let {
                    finish()
                    startActivity(IntentHelper.okActivity(this, ModelAction.Acciones.BASE_SCREEN_ACTION))
                }
            }

        })
    }

    /**
     * Muestra el error al no haber rellenado el campo
     * @param tvWarningCardLimit campo del error
     * @param edtCardLimit campo de la tarjeta
     **/
    private fun showErrorEmptyLimit(tvWarningCardLimit: TextView?, edtCardLimit: ClearableEditText?) {
        tvWarningCardLimit?.text = getString(R.string.text_error_change_card_limit_empty)
        tvWarningCardLimit?.visibility = View.VISIBLE
        // The field's underline is tinted red; resetErrorViews turns it back to gray on the next
        // validation.
        ViewCompat.setBackgroundTintList(edtCardLimit as View, ColorStateList.valueOf(ColorUtils.getBrarotoRed(this)))
    }

    /**
     * Muestra el error al exceder el limite
     * @param tvWarningCardShow campo del error
     * @param edtChangeColor campo tarjeta
     * @param card
     * @param errorString
     **/
    private fun showErrorLimit(tvWarningCardShow: TextView?, edtChangeColor: EditText?, card: CardModel, errorString: Int) {
        // The message resource chooses which maximum is shown: the ATM message shows the ATM
        // maximum and the internet message the internet maximum. Any other resource, such as
        // text_error_max_tpv_limit used for purchases, shows the purchase maximum.
        val maxLimit = when (errorString) {
            R.string.text_error_max_atm_limit -> card.limiteMaxCajeroDia_centimos
            R.string.text_error_max_internet_limit -> card.limiteMaxInternetDia_centimos
            else -> card.limiteMaxComprasDia_centimos
        }
        // The maximum in cents and the card's currency go to CurrencyUtils. The result fills the
        // message's format argument.
        tvWarningCardShow?.text = getString(errorString,
                CurrencyUtils.formatCurrency(maxLimit, card.moneda_host))
        tvWarningCardShow?.visibility = View.VISIBLE
        ViewCompat.setBackgroundTintList(edtChangeColor as View, ColorStateList.valueOf(ColorUtils.getBrarotoRed(this)))
    }

    /**
     * Comprueba que el nuevo limite no supere el maximo permitido
     * @param newLimit
     * @param maxLimit
     * @return true si el limite es valido o falta alguno de los valores
     **/
    private fun isFieldValid(newLimit: Long?, maxLimit: Long?): Boolean = maxLimit == null || newLimit == null || newLimit <= maxLimit

    /**
     * Indica si no se ha rellenado ninguno de los limites
     * */
    private fun allFieldsEmpty(cardLimitRequest: ChangeCardLimitRequest): Boolean {
        // A limit counts as filled when it is non-null, so a limit of 0 is still a filled field.
        return (cardLimitRequest.limite_dia_cajero_centimos == null) &&
                (cardLimitRequest.limite_dia_internet_centimos == null) &&
                (cardLimitRequest.limite_dia_compras_centimos == null)
    }

    /**
     * Muestra el error en caso de no cumplir las condicion
     * @return true si los campos son validos
     **/
    private fun validateFields() : Boolean {
        // Starts true. If selectedCard or changeLimitsRequest is null, no check runs and the
        // method returns true, so the request is still sent.
        var valid = true

        // Clears errors from an earlier tap first, so fields the user has since corrected do not
        // stay red.
        resetErrorViews()

        mViewModel.selectedCard.value?.let{card->
            mViewModel.changeLimitsRequest.value?.let{fields->
                if (allFieldsEmpty(fields)) {
                    val tvWarningCardLimitCajeros = findViewById<TextView>(R.id.tvWarningCardLimitCajeros)
                    val edtCajerosNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoCajeros)
                    // When nothing is filled, all three fields get the same "empty" message, not
                    // just the first one.
                    showErrorEmptyLimit(tvWarningCardLimitCajeros, edtCajerosNewLimit)

                    val tvWarningCardLimitInternet = findViewById<TextView>(R.id.tvWarningCardLimitInternet)
                    val edtInternetNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoInternet)
                    showErrorEmptyLimit(tvWarningCardLimitInternet, edtInternetNewLimit)

                    val tvWarningCardLimitCompras = findViewById<TextView>(R.id.tvWarningCardLimitCompras)
                    val edtComprasNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoCompras)
                    showErrorEmptyLimit(tvWarningCardLimitCompras, edtComprasNewLimit)

                    valid = false
                } else {
                    // isFieldValid treats a missing new value or a missing maximum as valid. For
                    // example, a new value of 50000 with a maximum of 30000 fails, while 30000
                    // against 30000 passes.
                    if (!isFieldValid(fields.limite_dia_cajero_centimos, card.limiteMaxCajeroDia_centimos)) {
                        val tvWarningCardLimitCajeros = findViewById<TextView>(R.id.tvWarningCardLimitCajeros)
                        val edtCajerosNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoCajeros)
                        showErrorLimit(tvWarningCardLimitCajeros, edtCajerosNewLimit, card, R.string.text_error_max_atm_limit)
                        valid = false
                    }


                    // Each limit is checked on its own, without stopping at the first failure, so
                    // several errors can show at once.
                    if (!isFieldValid(fields.limite_dia_internet_centimos, card.limiteMaxInternetDia_centimos)) {
                        val tvWarningCardLimitInternet = findViewById<TextView>(R.id.tvWarningCardLimitInternet)
                        val edtInternetNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoInternet)

                        showErrorLimit(tvWarningCardLimitInternet, edtInternetNewLimit, card, R.string.text_error_max_internet_limit)
                        valid = false
                    }


                    if (!isFieldValid(fields.limite_dia_compras_centimos, card.limiteMaxComprasDia_centimos)) {
                        val tvWarningCardLimitCompras = findViewById<TextView>(R.id.tvWarningCardLimitCompras)
                        val edtComprasNewLimit = findViewById<ClearableEditText>(R.id.edtLimiteNuevoCompras)
                        // The purchase check uses the TPV message, which falls to the else branch
                        // in showErrorLimit and so shows limiteMaxComprasDia_centimos.
                        showErrorLimit(tvWarningCardLimitCompras, edtComprasNewLimit, card, R.string.text_error_max_tpv_limit)
                        valid = false
                    }
                }
            }

        }

        // Returns false if any of the branches above set an error.
        return valid
    }

    /**
     * Resetea los mensajes de error
     **/
    private fun resetErrorViews() {
        // Warnings are hidden with GONE, so they take no space until showErrorEmptyLimit or
        // showErrorLimit makes them visible again.
        findViewById<TextView?>(R.id.tvWarningCardLimitCajeros)?.visibility = View.GONE
        findViewById<TextView?>(R.id.tvWarningCardLimitCompras)?.visibility = View.GONE
        findViewById<TextView?>(R.id.tvWarningCardLimitInternet)?.visibility = View.GONE
        ViewCompat.setBackgroundTintList(findViewById<ClearableEditText>(R.id.edtLimiteNuevoCajeros), ColorStateList.valueOf(ColorUtils.getBrarotoGray(this)))
        ViewCompat.setBackgroundTintList(findViewById<ClearableEditText>(R.id.edtLimiteNuevoCompras), ColorStateList.valueOf(ColorUtils.getBrarotoGray(this)))
        ViewCompat.setBackgroundTintList(findViewById<ClearableEditText>(R.id.edtLimiteNuevoInternet), ColorStateList.valueOf(ColorUtils.getBrarotoGray(this)))
    }

    /**
     * reemplaza un fragment dentro del container
     **/
    fun confirmRequest() {
        // Pushes LockCardConfirmationFragment onto the back stack, so back returns to the limits
        // form.
        supportFragmentManager?.beginTransaction()?.replace(R.id.flFragmentContainer, LockCardConfirmationFragment())?.addToBackStack(null)?.commit()
    }
}
