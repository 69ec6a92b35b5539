/*
 * Answers the library configuration queries from the Android context passed in, shared locale and
 * language constants, and GlobalCache session values. The read-only flag and the mail cost are
 * read from the session on every call, so they reflect the latest saveReadOnlyMode and saveParams.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.LOCALE_MODELACTION_FORMAT
import com.braroto.core.application.brarotoLanguages
import com.elroro.core.providers.ConfigurationProvider
import java.util.Locale

/**
 * Wrapper de la configuración necesaria para las diferentes librerías de ACTIVA.
 */
class ConfigProviderImpl(context: Context): ConfigurationProvider {

    /**
     * Returned unchanged by getApplicationContext. Because it is a var, reassigning it changes
     * what later callers receive.
     */
    var context: Context = context



    override fun getApplicationContext(): Context {
        return context
    }

    /**
     * Reads the current session params on each call, so it returns the default model's value until
     * saveParams runs.
     */
    override fun getCosteCorreo(): String? {
        val params = GlobalCache.instance.params
        return params.costeCorreo
    }

    override fun getLocaleFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun getModelActionLocaleFormat(): Locale = LOCALE_MODELACTION_FORMAT

    override fun getSupportedLanguages(): ArrayList<String> {
        return brarotoLanguages
    }

    /**
     * Falls back to false after clearCacheSession, because a new SessionStore starts with the flag
     * unset.
     */
    override fun isReadOnly(): Boolean {
        return GlobalCache.instance.isReadOnlyMode
    }

    /**
     * Both this flag and supportsFavourites are constant true and do not depend on any state.
     */
    override fun isRelease(): Boolean {
        return true
    }

    override fun supportsFavourites(): Boolean {
        return true
    }

}
