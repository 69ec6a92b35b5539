/*
 * Shows the first step of the device flow as a data-bound layout bound to the activity-scoped
 * NewDeviceViewModel. The layout's flat button is restyled as a renew action. No option menu is
 * added for this step.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceInfoBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class NewDeviceInfoFragment : BaseViewModelFragment<NewDeviceViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNewDeviceInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_device_info, container, false)

        // Scoping to the activity returns the same instance that the activity and the other steps
        // hold. The activity!! call needs an attached host.
        val model = ViewModelProviders.of(activity!!).get(NewDeviceViewModel::class.java)

        binding.viewModel = model

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain btFlatButton; its label and icon are set here rather than in
        // XML.
        val buttonObject = view.findViewById<TextView>(R.id.btFlatButton)

        buttonObject.text = resources.getString(R.string.action_renew)
        // The arguments are left, top, right and bottom resource ids, and 0 means none, so the
        // renew icon sits above the text only.
        buttonObject.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_angled_renew_24px,
            0,
            0
        )
        buttonObject.compoundDrawablePadding = 0
    }
}
