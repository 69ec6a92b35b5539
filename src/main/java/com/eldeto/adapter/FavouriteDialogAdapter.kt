/*
 * A RecyclerView adapter for a dialog that lists favourites, with rows inflated from
 * favourite_dialog_row and filled by hand rather than through data binding. Each row shows an
 * icon, its background, the description and a type label, and hides the delete button. A tap on
 * the row layout passes that row's favourite to the callback f. The holder's three private lookups
 * repeat the same type-to-resource tables as FavouriteBindingAdapters, so both places must be
 * changed together to keep the two lists alike.
 */
package com.eldeto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldeto.model.FavouriteModel
import com.eldeto.utils.Constants
import com.tormetro.R

/**
 * The list is fixed when the adapter is built, and there is no method to replace it, so showing
 * different favourites needs a new adapter.
 */
class FavouriteDialogAdapter(private val favoritesList: List<FavouriteModel>, val f: (FavouriteModel) -> Unit) : RecyclerView.Adapter<FavouriteDialogAdapter.FavouriteHolder>() {

    override fun getItemCount(): Int {
        return favoritesList.size
    }

    override fun onBindViewHolder(holder: FavouriteHolder, position: Int) {
        holder.onBind(favoritesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.favourite_dialog_row, parent, false)
        return FavouriteHolder(v)
    }

    /**
     * An inner class, so the click listener can reach the outer adapter's favoritesList and
     * callback f.
     */
    inner class FavouriteHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused for every later bind.
         */
        val favouriteIcon = itemView.findViewById<ImageView>(R.id.favouriteIcon)
        val favouriteLayout = itemView.findViewById<LinearLayout>(R.id.favouriteLayout)
        val favouriteDescriptionLabel: TextView = itemView.findViewById(R.id.favouriteDescriptionLabel)
        val deleteFavouriteIcon: ImageButton = itemView.findViewById(R.id.deleteFavouriteIcon)
        val favouriteTypeLabel: TextView = itemView.findViewById(R.id.favouriteTypeLabel)

        private fun getFavoriteDrawableResource(favourite: FavouriteModel): Int {
            // The type is read from favourite.name and compared against the Constants values; any
            // other name gets the halcash icon.
            return when (favourite.name) {
                Constants.PURSE_RECHARGE -> R.drawable.operaciones_recarga_monedero

                Constants.ACCOUNT_TRANSFERS -> R.drawable.operaciones_traspasos

                Constants.CARD_TRANSFERS -> R.drawable.operaciones_traspasos

                Constants.TRANSFERS -> R.drawable.operaciones_transferencias

                Constants.MOBILE_RECHARGE -> R.drawable.operaciones_recarga_moviles

                Constants.MOBILE_PAYMENT -> R.drawable.operaciones_halcash

                else -> R.drawable.operaciones_halcash
            }
        }

        private fun getFavouriteBackgroundResource(favourite: FavouriteModel): Int {
            // Both transfer kinds share one background, and MOBILE_PAYMENT gives the same result
            // as the fallback branch.
            return when (favourite.name) {
                Constants.PURSE_RECHARGE -> R.drawable.background_operations_button_tarjetas_monedero

                Constants.ACCOUNT_TRANSFERS -> R.drawable.background_operations_button_transfers

                Constants.CARD_TRANSFERS -> R.drawable.background_operations_button_transfers

                Constants.TRANSFERS -> R.drawable.background_operations_button_transferencias

                Constants.MOBILE_RECHARGE -> R.drawable.background_operations_button_recarga_movil

                Constants.MOBILE_PAYMENT -> R.drawable.background_operations_button_halcash

                else -> R.drawable.background_operations_button_halcash
            }
        }

        private fun getFavouriteTextResource(favourite: FavouriteModel, context: Context): String {
            // Any name that is not listed shows the type_not_found string.
            return when (favourite.name) {
                Constants.PURSE_RECHARGE -> context.getString(R.string.recharge_purse_title)

                Constants.ACCOUNT_TRANSFERS -> context.getString(R.string.transfer_title)

                Constants.CARD_TRANSFERS -> context.getString(R.string.transfer_title)

                Constants.TRANSFERS -> context.getString(R.string.transfers)

                Constants.MOBILE_RECHARGE -> context.getString(R.string.mobile_recharge_title)

                Constants.MOBILE_PAYMENT -> context.getString(R.string.payment_mobile_title)

                else -> context.getString(R.string.type_not_found)
            }
        }

        fun onBind(favouriteModel: FavouriteModel) {
            // The listener reads adapterPosition when the tap happens, not the favouriteModel
            // passed to this bind, so it resolves the row's position at tap time.
            favouriteLayout.setOnClickListener { f(favoritesList[adapterPosition]) }
            // Rows in this dialog never offer deletion, so the button is hidden again on every
            // bind.
            deleteFavouriteIcon.visibility = View.GONE
            favouriteIcon.setImageResource(getFavoriteDrawableResource(favouriteModel))
            favouriteIcon.background = ContextCompat.getDrawable(itemView.context, getFavouriteBackgroundResource(favouriteModel))
            favouriteDescriptionLabel.text = favouriteModel.description
            favouriteTypeLabel.text = getFavouriteTextResource(favouriteModel, itemView.context)
        }
    }
}
