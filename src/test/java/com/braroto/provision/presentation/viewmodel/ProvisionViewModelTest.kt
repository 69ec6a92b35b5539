package com.braroto.provision.presentation.viewmodel

import android.os.Looper
import bankserver.BankServer
import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.provision.data.enterprise.RepositoryEnterpriseImpl
import com.braroto.provision.data.enterprise.remote.RemoteEnterpriseDataSource
import com.braroto.provision.data.particular.RemoteParticularDataSource
import com.braroto.provision.data.particular.RepositoryParticularImpl
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import org.junit.Assert.assertEquals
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
 * Device provisioning's error paths against the stand-in bank server: a wrong PIN or SMS code stores nothing (the
 * enrolment through the screens is ProvisionActivityTest). The app's integrations are answered from one map of stored
 * forms.
 */
@RunWith(RobolectricTestRunner::class)
class ProvisionViewModelTest {

    private lateinit var server: BankServer
    private val forms = HashMap<String, String>()
    private var provisionCompleted = false

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    @Before
    fun setUp() {
        server = BankServer.start()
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
        URLManager.setUrlManager(proxy(URLManagerInterface::class.java) { name, _ ->
            when (name) {
                "getFrontURL" -> server.url + "/api/v2/input/N/ANDROID/15/11.1.6/HASH/pt_PT"
                "getAutoProvisionFrontURL" -> server.url + "/api/v2/reg/"
                else -> null
            }
        })
        ProvisionIntegrator.instance = proxy(ProvisionProvider::class.java) { name, _ ->
            when (name) {
                "getDeviceUUID" -> "phone-2"
                "isEnterprise", "isProvisionCompleted" -> false
                "showNoButtonInStep1" -> true
                "setProvisionCompleted" -> { provisionCompleted = true; null }
                else -> "ANDROID"
            }
        }
    }

    private fun viewModel(): ProvisionViewModel {
        val particular = RepositoryParticularImpl(RemoteParticularDataSource())
        val enterprise = RepositoryEnterpriseImpl(RemoteEnterpriseDataSource())
        return ProvisionViewModel(
            PerformEnterpriseInit(enterprise), PerformParticularInit(particular),
            PerformEnterpriseCheck(enterprise), PerformParticularCheck(particular),
            ProvisionIntegrator.instance!!
        )
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer in time", done())
    }

    private fun init(vm: ProvisionViewModel, alias: String, pin: String) {
        vm.cardNumber.value = alias
        vm.accessPIN.value = pin
        vm.provisionInit()
        waitFor { vm.navigateToFragment.value != null || vm.resultInitError.value != null }
    }

    @Test
    fun wrongPinOrSmsCodeStoresNothing() {
        val customer = server.data.customer()
        val wrongPin = viewModel()
        init(wrongPin, customer["ALIAS"] as String, "0000")
        assertTrue(wrongPin.resultInitError.value!!.peekContent())
        assertNull(forms["NACTIVA"])

        val vm = viewModel()
        init(vm, customer["ALIAS"] as String, customer["PIN"] as String)
        vm.smsOTP.value = "000000"
        vm.provisionCheck()
        waitFor { vm.resultCheckCodeSMS.value != null }
        assertEquals(false, vm.resultCheckCodeSMS.value!!.peekContent())
        assertNull(forms["NLICENCIA"])
        assertEquals(false, provisionCompleted)
    }
}
