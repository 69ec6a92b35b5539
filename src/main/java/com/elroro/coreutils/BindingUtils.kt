package com.elroro.coreutils

import android.view.View
import androidx.databinding.BindingAdapter

object BindingUtils {
    /** Shown when true, gone otherwise. */
    @BindingAdapter("isVisible")
    @JvmStatic
    fun setIsVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
