/*
 * Drives the phone-bill payment form: the user picks an operator in one spinner, and that choice
 * fills a second spinner with the operator's payment types. Both selections are written into the
 * activity-scoped PaymentsViewModel, and after each one the form is checked again. The isValidForm
 * result is forwarded to the host through the listener to enable or disable its continue button.
 * Each spinner's list starts with a header model holding a hint string, built by the two header
 * helpers, so spinner positions are offset by one from the source lists.
 */
package com.braradex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.coreui.base.BaseViewModelFragment
import com.braradex.PaymentViewListener
import com.braradex.R
import com.braradex.adapters.OperatorSpinnerAdapter
import com.braradex.databinding.FragmentTelephonicPaymentBinding
import com.braradex.models.OperationTypeModel
import com.braradex.models.OperatorModel
import com.braradex.utilities.PaymentType
import com.braradex.viewmodels.PaymentsViewModel

class PhoneBillsPaymentFragment: BaseViewModelFragment<PaymentsViewModel>()  {

    /**
     * Set in onAttach only when the host implements PaymentViewListener; otherwise validity
     * changes are not reported.
     */
    private var listener: PaymentViewListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PaymentViewListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTelephonicPaymentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_telephonic_payment, container, false)
        mViewModel = ViewModelProviders.of(activity!!).get(PaymentsViewModel::class.java)

        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // The view model belongs to the activity and outlives this view, so clearRequest is called
        // on every teardown, before the base class runs.
        mViewModel.clearRequest()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The operator list observer is registered first. currentType is then set to PHONE before
        // checkForm and createPhoneRequest run. The validity observer, attached in between, is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        setObservers()
        mViewModel.currentType = PaymentType.PHONE
        mViewModel.checkForm()
        mViewModel.isValidForm.observe(viewLifecycleOwner, Observer { isValid ->
            listener?.enableContinueButton(isValid)
        })
        mViewModel.createPhoneRequest()
    }

    private fun setObservers() {
        (mViewModel as PaymentsViewModel).getOperatorList().observe(viewLifecycleOwner, Observer {
            loadOperatorList(it)
        })
    }

    private fun loadOperatorList(operators: List<OperatorModel>) {
        // Example: operators [A, B] become [header, A, B], and listNames becomes [hint, A, B], so
        // spinner position 2 is operator B.
        val list = addOperatorSpinnerHeader(operators)
        val listNames: MutableList<String> = mutableListOf()
        list.forEach {
            listNames.add(it.description)
        }
        context?.let {
            val s = OperatorSpinnerAdapter(it, listNames)

            view!!.findViewById<Spinner>(R.id.spOperator).adapter = s
            view!!.findViewById<Spinner>(R.id.spOperator).prompt =
                getString(R.string.payments_operator_title_required)

            view!!.findViewById<Spinner>(R.id.spOperator).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                // Position 0 is the hint row, so only positions above it change the stored
                // operator or the type spinner.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    //Operador seleccionado
                    if(position > 0) {
                        /**
                         * Obtener el operador seleccionado
                         */
                        val operatorSelected = operators.find {
                            // The lookup uses operators, which has no header. It matches by description,
                            // so it returns the first operator with that text, or null.
                            it.description == this@PhoneBillsPaymentFragment.view!!.findViewById<Spinner>(R.id.spOperator).selectedItem.toString()
                        }
                        /**
                         * Nos almacenamos el spp operador seleccionado
                         */
                        mViewModel.setOperatorSelected(operatorSelected)
                        // If the operator is null or has no operationTypes, nothing changes, and
                        // the type spinner keeps its previous adapter and enabled state.
                        setTypeOfPaymentsByOperator(operatorSelected)
                        //Estamos seleccionando un item valido es necesario verificar el formulario
                        mViewModel.checkForm()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Until an operator is chosen, the type spinner holds only its hint row and is
            // disabled.
            val list = addTypeSpinnerHeader(listOf())

            view!!.findViewById<Spinner>(R.id.spTypeOfPayment).adapter = OperatorSpinnerAdapter(it, list.map { it.description })
            view!!.findViewById<Spinner>(R.id.spTypeOfPayment).isEnabled = false
        }
    }

    /**
     * Copies the input before inserting at index 0, so the caller's list, which the operator
     * lookup later searches, stays without a header.
     */
    private fun addOperatorSpinnerHeader(listToAdd : List<OperatorModel>) : List<OperatorModel>{
        val elementHeader = OperatorModel()
        elementHeader.description = getString(R.string.payments_operator_title_required)
        val list : MutableList<OperatorModel> = listToAdd.toMutableList()
        list.add(0, elementHeader)
        return list
    }

    private fun setTypeOfPaymentsByOperator(operator: OperatorModel?) {
        // Each new operator replaces the type spinner's adapter and listener, both built from that
        // operator's types with a header in front.
        context?.let {context ->
            operator?.let {operator ->
                operator.operationTypes?.let {types ->
                    //Primero necesitamos verificar si tiene tipos de pagos
                    view!!.findViewById<Spinner>(R.id.spTypeOfPayment).isEnabled = true
                    val list = addTypeSpinnerHeader(types)
                    view!!.findViewById<Spinner>(R.id.spTypeOfPayment).adapter = OperatorSpinnerAdapter(context, list.map { it.description })
                    view!!.findViewById<Spinner>(R.id.spTypeOfPayment).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // The lookup runs over list, header included. It passes the first entry
                        // whose description equals the selected text, or null, to the view model
                        // before the form is checked again.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            //Hay que colocar selectedType
                            val typeSelected = list.find {
                                it.description == this@PhoneBillsPaymentFragment.view!!.findViewById<Spinner>(R.id.spTypeOfPayment).selectedItem.toString()
                            }
                            mViewModel.setOperatorTypeSelected(typeSelected)
                            mViewModel.checkForm()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern as addOperatorSpinnerHeader: a copy of the types with a header holding the type
     * hint string at index 0.
     */
    private fun addTypeSpinnerHeader(listToAdd : List<OperationTypeModel>) : List<OperationTypeModel>{
        val elementHeader = OperationTypeModel()
        elementHeader.description = getString(R.string.payments_operator_type_required)
        val list : MutableList<OperationTypeModel> = listToAdd.toMutableList()
        list.add(0, elementHeader)
        return list
    }
}
