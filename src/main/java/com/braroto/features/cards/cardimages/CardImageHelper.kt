/*
 * Gets a card's image representation from a URL built from the bank host and the card number's
 * first PREFIX_LENGTH characters. A hit in GlobalCache goes to the listener at once. Otherwise a
 * CardImageRequestService is queued, and it fills the cache when it delivers.
 */
package com.braroto.features.cards.cardimages

import android.content.Context

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.bankHost
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardRepresentationVO
import com.android.volley.Response

class CardImageHelper(val padre: Context) {

    companion object {
        var PREFIX_LENGTH = 9;
    }

    private fun cardBaseUrl(tarjeta: CardModel): String {
        // Only the prefix forms the key, so cards sharing their first nine characters share one
        // URL and one cached result.
        return  bankHost("https://mobility.example/api/v1/cards/") + tarjeta.numeroTarjeta?.substring(0, PREFIX_LENGTH)

    }

    fun searchCardImage(tarjeta: CardModel, listener: Response.Listener<CardRepresentationVO>, errorListener: Response.ErrorListener) {
        val baseURL = cardBaseUrl(tarjeta)
        val myReq = CardImageRequestService(baseURL, errorListener, listener)

        if (GlobalCache.getInstance().get(baseURL, CardRepresentationVO::class.java) == null)
        {
            VolleyCardSingleton.addToRequestQueue(padre, myReq)
        } else {
            listener.onResponse(GlobalCache.getInstance().get(baseURL, CardRepresentationVO::class.java))
        }
    }

}
