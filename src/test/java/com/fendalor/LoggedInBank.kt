package com.fendalor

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
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.core.models.Transferible
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.TalratiaProvider
import com.elroro.coreui.base.BaseError
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * For the tests of this part's commands: the stand-in bank server with a fresh data set, the network library
 * pointed at it, the session's challenge and the customer's login done; the risk SDK gives no score, the app's
 * cache keeps nothing and amounts are written in Portuguese.
 */
object LoggedInBank {

    fun start(): BankServer {
        val server = BankServer.start()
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
        CoreIntegrator.setTalratiaProvider(proxy(TalratiaProvider::class.java) { _, _ -> null })
        CoreIntegrator.setCacheProvider(proxy(CacheProvider::class.java) { _, _ -> null })
        CoreIntegrator.setConfigProvider(proxy(ConfigurationProvider::class.java) { name, _ ->
            if (name == "getLocaleFormat") Locale("pt", "PT") else null
        })
        val challenge = CompletableFuture<Boolean>()
        DesafioModelAction(InicioSesionVO(device["NLICENCIA"] as String, device["SHARED"] as String, device["NACTIVA"] as String), "", object : DesafioModelListener {
            override fun onSuccessProcessData() { challenge.complete(true) }
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) { challenge.complete(false) }
        }).execute()
        assertTrue(challenge.get(10, TimeUnit.SECONDS))
        val login = CompletableFuture<Boolean>()
        object : ModelAction() {
            override fun execute() {
                setCommandName("ValidacionPIN")
                initCommand()
                addParam("PIN", server.data.customer()["PIN"] as String)
                startCommand()
            }
            override fun onSuccess(parametros: Hashtable<String, Any>) { login.complete(true) }
            override fun onError(parametros: Hashtable<String, Any>, accionError: ModelAction.Acciones) { login.complete(false) }
        }.execute()
        assertTrue(login.get(10, TimeUnit.SECONDS))
        return server
    }

    /** An account of the data set as the app's products hand it to the transfer screens. */
    fun account(server: BankServer, number: String): Transferible {
        val a = server.data.find("accounts", "NUMEROCUENTA", number)!!
        return object : Transferible {
            override var alias: String = a["ALIASCUENTA"] as String
            override var iban: String? = a["IBAN"] as String
            override var moneda_host: String? = a["MONEDA_HOST"] as String
            override var isMultiPocket: Boolean = false
            override var notif_hash_id: String? = a["NOTIF_HASH_ID"] as String
            override var numero: String? = number
            override var saldo: Long? = (a["SALDO_CENTIMOS"] as String).toLong()
            override var tipo: String? = a["TIPO"] as String
            override var transferibleType: String = Transferible.TYPE_ACCOUNT
        }
    }

    /** What a command's listener receives: its model, or the BaseError of a KO. */
    fun <T> answer(send: (ErrorModelListener<T>) -> Unit): Any? {
        val answered = CompletableFuture<Any?>()
        send(object : ErrorModelListener<T> {
            override fun onSuccessProcessData(result: T?) { answered.complete(result) }
            override fun onErrorProcessData(error: BaseError) { answered.complete(error) }
        })
        return answered.get(10, TimeUnit.SECONDS)
    }

    fun balance(server: BankServer, number: String): Long =
        (server.data.find("accounts", "NUMEROCUENTA", number)!!["SALDO_CENTIMOS"] as String).toLong()

    fun texts(server: BankServer, key: String): Pair<String, String> =
        server.data.message(key).let { it["title"] as String to it["text"] as String }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })
}
