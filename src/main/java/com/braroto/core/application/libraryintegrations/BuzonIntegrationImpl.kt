/*
 * Meets the zenrivan library's interface. Notification configuration, the unread counter and
 * e-correspondence are stored in GlobalCache under fixed keys. Upload URLs come from a
 * URLManagerImpl, and most capability queries return constant answers. Setters that accept null
 * remove their cache entry, so a later get returns null rather than an older value.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO
import com.zenrivan.vo.ColaPendienteChatVO
import com.zenrivan.vo.ECorrespondenciaVO
import java.util.Locale

/**
 * Implementación del interfaz de la librearía 'zenrivan' [BuzonIntegrationInterface]
 */
class BuzonIntegrationImpl : BuzonIntegrationInterface {

    override fun abrirChat(jid: String?) {
        TODO("Not yet implemented")
    }

    override fun forceCheckoutEvent(uri: Uri?, activity: Activity?) {
    }

    override fun getChatsPendientes(): MutableList<ColaPendienteChatVO> {
        TODO("Not yet implemented")
    }

    override fun getConfiguracionNotificaciones(): ConfNotificacionesVO? {
        // Null until setConfiguracionNotificaciones stores a configuration, and null again after a
        // clearCache.
        return GlobalCache.instance.get("CACHE_NOTIFICATION_CONFIG", ConfNotificacionesVO::class.java)
    }

    override fun getEmpresasIdClienteContrato(): Nothing? = null

    /**
     * A new URLManagerImpl is built on each call, so no URL state is kept here between calls.
     */
    override fun getMultiPartURL(uri: String): String? {
        return URLManagerImpl().getUploadMultipartURL(uri)
    }

    override fun getUploadURL(url: String?): String = URLManagerImpl().getUploadFileURL(url)


    override fun isChatSupported(): Boolean = false

    /**
     * Delegates to the private helper, which always answers false.
     */
    override fun isNotificationConfigAvailable(): Boolean {
        return notificationConfigAvailable()
    }

    override fun launchSignatureInbox(ctx: Context?) {
        TODO("not implemented")
    }

    /**
     * The same shared locale constant is also returned by ConfigProviderImpl.getLocaleFormat.
     */
    override fun localeFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun pendingSignatures(): Int? {
        return pendingSignaturesCount()

    }

    override fun runWizzardNotificaciones(context: Context?, tipo: String?) {
    }

    /**
     * A null configuration removes the entry instead of keeping the previous one.
     */
    override fun setConfiguracionNotificaciones(conf: ConfNotificacionesVO?) {
        conf?.let {
            GlobalCache.instance.save("CACHE_NOTIFICATION_CONFIG", it)
        } ?: run{
            GlobalCache.instance.remove("CACHE_NOTIFICATION_CONFIG")
        }
    }

    /**
     * Overwrites the wrapper that GlobalCache seeds with -1. After a clearCache or
     * clearCacheSession, the counter goes back to -1 until this is called again.
     */
    override fun setContadorBuzonSinLeer(contador: Int) {
        val unReadCount = UnreadNotificationWrapper(contador)
        GlobalCache.instance.save("CACHE_UNREAD_MAIL_COUNTER", unReadCount)
    }

    override fun supportSignatureDocumentation(): Boolean = true

    override fun supportSigntaureInbox(): Boolean = false

    /**
     * Follows the same rule as the notification configuration: null removes the cached value.
     */
    override fun setEcorrespondencia(result: ECorrespondenciaVO?) {
        result?.let {
            GlobalCache.instance.save("CACHE_ECORRESPONDENCIA", it)
        } ?: run {
            GlobalCache.instance.remove("CACHE_ECORRESPONDENCIA")
        }
    }

    override fun getEcorrespondencia() : ECorrespondenciaVO? {
        return GlobalCache.instance.get("CACHE_ECORRESPONDENCIA", ECorrespondenciaVO::class.java)
    }

    private fun notificationConfigAvailable(): Boolean {
        return false
    }

    private fun pendingSignaturesCount(): Int {
        TODO("not implemented")
    }


}
