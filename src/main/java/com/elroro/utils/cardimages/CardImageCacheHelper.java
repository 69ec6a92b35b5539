/*
 * Resolves how a card is drawn. It builds a lookup URL from the start of the card number, then
 * either returns the parsed representation from the Volley cache when a fresh entry exists or
 * queues a CardImageRequest. paintBackgroundFrontImage wraps that lookup with listeners that load
 * an image with Picasso and then call resolveHolderWithResponse. They pass the server
 * representation, or a built-in default when the response fails validation or the request errors.
 * The Context given to the constructor is shared by every lookup to reach the request queue and
 * its cache.
 */
package com.elroro.utils.cardimages;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.braroto.features.cards.models.CardRepresentationVO;
import com.elroro.CoreIntegrator;
import com.elroro.coreui.cardimages.VolleyImageSingleton;
import com.elroro.R;
import com.elroro.utils.ImageUtils;
import com.elroro.vo.TarjetaVO;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CardImageCacheHelper {

    public static String LOG_TAG = CardImageCacheHelper.class.getSimpleName();

    /**
     * Number of leading characters of the card number appended to the service URL; for
     * "1234567890123456" the suffix is "123456789".
     */
    public static int PREFIX_LENGTH = 9;
    public Context padre;

    public CardImageCacheHelper(Context padre) {
        this.padre = padre;
    }

    /**
     * A representation counts as usable only if its background, back-text and front-text colors
     * all parse. Any exception from Color.parseColor, such as an unknown format or a missing
     * value, yields false, and the caller then falls back to the default look.
     */
    private boolean isValidResponse(CardRepresentationVO resp) {
        if (resp == null) {
            return false;
        } else {
            try {
                Color.parseColor(resp.getBackgroundColor());
                Color.parseColor(resp.getBackTextColor());
                Color.parseColor(resp.getFrontTextColor());
                return true;
            }catch (Exception ex) {
                return false;
            }
        }
    }

    /**
     * The resulting URL is also the cache key checked in searchCardImage, so cards sharing the
     * same prefix share one entry. A number shorter than PREFIX_LENGTH makes substring throw.
     */
    private String cardBaseUrl(TarjetaVO item) {
        String numero = item.getNumeroTarjeta();
        String cardBin = numero.substring(0, PREFIX_LENGTH);
        StringBuffer sb = new StringBuffer();
        sb.append(CoreIntegrator.getCoreIntegration().getUrlServicioImagenesTarjetas());
        sb.append(cardBin);
        return sb.toString();
    }

    public void paintBackgroundFrontImage(TarjetaVO item, CardImageViewHolder holder, CardImageResultListener listener, Callback callback, DisplayMetrics screenMetrics) {
        paintBackgroundFrontImage(item, holder, listener, callback, screenMetrics, false);
    }

    /**
     * With preload, the small image goes into the view while the normal and big images are only
     * fetched to warm Picasso's cache. Without preload, the size is picked from the screen
     * metrics, or the normal front image is kept when metrics are null.
     */
    public void paintBackgroundFrontImage(TarjetaVO item, final CardImageViewHolder holder, final CardImageResultListener listener, final Callback callback, final DisplayMetrics screenMetrics, final boolean preload) {
        searchCardImage(item, new Response.Listener<CardRepresentationVO>() {
                    @Override
                    public void onResponse(CardRepresentationVO resp) {

                        if (isValidResponse(resp)) {
                            String responseUrl = resp.getFrontImage();
                            if (!preload) {
                                if (screenMetrics != null)
                                    responseUrl = ImageUtils.getImageUrlBySize(screenMetrics, resp.getFrontImageSmall(), resp.getFrontImage(), resp.getFrontImageBig());
                            } else {
                                responseUrl = resp.getFrontImageSmall();
                                Picasso.get().load(resp.getFrontImage()).error(R.drawable.tarjeta_defecto).fetch();
                                Picasso.get().load(resp.getFrontImageBig()).error(R.drawable.tarjeta_defecto).fetch();
                            }
                            if (callback != null) {
                                // The optional Picasso callback is passed through in every branch
                                // so the caller learns when the view was filled; a failing URL
                                // still shows the default card drawable.
                                Picasso.get().load(responseUrl).error(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(), callback);
                            } else {
                                Picasso.get().load(responseUrl).error(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
                            }
                            resolveHolderWithResponse(holder, resp, listener);
                        } else {
                            if (callback != null) {
                                Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(), callback);
                            } else {
                                Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
                            }
                            // The default representation shows the chip and sets front-text and
                            // background colors only; resolveHolderWithResponse never reads the
                            // back-text color.
                            CardRepresentationVO defaultResponse = new CardRepresentationVO();
                            defaultResponse.setFrontTextColor("#ffffffff");
                            defaultResponse.setBackgroundColor("#ff215098");
                            defaultResponse.setChip(true);
                            resolveHolderWithResponse(holder, defaultResponse, listener);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or parse error is handled exactly like an invalid response:
                        // default drawable, then default colors.
                        if (callback != null) {
                            Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta(), callback);
                        } else {
                            Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.getImageViewTarjeta());
                        }
                        CardRepresentationVO defaultResponse = new CardRepresentationVO();
                        defaultResponse.setFrontTextColor("#ffffffff");
                        defaultResponse.setBackgroundColor("#ff215098");
                        defaultResponse.setChip(true);
                        resolveHolderWithResponse(holder, defaultResponse, listener);
                    }
                }
        );
    }

    public void paintBackgroundBackImage(TarjetaVO item, View view) {
    }

    private void paintImageAsBackground(String resp, View viewToPaint) {
    }

    public interface CardImageResultListener {
        void processCardImageResult(CardRepresentationVO card);
    }

    /**
     * Applies only what the holder has views for: chip visibility from getChip, and the number and
     * background colors when they are non-empty. The listener, if given, is notified last, after
     * the views are updated.
     */
    public void resolveHolderWithResponse (CardImageViewHolder holder, CardRepresentationVO response, CardImageResultListener listener) {
        if (holder.getImageViewChip() != null) {
            if (response.getChip())
                holder.getImageViewChip().setVisibility(View.VISIBLE);
            else
                holder.getImageViewChip().setVisibility(View.GONE);
        }
        if (holder.getTextViewNumero() != null && response.getFrontTextColor() != null && !response.getFrontTextColor().isEmpty())
            holder.getTextViewNumero().setTextColor(Color.parseColor(response.getFrontTextColor()));
        if (holder.getBackgroundView() != null && response.getBackgroundColor() != null && !response.getBackgroundColor().isEmpty())
            holder.getBackgroundView().setBackgroundColor(Color.parseColor(response.getBackgroundColor()));
        if (listener != null)
            listener.processCardImageResult(response);
    }

    public void searchCardImage (TarjetaVO card, Response.Listener<CardRepresentationVO> okListener, Response.ErrorListener errListener) {
        String url = cardBaseUrl(card);
        CardImageRequest searchRequest = new CardImageRequest(url, errListener, okListener);
        // The cache is read directly, so a fresh entry is parsed and delivered on the calling
        // thread before this method returns. An absent or expired entry goes through the queue,
        // and its listener runs later.
        Cache cache = VolleyImageSingleton.INSTANCE.requestQueue(padre).getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null && !entry.isExpired()){
            CardRepresentationVO response = searchRequest.parseResponse(new String(entry.data));
            if (okListener != null)
                okListener.onResponse(response);
        } else {
            VolleyImageSingleton.INSTANCE.addToRequestQueue(padre, searchRequest);
        }
    }
}
