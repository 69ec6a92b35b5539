package com.braroto.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.speech.RecognizerIntent
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.screen.activity.NotificationActivity
import com.google.android.material.navigation.NavigationView
import com.zenrivan.R
import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity
import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteDNIActivity
import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteNominaActivity
import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesActivity
import com.zenrivan.e_correspondencia.DocumentosExpedientesActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.zenrivan.subidadeficheros.CameraActivity
import com.zenrivan.subidagenerica.SubidaGenericaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.io.FileOutputStream
import java.time.Duration

/**
 * Mailbox jobs from the program's start: the mailbox from the overview's mail icon (its unread counter, requests,
 * paged messages, open, swipe, attachment, metadata detail, search by text, date and voice, mark all read), the alert
 * settings from the drawer, and from the mailbox's request rows the ID card and payslip uploads, the generic upload
 * (with its size-limit branch and a refused upload) and the contract signature.
 */
@RunWith(RobolectricTestRunner::class)
class MailboxJobsTest {

    private lateinit var app: LoggedIn
    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = app.server.data.section("mailbox")[key] as List<Map<String, Any>>

    /** Taps the overview's mail icon; the mailbox shows its rows. */
    private fun mailbox(): Pair<ECorrespondenciaActivity, RecyclerView> {
        app.overview.menu!!.findItem(com.braroto.R.id.actionCorrespondencia).actionView!!.performClick()
        val mailbox = next(app.overview, ECorrespondenciaActivity::class.java)
        val rows = mailbox.findViewById<RecyclerView>(R.id.rv_correspondencia)
        waitFor("the mailbox's rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        return mailbox to rows
    }

    /** The rows' titles, every row laid out (Robolectric lays out only the first ones). */
    private fun titles(rows: RecyclerView): List<String> {
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 20000)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_titulo)?.text?.toString() ?: "" }
    }

    private fun row(rows: RecyclerView, title: String): View = rows.getChildAt(titles(rows).indexOf(title))

    /** The request's row tapped in the mailbox starts its screen. */
    private fun <T : Activity> request(title: String, type: Class<T>): ActivityController<T> {
        val (mailbox, rows) = mailbox()
        tap(row(rows, title))
        return LoggedIn.open(mailbox, type)
    }

    /** Waits for the step [tag] to show, the clock running (the upload dialog's animation plays before the next step). */
    private fun shown(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        waitFor("$tag shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true
        }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** A picture the device's gallery hands back to the last picker started. */
    private fun pick(activity: Activity, name: String = "picture.png") {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, name)
        FileOutputStream(picture).use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        LoggedIn.idle()
    }

    /** The app's camera step hands the device's camera the file to write; the photo taken, both answer OK. */
    private fun shoot(activity: Activity) {
        val step = shadowOf(activity).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(CameraActivity::class.java, step.intent).setup().get()
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        FileOutputStream(step.intent.getSerializableExtra(MediaStore.EXTRA_OUTPUT) as File)
            .use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null)
        shadowOf(activity).receiveResult(step.intent, shadowOf(camera).resultCode, null)
        LoggedIn.idle()
    }

    @Test
    fun mailboxFromTheOverviewRequestsThenPagedMessagesOpenedAndSwiped() {
        app = LoggedIn()
        val badge = app.overview.menu!!.findItem(com.braroto.R.id.actionCorrespondencia).actionView!!
            .findViewById<TextView>(com.braroto.R.id.tvNotificationCount)
        waitFor("the unread counter on the mail icon") { badge.text.toString() == "3" }
        val (_, rows) = mailbox()
        assertEquals(listOf("Solicitudes y expedientes", "Empréstimo pessoal", "Crédito habitação", "Contrato pendiente de firma", "Solicitud de DNI",
            "Solicitud de nóminas", "Comprovativo de morada", "Mensajes", "Extrato mensal"), titles(rows).take(9))
        // the "load more" row asks for page 2 when shown: the last two messages join the list
        waitFor("page 2") { rows.adapter!!.itemCount == 8 + 12 }
        assertEquals("Boas-vindas", titles(rows).last())

        val messages = list("messages")
        tap(row(rows, "Extrato mensal"))
        waitFor("the opened message marked read") { messages[0]["LEIDO"] == "S" }

        val helper = (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val read = rows.getChildViewHolder(row(rows, "Alteração de condições"))
        assertEquals(0, swipe.getMovementFlags(rows, rows.getChildViewHolder(row(rows, "Solicitud de DNI"))))
        swipe.onSwiped(read, ItemTouchHelper.RIGHT)
        waitFor("the swiped message marked unread") { messages[2]["LEIDO"] == "N" }
    }

    /** The mailbox's next page refused (the session ended on the bank's side), the search never opened: the listing shows its error. */
    @Test
    fun nextPageRefusedBeforeAnySearchShowsTheListingsError() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        app.server.endLogins()
        titles(rows)
        waitFor("the listing's error") { mailbox.findViewById<View>(R.id.rl_error).isShown }
        assertFalse(mailbox.isFinishing)
    }

    @Test
    fun emptyMailboxSaysSo() {
        app = LoggedIn()
        listOf("messages", "signatureRequests", "documentRequests", "caseFiles").forEach { (list(it) as MutableList).clear() }
        app.overview.menu!!.findItem(com.braroto.R.id.actionCorrespondencia).actionView!!.performClick()
        val mailbox = next(app.overview, ECorrespondenciaActivity::class.java)
        waitFor("the empty mailbox's notice") { mailbox.findViewById<View>(R.id.rl_sin_mensajes).isShown }
        assertEquals(0, mailbox.findViewById<RecyclerView>(R.id.rv_correspondencia).adapter?.itemCount ?: 0)
    }

    @Test
    fun messagesAttachmentDownloadedAndDetailOfItsMetadataOpened() {
        app = LoggedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (mailbox, rows) = mailbox()
        tap(row(rows, "Recibo pago"))
        assertTrue(pdfShown(mailbox).contains("Recibo pago MSG04"))

        tap(row(rows, "Nova mensagem"))
        waitFor("the message's metadata") { titles(rows); "Ver detalles" in texts(rows) }
        tap(rows, "Ver detalles")
        val detail = next(mailbox, NotificationActivity::class.java)
        assertTrue(texts(detail).toString(), "Tem uma nova funcionalidade disponível." in texts(detail))
    }

    @Test
    fun caseFileDocumentsListedThenOneOpened() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        shadowOf(mailbox).clearNextStartedActivities()
        tap(row(rows, "Empréstimo pessoal"))
        assertNull("a case file without documents opens nothing", shadowOf(mailbox).nextStartedActivity)
        tap(row(rows, "Crédito habitação"))
        val documents = next(mailbox, DocumentosExpedientesActivity::class.java)
        val list = documents.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        waitFor("the case file's documents") { texts(list).isNotEmpty() }
        assertEquals(listOf("Minuta da escritura", "Relatório de avaliação"), texts(list))
        tap(list, "Relatório de avaliação")
        assertTrue(pdfShown(documents).contains("Relatório de avaliação EXP02"))
    }

    /** The text of the PDF that [from] hands to the viewer (a document is saved as fichero.pdf to be shown). */
    private fun pdfShown(from: Activity): String {
        var viewer: Intent? = null
        waitFor("the document shown") {
            viewer = viewer ?: shadowOf(from).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            viewer != null
        }
        assertEquals("application/pdf", viewer!!.type)
        return File(from.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "fichero.pdf").readText()
    }

    /** The messages dated relative to now: two 2 and 5 days old, the others older than 40 days. */
    private fun dated() {
        val now = System.currentTimeMillis()
        list("messages").forEachIndexed { i, m ->
            val days = mapOf("MSG01" to 2, "MSG10" to 5)[m["API_ID"]] ?: (40 + i)
            (m as MutableMap<String, Any>)["FECHA"] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date(now - days * 86_400_000L))
        }
    }

    @Test
    fun searchTypedKeptAsRecentByDateAndDictatedThenAllMarkedRead() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        shadowOf(mailbox).clickMenuItem(R.id.search_menu)
        LoggedIn.idle()
        val field = mailbox.findViewById<EditText>(com.elroro.R.id.searchText)
        field.setText("fiscal")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the typed search's result") { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Informação fiscal"), titles(rows))

        shadowOf(mailbox).clickMenuItem(R.id.search_menu)
        LoggedIn.idle()
        val recent = mailbox.findViewById<RecyclerView>(R.id.rv_lastSearch)
        recent.measure(0, 0)
        recent.layout(0, 0, 1000, 2000)
        assertEquals(listOf("fiscal"), texts(recent).filter { it.isNotBlank() })
        // the last 30 days
        dated()
        tap(mailbox, mailbox.getString(R.string.ecorrespondencia_ultimos_30))
        waitFor("the last 30 days' messages") { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("Extrato mensal", "Informação fiscal"), titles(rows))

        shadowOf(mailbox).clickMenuItem(R.id.search_menu)
        LoggedIn.idle()
        tap(mailbox, com.elroro.R.id.searchButton)
        val voice = shadowOf(mailbox).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
        shadowOf(mailbox).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("boas-vindas", "boas vindas")))
        waitFor("the dictated search's result") { titles(rows) == listOf("Boas-vindas") }

        shadowOf(mailbox).clickMenuItem(R.id.marcar_todos_leido_menu)
        waitFor("every message read") { list("messages").all { it["LEIDO"] == "S" } }
    }

    /** The mailbox recreated while the voice search is in front: the dictation comes back before it resumes. */
    @Test
    fun searchDictatedWhileTheMailboxWasRecreated() {
        app = LoggedIn()
        app.overview.menu!!.findItem(com.braroto.R.id.actionCorrespondencia).actionView!!.performClick()
        val controller = LoggedIn.open(app.overview, ECorrespondenciaActivity::class.java)
        shadowOf(controller.get()).clickMenuItem(R.id.search_menu)
        LoggedIn.idle()
        tap(controller.get(), com.elroro.R.id.searchButton)
        val voice = shadowOf(controller.get()).nextStartedActivityForResult
        val state = android.os.Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(ECorrespondenciaActivity::class.java, controller.intent).create(state).start().restoreInstanceState(state).postCreate(state)
        shadowOf(again.get()).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("boas-vindas")))
        again.resume().postResume()
        waitFor("the dictated search's result") { again.get().fragmentListado?.view?.let { titles(it.findViewById(R.id.rv_correspondencia)) } == listOf("Boas-vindas") }
    }

    /** A range of dates, each chosen on the date picker (the start's picker opens the end's): the messages between, from 10 to 3 days ago. */
    @Test
    fun searchByARangeOfDatesChosenOnTwoPickers() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        dated()
        shadowOf(mailbox).clickMenuItem(R.id.search_menu)
        LoggedIn.idle()
        tap(mailbox, R.id.cl_personalizado)
        fun choose(tag: String, daysAgo: Int) {
            LoggedIn.idle()
            val picker = mailbox.supportFragmentManager.findFragmentByTag(tag) as com.wdullaer.materialdatetimepicker.date.DatePickerDialog
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
            picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            tap(picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        }
        choose("DatepickerDialogPersonalizada", 10)
        choose("DatepickerDialogPersonalizadaHasta", 3)
        waitFor("the range's messages") { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Informação fiscal"), titles(rows))
    }

    /** Logs in and opens the alert settings from the drawer, once their charge account shows. */
    private fun alertSettingsFromTheDrawer(): ConfiguracionNotificacionesActivity {
        app = LoggedIn()
        app.overview.findViewById<NavigationView>(com.braroto.R.id.navView).menu
            .performIdentifierAction(com.braroto.R.id.nav_customize_notifications, 0)
        val settings = next(app.overview, ConfiguracionNotificacionesActivity::class.java)
        waitFor("the charge account") { settings.findViewById<TextView>(R.id.tv_cuenta).text.isNotEmpty() }
        return settings
    }

    @Test
    fun alertSettingsFromTheDrawerShownThenAnAlertTheAmountAndTheAccountChanged() {
        val settings = alertSettingsFromTheDrawer()
        assertEquals(listOf(true, true, true, false), listOf(R.id.swIngresos, R.id.swDescubiertos, R.id.swTarjetas, R.id.swRecibos)
            .map { settings.findViewById<SwitchCompat>(it).isChecked })
        assertEquals("Conta à ordem", settings.findViewById<TextView>(R.id.tv_cuenta).text.toString())
        assertEquals("A partir de 100 EUR", settings.findViewById<TextView>(R.id.tv_value).text.toString())

        @Suppress("UNCHECKED_CAST")
        val contract = app.server.data.section("mailbox")["alerts"] as Map<String, Any>
        @Suppress("UNCHECKED_CAST")
        val alerts = contract["ITEMS"] as List<Map<String, Any>>
        tap(settings, R.id.swRecibos)
        waitFor("the alert saved") { alerts.first { it["TIPO"] == "BM_AL_RECIBOS_DEVUELTOS" }["ACTIVO"] == "S" }

        // the card alert's amount: a touch half way along the seek bar
        val seek = settings.findViewById<SeekBar>(R.id.sb_configurador)
        seek.layout(0, 0, 1000, 60)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { seek.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 500f, 30f, 0)) }
        val card = alerts.first { it["TIPO"] == "BM_AL_OPERACIONES_TARJETA" }
        waitFor("the amount saved") { card["IMPORTE"] != "100" }
        assertEquals("A partir de ${card["IMPORTE"]} EUR", settings.findViewById<TextView>(R.id.tv_value).text.toString())

        tap(settings, R.id.btnCambiarCuenta)
        val other = app.server.data.find("accounts", "NUMEROCUENTA", "0001234568")!!
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "${other["ALIASCUENTA"]}\n${other["IBAN"]}")
        waitFor("the charge account saved") { contract["CUENTA_CARGO"] == "0001234568" }
    }

    @Test
    fun alertSettingsChargeAccountRefusedByTheBankShowsTheOldOneAgain() {
        val settings = alertSettingsFromTheDrawer()
        val account = settings.findViewById<TextView>(R.id.tv_cuenta)
        @Suppress("UNCHECKED_CAST")
        val other = app.server.data.find("accounts", "NUMEROCUENTA", "0001234568") as MutableMap<String, Any>
        other["NUMEROCUENTA"] = "0001234569" // the bank no longer knows the account the app lists: it refuses the change
        tap(settings, R.id.btnCambiarCuenta)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "${other["ALIASCUENTA"]}\n${other["IBAN"]}")
        waitFor("the refusal") { settings.findViewById<View>(R.id.btnCambiarCuenta).isShown }
        assertEquals("Conta à ordem", account.text.toString())
    }

    @Test
    fun mailboxThatFailedToLoadRetriedShowsItsRows() {
        app = LoggedIn()
        @Suppress("UNCHECKED_CAST")
        val data = app.server.data.section("mailbox") as MutableMap<String, Any>
        val pageSize = data["pageSize"]!!
        data["pageSize"] = "" // the bank's server fails the mailbox's first query
        app.overview.menu!!.findItem(com.braroto.R.id.actionCorrespondencia).actionView!!.performClick()
        val mailbox = next(app.overview, ECorrespondenciaActivity::class.java)
        waitFor("the mailbox's error") { mailbox.findViewById<View>(R.id.tv_reintentar).isShown }
        data["pageSize"] = pageSize
        tap(mailbox, R.id.tv_reintentar)
        assertFalse("retry keeps the mailbox open", mailbox.isFinishing)
        val rows = mailbox.findViewById<RecyclerView>(R.id.rv_correspondencia)
        waitFor("the mailbox's rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertTrue("Extrato mensal" in titles(rows))
    }

    /** Each item screen: attach, gallery (or camera), continue; the file goes up encrypted before the next screen. */
    private fun uploadEach(controller: ActivityController<out androidx.fragment.app.FragmentActivity>, vararg tags: String, byCamera: String? = null) {
        val activity = controller.get()
        val uploads = list("uploads")
        tap(shown(activity, "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO"), R.id.botoneraContinuar)
        tags.forEachIndexed { i, tag ->
            val screen = shown(activity, tag)
            tap(screen, R.id.cl_adjuntar)
            if (tag == byCamera) {
                // a device with a camera, its permissions granted
                shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
                shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.opcion_camara))
                controller.pause().stop() // the camera covers the app, which shows the picture when it comes back
                shoot(activity)
            } else {
                tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.opcion_galeria))
                controller.pause().stop()
                pick(activity)
            }
            controller.restart().resume()
            waitFor("the picture shown, to be changed") { LoggedIn.idleFor(50); screen.findViewById<View>(R.id.cl_modificar).isShown }
            tap(screen, R.id.botoneraContinuar)
            waitFor("upload ${i + 1}") { uploads.size == i + 1 }
        }
    }

    @Test
    fun idCardFrontFromTheGalleryBackByCameraUploadedEncryptedThenAssociated() {
        app = LoggedIn()
        val upload = request("Solicitud de DNI", DetalleDocumentacionPendienteDNIActivity::class.java)
        uploadEach(upload, "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1", "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2", byCamera = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2")
        val request = list("documentRequests")[0]
        waitFor("the request waits for validation") { request["ESTADO"] == "PENDIENTE_VALIDAR" }
        assertEquals(listOf("/dni" to "anverso.jpg", "/dni" to "reverso.jpg"), list("uploads").map { it["RUTA"] to it["NOMBRE"] })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("ANVERSO", "REVERSO"), (request["DOCUMENTOS_ASOCIADOS"] as List<Map<String, Any>>).map { it["TIPO"] })
        shown(upload.get(), "FRAGMENT_SUBIDA_DOCUMENTOS_FIN")
    }

    @Test
    fun twoPayslipsUploadedThenAssociated() {
        app = LoggedIn()
        val upload = request("Solicitud de nóminas", DetalleDocumentacionPendienteNominaActivity::class.java)
        uploadEach(upload, "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1", "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2")
        val request = list("documentRequests")[1]
        waitFor("the request waits for validation") { request["ESTADO"] == "PENDIENTE_VALIDAR" }
        assertEquals(listOf("/nomina", "/nomina"), list("uploads").map { it["RUTA"] })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("ITEM1", "ITEM2"), (request["DOCUMENTOS_ASOCIADOS"] as List<Map<String, Any>>).map { it["TIPO"] })
        shown(upload.get(), "FRAGMENT_SUBIDA_DOCUMENTOS_FIN")
    }

    /** The generic request's row, its first document type chosen, a picture from the gallery: the pictures' step. */
    private fun genericPicked(): Pair<SubidaGenericaActivity, View> {
        val (mailbox, rows) = mailbox()
        tap(row(rows, "Comprovativo de morada"))
        val controller = LoggedIn.open(mailbox, SubidaGenericaActivity::class.java)
        val upload = controller.get()
        val start = shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO")
        val types = start.findViewById<RecyclerView>(R.id.rv_listado)
        types.measure(0, 0)
        types.layout(0, 0, 1000, 2000)
        tap(types, "Fatura de serviços")
        tap(start, R.id.boton_aceptar)
        val pictures = shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS")
        tap(pictures, R.id.cl_adjuntar)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.opcion_galeria))
        controller.pause().stop() // the gallery covers the app, which shows the picture when it comes back
        pick(upload)
        controller.restart().resume()
        LoggedIn.idle()
        return upload to pictures
    }

    /** A picture picked for the generic request, then "accept". */
    private fun genericUpload(accepted: (SubidaGenericaActivity) -> Unit) {
        val (upload, pictures) = genericPicked()
        // a device shows the upload dialog's window (its animation leads on); Robolectric leaves added windows hidden unless told
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        try {
            tap(pictures, R.id.boton_aceptar)
            accepted(upload)
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun genericDocumentChosenPickedThenSentTogetherAndAssociated() {
        app = LoggedIn()
        genericUpload { upload ->
            val request = list("documentRequests")[2]
            waitFor("the request waits for validation") { request["ESTADO"] == "PENDIENTE_VALIDAR" }
            assertEquals(listOf("/multipart"), list("uploads").map { it["RUTA"] })
            shown(upload, "FRAGMENT_SUBIDA_FINAL")
        }
    }

    @Test
    fun genericUploadOverTheLimitGoesFileByFileAndARefusalOffersRetry() {
        app = LoggedIn()
        @Suppress("UNCHECKED_CAST")
        val mailbox = app.server.data.section("mailbox") as MutableMap<String, Any>
        mailbox["maxUploadBytes"] = 1 // the request's total limit: each file goes alone, and the server refuses it
        genericUpload { upload ->
            val error = shown(upload, "FRAGMENT_SUBIDA_ERROR")
            assertEquals(0, list("uploads").size)
            mailbox["maxUploadBytes"] = 20_000_000
            tap(error, R.id.boton_reintentar)
            tap(shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS"), R.id.boton_aceptar)
            shown(upload, "FRAGMENT_SUBIDA_FINAL")
            assertEquals(listOf("/generico"), list("uploads").map { it["RUTA"] })
            assertEquals("PENDIENTE_VALIDAR", list("documentRequests")[2]["ESTADO"])
        }
    }

    /** The generic request's start screen turned with the device before a type is chosen: it comes back with its types. */
    @Test
    fun genericRequestTurnedBeforeATypeIsChosenShowsItsTypesAgain() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        tap(row(rows, "Comprovativo de morada"))
        val controller = LoggedIn.open(mailbox, SubidaGenericaActivity::class.java)
        shown(controller.get(), "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO")
        controller.recreate()
        val types = shown(controller.get(), "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO").findViewById<RecyclerView>(R.id.rv_listado)
        types.measure(0, 0)
        types.layout(0, 0, 1000, 2000)
        assertTrue(texts(types).toString(), "Fatura de serviços" in texts(types))
    }

    /** The generic request's document type chosen, then back to the start: its EDITAR button offers to edit or delete the choice. */
    @Test
    fun genericDocumentChosenThenBackOffersToEditIt() {
        app = LoggedIn()
        val (mailbox, rows) = mailbox()
        tap(row(rows, "Comprovativo de morada"))
        val upload = next(mailbox, SubidaGenericaActivity::class.java)
        val start = shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO")
        val types = start.findViewById<RecyclerView>(R.id.rv_listado)
        types.measure(0, 0)
        types.layout(0, 0, 1000, 2000)
        tap(types, "Fatura de serviços")
        tap(start, R.id.boton_aceptar)
        shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS")
        upload.onBackPressed()
        val again = shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO")
        LoggedIn.idle()
        assertTrue("EDITAR answers a tap", again.findViewById<View>(R.id.boton_aceptar).isEnabled)
        tap(again, "EDITAR")
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.opcion_editar))
        shown(upload, "FRAGMENT_SUBIDA_DOCUMENTOS")
    }

    /** The picked picture's editor (edit grid, then the picture): its preview loads, rotate rewrites the file turned, replace takes another from the gallery, delete leaves none. */
    @Test
    fun genericUploadsPictureEditedRotatedReplacedThenDeleted() {
        app = LoggedIn()
        val (upload, pictures) = genericPicked()
        tap(pictures, R.id.iv_modificar)
        val grid = shown(upload, "FRAGMENT_SUBIDA_EDICION").findViewById<RecyclerView>(R.id.rv_listado)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        tap(grid.getChildAt(0))
        val editor = shown(upload, "FRAGMENT_SUBIDA_EDICION_IMAGEN")
        val edit = editor.findViewById<View>(R.id.boton_editar)
        waitFor("the preview loaded") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); edit.isEnabled }
        val picture = upload.infoPantallasObject!!.onlyScreenWithImages.single()
        // the shown dialog with that option (the rotation's waiting dialog, posted from its thread, may come and go after it)
        fun dialogOption(id: Int) = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<View>(id)
        fun option(id: Int) { tap(edit); tap(dialogOption(id)) }

        option(R.id.opcion_rotar)
        // the rotation's thread writes the file: a read while it writes may fail
        waitFor("the picture turned") { runCatching { BitmapFactory.decodeFile(picture.imageFilePath) }.getOrNull()?.let { it.height > it.width } == true }
        option(R.id.opcion_reemplazar)
        tap(dialogOption(R.id.opcion_galeria))
        val first = editor.findViewById<ImageView>(R.id.iv_imagen).drawable
        pick(upload, "other.png")
        assertTrue(picture.uriImagen.endsWith("/other.png"))
        waitFor("the other picture shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            editor.findViewById<ImageView>(R.id.iv_imagen).drawable.let { it != null && it !== first }
        }
        option(R.id.opcion_eliminar)
        shown(upload, "FRAGMENT_SUBIDA_EDICION")
        assertTrue(upload.infoPantallasObject!!.onlyScreenWithImages.isEmpty())
    }

    @Test
    fun contractSignedThenMailboxCacheCleared() {
        app = LoggedIn()
        val signature = request("Contrato pendiente de firma", DetalleFirmasPendientesActivity::class.java).get()
        val detail = shown(signature, "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_INICIO")
        waitFor("the contract's detail") { detail.findViewById<TextView>(R.id.tituloCabecera).text.isNotEmpty() }
        assertEquals("Cartão de crédito", detail.findViewById<TextView>(R.id.tituloCabecera).text.toString())
        assertFalse("no signing before the legal terms are accepted", detail.findViewById<View>(R.id.botoneraContinuar).isEnabled)
        tap(detail, R.id.sw_informacion_legal)
        tap(detail, R.id.botoneraContinuar)
        waitFor("the contract signed") { list("signatureRequests")[0]["ESTADO"] == "FIRMADA" }

        val end = shown(signature, "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_FIN")
        assertEquals("Contrato assinado", end.findViewById<TextView>(R.id.tv_titulo).text.toString())
        tap(end, R.id.botoneraContinuar)
        assertNull(com.zenrivan.BuzonIntegrator.getBuzonIntegration().ecorrespondencia)
    }
}
