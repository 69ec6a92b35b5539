package com.brineza

import com.braroto.abancanetwork.model.ModelAction
import com.brineza.cache.CacheUtils
import com.brineza.modelactions.ConsultaFondosModelAction
import com.brineza.modelactions.MovimientosFondoModelAction
import com.brineza.modelactions.OnBrokerModelAction
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.tordeto.activamovil.controller.ActivaController
import com.elroro.utils.ParametrosBusqueda
import com.quataro.SignedIn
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
 * fetched page by page and gathered in the cache, and the broker link refused for a wrong PIN.
 */
@RunWith(RobolectricTestRunner::class)
class InvestmentCommandsTest {

    private lateinit var session: SignedIn

    @Before
    fun setUp() {
        session = SignedIn()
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

    private fun brokerLink(): Pair<String?, String?> {
        val answer = CompletableFuture<Pair<String?, String?>>()
        OnBrokerModelAction(OnBrokerModelAction.ACCION_OPERAR_FONDOS, "F0001", null, object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result as String? to null) }
            override fun onErrorProcessData(title: String?, text: String?, errors: Hashtable<*, *>?, action: ModelAction.Acciones?) {
                answer.complete(null to text)
            }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun brokerLinkNeedsTheSessionPin() {
        ActivaController.getInstance().setPIN("0000")
        assertEquals(session.server.data.message("PIN_INCORRECTO")["text"], brokerLink().second)
        ActivaController.getInstance().setPIN(session.pin)
        assertTrue(brokerLink().first!!.startsWith(session.server.url + "/onbroker/OPERAR_FONDOS?"))
    }
}
