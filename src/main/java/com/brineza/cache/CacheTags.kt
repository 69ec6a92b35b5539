/*
 * Holds the string keys under which CacheUtils saves and reads each cached wrapper, so readers and
 * writers must share these constants.
 */
package com.brineza.cache

object CacheTags {
    const val CACHE_PLANES: String = "CACHE_PLANES"
    const val CACHE_FONDOS: String = "CACHE_FONDOS"
    const val CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS: String = "CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS"
    const val CACHE_RESULTADOS_BUSQUEDA: String = "CACHE_RESULTADOS_BUSQUEDA"
    const val CACHE_TOTAL_FONDOS: String = "CACHE_TOTAL_FONDOS"
    const val CACHE_TOTAL_PLANES: String = "CACHE_TOTAL_PLANES"
}
