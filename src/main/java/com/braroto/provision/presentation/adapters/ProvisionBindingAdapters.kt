/*
 * Data binding adapters fill a popup's title and body TextViews from a PopupModel. When the model
 * or the chosen field is null or empty, they fall back to the provision error strings.
 */
package com.braroto.provision.presentation.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.provision.R
import com.elroro.coreui.base.PopupModel

object ProvisionBindingAdapters {

    @BindingAdapter("popupTitle")
    @JvmStatic
    fun getPopupTitle(textView: TextView, popup: PopupModel?) {
        val popupTitle = popup?.popupTitle
        // This check catches both a null popup and a blank field, because popup?.popupTitle is
        // null whenever popup is.
        if (popupTitle.isNullOrEmpty()) {
            textView.text = textView.context.getString(R.string.provision_mensaje_error_titulo)
        } else {
            textView.text = popupTitle
        }
    }

    @BindingAdapter("popupText")
    @JvmStatic
    fun getPopupText(textView: TextView, popup: PopupModel?) {
        val popupText = popup?.popupText
        if (popupText.isNullOrEmpty()) {
            textView.text = textView.context.getString(R.string.provision_mensaje_error_texto)
        } else {
            textView.text = popupText
        }
    }
}
