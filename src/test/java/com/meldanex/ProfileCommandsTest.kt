package com.meldanex

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.TalratiaProvider
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.meldanex.home.modelactions.ConsultaPerfilClienteModelAction
import com.meldanex.integration.ProfileIntegrator
import com.meldanex.integration.ProfileProvider
import com.meldanex.models.PerfilClienteVO
import com.meldanex.modificaciontelefono.modelaction.CambioMovilConfirmacionModelAction
import com.meldanex.modificaciontelefono.modelaction.CambioMovilSolicitudModelAction
import com.quataro.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The client profile's commands against the stand-in bank server: the profile, and a new mobile number confirmed by code. */
@RunWith(RobolectricTestRunner::class)
class ProfileCommandsTest {

    private lateinit var session: SignedIn

    @Suppress("UNCHECKED_CAST")
    private fun <T> nothing(type: Class<T>): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        session = SignedIn()
        CoreIntegrator.setCoreIntegration(nothing(CoreIntegrationInterface::class.java))
        CoreIntegrator.setAnalyticsProvider(nothing(AnalyticsProvider::class.java))
        CoreIntegrator.setTalratiaProvider(nothing(TalratiaProvider::class.java))
        ProfileIntegrator.setProfileProvider(nothing(ProfileProvider::class.java))
    }

    private fun await(start: (ResultWithTitleAndObjectModelActionListener) -> ModelAction): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result) }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) { answer.complete(text to action) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun profileThenNewMobileConfirmedByCode() {
        val perfil = await { ConsultaPerfilClienteModelAction(it) } as PerfilClienteVO
        assertEquals("912345678", perfil.telefonoPerfil.numero)
        assertEquals("maria.silva@mail.example", perfil.emailPerfil.direccion)

        val id = await { CambioMovilSolicitudModelAction("351", "913000111", 0, it) } as String
        val wrong = await { CambioMovilConfirmacionModelAction(id, "000000", it) } as Pair<*, *>
        assertEquals(session.server.data.message("CODIGO_SMS_INCORRECTO")["text"], wrong.first)

        await { CambioMovilConfirmacionModelAction(id, session.server.data.customer()["SMS_OTP"] as String, it) }
        val telefono = (session.server.data.section("profile")["FICHA"] as Map<String, Any>)["TELEFONO"] as Map<String, Any>
        assertEquals("913000111", telefono["NUMERO"])
    }
}
