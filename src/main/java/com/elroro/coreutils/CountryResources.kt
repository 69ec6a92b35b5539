package com.elroro.coreutils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.teldelix.widgets.utils.EntityUtils

/**
 * The icon of the bank of an account, from the entity code of its IBAN (the four digits after
 * the country and check digits).
 */
object CountryResources {

    private fun entity(iban: String?): String? {
        val clean = iban?.replace(" ", "")?.replace("-", "") ?: return null
        return if (clean.length >= 8) clean.substring(4, 8) else null
    }

    @BindingAdapter("bankIcon")
    @JvmStatic
    fun getBankIcon(imageView: ImageView, iban: String?) {
        imageView.setImageResource(EntityUtils.getCircleEntityIcon(entity(iban)))
    }

    @BindingAdapter("bankIconSquare")
    @JvmStatic
    fun getBankIconSquare(imageView: ImageView, iban: String?) {
        imageView.setImageResource(EntityUtils.getEntityIcon(entity(iban)))
    }
}
