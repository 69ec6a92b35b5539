package com.quataro

import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.quataro.config.modelactions.ListaCuentaAliasModelAction
import com.quataro.config.modelactions.ModificarAliasCuentaModelAction
import com.quataro.config.models.AccountAliasListModel
import com.quataro.config.models.ModificarAliasCuentaRequest
import com.quataro.modelactions.LastMovementsModelAction
import com.quataro.models.AccountMovementSearchRequest
import com.quataro.models.AccountsMovementsListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The accounts' commands against the stand-in bank server, after the challenge and the PIN: movements with and without
 * the period filter, the alias list, and an alias change refused for a wrong PIN and applied for the right one.
 */
@RunWith(RobolectricTestRunner::class)
class AccountCommandsTest {

    private lateinit var session: SignedIn
    private val server get() = session.server
    private val cache get() = session.cache

    @Before
    fun setUp() {
        session = SignedIn()
    }

    private fun pin() = session.pin

    /** Runs a command and waits for its listener: the model on success, the error otherwise. */
    private fun <T> await(start: (ErrorModelListener<T>) -> Unit): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ErrorModelListener<T> {
            override fun onSuccessProcessData(result: T?) { answer.complete(result) }
            override fun onErrorProcessData(error: BaseError) { answer.complete(error) }
        })
        return answer.get(10, TimeUnit.SECONDS)
    }

    private fun movements(from: Long?, to: Long?) = await<AccountsMovementsListModel> {
        LastMovementsModelAction(AccountMovementSearchRequest("0001234567", from, to, null), it).execute()
    } as AccountsMovementsListModel

    @Test
    fun periodFilterAsksTheServerAndOnlyTheUndatedListIsKept() {
        val all = movements(null, null)
        assertEquals(4, all.movements.size)
        assertEquals("SUPERMERCADO CENTRAL", all.movements[0].concepto)
        assertSame(all, cache["0001234567"])
        assertSame(all, movements(null, null))

        // December 2026, in milliseconds as the filter gives them
        val december = movements(1796083200000L, 1798761599000L)
        assertEquals(3, december.movements.size)
        assertSame(all, cache["0001234567"])
    }

    private fun change(pin: String?) = await<BaseModel> {
        val row = Hashtable<String, Any>().apply { put("NUMEROCUENTA", "0001234568"); put("ALIAS", "Férias"); put("VISIBLE", false) }
        ModificarAliasCuentaModelAction(ModificarAliasCuentaRequest(Vector<Hashtable<*, *>>(listOf(row)), pin), it).execute()
    }

    @Test
    fun aliasChangeNeedsThePinAndThenShowsInTheList() {
        val refused = change("0000") as BaseError
        assertEquals(server.data.message("PIN_INCORRECTO")["title"], refused.popup?.popupTitle)
        assertEquals("Poupança", server.data.find("accounts", "NUMEROCUENTA", "0001234568")!!["ALIASCUENTA"])

        assertNull(change(pin()))
        val list = await<AccountAliasListModel> { ListaCuentaAliasModelAction(it).execute() } as AccountAliasListModel
        val savings = list.accountsAlias.first { it.numeroCuenta == "0001234568" }
        assertEquals("Férias", savings.alias)
        assertEquals(false, savings.visible)
    }
}
