package com.obrolio

import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.obrolio.modelactions.TempGestorModelAction
import com.obrolio.models.GestorModel
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The personal manager from the stand-in bank server: none without one; with one, their details, kept for the session. */
@RunWith(RobolectricTestRunner::class)
class GestorConsultaTest {

    private fun gestor(): GestorModel? {
        val answer = CompletableFuture<GestorModel?>()
        TempGestorModelAction("pt", object : ErrorModelListener<GestorModel> {
            override fun onSuccessProcessData(result: GestorModel?) { answer.complete(result) }
            override fun onErrorProcessData(error: BaseError) { answer.completeExceptionally(AssertionError(error.popup?.popupText)) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun managerOnlyWhenTheCustomerHasOne() {
        val session = SignedIn()
        assertNull(gestor())
        session.server.data.customer()["TIENE_GESTOR"] = "S"
        val gestor = gestor()!!
        assertEquals(listOf("Joana", "0001"), listOf(gestor.nombre, gestor.oficina))
        assertEquals(gestor, session.cache["CACHE_GESTOR"])
    }
}
