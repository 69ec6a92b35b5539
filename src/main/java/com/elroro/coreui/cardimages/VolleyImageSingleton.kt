/*
 * Lazily creates one Volley request queue on first use and gives every later caller that same
 * queue, and addToRequestQueue sends each request through it.
 */
package com.elroro.coreui.cardimages

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * Singleton for manage Volley request queue.
 */
object VolleyImageSingleton {

    private var mRequestQueue: RequestQueue? = null

    fun requestQueue(mCtx: Context): RequestQueue {
        if (mRequestQueue == null) {
            // Built from the application context, so the shared queue does not keep any passed-in
            // Activity alive.
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue!!
    }

    fun <T> addToRequestQueue(context: Context, req: Request<T>) {
        requestQueue(context).add(req)
    }
}
