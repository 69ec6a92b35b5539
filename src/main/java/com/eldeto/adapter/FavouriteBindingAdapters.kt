/*
 * Data-binding adapters that layouts use through custom attributes to enable a save button, show a
 * favourite's icon and type label, and switch between a list and its empty-state view. The three
 * parse functions map a type string from Constants to an icon drawable, a background drawable or a
 * label. An unknown type falls back to the halcash drawables and the type_not_found string.
 */
package com.eldeto.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.eldeto.model.FavouriteModel
import com.eldeto.utils.Constants
import com.tormetro.R

import kotlin.jvm.JvmStatic

object FavouriteBindingAdapters {
    @JvmStatic
    @BindingAdapter("favButtonEnabled")
    fun setFavButtonEnabled(view: View, favName: String?) {
        // Null and "" both disable the view; a whitespace-only name such as "  " still enables it.
        view.isEnabled = !(favName == null || favName.isEmpty())
    }

    @JvmStatic
    @BindingAdapter("favIcon")
    fun setFavIcon(iv: ImageView, favType: String?) {
        // On a null type nothing is set, so a recycled view keeps whatever icon and background it
        // had before.
        if (favType != null) {
            iv.setImageResource(parseFavouriteIconDrawable(favType))
            iv.background = ContextCompat.getDrawable(iv.context, parseFavouriteIconBackground(favType))
        }
    }

    @JvmStatic
    @BindingAdapter("favType")
    fun setFavType(tv: TextView, favType: String?) {
        // A null type clears the text to "", so a reused view does not keep an older label.
        tv.text = if (favType != null) parseFavouriteType(tv.context, favType) else ""
    }

    @JvmStatic
    @BindingAdapter("favouritesListVisible")
    fun setFavouritesListVisible(view: View, list: List<FavouriteModel>) {
        // This is the opposite of setNoFavouritesVisible; when both are bound to the same list,
        // exactly one of the two views is shown.
        view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("noFavouritesVisible")
    fun setNoFavouritesVisible(view: View, list: List<FavouriteModel>) {
        view.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * ACCOUNT_TRANSFERS and CARD_TRANSFERS share one icon, and MOBILE_PAYMENT gives the same
     * result as the fallback branch.
     */
    fun parseFavouriteIconDrawable(name: String): Int {
        return when (name) {
            Constants.PURSE_RECHARGE -> R.drawable.operaciones_recarga_monedero
            Constants.ACCOUNT_TRANSFERS -> R.drawable.operaciones_traspasos

            Constants.CARD_TRANSFERS -> R.drawable.operaciones_traspasos

            Constants.TRANSFERS -> R.drawable.operaciones_transferencias

            Constants.MOBILE_RECHARGE -> R.drawable.operaciones_recarga_moviles

            Constants.MOBILE_PAYMENT -> R.drawable.operaciones_halcash

            else -> R.drawable.operaciones_halcash
        }
    }

    /**
     * The pairing follows parseFavouriteIconDrawable: both transfer kinds share one background,
     * and MOBILE_PAYMENT matches the fallback.
     */
    fun parseFavouriteIconBackground(name: String): Int {
        return when (name) {
            Constants.PURSE_RECHARGE -> R.drawable.background_operations_button_tarjetas_monedero

            Constants.ACCOUNT_TRANSFERS -> R.drawable.background_operations_button_transfers

            Constants.CARD_TRANSFERS -> R.drawable.background_operations_button_transfers

            Constants.TRANSFERS -> R.drawable.background_operations_button_transferencias

            Constants.MOBILE_RECHARGE -> R.drawable.background_operations_button_recarga_movil

            Constants.MOBILE_PAYMENT -> R.drawable.background_operations_button_halcash

            else -> R.drawable.background_operations_button_halcash
        }
    }

    /**
     * Both transfer kinds return the same transfer_title label, while TRANSFERS gets its own
     * string.
     */
    fun parseFavouriteType(context: Context, name: String): String {
        return when (name) {
            Constants.PURSE_RECHARGE -> context.getString(R.string.recharge_purse_title)
            Constants.ACCOUNT_TRANSFERS -> context.getString(R.string.transfer_title)
            Constants.CARD_TRANSFERS -> context.getString(R.string.transfer_title)
            Constants.TRANSFERS -> context.getString(R.string.transfers)
            Constants.MOBILE_RECHARGE -> context.getString(R.string.mobile_recharge_title)
            Constants.MOBILE_PAYMENT -> context.getString(R.string.payment_mobile_title)

            else -> context.getString(R.string.type_not_found)
        }
    }
}
