/*
 * Keeps the third-party applications query response in the shared cache under
 * CACHE_APLICACIONES_TERCEROS, with read, overwrite and invalidate operations.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.consentimientos.AgregacionIntegratorInterface
import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaResponseVO
import com.elroro.coreutils.CoreUtils

/**
 * Implementación de la interfaz [AgregacionIntegratorInterface]
 *
 */
class AgregacionIntegratorImpl : AgregacionIntegratorInterface {

    /**
     * Null when nothing has been saved or the entry was invalidated.
     */
    override fun getAplicacionesDeTerceros(): AplicacionesDeTercerosConsultaResponseVO? 
    = CoreUtils.cache().get(
        "CACHE_APLICACIONES_TERCEROS",
        AplicacionesDeTercerosConsultaResponseVO::class.java
    )


    override fun invalidateAplicacionesDeTerceros() {
        CoreUtils.cache().remove("CACHE_APLICACIONES_TERCEROS")
    }

    /**
     * A null argument is ignored and leaves any earlier response cached, so only
     * invalidateAplicacionesDeTerceros clears it.
     */
    override fun setAplicacionesDeTerceros( aplicacionesDeTerceros : AplicacionesDeTercerosConsultaResponseVO?) {
        aplicacionesDeTerceros?.let {
            CoreUtils.cache().save("CACHE_APLICACIONES_TERCEROS", it )
        }
    }
}
