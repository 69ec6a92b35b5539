/*
 * Holds one lazily created RequestQueue that all card-image requests share.
 */
package com.braroto.features.cards.cardimages

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

public object VolleyCardSingleton {
    //Implementación como Singleton de Volley.
    var mRequestQueue: RequestQueue? = null

    public fun <T> addToRequestQueue(context: Context, req: Request<T>) {
        requestQueue(context).add(req)
    }

    public fun requestQueue(mCtx: Context): RequestQueue {
        if (mRequestQueue == null) {
            // The application context is used so the long-lived queue does not hold the caller's
            // activity.
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue!!
    }
}
