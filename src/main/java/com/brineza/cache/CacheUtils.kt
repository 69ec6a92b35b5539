/*
 * Reads and writes product data in the shared store from CoreUtils.cache(), keeping each value
 * inside a wrapper saved under a CacheTags key. Getters fetch a wrapper and unwrap one field,
 * returning null when the entry or field is missing. Search results are kept per product in one
 * map-holding wrapper, and the movements of each stored result are appended to a second
 * per-product map. So storeResultadoBusquedaMovimientos feeds both
 * searchResultadoBusquedaMovimientos and getMovimientos. Several methods change the map of a
 * fetched wrapper in place instead of saving it again.
 */
package com.brineza.cache

import com.elroro.coreutils.CoreUtils
import com.elroro.utils.ResultadoBusqueda
import com.brineza.cache.wrappers.FondosVOWrapper
import com.brineza.cache.wrappers.PlanVOWrapper
import com.brineza.cache.wrappers.ResultadoBusquedaMovementsWrapper
import com.brineza.cache.wrappers.ResultadoBusquedaWrapper
import com.brineza.cache.wrappers.TotalCurrencyWrapper
import com.brineza.models.FondoDetailVO
import com.brineza.models.PlanVO
import java.util.Vector

object CacheUtils {
    @JvmStatic
    fun getFondos(): Vector<FondoDetailVO>? {
        return CoreUtils.cache().get(
            CacheTags.CACHE_FONDOS,
            FondosVOWrapper::class.java
        )?.fondos
    }

    @JvmStatic
    fun getMovimientos(numero: String?): Vector<Any>? {
        return CoreUtils.cache().get(
            CacheTags.CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS,
            ResultadoBusquedaMovementsWrapper::class.java
        )?.resultadoBusquedaMovement?.get(numero)
    }

    @JvmStatic
    fun getPlanes(): Vector<PlanVO>? {
        return CoreUtils.cache().get(
            CacheTags.CACHE_PLANES,
            PlanVOWrapper::class.java
        )?.planes
    }

    @JvmStatic
    fun getTotalFondos(): TotalCurrencyWrapper? {
        return CoreUtils.cache().get(
            CacheTags.CACHE_TOTAL_FONDOS,
            TotalCurrencyWrapper::class.java
        )
    }

    @JvmStatic
    fun getTotalPlanes(): TotalCurrencyWrapper? {
        return CoreUtils.cache().get(
            CacheTags.CACHE_TOTAL_PLANES,
            TotalCurrencyWrapper::class.java
        )
    }

    @JvmStatic
    fun searchResultadoBusquedaMovimientos(productNumber: String?): ResultadoBusqueda? {
        val wrapper = CoreUtils.cache().get(
            CacheTags.CACHE_RESULTADOS_BUSQUEDA,
            ResultadoBusquedaWrapper::class.java
        )

        // A missing wrapper, a missing map or an absent key all give null.
        return if (wrapper?.resultadoBusqueda?.containsKey(productNumber) == true) {
            wrapper.resultadoBusqueda[productNumber]
        } else {
            null
        }
    }

    @JvmStatic
    fun setFondos(fondos: Vector<FondoDetailVO>?) {
        // A null list is ignored and any earlier cached list stays, unlike setTotalFondos, which
        // removes its entry on null.
        fondos?.let {
            val fondosWrapper = FondosVOWrapper(fondos)
            CoreUtils.cache().save(CacheTags.CACHE_FONDOS, fondosWrapper)
        }
    }

    @JvmStatic
    fun setPlanes(planes: Vector<PlanVO>?) {
        planes?.let {
            val planVOWrapper = PlanVOWrapper(planes)
            CoreUtils.cache().save(CacheTags.CACHE_PLANES, planVOWrapper)
        }
    }

    @JvmStatic
    fun setTotalFondos(totalFondos: TotalCurrencyWrapper?) {
        // Null removes the entry, so getTotalFondos then returns null instead of an old total.
        if (totalFondos != null) {
            CoreUtils.cache().save(
                CacheTags.CACHE_TOTAL_FONDOS,
                totalFondos
            )
        } else CoreUtils.cache().remove(CacheTags.CACHE_TOTAL_FONDOS)
    }

    @JvmStatic
    fun setTotalPlanes(totalPlanes: TotalCurrencyWrapper?) {
        // Same rule as setTotalFondos, for the plans total.
        if (totalPlanes != null) {
            CoreUtils.cache().save(
                CacheTags.CACHE_TOTAL_PLANES,
                totalPlanes
            )
        } else CoreUtils.cache().remove(CacheTags.CACHE_TOTAL_PLANES)
    }

    @JvmStatic
    fun deleteResultadoBusquedaMovimientos(producto: String?) {
        val wrapper = CoreUtils.cache().get(
            CacheTags.CACHE_RESULTADOS_BUSQUEDA,
            ResultadoBusquedaWrapper::class.java
        )
        // Only the search result is removed; the movements kept for the product under
        // CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS stay.
        if (wrapper?.resultadoBusqueda?.containsKey(producto) == true) {
            wrapper.resultadoBusqueda.remove(producto)

        }
    }

    @JvmStatic
    fun storeResultadoBusquedaMovimientos(res: ResultadoBusqueda?) {
        if (res != null) {
            val resultadoBusquedaMovimiento = getResultadoBusquedaMovimiento(res)
            // Replaces any earlier result for the same producto, while its movimientos are
            // appended to the list already kept for that product rather than replacing it.
            resultadoBusquedaMovimiento!!.resultadoBusqueda.put(res.producto, res)

            addMovimientos(res.producto, res.movimientos)
        }
    }

    private fun getResultadoBusquedaMovimiento(res: ResultadoBusqueda): ResultadoBusquedaWrapper? {
        var retorno: ResultadoBusquedaWrapper? = CoreUtils.cache().get(
            CacheTags.CACHE_RESULTADOS_BUSQUEDA,
            ResultadoBusquedaWrapper::class.java
        )

        // Creates and saves an empty wrapper the first time, then reads the entry again so the
        // caller gets the wrapper that get returns.
        if (retorno == null) {
            retorno = ResultadoBusquedaWrapper()
            CoreUtils.cache().save(CacheTags.CACHE_RESULTADOS_BUSQUEDA, retorno)
        }

        retorno = CoreUtils.cache().get(
            CacheTags.CACHE_RESULTADOS_BUSQUEDA,
            ResultadoBusquedaWrapper::class.java
        )

        return retorno
    }

    /**
     * Appends to the list kept for the product, so storing two results for product "A" with 3 and
     * then 2 movements leaves 5 under "A"; the first call for a product puts the given vector
     * itself into the map.
     */
    fun addMovimientos(product: String, movements: Vector<Any>) {
        // Creates the wrapper if absent so the non-null assertion on the next read holds.
        if (CoreUtils.cache().get(
                CacheTags.CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS,
                ResultadoBusquedaMovementsWrapper::class.java
            ) == null
        ) {
            CoreUtils.cache().save(CacheTags.CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS, ResultadoBusquedaMovementsWrapper())
        }

        val wrapper = CoreUtils.cache()
            .get(
                CacheTags.CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS,
                ResultadoBusquedaMovementsWrapper::class.java
            )!!

        val key = product

        val existingMovements = wrapper.resultadoBusquedaMovement[key]
        if (existingMovements != null) {
            existingMovements.addAll(movements)
        } else {
            CoreUtils.cache()
                .get(
                    CacheTags.CACHE_RESULTADOS_BUSQUEDA_MOVIMIENTOS,
                    ResultadoBusquedaMovementsWrapper::class.java
                )!!.resultadoBusquedaMovement[key] = movements
        }
    }
}
