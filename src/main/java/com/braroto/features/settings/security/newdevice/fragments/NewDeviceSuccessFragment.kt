/*
 * Shows the success step of the device flow and adds the shared next menu to the action bar.
 * Pressing continue calls navigateToProvision on the activity-scoped NewDeviceViewModel. The
 * activity observes the provision event and starts the provision screen, so this fragment never
 * starts an activity itself.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceSuccessBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class NewDeviceSuccessFragment : BaseViewModelFragment<NewDeviceViewModel>() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNewDeviceSuccessBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_device_success, container, false)

        // The result is kept in the base class field mViewModel because onOptionsItemSelected uses
        // it later. The menu handler therefore relies on onCreateView having run first.
        mViewModel = ViewModelProviders.of(activity!!).get(NewDeviceViewModel::class.java)

        binding.viewModel = mViewModel

        // Without this call the fragment's onCreateOptionsMenu is never invoked and the continue
        // action does not appear.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the click, so the activity's handler does not also see it.
            R.id.actionContinue -> {

                mViewModel.navigateToProvision()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On this step the shared flat button is only relabelled as exit, and no click handling is
        // set here.
        val buttonObject = view.findViewById<TextView>(R.id.btFlatButton)

        buttonObject.text = resources.getString(R.string.action_exit)
    }
}
