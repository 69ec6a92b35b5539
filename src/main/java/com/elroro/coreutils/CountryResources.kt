package com.elroro.coreutils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.teldelix.widgets.utils.EntityUtils
import com.teldelix.widgetsdemo.R

/**
 * The icon of the bank of an account (EntityUtils reads the entity from the number); while no
 * whole number is typed (null or shorter than an entity position) the default icon shows.
 */
object CountryResources {

    private fun number(iban: String?): String? =
        iban?.replace(" ", "")?.replace("-", "")?.takeIf { it.length >= 8 }

    @BindingAdapter("bankIcon")
    @JvmStatic
    fun getBankIcon(imageView: ImageView, iban: String?) {
        imageView.setImageResource(number(iban)?.let { EntityUtils.getCircleEntityIcon(it) } ?: R.drawable.ic_bank_default)
    }

    @BindingAdapter("bankIconSquare")
    @JvmStatic
    fun getBankIconSquare(imageView: ImageView, iban: String?) {
        imageView.setImageResource(number(iban)?.let { EntityUtils.getEntityIcon(it) } ?: R.drawable.ic_cuenta_origen_on)
    }
}
