/*
 * Runs a screen for moving money between the user's own accounts and cards, driven by a view model
 * that the host activity supplies. onCreateView binds the layout, shares that view model and
 * starts it with the InternalTransferVO taken from the arguments, and onActivityCreated then
 * registers the observers. The view model asks for UI through LiveData: source and destination
 * pickers, a progress dialog, commission confirmations and a pocket picker. The user's choices go
 * back through the setters, checkCommission, updatePocket and executeTransfer. List items are
 * converted to Transferible for the picker widget and converted back when one is chosen.
 */
package com.belvara.presentation.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.elroro.coreutils.CurrencyUtils
import com.belvara.InBankTransfersActivity
import com.belvara.R
import com.belvara.TransferableType
import com.belvara.databinding.FragmentInternalTransferBinding
import com.belvara.presentation.dialog.OnPocketButtonsClickListener
import com.belvara.presentation.dialog.SelectPocketDialog
import com.belvara.presentation.model.CommissionVO
import com.belvara.presentation.model.InternalTransferVO
import com.belvara.presentation.model.TransferableVO
import com.belvara.presentation.viewmodel.InternalTransferViewModel
import com.elroro.vo.BolsilloVO

import java.util.Locale

class InternalTransferFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and every observer and dialog reaches the view model only through
     * it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInternalTransferBinding

    /**
     * Nothing is registered if the binding holds no view model. Each observer is tied to
     * viewLifecycleOwner, so it stops receiving values once the view is destroyed.
     */
    private fun initViewModelObservers() {
        val viewModel = binding.viewModel

        if (viewModel != null) {
            // A value is shown only when getContentIfNotHandled returns non-null content, and
            // isSource is true here, so the picked item goes to setSourceTransferable.
            viewModel.showSrcTransferableDialog.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { data: List<TransferableVO> ->
                    showSelectTransferableDialog(
                        data,
                        true
                    )
                }
            })
            // Same path as the source picker, but isSource is false, so the picked item goes to
            // setDestinationTransferable.
            viewModel.showDstTransferableDialog.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { data: List<TransferableVO> ->
                    showSelectTransferableDialog(
                        data,
                        false
                    )
                }
            })
            // true opens the BaseFragment progress dialog with the sending title and wait text,
            // and false dismisses it.
            viewModel.showTransferProgressDialog.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { show: Boolean ->
                    if (show) {
                        showProgressDialog(getString(R.string.in_bank_transfers_sending_dialog_title), getString(R.string.loading_please_wait))
                    } else {
                        dismissProgressDialog()
                    }
                }
            })
            // A null or already handled event shows no dialog. The event may carry no commission
            // (a failed check the provider lets through); without a cents amount the generic rate
            // message is used.
            viewModel.showTransferConfirmDialog.observe(viewLifecycleOwner, Observer { event ->
                if (event == null || event.hasBeenHandled) return@Observer
                val response: CommissionVO? = event.getContentIfNotHandled()
                val msg =
                    if (response?.centsAmount != null) {
                        getString(
                            R.string.comission_dialog_info,
                            CurrencyUtils.formatCurrency(response.centsAmount, response.hostCoin)
                        )
                    } else {
                        getString(R.string.transfers_current_rate_comission)
                    }
                showConfirmationDialog(msg)
            })
            // The observer returns without a dialog when the event is null or its content was
            // already taken. Otherwise the message combines two amounts, commission without fees
            // and fees, each formatted in hostCoin.
            viewModel.showTransferConfirmWithSeloDialog.observe(viewLifecycleOwner, Observer { event ->
                val response: CommissionVO? = event?.getContentIfNotHandled() ?: return@Observer
                val comission = getString(
                    R.string.comission_selo_dialog_info,
                    CurrencyUtils.formatCurrency(response?.commissionCentsNoFees, response?.hostCoin),
                    CurrencyUtils.formatCurrency(response?.feesCents, response?.hostCoin)
                )
                showConfirmationDialog(String.format(comission))
            })
            // This observer takes a plain Pair rather than an event, so it runs for every value
            // delivered. For ("Pocket A", 3) the description becomes "Pocket A" plus a space and
            // the months_count text for 3 in upper case. A null second part leaves "Pocket A"
            // unchanged.
            viewModel.configureSourcePocketDescription.observe(viewLifecycleOwner, Observer { data: Pair<String, Int?> ->
                val (value, second) = data
                var description = value

                if (second != null) {
                    description += " " + getString(R.string.months_count, second.toString()).uppercase(Locale.getDefault())
                }

                // The composed text goes back into the view model rather than straight to a view.
                viewModel.setSourcePocketInfo(description)
            })
            // A null event or already taken content opens no picker.
            viewModel.showSelectPocketDialog.observe(viewLifecycleOwner, Observer { event ->
                val bolsillosVO: List<BolsilloVO>? = event?.getContentIfNotHandled() ?: return@Observer
                val onPocketButtonsClickListener: OnPocketButtonsClickListener = object : OnPocketButtonsClickListener {
                    // Cancel also calls updatePocket, with the defaults the dialog passes back, so
                    // the view model gets a pocket and instalment on both buttons.
                    override fun onCancelClick(defaultPocket: BolsilloVO?, defaultInstalment: Int?) {
                        viewModel.updatePocket(defaultPocket, defaultInstalment)
                    }

                    override fun onOkClick(selectedPocket: BolsilloVO?, selectedInstalment: Int?) {
                        viewModel.updatePocket(selectedPocket, selectedInstalment)
                    }
                }

                val dialog = SelectPocketDialog(requireContext(), bolsillosVO, onPocketButtonsClickListener,true)
                if (!dialog.isShowing) {
                    dialog.show()
                }
            })
        }
    }

    /**
     * Both commission observers end here. The transfer runs only from the Continue button, and
     * Dismiss has a null listener, so it just closes the dialog.
     */
    private fun showConfirmationDialog(msg: String) {
        val builder = AlertDialog.Builder(binding.root.context)
        builder.setTitle(R.string.comission_dialog_want_continue)
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.action_continue) { _: DialogInterface?, _: Int ->
            val viewModel = binding.viewModel
            viewModel?.executeTransfer()
        }
        builder.setNegativeButton(R.string.action_dismiss, null)
        builder.show()
    }

    /**
     * Before the dialog opens, every item is converted with transform, which throws
     * NullPointerException on an item whose alias is null. isSource picks which view model setter
     * receives the selection.
     */
    private fun showSelectTransferableDialog(transferableList: List<TransferableVO>, isSource: Boolean) {
        val dialog = TransferiblesSelectionDialog(view?.context, transferableList.map(::transform), TransferiblesSelectionDialog.TYPE_DESTINATION)
        dialog.setOnTransferibleListener(object : TransferiblesSelectionDialog.OnTransferibleSelectedListener {
            // The selection is converted back with transform2 and ignored if the binding has no
            // view model.
            override fun onTransferibleSelected(selectedTransferible: Transferible) {
                binding.viewModel?.let { vm ->
                    if (isSource) vm.setSourceTransferable(transform2(selectedTransferible))
                    else vm.setDestinationTransferable(transform2(selectedTransferible))
                    // The commission is checked again after every change, whether source or
                    // destination.
                    vm.checkCommission()
                }
            }
        })
        dialog.show()
    }

    /**
     * Runs after onCreateView, so binding and its view model exist by the time the observers are
     * registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModelObservers()

        // If the layout has a btFlatButton, it is relabeled as the in-bank transfer action with
        // the ok icon at its end. A layout without it is left as is.
        view?.let {
            it.findViewById<TextView>(R.id.btFlatButton)?.apply {
                text = resources.getString(R.string.action_inbanktransfer)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0)
            }
        }

        // Needed for the home item to reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_internal_transfer, container, false)
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // view model instance is the one the activity provides.
        val viewModel = (activity as InBankTransfersActivity).obtainViewModel()

        binding = FragmentInternalTransferBinding.bind(rootView).apply {
            this.viewModel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.viewModel?.let { vm ->
            val argument = arguments?.get(ARGUMENT_INTERNAL_TRANSFER)
            // A missing or null argument fails this non-null cast, so the fragment needs a
            // non-null transfer from newInstance.
            vm.start(argument as InternalTransferVO)
        }

        return rootView
    }

    /**
     * Home triggers goBack, and the item is still passed to the superclass for its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARGUMENT_INTERNAL_TRANSFER = "ARGUMENT_INTERNAL_TRANSFER"

        /**
         * The transfer is stored serialized under ARGUMENT_INTERNAL_TRANSFER, the same key
         * onCreateView reads it back from.
         */
        fun newInstance(internalTransfer: InternalTransferVO?): InternalTransferFragment {
            return InternalTransferFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARGUMENT_INTERNAL_TRANSFER, internalTransfer)
                arguments = bundle
            }
        }
    }

    //####################################################################################
    //### Translate methods and classes
    //####################################################################################
    fun transform(transferableVO: TransferableVO): Transferible = TransferibleImpl(
        transferableVO.alias ?: throw NullPointerException(),
        transferableVO.iban,
        transferableVO.hostCoin,
        transferableVO.number,
        transferableVO.balance,
        transferableVO.notificationHashId,
        transferableVO.typeDescription.toString(),
        if (transferableVO.type == TransferableType.ACCOUNT) Transferible.TYPE_ACCOUNT else Transferible.TYPE_CARD,
        transferableVO.isMultipocket
    )


    /**
     * Maps back by the tag that transform writes. Any tag other than Transferible.TYPE_ACCOUNT
     * becomes CARD, and tipo carries typeDescription back as the type description.
     */
    private fun transform2(srcAccountTemp: Transferible) = TransferableVO(
        srcAccountTemp.alias,
        srcAccountTemp.iban,
        srcAccountTemp.moneda_host,
        srcAccountTemp.numero,
        srcAccountTemp.saldo,
        srcAccountTemp.notif_hash_id,
        if (srcAccountTemp.transferibleType == Transferible.TYPE_ACCOUNT) TransferableType.ACCOUNT else TransferableType.CARD,
        srcAccountTemp.tipo,
        srcAccountTemp.isMultiPocket
    )
    //####################################################################################
    //### Local Class
    //####################################################################################
    class TransferibleImpl(
        override var alias: String,
        override var iban: String?,
        override var moneda_host: String?,
        override var numero: String?,
        override var saldo: Long?,
        override var notif_hash_id: String?,
        override var tipo: String?,
        override var transferibleType: String,
        override var isMultiPocket: Boolean
    ) : Transferible

}
