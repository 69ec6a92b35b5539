package com.eldeto.integration

import android.content.Context
import com.elroro.coreui.operationsuccess.IbanAmountModel
import java.util.ArrayList

/**
 * Abstraction used to support compatibility favourites
 */
interface FavouritesProvider {

    /**
     * FavouriteModel shows a favourite only if its name appears exactly, case-sensitively, in
     * getCompatibleFavourites.
     */
    fun supportsFrecuentOperations(): Boolean

    /**
     * Returns identifiers of compatible operations
     */
    fun getCompatibleFavourites(): ArrayList<String>

    /**
     * Adds a frequent operation with the given IBAN and amount data.
     */
    fun addFrequentOperation(context: Context, ibanAmountModel: IbanAmountModel)


    fun launchDeeplink(context: Context, url: String)

}
