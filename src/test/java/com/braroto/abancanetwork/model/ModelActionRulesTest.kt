package com.braroto.abancanetwork.model

import bankserver.BankServer
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.elvivio.kserializable.KHashtable
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** How an answer's RESULTADO decides the next step and what the device keeps (the app's own integration), and how queued actions take their turns. */
@RunWith(RobolectricTestRunner::class)
class ModelActionRulesTest {

    private val preferences = CoreIntegrator.getPreferenceProvider()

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
        listOf("KO_RMS", "KO_RMS_TOTAL").forEach {
            preferences.storeForm("NLICENCIA", "7301946258")
            assertEquals(ModelAction.Acciones.EXIT_ACTION, answer(it))
            assertNull(preferences.getForm("NLICENCIA"))
            assertEquals("NO", preferences.getForm("USEJAD"))
        }
    }

    @Test
    fun wrongInputGoesBackOnlyOnAProvisionedDevice() {
        assertEquals(ModelAction.Acciones.BASE_SCREEN_ACTION, answer("KO_DATOS_ENTRADA_INCORRECTOS"))
        preferences.storeForm("NLICENCIA", "7301946258")
        assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, answer("KO_DATOS_ENTRADA_INCORRECTOS"))
    }

    @Test
    fun aDeviceTheBankRevokedIsRefusedAtTheChallenge() {
        val server = BankServer.start()
        val device = server.data.list("devices").first()
        device["ESTADO"] = "BAJA"
        val done = CompletableFuture<ModelAction.Acciones?>()
        DesafioModelAction(InicioSesionVO(device["NLICENCIA"] as String, device["SHARED"] as String, device["NACTIVA"] as String), "", object : DesafioModelListener {
            override fun onSuccessProcessData() { done.complete(null) }
            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) { done.complete(actionShouldBeDone) }
        }).execute()
        assertEquals(ModelAction.Acciones.EXIT_ACTION, done.get(10, TimeUnit.SECONDS))
    }

    @Test
    fun anEleventhActionWaitsItsTurnInTheQueue() {
        val queue = ModelActionQueue()
        val ran = mutableListOf<Int>()
        val actions = List(11) { object : ModelAction() { override fun execute() { ran.add(it) } } }
        actions.forEach(queue::addToQueue)
        actions.forEach(queue::notifyFinished)
        assertEquals((0..10).toList(), ran)
    }
}
