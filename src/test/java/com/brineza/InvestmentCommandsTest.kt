package com.brineza

import com.braroto.abancanetwork.model.ModelAction
import com.brineza.cache.CacheUtils
import com.brineza.modelactions.ConsultaFondosModelAction
import com.brineza.modelactions.MovimientosFondoModelAction
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.utils.ParametrosBusqueda
import com.braroto.testing.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The investments' commands against the stand-in bank server: funds cached with their total, a fund's movements
 * fetched page by page and gathered in the cache.
 */
@RunWith(RobolectricTestRunner::class)
class InvestmentCommandsTest {

    private lateinit var session: LoggedIn

    @Before
    fun setUp() {
        session = LoggedIn()
    }

    private fun await(start: (ResultWithObjectModelActionListener) -> ModelAction): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ResultWithObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result) }
            override fun onErrorProcessData(errors: Hashtable<*, *>?, action: ModelAction.Acciones?) { answer.complete(action) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    private fun nextPage(fund: String) = await { listener ->
        val search = ParametrosBusqueda()
        search.producto = fund
        CacheUtils.searchResultadoBusquedaMovimientos(fund)?.let { search.numeroSecuencia = it.numeroSecuencia }
        MovimientosFondoModelAction(search, listener)
    }

    @Test
    fun fundsAreCachedWithTheirTotalAndMovementsAreGatheredPageByPage() {
        await { ConsultaFondosModelAction(it) }
        assertEquals(listOf("F0001", "F0002"), CacheUtils.getFondos()!!.map { it.numero })
        assertEquals(732010L, CacheUtils.getTotalFondos()!!.cents)

        val all = session.server.data.list("fund_movements").size
        nextPage("F0001")
        assertEquals(10, CacheUtils.getMovimientos("F0001")!!.size)
        assertTrue(CacheUtils.searchResultadoBusquedaMovimientos("F0001")!!.isHaymas)
        nextPage("F0001")
        assertEquals(all, CacheUtils.getMovimientos("F0001")!!.size)
        assertFalse(CacheUtils.searchResultadoBusquedaMovimientos("F0001")!!.isHaymas)
    }
}
