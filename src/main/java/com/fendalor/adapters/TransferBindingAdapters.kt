package com.fendalor.adapters

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.fendalor.R
import com.fendalor.integration.TransfersIntegrator
import com.fendalor.viewmodels.TransfersViewModel

object TransferBindingAdapters {
    @JvmStatic
    @BindingAdapter("comissionHelper")
    fun setComissionHelper(view: TextView, showComissionHelper: Int?) {
        if (showComissionHelper == null) {
            view.visibility = View.GONE
        }
        // Only 2 makes the helper visible; 1, 3, null and any other value leave it gone, though 3
        // and others still load the grey rate text first.
        when (showComissionHelper) {
            TransfersViewModel.COMISSION_HELPER_SAVE -> view.visibility = View.GONE
            TransfersViewModel.COMISSION_HELPER_DEFAULT -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
                view.text = view.context.getText(R.string.transfers_current_rate_comission)
                view.visibility = View.VISIBLE
            }
            TransfersViewModel.COMISSION_HELPER_IS_0 -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
                view.text = view.context.getText(R.string.transfers_current_rate_comission)
                view.visibility = View.GONE
            }
            else -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
                view.text = view.context.getText(R.string.transfers_current_rate_comission)
                view.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("smsVisibility")
    fun setSmsVisibility(view: View, visible: Boolean = true) {
        // Both the binding value and the provider's SMS notification flag must be true, otherwise
        // the view is removed from layout.
        view.visibility = if (visible && TransfersIntegrator.transfersProvider.isTransferSmsNotifyAvailable()) View.VISIBLE else View.GONE
    }
}
