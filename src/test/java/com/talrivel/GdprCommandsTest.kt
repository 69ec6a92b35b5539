package com.talrivel

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.quataro.SignedIn
import com.talrivel.gdpr.model.ActualizacionGDPRModelAction
import com.talrivel.gdpr.model.ConsultaGDPRModelAction
import com.talrivel.vo.ResultadoConsultaGDPRVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The advertising consents against the stand-in bank server: a consent saved reads back as given. */
@RunWith(RobolectricTestRunner::class)
class GdprCommandsTest {

    private fun await(start: (ResultWithTitleAndObjectModelActionListener) -> ModelAction): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result) }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) { answer.complete(text to action) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun consentSavedReadsBackAsGiven() {
        SignedIn()
        CoreIntegrator.setCoreIntegration(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreIntegrationInterface::class.java)) { _, _, _ -> null } as CoreIntegrationInterface)
        val antes = await { ConsultaGDPRModelAction(it, "BIENVENIDA") } as ResultadoConsultaGDPRVO
        assertEquals(listOf(false, false), antes.indicadores.map { it.isSeleccionado })
        val banco = antes.indicadores[0].apply { seleccionado = "S" }
        await { ActualizacionGDPRModelAction(it, arrayListOf(banco)) }
        val despues = await { ConsultaGDPRModelAction(it, "BIENVENIDA") } as ResultadoConsultaGDPRVO
        assertEquals(listOf(true, false), despues.indicadores.map { it.isSeleccionado })
    }
}
