/*
 * A Volley GET request that decodes a JSON body into CardRepresentationVO with Gson.
 * parseNetworkResponse decodes the bytes with the header charset, parses them, and attaches cache
 * headers. Encoding or JSON syntax failures become a ParseError that goes to the error listener.
 */
package com.braroto.features.cards.cardimages

import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardRepresentationVO
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

//only for Gets
class CardImageRequestService(url: String, listener: Response.ErrorListener, val okListener: Response.Listener<CardRepresentationVO>) :
        Request<CardRepresentationVO>(Method.GET, url, listener) {
    companion object{
        val LOG_TAG = "CardImageRequest"
    }

    init {
        // This turns on Volley's own HTTP cache, which is separate from GlobalCache.
        setShouldCache(true)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<CardRepresentationVO> {
        try {
            // The charset comes from the Content-Type header, and HttpHeaderParser supplies a
            // default when none is given.
            val parsed = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            val otro = parseResponse(parsed)
            return Response.success(otro, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            return Response.error(ParseError(e))
        }
    }

    fun parseResponse(json: String): CardRepresentationVO {
        val gson: Gson = GsonBuilder()
                .create()
        return gson.fromJson(json, CardRepresentationVO::class.java)
    }

    override fun deliverResponse(response: CardRepresentationVO) {
        // Saving under this.url matches the baseURL key that CardImageHelper checks, so the next
        // search for the same prefix skips the network.
        GlobalCache.getInstance().save(this.url, response)
        okListener.onResponse(response)

    }
}
