/*
 * Supplies the network library with app settings, storage and reporting. Form persistence calls go
 * to CoreIntegrator's preference provider, analytics events go to AnalyticsUtil, and the
 * last-activity time is saved in GlobalCache. The context is fixed at construction, while locale
 * and other values are read again on each access.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.LastTimeWrapper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils

import java.util.Hashtable

class NetworkIntegrationImpl(override val context: Context) : NetworkIntegrationInterface {


    override val appLocale: String
        get() = CoreUtils.locale().locale.toString()

    override val iDFieldName: IDFieldNames
        get() = IDFieldNames.NACTIVA

    override fun persistenceDeleteAll() {
        CoreIntegrator.getPreferenceProvider().deleteAll()
    }

    override fun persistenceDeleteAllButResources() {
        // Unlike persistenceDeleteAll, keeps whatever the provider treats as resources.
        CoreIntegrator.getPreferenceProvider().deleteAllButResources()
    }

    override fun persistenceDeleteForm(formName: String) {
        CoreIntegrator.getPreferenceProvider().delete(formName)
    }

    override fun persistenceGetForm(formName: String): String? {
        return CoreIntegrator.getPreferenceProvider().getForm(formName)
    }

    override fun persistenceStoreForm(formName: String, formText: String) {
        CoreIntegrator.getPreferenceProvider().storeForm(formName, formText)
    }

    override fun registrarEventoFlurry(evento: String, params: Hashtable<String, String>) {
        // The Hashtable is forwarded unchanged; Hashtable rejects null keys and values, so callers
        // cannot pass them.
        AnalyticsUtil.registerEvent(evento, params)
    }

    override fun setLastActivityTime(lastActivityTime: Long) {
        // The raw timestamp is wrapped in LastTimeWrapper and stored under
        // CACHE_LAST_ACTIVITY_TIME.
        GlobalCache.getInstance().save("CACHE_LAST_ACTIVITY_TIME", LastTimeWrapper(lastActivityTime))
    }

    /**
     * Same literal as LoginProviderImpl.appVersion.
     */
    override val appVersion: String
        get() = "11.1.6"

    override fun isRelease(): Boolean {
        return true
    }

}
