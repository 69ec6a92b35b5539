package com.elroro.coreutils

import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.LocaleProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.providers.TalratiaProvider

/**
 * Short access to the providers the app registered in CoreIntegrator.
 */
object CoreUtils {
    fun cache(): CacheProvider = CoreIntegrator.getCacheProvider()
    fun preferences(): PreferenceProvider = CoreIntegrator.getPreferenceProvider()
    fun navigation(): NavigationProvider = CoreIntegrator.getNavigationProvider()
    fun analytics(): AnalyticsProvider = CoreIntegrator.getAnalyticsProvider()
    fun talratia(): TalratiaProvider = CoreIntegrator.getTalratiaProvider()
    fun configuration(): ConfigurationProvider = CoreIntegrator.getConfigProvider()
    fun session(): SessionProvider = CoreIntegrator.getSessionProvider()
    fun locale(): LocaleProvider = CoreIntegrator.getLocaleProvider()
}
