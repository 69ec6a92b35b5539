package com.braroto.login.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO

/**
 * What the login screens need from the app: its screens, its session cache and the device and
 * notification data sent with the identification.
 */
interface LoginProvider {
    val appVersion: String
    val buildVersion: String
    val deviceOsVersion: String
    val currentContract: ClientContract?
    val loginType: LoginTypeVO

    fun advertisingWebViewIntent(context: Context, advertisingMap: MutableMap<String, String>, nextIntent: Intent?): Intent?
    fun clearCacheSession()
    fun forceChangePinActivityIntent(context: Context, pin: ArrayList<Int>): Intent?
    fun getContractsListActivityIntent(context: Context): Intent?
    fun getDeviceUUID(): String
    fun getFirebaseToken(): String?
    fun getNotificationAPPID(): String
    fun getOfficesUrls(): String?
    fun getOldToken(): String?
    fun getOldUser(): String?
    fun getPinLength(): Int
    fun getSupportedNotifications(): ArrayList<String>
    fun getUserName(): String?
    fun hasOfficeMap(): Boolean
    fun hasOldDataFromVersion(): Boolean
    fun hasPinRecoveryFromURL(): Boolean
    fun hasToken(): Boolean
    fun isProvisioned(): Boolean
    fun isTokenCapable(): Boolean
    fun loginErrorActivity(context: Context, incorrectPin: Boolean = false, showHelp: Boolean = false, deepLink: Uri? = null): Intent?
    fun openLink(uri: Uri): Intent?
    fun overviewActivityIntent(context: Context, deepLink: String? = null, parcelable: Int? = null, urlAd: String? = null): Intent
    fun pinRecoveryActivity(context: Context): Intent?
    fun pinRecoveryFromURL(context: Context): Intent?
    fun provisionActivityIntent(context: Context): Intent?
    fun registerEvent(tag: String)
    fun registerScreenHit(tag: String)
    fun removeOldDataApp()
    fun saveContractListSaveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise)
    fun saveIdentificationParticularData(identificationParticular: IdentificationParticular)
    fun savePin(pin: String)
    fun saveUserData(userName: String, dateLastAccess: String = "", dateTimeLastAccess: String = "")
    fun setCurrentContract(clientContract: ClientContract)
    fun startActivityIntent(context: Context, deepLink: Uri? = null, openLoginKeyboard: Boolean = false, token: String? = null): Intent?

    /**
     * The PIN validation goes through the risk library before the identification is sent.
     */
    fun useTalratia(): Boolean = true
}
