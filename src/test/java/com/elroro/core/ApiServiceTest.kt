package com.elroro.core

import bankserver.BankServer
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.coreui.base.PopupModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class FunnelEvent(val PRODUCTO: String?, val EVENTO: String?)

/**
 * A typed call (ApiService.runEndpoint) against the stand-in bank server, after the challenge and login: the request's fields go out as the
 * command's parameters; an OK answer resumes with Result.Response, a KO with Result.Error carrying the action
 * ModelAction chose for its code and the popup of its texts.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
        val device = server.data.find("devices", "ESTADO", "ACTIVO")!!
        NetworkIntegrator.setNetworkIntegration(proxy(NetworkIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "getAppLocale" -> "pt_PT"
                "getIDFieldName" -> IDFieldNames.NACTIVA
                "getAppVersion" -> "11.1.6"
                "persistenceGetForm" -> device[args!![0]]
                else -> null
            }
        })
        URLManager.setUrlManager(proxy(URLManagerInterface::class.java) { name, _ ->
            if (name == "getFrontURL") server.url + "/api/v2/input/N/ANDROID/15/11.1.6/HASH/pt_PT" else null
        })
        val done = CompletableFuture<Boolean>()
        DesafioModelAction(InicioSesionVO(device["NLICENCIA"] as String, device["SHARED"] as String, device["NACTIVA"] as String), "", object : DesafioModelListener {
            override fun onSuccessProcessData() { done.complete(true) }
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) { done.complete(false) }
        }).execute()
        assertTrue(done.get(10, TimeUnit.SECONDS))
        val login = CompletableFuture<Boolean>()
        object : ModelAction() {
            override fun execute() {
                setCommandName("ValidacionPIN")
                initCommand()
                addParam("PIN", server.data.customer()["PIN"] as String)
                startCommand()
            }
            override fun onSuccess(parametros: Hashtable<String, Any>) { login.complete(true) }
            override fun onError(parametros: Hashtable<String, Any>, accionError: Acciones) { login.complete(false) }
        }.execute()
        assertTrue(login.get(10, TimeUnit.SECONDS))
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private fun call(event: FunnelEvent) = runBlocking {
        ApiService(ApiRequest(event), EmptyResponseDTO::class.java).runEndpoint("AltaEventoEmbudo")
    }

    @Test
    fun okAnswerResumesWithTheResponse() {
        assertTrue(call(FunnelEvent("SEGUROS", "ALTA")) is Result.Response)
    }

    @Test
    fun koAnswerResumesWithItsActionAndPopup() {
        val error = (call(FunnelEvent("SEGUROS", null)) as Result.Error).error!!
        val texts = server.data.message("DATOS_INCORRECTOS")
        assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, error.action)
        assertEquals(PopupModel(texts["title"] as String, texts["text"] as String), error.popup)
    }
}
