/*
 * Shows the confirmation step of the card PIN flow inside RequestPinActivity and shares an
 * activity-scoped CardPinRequestViewModel with the other steps. onCreateView colours the status
 * bar, hides the current action bar and installs the layout's toolbar in its place. onViewCreated
 * then wires two toolbar image buttons. Close hides the confirmation block, restores the
 * colorPrimaryDark status bar and hands control back to the activity through setupFragment. Next
 * calls activateCard or loadPIN, depending on cardActivation. The host must be RequestPinActivity,
 * because the unconditional casts throw ClassCastException for any other activity.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.databinding.FragmentRequestPinConfirmationBinding
import com.braroto.features.cards.RequestPinActivity
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class RequestPinConfirmationFragment : BaseViewModelFragment<CardPinRequestViewModel>() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRequestPinConfirmationBinding

    /**
     * Interceptamos las acciones del Menu
     * @param item Item seleccionado del Menú
     * @return boolean Enviamos la acción al super
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the continue item as handled, so it is not passed on to super.
            R.id.actionContinue -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Inflamos el menú del Caso de uso
     * @param menu Menú actual
     * @param inflater El inflador
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_pin_confirmation, container, false)

        mViewModel = ViewModelProviders.of(activity!!).get(CardPinRequestViewModel::class.java)
        binding.viewModel = mViewModel
        // The lifecycle owner lets LiveData-backed expressions in the layout refresh while this
        // fragment is alive.
        binding.lifecycleOwner = this

        // statusBarColor exists only from API 21. The draws-system-bar-backgrounds flag is needed
        // for the colour to be applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (activity as RequestPinActivity).window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            (activity as RequestPinActivity).window.statusBarColor = ContextCompat.getColor(activity as Context, R.color.braroto_orange_notification_bar)
        }

        // The existing action bar is hidden before the layout's own toolbar is set as the support
        // action bar.
        val actionBar: androidx.appcompat.app.ActionBar? = (activity as RequestPinActivity).supportActionBar
        if (null != actionBar){
            actionBar.hide()
        }

        if (activity is RequestPinActivity) {
            (activity as RequestPinActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar_oranje))
        }



        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val close = requireView().findViewById<ImageView>(R.id.btnToolbarClose)

        close.setOnClickListener {
            val llDataRequest = requireView().findViewById<LinearLayout>(R.id.llDataPINConfirmation)
            // INVISIBLE keeps the block's space in the layout, unlike GONE.
            llDataRequest.visibility = View.INVISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                (activity as RequestPinActivity).window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                (activity as RequestPinActivity).window.statusBarColor = ContextCompat.getColor(activity as Context, R.color.colorPrimaryDark)
            }
            (activity as RequestPinActivity).setupFragment()
        }

        val next = requireView().findViewById<ImageView>(R.id.btnToolbarNext)
        next.setOnClickListener {

            // cardActivation picks the operation. When true, the card is activated. Otherwise the
            // PIN is loaded.
            if (mViewModel.cardActivation){
                mViewModel.activateCard()
            } else {
                mViewModel.loadPIN()
            }

        }


    }


}
