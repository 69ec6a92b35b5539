package com.daldaria

import com.braroto.abancanetwork.model.ModelAction
import com.daldaria.actions.BajaDomiciliacionesModelAction
import com.daldaria.actions.DevolucionRecibosModelAction
import com.daldaria.actions.DomiciliacionesModelAction
import com.daldaria.actions.ListarRecibosDomiciliacionModelAction
import com.daldaria.adapters.RecibosDomiListAdapter
import com.daldaria.models.DomiciliacionVO
import com.daldaria.models.ReciboDomiciliacionVO
import com.daldaria.utils.ResultadoBusquedaRecibosDomi
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The direct debits' commands against the stand-in bank server: an account's debits, a debit's receipts (actionable
 * first, newest first), a receipt returned once and refused the second time, and a debit cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class DebitCommandsTest {

    private lateinit var session: SignedIn
    private val account = "0001234567"

    @Before
    fun setUp() {
        session = SignedIn()
    }

    /** What reached the listener: the result on success, the error table and action otherwise. */
    private fun await(start: (ResultWithObjectModelActionListener) -> ModelAction): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ResultWithObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result) }
            override fun onErrorProcessData(errors: Hashtable<*, *>?, action: ModelAction.Acciones?) { answer.complete(errors to action) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Suppress("UNCHECKED_CAST")
    private fun debits() = await { DomiciliacionesModelAction(account, it) } as Vector<DomiciliacionVO>

    @Suppress("UNCHECKED_CAST")
    private fun receipts(debit: DomiciliacionVO) =
        (await { ListarRecibosDomiciliacionModelAction(debit, account, null, it) } as ResultadoBusquedaRecibosDomi)
            .recibos as Vector<ReciboDomiciliacionVO>

    @Test
    fun receiptsComeActionableFirstNewestFirstAndAReturnIsDoneOnce() {
        val debit = debits().first { it.numeroDomiciliacion == "D001" }
        // The adapter shows dates in the app's locale, which the app's core integration gives.
        CoreIntegrator.setCoreIntegration(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreIntegrationInterface::class.java)) { _, m, _ ->
            if (m.name == "getLocale") "es_ES" else null
        } as CoreIntegrationInterface)
        val shown = RecibosDomiListAdapter(null, ArrayList(receipts(debit))).list
        assertEquals(listOf("20-12-2026", "05-12-2026", "05-11-2026", "05-10-2026"), shown.map { it.fechaAdeudo })

        val receipt = shown[1]
        val done = await { DevolucionRecibosModelAction(debit, receipt, account, it) } as Hashtable<*, *>
        assertEquals("Recibo devuelto", done["00_TITULO"])
        assertEquals("D", receipts(debit).first { it.numAdeudo == receipt.numAdeudo }.estadoAdeudo)

        val (errors, action) = await { DevolucionRecibosModelAction(debit, receipt, account, it) } as Pair<*, *>
        assertEquals(ModelAction.Acciones.BUSINESS_ACTION, action)
        assertEquals(session.server.data.message("OPERACION_RECIBO_NO_PERMITIDA")["text"], (errors as Hashtable<*, *>)["POPUP_TEXTO"])
    }

    @Test
    fun cancelledDebitLeavesTheAccountsList() {
        val before = debits()
        val debit = before.first()
        val screen = await { BajaDomiciliacionesModelAction(debit, account, it) } as Hashtable<*, *>
        assertEquals(debit.empresa, screen["01_Empresa"])
        assertEquals(before.size - 1, debits().size)
    }
}
