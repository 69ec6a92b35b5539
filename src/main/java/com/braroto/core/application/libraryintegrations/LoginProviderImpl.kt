/*
 * Implements the login library's LoginProvider contract by handing each request to an app-wide
 * helper: IntentHelper builds screens, DeviceUtils and SessionUtil supply device and session
 * facts, AnalyticsUtil records events, and the GlobalCache singleton stores session data. Most
 * members pass the helper's result back unchanged. The one member with real logic is
 * saveIdentificationParticularData, which turns a particular-customer identification into an
 * overview model and writes several cache entries from it. Enterprise contracts, old-app data,
 * tokens and URL-based PIN recovery are answered with fixed null, false or empty bodies, and
 * loginType is always Particular.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.braroto.core.application.Braroto
import com.braroto.core.application.SUPPORTED_NOTIFICATIONS
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.features.overview.mapper.transformToOverviewModel
import com.braroto.features.overview.modelactions.OverviewModelAction
import com.braroto.features.webview.WebViewActivity
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LoginProvider

/**
 * Holds no fields; every value is read on demand from singletons, so separate instances behave
 * identically.
 */
class LoginProviderImpl : LoginProvider {

    override fun advertisingWebViewIntent(
            context: Context,
            advertisingMap: MutableMap<String, String>,
            nextIntent: Intent?
    ): Intent? {
        // The uri extra comes from the URL_PUBLICIDAD key and is null when the key is missing.
        // JavaScript is on only for an exact "S": a map holding "s" or no JAVASCRIPT_ENABLED entry
        // gives false. nextIntent is attached as an extra even when null.
        return Intent(context, WebViewActivity::class.java)
                .putExtra("uri", advertisingMap["URL_PUBLICIDAD"])
                .putExtra("allowJavaScript", "S" == advertisingMap["JAVASCRIPT_ENABLED"])
                .putExtra("nextIntent", nextIntent)
    }

    override fun clearCacheSession() {
        GlobalCache.getInstance().clearCacheSession()
    }

    override fun forceChangePinActivityIntent(context: Context, arrayList: ArrayList<Int>): Intent? {
        return IntentHelper.forceChangePinActivityIntent(context, arrayList)
    }

    override val deviceOsVersion: String
        get() = DeviceUtils.deviceOSVersion

    override fun getDeviceUUID(): String {
        return DeviceUtils.deviceUUID
    }

    override fun getFirebaseToken(): String? {
        // The safe cast chain yields null when there is no application instance or when its
        // persistence manager is not a PreferenceManager.
        return (Braroto.application?.persistenceManager as? PreferenceManager)?.firebaseToken
    }

    override fun getPinLength(): Int {
        return SessionUtil.pinLength
    }

    override fun getSupportedNotifications(): ArrayList<String> {
        return SUPPORTED_NOTIFICATIONS
    }

    override fun isProvisioned(): Boolean {
        return SessionUtil.isProvisioned()
    }

    override fun loginErrorActivity(context: Context, incorrectPin: Boolean, showHelp: Boolean, deepLink: Uri?): Intent? {
        return IntentHelper.loginErrorActivity(context, incorrectPin, showHelp, deepLink)
    }

    override fun openLink(uri: Uri): Intent? {
        return IntentHelper.openLink(uri)
    }

    override fun overviewActivityIntent(context: Context, deepLink: String?, selectedTabId: Int?, urlAd: String?): Intent {
        return IntentHelper.overviewActivityIntent(context, deepLink?.let { Uri.parse(it) }, selectedTabId ?: 0)
    }

    override fun pinRecoveryActivity(context: Context): Intent? {
        return IntentHelper.pinRecoveryActivity(context)
    }

    override fun provisionActivityIntent(context: Context): Intent? {
        return IntentHelper.provisionActivityIntent(context)
    }

    override fun registerEvent(tag: String) {
        AnalyticsUtil.registerEvent(tag)
    }

    override fun registerScreenHit(tag: String) {
        AnalyticsUtil.registerScreenHit(tag)
    }

    override fun saveIdentificationParticularData(identificationParticular: IdentificationParticular) {
        // The model is converted once and reused for every cache write below, so all entries come
        // from the same response.
        val overviewModel = identificationParticular.transformToOverviewModel()
        // Runs before params are read and before the model is cached, so any change it makes to
        // the model shows up in both.
        OverviewModelAction().processMultibolsillos(overviewModel)
        val paramsString = overviewModel.params

        GlobalCache.getInstance().saveParams(paramsString)
        GlobalCache.getInstance().saveReadOnlyMode(identificationParticular.readMode)

        // The name comes from the identification itself, while the three last-access fields come
        // from the converted model.
        GlobalCache.getInstance().saveUserData(
                UserDataWrapper(
                        identificationParticular.clientName,
                        overviewModel.lastAccessDate,
                        overviewModel.lastAccessYear,
                        overviewModel.lastAccessTime
                )
        )

        // CACHE_OVERVIEW is the key PaymentsProviderImpl looks up through CoreUtils.cache() for
        // accounts and cards, so its origin list depends on this write having happened.
        GlobalCache.getInstance().save("CACHE_OVERVIEW", overviewModel)
    }

    override fun savePin(pin: String) {
        GlobalCache.getInstance().savePin(pin)
    }

    override fun startActivityIntent(context: Context, deepLink: Uri?, openLoginKeyboard: Boolean, token: String?): Intent? {
        return IntentHelper.startActivityIntent(context, deepLink, openLoginKeyboard, token)
    }


    /**
     * NetworkIntegrationImpl.appVersion returns the same literal; keep both in step.
     */
    override val appVersion: String
        get() = "11.1.6"
    override val buildVersion: String
        get() = "1150703"

    override fun getContractsListActivityIntent(context: Context): Intent? {
        return null
    }

    override val currentContract: ClientContract?
        get() = null

    /**
     * Matches saveIdentificationParticularData being the only save method here that stores
     * anything.
     */
    override val loginType: LoginTypeVO.Particular
        get() =  LoginTypeVO.Particular




    override fun getNotificationAPPID(): String {
        return "YOUR_NOTIFICATION_APP_ID"
    }
    override fun getOfficesUrls(): String? {
        // A new OficinasIntegrationImpl is created on each call; the URL is bankHost applied to a
        // fixed path.
        return OficinasIntegrationImpl().oficinasUrl
    }

    override fun getOldToken(): String? {
        return null
    }

    override fun getOldUser(): String? {
        return null    }

    override fun getUserName(): String? {
        return null

    }

    override fun hasOfficeMap(): Boolean {
        return true
    }
    override fun hasOldDataFromVersion(): Boolean {
        return false
    }

    override fun removeOldDataApp() {
    }

    /**
     * The enterprise identification is accepted and discarded; nothing reaches GlobalCache.
     */
    override fun saveContractListSaveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise) {
    }

    /**
     * User data reaches the cache only through saveIdentificationParticularData, not through this
     * method.
     */
    override fun saveUserData(userName: String, dateLastAccess: String, dateTimeLastAccess: String) {
    }

    override fun setCurrentContract(clientContract: ClientContract) {
    }

    override fun pinRecoveryFromURL(context : Context): Intent? {
        return null
    }

    override fun hasPinRecoveryFromURL(): Boolean {
        return false
    }

    /**
     * Both token queries report false, in line with getOldToken returning null.
     */
    override fun isTokenCapable(): Boolean {
        return false
    }

    override fun hasToken(): Boolean {
        return false
    }
}
