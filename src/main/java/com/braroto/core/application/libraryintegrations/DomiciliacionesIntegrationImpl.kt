/*
 * Stores direct-debit lists in the shared CoreUtils cache under the single key
 * "CACHE_DOMICILIACIONES", grouped by origin inside a DomiciliacionesWrapper. The getter returns
 * that table, or null when nothing is cached. The setter creates the wrapper the first time it is
 * needed, and invalidate removes the whole entry.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.application.wrappers.DomiciliacionesWrapper
import com.elroro.coreutils.CoreUtils
import com.daldaria.integration.DomiciliacionesIntegrationInterface
import com.daldaria.models.DomiciliacionVO
import java.util.ArrayList
import java.util.Hashtable

class DomiciliacionesIntegrationImpl : DomiciliacionesIntegrationInterface {
    override fun getDomiciliaciones(): Hashtable<String, ArrayList<DomiciliacionVO>>? {
        return CoreUtils.cache().get(
            "CACHE_DOMICILIACIONES",
            DomiciliacionesWrapper::class.java
        )?.domiciliaciones
    }

    override fun setDomiciliaciones(origen: String, domiciliaciones: ArrayList<DomiciliacionVO>?) {
        // A null list is ignored, so whatever is cached for that origin stays as it was.
        if(domiciliaciones == null) return
        if(CoreUtils.cache().get("CACHE_DOMICILIACIONES", DomiciliacionesWrapper::class.java) == null){
            CoreUtils.cache().save("CACHE_DOMICILIACIONES", DomiciliacionesWrapper())
        }
        // The wrapper is read again after saving and then changed in place; a second save is not
        // done. A list for an existing origin replaces the old one. If the cache still returns
        // null here, a NullPointerException is thrown.
        CoreUtils.cache().get("CACHE_DOMICILIACIONES", DomiciliacionesWrapper::class.java)?.let {
            it.domiciliaciones[origen] = domiciliaciones
        } ?: throw NullPointerException()
    }

    override fun invalidateDomiciliaciones() {
        CoreUtils.cache().remove("CACHE_DOMICILIACIONES")
    }
}
