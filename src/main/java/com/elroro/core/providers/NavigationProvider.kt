package com.elroro.core.providers

import android.content.Context
import com.elroro.coreui.operationsuccess.GenericFavInfo

/**
 * The app's screens that the library opens. flags are added to the intent (null: none).
 */
interface NavigationProvider {
    fun login(context: Context, flags: List<Int>? = null)
    fun overview(context: Context, flags: List<Int>? = null)
    fun provision(context: Context, flags: List<Int>? = null)
    fun timeOut(context: Context)
    fun ok(context: Context)
    fun addFavorite(context: Context, genericFavInfo: GenericFavInfo)
    fun launchPersonalizeAccountsActivity(context: Context)
}
