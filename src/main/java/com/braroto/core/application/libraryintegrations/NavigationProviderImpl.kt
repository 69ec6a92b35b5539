/*
 * Implements NavigationProvider by building intents with IntentHelper and starting them at once on
 * the caller's context. login, overview and provision run their intent through addFlags first, so
 * callers can set launch flags. ok, timeOut and launchPersonalizeAccountsActivity start their
 * intents without extra flags, and addFavorite runs SaveFavouriteActivityAction instead. The class
 * is open, so subclasses may override any route.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent

import com.braroto.core.deeplinks.IntentHelper
import com.elroro.core.providers.NavigationProvider
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.eldeto.actions.SaveFavouriteActivityAction

open class NavigationProviderImpl : NavigationProvider {
    /**
     * A null list adds nothing; each flag is OR-ed into the intent, so
     * listOf(FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TOP) sets both.
     */
    private fun addFlags(intent: Intent, flags: List<Int>?) {
        flags?.forEach { intent.addFlags(it) }
    }

    override fun addFavorite(context: Context, genericFavInfo: GenericFavInfo) {
        SaveFavouriteActivityAction(context, genericFavInfo).execute()
    }

    override fun launchPersonalizeAccountsActivity(context: Context) {
        context.startActivity(IntentHelper.personailzeAccountsActivityIntent(context))
    }

    override fun login(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.startActivityIntent(context)
        addFlags(intent, flags)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context; here
        // that flag can only come through the flags list.
        context.startActivity(intent)
    }

    override fun ok(context: Context) {
        context.startActivity(IntentHelper.okActivity(context))

    }

    override fun overview(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.overviewActivityIntent(context)
        addFlags(intent, flags)
        context.startActivity(intent)

    }

    override fun provision(context: Context, flags: List<Int>?) {
        // Builds the same start intent as login; the two differ only in which caller uses them.
        val intent = IntentHelper.startActivityIntent(context)
        addFlags(intent, flags)
        context.startActivity(intent)
    }

    override fun timeOut(context: Context) {
        context.startActivity(IntentHelper.timeOutActivity(context))

    }
}
