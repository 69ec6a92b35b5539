/*
 * Builds the service URLs the networking library asks for, each passed through bankHost. The front
 * URL joins the Android version, a fixed app version segment, a SHA-1 of the activation number and
 * the app locale, unless updateURL has stored a server URL, which getFrontURL then returns
 * instead. Upload URLs add a lower-cased path and the session cookie from KeyManager.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.core.application.bankHost
import com.braroto.core.utils.device.DeviceUtils
import com.elroro.CoreIntegrator
import es.tordeto.util.KeyManager
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

class URLManagerImpl: URLManagerInterface {

    // Upper-case hex SHA-1 of the activation number; "00000001" when there is none, "00000000" on failure
    private fun getHashNactiva(nactiva: String?): String {
        try {
            // A null argument falls back to the NACTIVA form held by the network persistence, so
            // "00000001" comes back only when both sources have no value.
            val nac = nactiva ?: NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
            val md: MessageDigest = MessageDigest.getInstance("SHA-1")
            if (nac != null) {
                // Each byte becomes two upper-case hex digits, so the 20-byte SHA-1 gives a
                // 40-character string; a byte of -1 formats as "FF".
                val digest = md.digest(nac.toByteArray(Charset.forName("UTF-8"))).let {
                    it.joinToString(separator = "") { byte ->
                        String.format("%02X", byte)
                    }
                }
                return digest
            }else{
                return "00000001"
            }
        }catch (e: Exception){
            return "00000000"
        }
    }

    override fun getErrorReportURL(): String {
        TODO("not implemented")
    }

    override fun getFaqClickURL(): String {
        TODO("not implemented")
    }

    override fun getFaqPopularURL(): String {
        TODO("not implemented")
    }

    override fun getFaqRatingURL(): String {
        TODO("not implemented")
    }

    override fun getFaqSearchURL(): String {
        TODO("not implemented")
    }

    override fun getFaqTitleSearchURL(): String {
        TODO("not implemented")
    }

    override fun getFrontURL(): String {
        val locale = NetworkIntegrator.getNetworkIntegration().appLocale
        // The stored override wins if set. Otherwise the built path has the form
        // .../input/N/ANDROID/<androidVersion>/11.1.6/<hash>/<locale>, and the hash reads NACTIVA
        // from the preference provider first.
        return updatedURL ?: bankHost("https://mobile-api.example/api/v2/input/N/ANDROID/" + DeviceUtils.androidVersion +"/11.1.6/" + getHashNactiva(CoreIntegrator.getPreferenceProvider().getForm("NACTIVA")) + "/" + locale)
    }

    override fun getMarcarLeidoURL(): String {
        TODO("not implemented")
    }

    override fun getOnboardingEnvSelectionUrl(): String {
        TODO("not implemented")
    }

    override fun getUploadFileURL(url: String?): String {
        // A null url becomes empty, giving the upload base followed directly by ";jsessionid=" and
        // the cookie. Lower-casing uses the device's default locale.
        return bankHost("https://mobile-api.example/api/v2/upload") + url.orEmpty().lowercase(Locale.getDefault()) + ";jsessionid=" + KeyManager.getInstance().cookie
    }

    override fun getUploadMultipartURL(uri: String): String? {
        val lowerCaseUri = uri.lowercase(Locale.getDefault())
        // Same composition as getUploadFileURL, but the uri is required.
        return bankHost("https://mobile-api.example/api/v2/upload") + lowerCaseUri + ";jsessionid=" + KeyManager.getInstance().cookie
    }

    // The front URL the server sent with KOURL; it replaces the built one from then on.
    private var updatedURL: String? = null

    override fun updateURL(url: String?) {
        // bankHost is applied once here, so getFrontURL returns the stored value as is; a null url
        // clears it and front URLs are built again.
        updatedURL = url?.let { bankHost(it) }
    }

    override fun getAutoProvisionFrontURL(nactiva: String?): String {
        return bankHost("https://mobile-api.example/api/v2/reg/")
    }

    override fun getResetPinUrl(nactiva: String?): String {
        return bankHost("https://mobile-api.example/api/v1/rstpin/")
    }
}
