package com.braroto.abancanetwork.model

import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.elvivio.kserializable.KHashtable
import uk.co.elvivio.kserializable.KString
import java.lang.reflect.Proxy
import java.util.Hashtable

/** How an answer's RESULTADO decides the next step and what the device keeps. */
@RunWith(RobolectricTestRunner::class)
class ModelActionRulesTest {

    private val calls = ArrayList<String>()
    private val forms = HashMap<String, String>()

    @Before
    fun setUp() {
        NetworkIntegrator.setNetworkIntegration(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkIntegrationInterface::class.java)) { _, m, args ->
            when (m.name) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "persistenceGetForm" -> forms[args[0]]
                "persistenceStoreForm" -> forms.put(args[0] as String, args[1] as String)
                "persistenceDeleteAll", "persistenceDeleteAllButResources" -> calls.add(m.name)
                "isRelease" -> true
                else -> null
            }
        } as NetworkIntegrationInterface)
    }

    private fun answer(resultado: String): ModelAction.Acciones? {
        var action: ModelAction.Acciones? = null
        object : ModelAction() {
            override fun execute() {}
            override fun onError(parametros: Hashtable<String, Any>, accionError: Acciones) { action = accionError }
        }.processResponse(KHashtable(Hashtable(mapOf(KString("RESULTADO") to KString(resultado)))))
        return action
    }

    @Test
    fun revocationWipesTheDeviceAndExits() {
        assertEquals(ModelAction.Acciones.EXIT_ACTION, answer("KO_RMS"))
        assertEquals(ModelAction.Acciones.EXIT_ACTION, answer("KO_RMS_TOTAL"))
        assertEquals(listOf("persistenceDeleteAllButResources", "persistenceDeleteAll"), calls)
        assertEquals("NO", forms["USEJAD"])
    }

    @Test
    fun wrongInputGoesBackOnlyOnAProvisionedDevice() {
        assertEquals(ModelAction.Acciones.BASE_SCREEN_ACTION, answer("KO_DATOS_ENTRADA_INCORRECTOS"))
        forms["NLICENCIA"] = "7301946258"
        assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, answer("KO_DATOS_ENTRADA_INCORRECTOS"))
    }
}
