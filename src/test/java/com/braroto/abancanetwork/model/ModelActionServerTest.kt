package com.braroto.abancanetwork.model

import bankserver.BankServer
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The command transport against the stand-in bank server: the challenge sets the session key, and a command
 * encrypted with it comes back through onSuccess, or through onError with the error's texts.
 */
@RunWith(RobolectricTestRunner::class)
class ModelActionServerTest {

    private lateinit var server: BankServer
    private val prefs = HashMap<String, String>()

    @Before
    fun setUp() {
        server = BankServer.start()
        val device = server.data.find("devices", "ESTADO", "ACTIVO")!!
        listOf("NLICENCIA", "NACTIVA", "SHARED").forEach { prefs[it] = device[it] as String }
        NetworkIntegrator.setNetworkIntegration(proxy(NetworkIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "getAppLocale" -> "pt_PT"
                "getIDFieldName" -> IDFieldNames.NACTIVA
                "getAppVersion" -> "11.1.6"
                "persistenceGetForm" -> prefs[args!![0]]
                "isRelease" -> true
                else -> null
            }
        })
        val front = server.url + "/api/v2/input/N/ANDROID/15/11.1.6/HASH/pt_PT"
        URLManager.setUrlManager(proxy(URLManagerInterface::class.java) { name, _ ->
            when (name) {
                "getFrontURL" -> front
                "getAutoProvisionFrontURL" -> server.url + "/api/v2/reg/"
                else -> null
            }
        })
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private fun challenge() {
        val done = CompletableFuture<Boolean>()
        DesafioModelAction(InicioSesionVO(prefs["NLICENCIA"], prefs["SHARED"], prefs["NACTIVA"]), "", object : DesafioModelListener {
            override fun onSuccessProcessData() { done.complete(true) }
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) { done.complete(false) }
        }).execute()
        assertTrue(done.get(10, TimeUnit.SECONDS))
    }

    /** Sends a command through ModelAction (provisioning: with the provisioning key) and returns what reached onSuccess or onError. */
    private fun send(name: String, params: Map<String, String>, provisioning: Boolean = false): Pair<Hashtable<String, Any>, ModelAction.Acciones?> {
        val answer = CompletableFuture<Pair<Hashtable<String, Any>, ModelAction.Acciones?>>()
        object : ModelAction() {
            override fun execute() {
                setCommandName(name)
                if (provisioning) initAutoProvisionCommand(prefs["NACTIVA"]) else initCommand()
                params.forEach { (k, v) -> addParam(k, v) }
                startCommand()
            }
            override fun onSuccess(parametros: Hashtable<String, Any>) { answer.complete(parametros to null) }
            override fun onError(parametros: Hashtable<String, Any>, accionError: Acciones) { answer.complete(parametros to accionError) }
        }.execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    class Pin(val PIN: String)

    /** Identifies through a ModelAction subclass of the tree: the typed ApiService that the parts' requests use. */
    private fun identify(pin: String): Pair<Map<*, *>, ModelAction.Acciones?> {
        val answer = CompletableFuture<Result<Map<*, *>>>()
        val service = ApiService(ApiRequest(Pin(pin)), Map::class.java)
        suspend { service.runEndpoint("ValidacionPIN") }.startCoroutine(Continuation(EmptyCoroutineContext) { answer.complete(it.getOrThrow()) })
        return when (val result = answer.get(10, TimeUnit.SECONDS)) {
            is Result.Response -> result.data to null
            is Result.Error -> result.error!!.error!! to result.error!!.action
        }
    }

    @Test
    fun commandAfterChallengeReachesOnSuccess() {
        challenge()
        val (reply, action) = identify(server.data.customer()["PIN"] as String)
        assertEquals(null, action)
        assertEquals(server.data.customer()["NOMBRE_CLIENTE"], reply["NOMBRE_CLIENTE"])
        assertEquals(server.data.list("accounts").size, (reply["CUENTAS"] as List<*>).size)
    }

    @Test
    fun koReachesOnErrorWithItsTexts() {
        challenge()
        val (reply, action) = identify("0000")
        assertEquals(ModelAction.Acciones.BUSINESS_ACTION, action)
        val texts = server.data.message("PIN_INCORRECTO")
        assertEquals(texts["text"], (reply["PANTALLA"] as Hashtable<*, *>)["POPUP_TEXTO"])
        assertEquals(texts["title"], reply["POPUP_TITULO"])
    }

    @Test
    fun revokedDeviceIsRefusedAtTheChallenge() {
        server.data.find("devices", "NLICENCIA", prefs["NLICENCIA"])!!["ESTADO"] = "BAJA"
        val done = CompletableFuture<ModelAction.Acciones?>()
        DesafioModelAction(InicioSesionVO(prefs["NLICENCIA"], prefs["SHARED"], prefs["NACTIVA"]), "", object : DesafioModelListener {
            override fun onSuccessProcessData() { done.complete(null) }
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) { done.complete(actionShouldBeDone) }
        }).execute()
        assertEquals(ModelAction.Acciones.EXIT_ACTION, done.get(10, TimeUnit.SECONDS))
    }

    @Test
    fun provisioningEnrolsTheDeviceForTheChallengeAndLogin() {
        val customer = server.data.customer()
        val id = mapOf("ALIAS" to customer["ALIAS"] as String, "PIN" to customer["PIN"] as String, "DEVICE_ID" to "phone-2")
        val (init, _) = send("ProvisionInit", id, provisioning = true)
        assertEquals(ModelAction.Acciones.BUSINESS_ACTION, send("ProvisionCheck", id + ("SMSOTP_VALOR" to "000000"), provisioning = true).second)
        val (check, action) = send("ProvisionCheck", id + ("SMSOTP_VALOR" to customer["SMS_OTP"] as String), provisioning = true)
        assertEquals(null, action)
        prefs["NACTIVA"] = init["NACTIVA"] as String
        prefs["NLICENCIA"] = (check["NLICENCIA"] as String).substring(0, 10)
        prefs["SHARED"] = check["NEW_SHARED"] as String
        challenge()
        assertEquals(null, identify(customer["PIN"] as String).second)
    }
}
