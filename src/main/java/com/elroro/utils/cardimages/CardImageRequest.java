/*
 * Volley GET request that decodes card-representation JSON with Gson and hands the result to the
 * listener given at construction. The network path decodes with the response charset and stores
 * cache headers, so the server's headers decide when CardImageCacheHelper's direct lookup finds
 * the entry expired. parseResponse is public so that the helper can parse cached bytes the same
 * way.
 */
package com.elroro.utils.cardimages;

import com.braroto.features.cards.models.CardRepresentationVO;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class CardImageRequest extends Request<CardRepresentationVO> {

    public Response.Listener<CardRepresentationVO> okListener;

    public static final String LOG_TAG = CardImageRequest.class.getSimpleName();

    public CardImageRequest(String url, Response.ErrorListener errListener, Response.Listener<CardRepresentationVO> okListener) {
        super(Method.GET, url, errListener);
        this.okListener = okListener;
        // Caching must stay enabled; otherwise the direct cache lookup in CardImageCacheHelper
        // never finds an entry.
        setShouldCache(true);
    }


    @Override
    public Response<CardRepresentationVO> parseNetworkResponse(NetworkResponse response) {
        try {
            String strResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            CardRepresentationVO json = parseResponse(strResponse);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Charset and JSON syntax failures both become a ParseError, which Volley routes to
            // the error listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    public CardRepresentationVO parseResponse(String resp) {
        Gson gson = new GsonBuilder()
                .create();
        return gson.fromJson(resp, CardRepresentationVO.class);
    }

    @Override
    public void deliverResponse(CardRepresentationVO response) {
        okListener.onResponse(response);
    }
}
