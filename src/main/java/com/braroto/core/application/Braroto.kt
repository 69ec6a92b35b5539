/*
 * Sets up, when the app process starts, the shared integration objects that the feature libraries
 * read. attachBaseContext runs first and unconditionally installs the core providers (analytics,
 * preferences, cache, navigation, session, config, Talratia, locale), then hands the framework a
 * context localized through the locale provider. onCreate then calls one init method per library,
 * and each registers an implementation only if that library has none yet. After that it wires the
 * widgets' contrast check, initializes analytics, stores this instance in the companion and starts
 * Koin with the app, provision, login, permission and loans modules. Because attachBaseContext
 * runs before onCreate, every core provider exists before any init method or Koin module runs.
 */
package com.braroto.core.application

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.consentimientos.AgregacionIntegrator
import com.braroto.core.application.libraryintegrations.AccountsProviderImpl
import com.braroto.core.application.libraryintegrations.AgregacionIntegratorImpl
import com.braroto.core.application.libraryintegrations.BuzonIntegrationImpl
import com.braroto.core.application.libraryintegrations.CatalogoDeProductosIntegrationImpl
import com.braroto.core.application.libraryintegrations.ConfigProviderImpl
import com.braroto.core.application.libraryintegrations.CoreIntegrationImpl
import com.braroto.core.application.libraryintegrations.DomiciliacionesIntegrationImpl
import com.braroto.core.application.libraryintegrations.ErrorHandlerProviderImpl
import com.braroto.core.application.libraryintegrations.FavouritesProviderImpl
import com.braroto.core.application.libraryintegrations.GdprIntegrationImpl
import com.braroto.core.application.libraryintegrations.InversionsIntegrationImpl
import com.braroto.core.application.libraryintegrations.LiteLoginProviderImpl
import com.braroto.core.application.libraryintegrations.LoansProviderImpl
import com.braroto.core.application.libraryintegrations.LoginProviderImpl
import com.braroto.core.application.libraryintegrations.NavigationProviderImpl
import com.braroto.core.application.libraryintegrations.NetworkIntegrationImpl
import com.braroto.core.application.libraryintegrations.OficinasIntegrationImpl
import com.braroto.core.application.libraryintegrations.PaymentsProviderImpl
import com.braroto.core.application.libraryintegrations.ProfileProviderImpl
import com.braroto.core.application.libraryintegrations.ProvisionProviderImpl
import com.braroto.core.application.libraryintegrations.SegurosIntegrationImpl
import com.braroto.core.application.libraryintegrations.TransfersProviderImpl
import com.braroto.core.application.libraryintegrations.TraspasosProviderImpl
import com.braroto.core.application.libraryintegrations.TalratiaIntegrationImpl
import com.braroto.core.application.libraryintegrations.TalratiaProviderImpl
import com.braroto.core.application.libraryintegrations.LocaleProviderImpl
import com.braroto.core.application.libraryintegrations.URLManagerImpl
import com.braroto.core.application.libraryintegrations.offices.GestorIntegrationImpl
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.di.getAppModule
import com.braroto.login.di.getLoginModule
import com.braroto.login.provider.LiteLoginIntegrator
import com.braroto.login.provider.LoginIntegrator
import com.braroto.provision.di.getProvisionModule
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.talratia_library.TalratiaLibraryIntegrator
import com.quataro.integration.AccountIntegrator
import com.zenrivan.BuzonIntegrator
import com.elroro.CoreIntegrator
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.daldaria.integration.DomiciliacionesIntegrator
import com.gardelix.CatalogoDeProductosIntegrator
import com.eldeto.integration.FavouritesIntegrator
import com.talrivel.GdprIntegrator
import com.teldelix.widgets.provider.WidgetsIntegrator
import com.teldelix.widgets.utils.AccessibilityUtils
import com.obrolio.integration.GestorIntegrator
import com.brineza.integration.InversionsIntegrator
import com.obberen.di.getLoansModule
import com.obberen.provider.LoansIntegrator
import com.pelsanix.OficinasIntegrator
import com.garlavo.utils.Injection
import com.braradex.integration.PaymentsIntegrator
import com.meldanex.integration.ProfileIntegrator
import com.lanvoto.SegurosIntegrator
import com.fendalor.integration.TransfersIntegrator
import com.belvara.integration.TraspasosIntegrator
import com.alnezo.di.getPermissionModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Open so it can be subclassed; the framework creates the single instance and calls
 * attachBaseContext and then onCreate on it.
 */
open class Braroto : MultiDexApplication() {

    /**
     * Like most init methods below, this is first-wins: the implementation is set only when the
     * getter returns null, so calling it again never replaces what is already registered.
     */
    private fun initUrlManager() {
        if (URLManager.getUrlManager() == null) URLManager.setUrlManager(URLManagerImpl())
    }

    /**
     * Uses applicationContext, which is only usable after attachBaseContext; this is why it is
     * called from onCreate and not from initNewCoreIntegration.
     */
    private fun initNetworkManager() {
        if (NetworkIntegrator.getNetworkIntegration() == null)
            NetworkIntegrator.setNetworkIntegration(NetworkIntegrationImpl(applicationContext))
    }

    /**
     * Sets only the core integration; the other CoreIntegrator providers come from
     * initNewCoreIntegration, which overwrites them without a null check.
     */
    private fun initCoreManager() {
        if (CoreIntegrator.getCoreIntegration() == null) {
            CoreIntegrator.setCoreIntegration(CoreIntegrationImpl())
        }
    }

    private fun initBuzonManager() {
        if (BuzonIntegrator.getBuzonIntegration() == null)
            BuzonIntegrator.setBuzonIntegration(BuzonIntegrationImpl())
    }

    private fun initOfficeManager() {
        if (OficinasIntegrator.getOficinasIntegration() == null)
            OficinasIntegrator.setOficinasIntegration(OficinasIntegrationImpl())
    }

    private fun initAccounts() {
        if (AccountIntegrator.getAccountsProvider() == null) {
            AccountIntegrator.setAccountsProvider(AccountsProviderImpl())
        }
    }

    private fun initTraspasos() {
        if (TraspasosIntegrator.getTraspasosProvider() == null)
            TraspasosIntegrator.setTraspasosProvider(TraspasosProviderImpl())
    }

    private fun initTransfers() {
        if (TransfersIntegrator.getTransfersProvider() == null)
            TransfersIntegrator.setTransfersProvider(TransfersProviderImpl())
    }

    private fun initPayments() {
        if (PaymentsIntegrator.getPaymentsProvider() == null)
            PaymentsIntegrator.setPaymentsProvider(PaymentsProviderImpl())
    }

    private fun initInversions() {
        if (InversionsIntegrator.getInversionsIntegration() == null)
            InversionsIntegrator.setInversionsIntegration(InversionsIntegrationImpl())
    }

    private fun initProfileProvider() {
        if (ProfileIntegrator.getProfileProvider() == null) {
            ProfileIntegrator.setProfileProvider(ProfileProviderImpl())
        }
    }

    private fun initDomiciliacionesManager() {
        if (DomiciliacionesIntegrator.getDomiciliacionesIntegration() == null)
            DomiciliacionesIntegrator.setDomiciliacionesIntegration(DomiciliacionesIntegrationImpl())
    }

    private fun initInsuranceManager() {
        if (SegurosIntegrator.getSegurosIntegration() == null)
            SegurosIntegrator.setSegurosIntegration(SegurosIntegrationImpl())
    }

    /**
     * The add-frequent-operation dependency is taken from Injection when this runs, and only if no
     * favourites integration is registered yet.
     */
    private fun initFavourites() {
        if (FavouritesIntegrator.getFavouritesIntegration() == null)
            FavouritesIntegrator.setFavouritesIntegration(
                FavouritesProviderImpl(Injection.provideAddFrequentOperation())
            )
    }

    /**
     * onCreate passes the application itself, so the loans provider holds the application context
     * and not an activity.
     */
    private fun initLoansIntegration(context: Context) {
        if (LoansIntegrator.getLoansProvider() == null) {
            LoansIntegrator.setLoansProvider(LoansProviderImpl(context))
        }
    }

    /**
     * Gets the same application context as the loans provider; the parameter name differs but the
     * value is the same.
     */
    private fun initGestorManager(ctx: Context) {
        if (GestorIntegrator.getGestorIntegration() == null)
            GestorIntegrator.setGestorIntegration(GestorIntegrationImpl(ctx))
    }

    private fun initGdpr() {
        if (GdprIntegrator.getGdprIntegration() == null) {
            GdprIntegrator.setGdprIntegration(GdprIntegrationImpl())
        }
    }

    private fun initCatalogoDeProductos() {
        if (CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator() == null)
            CatalogoDeProductosIntegrator.setCatalogoDeProductosIntegrator(CatalogoDeProductosIntegrationImpl())
    }

    private fun initAgregaciones() {
        if (AgregacionIntegrator.getAgregacionIntegrator() == null) {
            AgregacionIntegrator.setAgregacionIntegrator(AgregacionIntegratorImpl())
        }
    }

    /**
     * Uses the same first-wins rule, written as an elvis on a mutable field because this library
     * offers no getter and setter pair.
     */
    private fun initTimeOutErrorManager() {
        // Keeps an already registered handler
        ErrorHandlerProvider.INSTANCE = ErrorHandlerProvider.INSTANCE ?: ErrorHandlerProviderImpl()
    }

    /**
     * Login, lite login and provision use a public INSTANCE or instance field with the same null
     * check as the getter and setter style above.
     */
    private fun initLogin() {
        if (LoginIntegrator.INSTANCE == null) LoginIntegrator.INSTANCE = LoginProviderImpl()
    }

    private fun initLiteLogin() {
        if (LiteLoginIntegrator.INSTANCE == null) {
            LiteLoginIntegrator.INSTANCE = LiteLoginProviderImpl()
        }
    }

    private fun initProvisionManager() {
        if (ProvisionIntegrator.instance == null)
            ProvisionIntegrator.instance = ProvisionProviderImpl()
    }

    /**
     * Every provider is overwritten on each call. The preference and config providers are built
     * from the raw base context, because the application context is not attached yet at this
     * point.
     */
    private fun initNewCoreIntegration(base: Context) {
        CoreIntegrator.setAnalyticsProvider(AnalyticsUtil)
        CoreIntegrator.setPreferenceProvider(PreferenceManager(base))
        CoreIntegrator.setCacheProvider(GlobalCache.getInstance())
        CoreIntegrator.setNavigationProvider(NavigationProviderImpl())
        CoreIntegrator.setSessionProvider(SessionUtil)
        CoreIntegrator.setConfigProvider(ConfigProviderImpl(base))
        CoreIntegrator.setTalratiaProvider(TalratiaProviderImpl())
        CoreIntegrator.setLocaleProvider(LocaleProviderImpl())
    }

    private fun initTalratiaManager() {
        if (TalratiaLibraryIntegrator.getTalratiaIntegration() == null)
            TalratiaLibraryIntegrator.setTalratiaIntegration(TalratiaIntegrationImpl())
    }

    /**
     * The order matters: the next line reads the locale provider, so initNewCoreIntegration must
     * run first. The context given to super is whatever setLocale returns, so the app's resources
     * resolve with that locale.
     */
    public override fun attachBaseContext(base: Context) {
        initNewCoreIntegration(base)
        super.attachBaseContext(CoreIntegrator.getLocaleProvider().setLocale(base))
    }

    /**
     * labelRes is 0 when the manifest label is a literal and not a string resource; in that case
     * the nonLocalizedLabel is returned, otherwise the resource is looked up in the current
     * locale.
     */
    fun getApplicationName(): String {
        val applicationInfo = applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(
            stringId
        )
    }

    /**
     * Each read builds a new PreferenceManager over this application; no instance is cached.
     */
    val persistenceManager: PersistenceManager get() = PreferenceManager(this)

    /**
     * Runs setLocale on the application again after every configuration change; here its returned
     * context is discarded, unlike in attachBaseContext.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CoreIntegrator.getLocaleProvider().setLocale(this)
    }

    /**
     * Runs after attachBaseContext, so the core providers are set. The init calls only register
     * objects, and their order matters only where one implementation's constructor depends on
     * something registered earlier.
     */
    override fun onCreate() {
        super.onCreate()
        initUrlManager()
        initNetworkManager()
        initCoreManager()
        initBuzonManager()
        initOfficeManager()
        initAccounts()
        initTraspasos()
        initTransfers()
        initPayments()
        initInversions()
        initProfileProvider()
        initDomiciliacionesManager()
        initInsuranceManager()
        initFavourites()
        initLoansIntegration(this)
        initGestorManager(this)
        initGdpr()
        initAgregaciones()
        initCatalogoDeProductos()
        initTimeOutErrorManager()
        initLogin()
        initLiteLogin()
        initProvisionManager()
        initTalratiaManager()
        // The lambda reads the preference each time it is called, not once here, so a changed
        // contrast setting takes effect without registering it again. It depends on the preference
        // provider set in attachBaseContext.
        WidgetsIntegrator.contrastProvider = { CoreIntegrator.getPreferenceProvider().getBoolean(AccessibilityUtils.CONTRAST_PREFERENCE, false) }
        // Called after every integration is registered.
        AnalyticsUtil.initialize(this)
        // Stored before Koin starts, so code that runs while modules are being created can already
        // reach the instance through the companion.
        application = this

        // startKoin sets up the global Koin context; it is called only here, and once per process
        // because onCreate runs once.
        startKoin {
            modules(
                listOf(
                    getAppModule(),
                    getProvisionModule(),
                    getLoginModule(),
                    getPermissionModule(),
                    getLoansModule(),
                )
            )
            // Gives the modules this application as their Android Context.
            androidContext(this@Braroto)
        }
    }

    companion object {

        /**
         * Holds null until onCreate assigns it, so any code that reads it before then gets null.
         */
        var application: Braroto? = null
    }
}
