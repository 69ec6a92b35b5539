package com.fendalor.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.elroro.coreutils.CurrencyUtils
import com.fendalor.R
import com.fendalor.TransfersActivity
import com.fendalor.databinding.FragmentTransfersBinding
import com.fendalor.integration.TransfersIntegrator
import com.fendalor.viewmodels.TransfersViewModel

/**
 * Shares its TransfersViewModel with the host activity, so transfer state outlives this fragment's
 * view.
 */
class TransfersFragment : BaseViewModelFragment<TransfersViewModel>() {

    var transferiblesSelectionDialog: TransferiblesSelectionDialog? = null

    private fun initObservers() {
        // Events are unwrapped with getContentIfNotHandled, so each one acts once and is not
        // replayed to a new observer.
        mViewModel.refreshButtonStatus.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                updateButtonStatus()
            }
        })
        // Any change to the commission, null included, recomputes the helper state.
        mViewModel.comission.observe(this, Observer {
            mViewModel.setComissionHelper()
        })
        mViewModel.showTransferingDialog.observe(this, Observer {
            it?.getContentIfNotHandled()?.let{ show ->
                view?.let {
                    if (show) {
                        showProgressDialog(it.context.getString(R.string.transfers_sending_dialog_title),
                                it.context.getString(R.string.loading_please_wait))
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
        })
        mViewModel.showConfirmationDialog.observe(this, Observer {
            it?.getContentIfNotHandled()?.let{ show ->
                if(!show) {
                    return@Observer
                }
                view?.let {
                    val builder = AlertDialog.Builder(it.context)
                    builder.setTitle(R.string.comission_dialog_want_continue)

                    // Falls back to the generic rate text when the commission or its amount is
                    // missing; otherwise the amount is formatted in moneda_host.
                    if (mViewModel.comission.value != null && mViewModel.comission.value!!.importe_centimos != null) {
                        val amount = mViewModel.comission.value!!.importe_centimos ?: throw NullPointerException()
                        builder.setMessage(it.context.getString(R.string.comission_dialog_info, CurrencyUtils.formatCurrency(amount, mViewModel.comission.value!!.moneda_host)))
                    } else {
                        builder.setMessage(it.context.getString(R.string.transfers_current_rate_comission))
                    }
                    // The transfer runs only from the positive button; the negative one just
                    // dismisses.
                    builder.setPositiveButton(R.string.action_continue) { _, _ ->
                        mViewModel.executeTransfer()
                    }
                    builder.setNegativeButton(R.string.action_dismiss, null)
                    builder.show()
                }
            }

        })
        // When an address is required, the beneficiary IME action moves on to the next field
        // instead of finishing input.
        mViewModel.showDireccionObligatoria.observe(this, Observer {
            requireView().findViewById<EditText>(R.id.etTransferBeneficiary).run {
                imeOptions = if (it) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            }
        })
    }

    private fun setupViewListeners(context: Context) {
        requireView().findViewById<CurrencyEditText>(R.id.etTransferAmount).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivTransferAmount).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amount_focus))
            } else {
                // Leaving the amount field queries the commission again, so the fee follows the
                // typed amount.
                mViewModel.consultComission()
                requireView().findViewById<ImageView>(R.id.ivTransferAmount).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amount))
            }
        }
        requireView().findViewById<ClearableEditText>(R.id.etTransferConcept).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivTransferConcept).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_concept_focus))
            } else {
                requireView().findViewById<ImageView>(R.id.ivTransferConcept).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_concept))
            }
        }

        requireView().findViewById<ClearableEditText>(R.id.etTransferBeneficiary).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivTransferBeneficiary).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_beneficiary_focus))
            } else {
                requireView().findViewById<ImageView>(R.id.ivTransferBeneficiary).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_beneficiary))
            }
        }

        requireView().findViewById<ClearableEditText>(R.id.etTransferSms).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivTransferSms).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone_focus))
            } else {
                requireView().findViewById<ImageView>(R.id.ivTransferSms).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone))
            }
        }

        requireView().findViewById<ClearableEditText>(R.id.etTransferEmail).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<ImageView>(R.id.ivTransferEmail).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_email_focus))
            } else {
                requireView().findViewById<ImageView>(R.id.ivTransferEmail).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_email))
            }
        }

    }

    private fun showTransferiblesSelectionDialog(type: Int) {
        val transferibles = ArrayList<Transferible>()
        for (t in TransfersIntegrator.transfersProvider.originTransferibles) {
            // Drops the current source from the list; with none selected, only entries whose iban
            // is null are dropped.
            if (t.iban != mViewModel.transferRequest.value?.source?.value?.iban) {
                transferibles.add(t)
            }
        }

        transferiblesSelectionDialog = TransferiblesSelectionDialog(view?.context, transferibles, type)
        transferiblesSelectionDialog?.setOnTransferibleListener(object: TransferiblesSelectionDialog.OnTransferibleSelectedListener{
            override fun onTransferibleSelected(selectedTransferible: Transferible) {
                // Sets the new source, then requeries the commission so it matches that source.
                mViewModel.transferRequest.value?.source?.value = selectedTransferible
                mViewModel.consultComission()
            }
        })
        transferiblesSelectionDialog?.show()
    }

    private fun updateButtonStatus() {
        val button = requireView().findViewById<View>(R.id.btnContinue)
        // The enabled state comes from the view model and is refreshed only by refreshButtonStatus
        // events.
        button.isEnabled = mViewModel.btnEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTransfersBinding>(inflater, R.layout.fragment_transfers, container, false)
        // Scoped to the activity, not the fragment, so other screens of the same activity see this
        // instance.
        mViewModel = ViewModelProviders.of(requireActivity()).get(TransfersViewModel::class.java)
        binding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
            }
        }
        // Home runs goBack and still defers to super for the return value.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val _activity = activity
        if (_activity is TransfersActivity) {
            _activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)

        val btnFlatButton = view.findViewById<TextView>(R.id.btFlatButton)
        btnFlatButton.text = resources.getString(R.string.action_transfer)
        btnFlatButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0)

        // Both rely on requireView, so they run here once the view exists.
        initObservers()
        setupViewListeners(view.context)

        // With no source chosen yet, the selection dialog opens straight away for source selection.
        if(mViewModel.transferRequest.value?.source?.value?.iban == null) {
            showTransferiblesSelectionDialog(TransferiblesSelectionDialog.TYPE_SOURCE)
        }

        requireView().findViewById<View>(R.id.vTransferibleSourceSelector).setOnClickListener {
            showTransferiblesSelectionDialog(TransferiblesSelectionDialog.TYPE_SOURCE)
        }
    }
}
