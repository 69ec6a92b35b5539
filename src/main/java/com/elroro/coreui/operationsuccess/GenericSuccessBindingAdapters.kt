/*
 * Data-binding adapters for the success screen that choose the favourite-related texts and
 * visibility. A non-null id on GenericFavInfo means the favourite already exists, which selects
 * the update labels. The favourite view is shown only when fav info is given and the configuration
 * supports favourites.
 */
package com.elroro.coreui.operationsuccess

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.elroro.R
import com.elroro.coreutils.CoreUtils

import kotlin.jvm.JvmStatic

object GenericSuccessBindingAdapters {

    @BindingAdapter("favOptionText")
    @JvmStatic
    fun getFavOptionText(tv: TextView, gfi: GenericFavInfo?) {
        // A null info and an info with a null id both get the add label.
        if (gfi?.id != null) {
            // Ya lo ten√≠a
            tv.text = tv.context.getString(R.string.update_operation_to_fav)
        } else {
            tv.text = tv.context.getString(R.string.add_operation_to_fav)
        }
    }

    @BindingAdapter("buttonText")
    @JvmStatic
    fun getButtonText(bt: Button, vm: GenericSuccessViewModel?) {
        // A null view model or unset LiveData counts as not saving and gives the plain finish
        // text. For example, save set to true with an id of 5 gives the update label.
        val wantsToSaveFav = vm?.mustSaveFavourite?.value ?: false
        val idFavorito = vm?.genericFavInfo?.value?.id

        bt.text = if (wantsToSaveFav) {
            if (idFavorito != null) {
                bt.context.getString(R.string.operation_finish_update_fav)
            } else {
                bt.context.getString(R.string.operation_finish_add_fav)
            }
        } else {
            bt.context.getString(R.string.operation_finish)
        }
    }

    /**
     * Si se le mete una information de favoritos se comprueba si hay permisos de favoritos para establecer la visibility
     * dependiendo de eso. Si no se mete nada se establece siempre gone
     */
    @BindingAdapter("canSaveFavourite")
    @JvmStatic
    fun setCanSaveFavourite(view: View, genericFavInfo: GenericFavInfo?) {
        if (genericFavInfo != null) {
            if (CoreUtils.configuration().supportsFavourites()) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
