/*
 * Shows the payment modality screen by binding a PaymentModalityViewModel shared at activity scope
 * and wiring two spinners that push the user's choices into it. onCreateView must run first,
 * because it inflates the data-binding layout and sets mViewModel. onActivityCreated then reads
 * mViewModel to build the modality list from the selected card, with a prompt at index 0. The host
 * BaseActivity is captured in onAttach and cleared in onDetach, and it drives the toolbar, the
 * adapter's context and keyboard hiding.
 */
package com.braroto.features.paymentmethod.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentPaymentMethodBinding
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.paymentmethod.adapters.PaymentMethodSpinnerAdapter
import com.braroto.features.paymentmethod.adapters.PercentageSpinnerAdapter
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment

class PaymentMethodFragment : BaseViewModelFragment<PaymentModalityViewModel>() {

    /**
     * This is null before onAttach, after onDetach, or whenever the host is not a BaseActivity.
     * The toolbar calls tolerate null through safe calls, but the adapter construction and
     * keyboard hiding throw.
     */
    private var baseActivity: BaseActivity? = null

    lateinit var binding: FragmentPaymentMethodBinding

    var newModalityAdapter: PaymentMethodSpinnerAdapter? = null

    override var TAG: String? = "PaymentMethod"

    
    private fun setupToolbar() {
        // This needs the fragment's view, so it can only run after onCreateView. A null
        // baseActivity turns every toolbar call into a no-op.
        baseActivity?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        baseActivity?.supportActionBar?.setDisplayShowTitleEnabled(true)
        baseActivity?.supportActionBar?.setTitle(getString(R.string.payment_method_title))
        baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity?.supportActionBar?.elevation = 0f
    }


    fun getBaseActivity(): BaseActivity? = baseActivity

    /**
     * Lets a caller set the host directly, but onAttach and onDetach overwrite whatever was set
     * here.
     */
    fun setActivity(activity: BaseActivity?) {
        baseActivity = activity
    }

    //region --- PAGE METHODS ---

    //region --- Overrided Methods ---

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()

        //Modalidades
        mViewModel.selectedCard.value?.let {
            // Copies the card's modalidades and inserts a prompt model at index 0, so spinner
            // position n holds modalidades[n-1]. For example, a card with three modalities yields
            // four rows. This throws when no BaseActivity is attached.
            newModalityAdapter = PaymentMethodSpinnerAdapter(baseActivity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context"), ArrayList(it.modalidades.toMutableList().apply { add(0, CardModalityModel(resources.getString(R.string.select_payment_method))) }))
        }

        // If no card was selected, newModalityAdapter is still null and the spinner gets no
        // adapter.
        requireView().findViewById<Spinner>(R.id.spNewPayModality).adapter = newModalityAdapter
        requireView().findViewById<Spinner>(R.id.spNewPayModality).onItemSelectedListener =object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (getBaseActivity() as BaseActivity).hideKeyboard()
                // The Spinner reports its initial selection of the prompt row, so position 0 is
                // ignored and never reaches the view model.
                if (position != 0) {
                    mViewModel.updateNewModality(position)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) { }

        }

        requireView().findViewById<Spinner>(R.id.spNewValue).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // Sends the percentage string itself, not its position. The spinner's adapter
                    // must be a PercentageSpinnerAdapter, or the cast throws.
                    mViewModel.updateNewModalityValue((requireView().findViewById<Spinner>(R.id.spNewValue).adapter as PercentageSpinnerAdapter).getPercentages()[position])
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) { }

        }

    }




    override fun onAttach(context: Context) {
        // A host that is not a BaseActivity leaves baseActivity null.
        if (context is BaseActivity) {
            baseActivity = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        // Clearing the reference here means no code in this fragment touches the activity after it
        // detaches.
        baseActivity = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false)

        // Scoping to the activity lets every fragment in the same activity share one view model
        // instance. This throws if the fragment is not attached.
        val model = ViewModelProviders.of(activity
                ?: throw NullPointerException()).get(PaymentModalityViewModel::class.java)
        mViewModel = model

        binding.viewModel = mViewModel
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views while this fragment is active.
        binding.setLifecycleOwner(this)

        return binding.root
    }



    //endregion



//endregion

}
