package com.quataro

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
import com.elroro.CoreIntegrator
import com.elroro.core.providers.CacheProvider
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Test helper: starts the stand-in bank server and signs in as its customer on the enrolled device (challenge, then
 * PIN), with a plain map as the session cache.
 */
class SignedIn {
    val server: BankServer = BankServer.start()
    val cache = HashMap<String, Any>()
    val pin = server.data.customer()["PIN"] as String

    init {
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
        CoreIntegrator.setCacheProvider(proxy(CacheProvider::class.java) { name, args ->
            when (name) {
                "get" -> cache[args!![0]]
                "save" -> cache.put(args!![0] as String, args[1]!!)
                else -> null
            }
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
                addParam("PIN", pin)
                startCommand()
            }
            override fun onSuccess(parametros: Hashtable<String, Any>) { login.complete(true) }
            override fun onError(parametros: Hashtable<String, Any>, accionError: Acciones) { login.complete(false) }
        }.execute()
        assertTrue(login.get(10, TimeUnit.SECONDS))
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })
}
