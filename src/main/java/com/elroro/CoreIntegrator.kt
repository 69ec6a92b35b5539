package com.elroro

import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.LocaleProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.providers.TalratiaProvider

/**
 * Holds the app's implementations of the library's providers, set once by the Application.
 * Java and Kotlin call getXProvider()/setXProvider(); Kotlin may also read xProvider.
 */
object CoreIntegrator {

    private var coreIntegration: CoreIntegrationInterface? = null
    private var analytics: AnalyticsProvider? = null
    private var preferences: PreferenceProvider? = null
    private var cache: CacheProvider? = null
    private var navigation: NavigationProvider? = null
    private var session: SessionProvider? = null
    private var config: ConfigurationProvider? = null
    private var locale: LocaleProvider? = null
    private var talratia: TalratiaProvider? = null

    @JvmStatic fun getCoreIntegration(): CoreIntegrationInterface? = coreIntegration
    @JvmStatic fun setCoreIntegration(value: CoreIntegrationInterface?) { coreIntegration = value }

    @JvmStatic fun getAnalyticsProvider(): AnalyticsProvider = analytics!!
    @JvmStatic fun setAnalyticsProvider(value: AnalyticsProvider) { analytics = value }

    @JvmStatic fun getPreferenceProvider(): PreferenceProvider = preferences!!
    @JvmStatic fun setPreferenceProvider(value: PreferenceProvider) { preferences = value }

    @JvmStatic fun getCacheProvider(): CacheProvider = cache!!
    @JvmStatic fun setCacheProvider(value: CacheProvider) { cache = value }

    @JvmStatic fun getNavigationProvider(): NavigationProvider = navigation!!
    @JvmStatic fun setNavigationProvider(value: NavigationProvider) { navigation = value }

    @JvmStatic fun getSessionProvider(): SessionProvider = session!!
    @JvmStatic fun setSessionProvider(value: SessionProvider) { session = value }

    @JvmStatic fun getConfigProvider(): ConfigurationProvider = config!!
    @JvmStatic fun setConfigProvider(value: ConfigurationProvider) { config = value }

    @JvmStatic fun getLocaleProvider(): LocaleProvider = locale!!
    @JvmStatic fun setLocaleProvider(value: LocaleProvider) { locale = value }

    @JvmStatic fun getTalratiaProvider(): TalratiaProvider = talratia!!
    @JvmStatic fun setTalratiaProvider(value: TalratiaProvider) { talratia = value }

    val analyticsProvider: AnalyticsProvider @JvmName("analyticsProvider") get() = getAnalyticsProvider()
    val preferenceProvider: PreferenceProvider @JvmName("preferenceProvider") get() = getPreferenceProvider()
    val cacheProvider: CacheProvider @JvmName("cacheProvider") get() = getCacheProvider()
    val navigationProvider: NavigationProvider @JvmName("navigationProvider") get() = getNavigationProvider()
    val sessionProvider: SessionProvider @JvmName("sessionProvider") get() = getSessionProvider()
    val configProvider: ConfigurationProvider @JvmName("configProvider") get() = getConfigProvider()
    val localeProvider: LocaleProvider @JvmName("localeProvider") get() = getLocaleProvider()
    val talratiaProvider: TalratiaProvider @JvmName("talratiaProvider") get() = getTalratiaProvider()
}
