/*
 * Runs the payments flow: an activity that shows one payment fragment at a time in a container,
 * starting with the main option, and reacts to events from its view model. onCreate inflates the
 * data-bound layout and gets the view model. loadView then sets the current account from the
 * launch intent, registers listeners and observers, and shows the main view; only after that is
 * the binding given its lifecycle owner and view model. Back and Up pop fragments until one entry
 * is left, then finish the activity. A payment-success event becomes rows and detail lines that
 * are passed to a generic success screen.
 */
package com.braradex

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.operationsuccess.AnyDetailSuccessRow
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyMoneySuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.operationsuccess.detaildialog.AnySuccessDetail
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.elroro.coreutils.CurrencyUtils
import com.braradex.databinding.ActivityMenuPaymentsBinding
import com.braradex.models.PaymentSuccessModel
import com.braradex.utilities.PaymentType
import com.braradex.viewmodels.PaymentsViewModel

class PaymentsActivity : BaseViewModelActivity<PaymentsViewModel>(), PaymentViewListener {

    /**
     * Resolved on first access, so these must not be touched before setContentView in onCreate;
     * the first access happens in setListeners.
     */
    private val userAccountInfoContainer by lazy { findViewById<ConstraintLayout>(R.id.user_account_info_container) }
    private val continueButton by lazy { findViewById<View>(R.id.btnContinue) }
    private val userAccountSelector by lazy { findViewById<View>(R.id.user_account_selector) }

    /**
     * Assigned only when the accounts list emits, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transferiblesSelectionDialog: TransferiblesSelectionDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingInflated: ActivityMenuPaymentsBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_payments)
        // Must be assigned before loadView, which calls into mViewModel right away.
        mViewModel = ViewModelProviders.of(this).get(PaymentsViewModel::class.java)

        loadView()

        bindingInflated.lifecycleOwner = this
        bindingInflated.viewModel = mViewModel
    }

    private fun changeViewAppearance() {
        // Each back-stack change flips both views once, whether it is a push or a pop, so what
        // they show depends on how many changes have happened and on their layout defaults, not on
        // which fragment is on screen.
        continueButton.visibility = if (continueButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        userAccountInfoContainer.visibility = if (userAccountInfoContainer.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun getTransferableFromIntent(): Transferible? {
        // Returns null when there is no intent, the extra is missing, or the extra is not a
        // Transferible.
        val value = intent?.getSerializableExtra(TRANSFERABLE)
        return if (value is Transferible) {
            value
        } else {
            null
        }
    }

    private fun haveBackStack(): Boolean {
        val fragmentManager = supportFragmentManager
        val backStackCount = fragmentManager.backStackEntryCount
        // The entry for the main view added at startup counts as one, so a stack of MAIN then
        // another view (count 2) pops back to MAIN, while a stack of MAIN alone (count 1) finishes
        // instead of leaving an empty container.
        return backStackCount > 1
    }

    private fun loadToolbar() {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.payments_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadView() {
        loadToolbar()
        // The account from the intent, possibly null, is set before the observers are registered
        // in setListeners.
        mViewModel.setCurrentUserAccount(getTransferableFromIntent())
        setListeners() //Manage all listeners
        // setListeners runs first, so this first commit already reaches the back-stack listener
        // and toggles the views.
        navigateByOptionSelected(PaymentType.MAIN)
    }

    private fun onBack() {
        if (haveBackStack()) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // super is still called for every item, but for Home its result is replaced by whether a
        // fragment was popped: true when a pop happened, false when the activity finishes.
        val result = super.onOptionsItemSelected(item)
        if (item != null) {
            // Respond to the action bar's Up/Home button
            if (android.R.id.home == item.itemId) {
                val stack = haveBackStack()
                onBack()
                return stack
            }
        }
        return result
    }

    private fun replaceView(viewToReplace: Fragment) {
        val fTransaction = supportFragmentManager.beginTransaction()
        fTransaction.replace(R.id.flFragmentContainer, viewToReplace)
        fTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // Every replacement adds a back-stack entry named after the fragment's class, so repeated
        // calls stack up and are each undone by one back press.
        fTransaction.addToBackStack(viewToReplace.javaClass.simpleName)
        fTransaction.commit()
    }

    private fun setListeners() {
        //[START] PRIVATE
        supportFragmentManager?.addOnBackStackChangedListener {
            changeViewAppearance()
        }
        //[END] PRIVATE

        //[START] OBSERVER
        mViewModel.showProcessingDialog.observe(this, {
            // A null wrapper or a null result is ignored; otherwise true shows and false dismisses
            // the dialog.
            val showDialog = it?.getContentIfNotHandled()
            showDialog?.let { show ->
                if (show) {
                    showProgressDialog(getString(R.string.payments_sending_dialog_title), getString(R.string.loading_please_wait))
                } else {
                    dismissProgressDialog()
                }
            }
        })
        mViewModel.getPaymentSuccess().observe(this, {
            it?.getContentIfNotHandled()?.let { payment ->
                startPaymentsSuccessScreen(payment)
            }
        })
        // This observer and the processing one use the same progress dialog methods, so a false
        // from either one dismisses whatever progress dialog is showing.
        mViewModel.showProcessingOperatorsDialog.observe(this, {
            val showProcessingOperatorsDialog = it?.getContentIfNotHandled()
            showProcessingOperatorsDialog?.let { show ->
                if (show) {
                    showProgressDialog(getString(R.string.payments_loading_operators_dialog_title), getString(R.string.loading_please_wait))
                } else {
                    dismissProgressDialog()
                }
            }
        })
        // On each click, onPaymentSuccess is called first, then the keyboard is hidden, then
        // onContinueButtonClick.
        continueButton.setOnClickListener {
            mViewModel.onPaymentSuccess()
            hideKeyboard()
            mViewModel.onContinueButtonClick()
        }
        userAccountSelector.setOnClickListener {
            mViewModel.onUserAccountClick()
        }
        mViewModel.userAccountsList.observe(this, {
            // Each emission builds and shows a new dialog that overwrites the field; the chosen
            // account goes back to the view model.
            showTransferablesSelectionDialog(it)
        })
        //[END] OBSERVER
    }


    private fun showTransferablesSelectionDialog(accountList: ArrayList<Transferible>) {
        transferiblesSelectionDialog = TransferiblesSelectionDialog(this, accountList, TransferiblesSelectionDialog.TYPE_SOURCE).apply {
            setOnTransferibleListener(object : TransferiblesSelectionDialog.OnTransferibleSelectedListener {
                override fun onTransferibleSelected(selectedTransferible: Transferible) {
                    mViewModel.setCurrentUserAccount(selectedTransferible)
                }
            })
        }
        transferiblesSelectionDialog.show()
    }

    private fun startPaymentsSuccessScreen(payment: PaymentSuccessModel) {
        val rows = arrayListOf<Any>()
        val details = arrayListOf<AnySuccessDetail>()

        // TYPE_ACCOUNT gets the folder icon, and every other source type, cards included, gets the
        // card icon.
        val sourceIcon = when (payment.source.transferibleType) {
            Transferible.TYPE_ACCOUNT -> {
                R.drawable.ic_baseline_folder_open_24px
            }
            else -> {
                R.drawable.ic_baseline_credit_card_24px
            }
        }

        //Detail Operation
        details.add(AnySuccessDetail(R.drawable.ic_baseline_transfer, getString(R.string.operation_detail_sent), CurrencyUtils.formatCurrency(payment.importeCentimos, payment.source.moneda_host)))
        // The type line shows paymentType as is, and the receiver section below branches on the
        // same string.
        details.add(AnySuccessDetail(R.drawable.ic_transfer_amount_24px, getString(R.string.type_of_payment_title), payment.paymentType))
        details.add(AnySuccessDetail(sourceIcon, getString(R.string.operation_detail_source), payment.source.alias, true))

        //Detail data receiver
        when (payment.paymentType) {
            // SERVICES adds reference and entity, STATE adds only the reference, the phone case
            // adds operator, operation type, number and a non-empty invoice number, and any other
            // type keeps just the three common lines.
            PaymentsViewModel.SERVICES, PaymentsViewModel.STATE -> {
                details.add(AnySuccessDetail(R.drawable.ic_note_24px, getString(R.string.payments_reference_title), payment.reference))
                if (payment.paymentType == PaymentsViewModel.SERVICES) {
                    details.add(AnySuccessDetail(R.drawable.ic_transfer_amount_24px, getString(R.string.payments_entity_title), payment.entity))
                }
            }
            "Tel\u00e9fono" -> {
                details.add(AnySuccessDetail(R.drawable.ic_transfer_amount_24px, getString(R.string.payments_operator_title), payment.operator))
                details.add(AnySuccessDetail(R.drawable.ic_transfer_amount_24px, getString(R.string.type_of_operation_title), payment.typeOfPayment))
                details.add(AnySuccessDetail(R.drawable.ic_baseline_phone_iphone_24px, getString(R.string.payments_phone_number_title), payment.phoneNumber))
                if (payment.invoiceNumber != "") {
                    details.add(AnySuccessDetail(R.drawable.ic_note_24px, getString(R.string.payments_invoice_number_title), payment.invoiceNumber))
                }
            }
        }

        //END detail
        rows.add(AnyTitleSuccessRow())
        rows.add(AnyIconSuccessRow(R.drawable.ic_check_on))
        // The money row is added only when the amount is non-null, while the sent-amount detail
        // above is formatted either way.
        payment.importeCentimos?.let { amount ->
            rows.add(AnyMoneySuccessRow(getString(R.string.operation_finished_sent), amount, payment.source.moneda_host, getString(R.string.payment_finished_sent_from, payment.source.alias)))
        }
        rows.add(AnyIconSuccessRow(R.drawable.ic_detalles_resumen))
        rows.add(AnyDetailSuccessRow(getString(R.string.operation_finished_info1), details))

        // The rows list is passed as an extra together with the final action, and this activity
        // stays on the stack under the success screen.
        val intent = Intent(this, GenericSuccessActivity::class.java)
        intent.putExtra(GenericSuccessActivity.PARAM_ROWS, rows)
        intent.putExtra(GenericSuccessActivity.PARAM_FINAL_ACTION, GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
        startActivity(intent)
    }


    //[START] OVERRIDE
    override fun enableContinueButton(isValid: Boolean) {
        // Called by fragments through PaymentViewListener; clicks on a disabled button do not fire
        // the continue handler.
        continueButton.isEnabled = isValid
    }

    override fun navigateByOptionSelected(type: PaymentType) {
        // Each PaymentType supplies its own fragment, so every selection goes through replaceView
        // and adds one back-stack entry.
        replaceView(type.viewToReplace)
    }
    //[END] OVERRIDE

    companion object {
        /**
         * Extra key that callers must use to pass the starting account; any other key or type
         * leaves the account null.
         */
        const val TRANSFERABLE = "user_account_number"
    }
}
