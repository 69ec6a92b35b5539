package com.zenrivan

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import com.quataro.SignedIn
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction
import com.zenrivan.configuracionnotificaciones.modelaction.GestionConfiguracionAvisosModelAction
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO
import com.zenrivan.detalledocumentacionpendiente.modelaction.AsociarDocumentacionModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.ConsultaDetalleFirmaPendienteModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.FirmaDiferidaFirmarSolicitudModelAction
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarLeidoModelAction
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarTodosLeidosModelAction
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaModelAction
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaPendientesLeerModelAction
import com.zenrivan.subidadeficheros.Multipart
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO
import es.allatro.bancamovil.reports.e_correspondencia.modelaction.ECorrespondenciaFirmasDiferidasModelAction
import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO
import es.tordeto.util.KeyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import java.util.Hashtable
import java.util.Vector
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The mailbox's commands against the stand-in bank server: requests and pages of messages, read state, alert
 * settings, a contract signed once, and documents uploaded then associated with their request.
 */
@RunWith(RobolectricTestRunner::class)
class MailboxCommandsTest {

    private lateinit var session: SignedIn
    private val mailbox get() = session.server.data.section("mailbox")

    @Before
    fun setUp() {
        session = SignedIn()
    }

    /** The result on success; on error the popup text and the action. */
    private fun await(start: (ResultWithTitleAndObjectModelActionListener) -> ModelAction): Any? {
        val answer = CompletableFuture<Any?>()
        start(object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) { answer.complete(result) }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) { answer.complete(text to action) }
        }).execute()
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Suppress("UNCHECKED_CAST")
    private fun message(id: String) = (mailbox["messages"] as List<Map<String, Any>>).first { it["API_ID"] == id }

    @Test
    fun requestsThenMessagesByPageAndText() {
        val requests = await { ECorrespondenciaFirmasDiferidasModelAction(it) } as ECorrespondenciaFirmasDiferidasVO
        assertEquals(listOf(1, 3, 1), listOf(requests.solicitudes_firma.size, requests.solicitudes_documentos.size, requests.expedientes.size))
        assertEquals("DNI", requests.solicitudes_documentos[0].tipo)

        val first = await { ECorrespondenciaModelAction(null, null, null, null, null, it) } as ECorrespondenciaNotificacionesVO
        assertEquals(10, first.listaItemsCorrespondencia.size)
        assertTrue(first.hay_mas)
        val second = await { ECorrespondenciaModelAction(null, "2", null, "", "", it) } as ECorrespondenciaNotificacionesVO
        assertEquals(2, second.listaItemsCorrespondencia.size)
        assertEquals(false, second.hay_mas)
        val found = await { ECorrespondenciaModelAction(null, null, "fiscal", "2026-12-01T00:00:00Z", "", it) } as ECorrespondenciaNotificacionesVO
        assertEquals(listOf("Informação fiscal"), found.listaItemsCorrespondencia.map { it.titulo })
    }

    @Test
    fun messagesMarkedReadOneByOneOrAll() {
        fun marcar(id: String, leido: Boolean): Boolean {
            val done = CompletableFuture<Boolean>()
            ECorrespondenciaMarcarLeidoModelAction(null, leido, id) { done.complete(it) }.execute()
            return done.get(10, TimeUnit.SECONDS)
        }
        fun unread(): Any? {
            val done = CompletableFuture<Any?>()
            ECorrespondenciaPendientesLeerModelAction(object : com.elroro.listeners.ResultWithObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) { done.complete(result) }
                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) { done.complete(action) }
            }).execute()
            return done.get(10, TimeUnit.SECONDS)
        }
        assertEquals(3, unread())
        assertTrue(marcar("MSG01", true))
        assertEquals("S", message("MSG01")["LEIDO"])
        assertTrue(marcar("MSG04", false))
        assertEquals(3, unread())
        assertEquals(false, marcar("MSG99", true))

        val all = CompletableFuture<Boolean>()
        ECorrespondenciaMarcarTodosLeidosModelAction(object : ResultWithTitleAndScreenModelActionListener {
            override fun onSuccessProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?) { all.complete(true) }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) { all.complete(false) }
        }).execute()
        assertTrue(all.get(10, TimeUnit.SECONDS))
        assertEquals(0, unread())
    }

    @Test
    fun alertSettingsReadThenChangedWithinTheAmountSteps() {
        val conf = await { ConsultaConfiguracionAvisosModelAction(it) } as ConfNotificacionesVO
        assertEquals(listOf(true, true, false, true, false), listOf(conf.isIngresos, conf.isDescubiertos, conf.isValores, conf.isTarjetas, conf.isRecibos))
        assertEquals("100", conf.importeTarjetas)
        assertEquals("Conta à ordem", conf.cuentaDeCargo!!.alias)

        conf.isValores = true
        await { GestionConfiguracionAvisosModelAction(conf, 1, arrayListOf(conf.getItemConfFromType("BM_AL_OPERACIONES_VALORES")!!), false, it) }
        conf.importeTarjetas = "175"
        val refused = await { GestionConfiguracionAvisosModelAction(conf, 1, arrayListOf(conf.getItemConfFromType("BM_AL_OPERACIONES_TARJETA")!!), false, it) }
        assertEquals("O montante do aviso não é válido." to ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, refused)

        val again = await { ConsultaConfiguracionAvisosModelAction(it) } as ConfNotificacionesVO
        assertEquals(true, again.isValores)
        assertEquals("100", again.importeTarjetas)
    }

    @Test
    fun contractSignedOnce() {
        val detalle = await { ConsultaDetalleFirmaPendienteModelAction("FIR01", it) } as DetalleFirmaPendienteVO
        assertEquals("Cartão de crédito", detalle.cabeceraFirma.titulo)
        assertEquals(listOf(2, 1, 1), listOf(detalle.parametros.size, detalle.grupos.size, detalle.listadoDocumentos.size))

        await { FirmaDiferidaFirmarSolicitudModelAction("FIR01", it) }
        @Suppress("UNCHECKED_CAST")
        val firma = (mailbox["signatureRequests"] as List<Map<String, Any>>)[0]
        assertEquals("FIRMADA", firma["ESTADO"])
        val again = await { FirmaDiferidaFirmarSolicitudModelAction("FIR01", it) }
        assertEquals("Este contrato já foi assinado." to ModelAction.Acciones.BUSINESS_ACTION, again)
    }

    @Test
    fun filesUploadedTogetherThenAssociatedAndOversizeRefused() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val front = File(dir, "front.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val back = File(dir, "back.pdf").apply { writeBytes(ByteArray(5000) { 7 }) }
        val url = URL(session.server.url + "/api/v2/upload/multipart;jsessionid=" + KeyManager.getInstance().cookie)

        fun upload(vararg files: File): Any {
            val done = CompletableFuture<Any>()
            val multipart = Multipart(url)
            files.forEachIndexed { i, f -> multipart.addFilePart("file$i", f, f.name, if (f.name.endsWith("pdf")) "application/pdf" else "image/png") }
            multipart.upload(object : Multipart.OnFileUploadedListener {
                override fun onFileUploadingSuccess(responseCode: Int, result: ByteArray, iv: String) { done.complete(result to iv) }
                override fun onFileUploadingFailed(responseCode: Int) { done.complete(responseCode) }
            })
            val deadline = System.currentTimeMillis() + 10_000
            while (!done.isDone && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            return done.get(1, TimeUnit.SECONDS)
        }

        assertTrue(upload(front, back) is Pair<*, *>)
        @Suppress("UNCHECKED_CAST")
        val uploads = mailbox["uploads"] as List<Map<String, Any>>
        assertEquals(listOf(3000, 5000), uploads.map { it["BYTES"] })

        val documentos = Vector(uploads.mapIndexed { i, u -> Hashtable<String, Any>(mapOf("ID" to u["ID"], "TIPO" to "FACTURA", "SECUENCIA" to "${i + 1}", "ELIMINAR" to "N")) })
        await { AsociarDocumentacionModelAction("DOC03", "GENERICO", "FACTURA", "1", documentos, it) }
        @Suppress("UNCHECKED_CAST")
        assertEquals("PENDIENTE_VALIDAR", (mailbox["documentRequests"] as List<Map<String, Any>>)[2]["ESTADO"])
        documentos.add(Hashtable<String, Any>(mapOf("ID" to "UP99", "TIPO" to "FACTURA", "SECUENCIA" to "3", "ELIMINAR" to "N")))
        val refused = await { AsociarDocumentacionModelAction("DOC03", "GENERICO", "FACTURA", "1", documentos, it) }
        assertEquals(ModelAction.Acciones.BUSINESS_ACTION, (refused as Pair<*, *>).second)

        @Suppress("UNCHECKED_CAST")
        (mailbox as MutableMap<String, Any>)["maxUploadBytes"] = 4000
        assertEquals(413, upload(back))
    }
}
