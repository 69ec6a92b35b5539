package com.braroto.login.presentation.viewmodels.particular

import android.os.Looper
import bankserver.BankServer
import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.login.data.common.remote.RemoteChallengeDataSource
import com.braroto.login.data.particular.RepositoryParticularImpl
import com.braroto.login.data.particular.remote.RemoteParticularDataSource
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.provider.LoginProvider
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * PIN login's rules against the stand-in bank server: the challenge and the identification of a provisioned
 * device and what a successful login keeps (a wrong PIN through the screens is LoginActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class LoginParticularViewModelTest {

    private lateinit var server: BankServer
    private val forms = HashMap<String, String>()
    private var savedPin: String? = null

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    @Before
    fun setUp() {
        server = BankServer.start()
        val device = server.data.find("devices", "ESTADO", "ACTIVO")!!
        listOf("NLICENCIA", "NACTIVA", "SHARED").forEach { forms[it] = device[it] as String }
        NetworkIntegrator.setNetworkIntegration(proxy(NetworkIntegrationInterface::class.java) { name, args ->
            when (name) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "getAppLocale" -> "pt_PT"
                "getIDFieldName" -> IDFieldNames.NACTIVA
                "getAppVersion" -> "11.1.6"
                "persistenceGetForm" -> forms[args!![0]]
                "persistenceStoreForm" -> forms.put(args!![0] as String, args[1] as String).let { null }
                "isRelease" -> true
                else -> null
            }
        })
        CoreIntegrator.setPreferenceProvider(proxy(PreferenceProvider::class.java) { name, args ->
            if (name == "getForm") forms[args!![0]] else null
        })
        CoreIntegrator.setCoreIntegration(proxy(CoreIntegrationInterface::class.java) { name, _ ->
            if (name == "getApplicationContext") RuntimeEnvironment.getApplication() else null
        })
        URLManager.setUrlManager(proxy(URLManagerInterface::class.java) { name, _ ->
            if (name == "getFrontURL") server.url + "/api/v2/input/N/ANDROID/15/11.1.6/HASH/pt_PT" else null
        })
    }

    private fun viewModel(): LoginParticularViewModel {
        val provider = proxy(LoginProvider::class.java) { name, args ->
            when (name) {
                "getFirebaseToken", "getNotificationAPPID" -> "token"
                "getSupportedNotifications" -> arrayListOf("MOVIMIENTOS")
                "getLoginType" -> com.braroto.login.presentation.model.LoginTypeVO.Particular
                "isTokenCapable", "useTalratia" -> false
                "savePin" -> { savedPin = args!![0] as String; null }
                else -> null
            }
        }
        val repository = RepositoryParticularImpl(
            RemoteChallengeDataSource(),
            RemoteParticularDataSource(RemoteParticularDataSource.ENDPOINT_IDENTIFICATION)
        )
        return LoginParticularViewModel(
            ExecuteIdentificationParticular(repository), ExecuteIdentificationParticular(repository), provider, null,
            DoChallengeParticular(repository), DeviceInfo("11.1.6", "1150703", "Acme", "15", "test-device")
        )
    }

    private fun login(vm: LoginParticularViewModel, pin: String) {
        vm.pinCompleted(pin.map { it - '0' }, true)
        val end = System.currentTimeMillis() + 10_000
        while (vm.loginComplete.value == null && vm.errorEvent.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun rightPinLogsInAndKeepsThePinTokenForTheOfflineToken() {
        val customer = server.data.customer()
        val vm = viewModel()
        login(vm, customer["PIN"] as String)

        val identification = vm.loginComplete.value!!.peekContent() as IdentificationParticular
        assertEquals(customer["NOMBRE_CLIENTE"], identification.clientName)
        assertFalse(identification.forcePinChange)
        assertEquals(customer["PIN_TOKEN"], forms["PIN_TOKEN"])
        assertEquals(customer["PIN"], savedPin)
    }
}
