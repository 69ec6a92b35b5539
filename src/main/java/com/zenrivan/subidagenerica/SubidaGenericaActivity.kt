/*
 * Runs a step-by-step wizard for uploading the files of one pending document. It maps step numbers
 * to fragments, works out the next, previous and jump steps from the current step and from whether
 * the first item is repeatable, and shows each fragment with an animation that depends on the
 * direction of travel. The chosen document and the list of screens are shared state that most
 * steps read. When the request is still in the requested state, that state is restored from
 * storage at start and stored again in onStop until the upload completes. Uploads and image
 * rotation run on background threads behind an animated dialog, whose closing animation then
 * either moves to the next step or jumps to the error step.
 */
package com.zenrivan.subidagenerica

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.fragment.app.Fragment
import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.SubidaDeFicheros_InicioFragment
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.OnRotateImageFinishListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.zenrivan.vo.SubidaGenericaWrapperPersistenciaVO
import com.elroro.CoreUtils
import com.airbnb.lottie.LottieAnimationView
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Implements the callback interfaces of the six wizard fragments, so each fragment's button
 * handlers land in this activity and move the wizard through the step methods below.
 */
class SubidaGenericaActivity : SubidaDeFicherosBaseActivity(), SubidaGenerica_InicioFragment.OnDetalleSubidaGenericaInicioListener,
    SubidaGenerica_MultipleFragment.OnDetalleSubidaGenericaMultipleListener,
    SubidaGenerica_FinFragment.OnDetalleSubidaGenericaFinListener,
    SubidaGenerica_EdicionFragment.OnDetalleSubidaGenericaEdicionListener,
    SubidaGenerica_EdicionImagenFragment.OnDetalleSubidaGenericaEdicionImagenListener,
    SubidaGenerica_ErrorGenericoFragment.OnSubidaGenericaErrorGenericoListener {

    /**
     * Set by updateSeleccion, by restoreState or from stored data. getJumpStep and getPreviousStep
     * read listadoItems[0], so the list must be non-empty when they run.
     */
    lateinit var documentoSeleccionado: DocumentoSubidaFicherosVO
    lateinit var seleccionDocumento : PantallaObject
    lateinit var starterIntent : Intent
    /**
     * The screen being edited. When it is null, onActivityResult writes the picked image into the
     * last screen of the list instead.
     */
    var seleccionDocumentoEdicion: PantallaObject? = null
    var dialogoCargando: Dialog? = null
    /**
     * Becomes true when the wizard moves from the multiple step to the final step, or before a
     * restart. Once it is true, onStop stops saving progress.
     */
    var procesoSubidaCompleto: Boolean = false
    /**
     * Prepended to the request's apiId to build the storage key, so that load, store and delete
     * all address the same entry.
     */
    private val KEY_PREFIX = "SUBIDA-GENERICA-"

    companion object {

        var LOG_TAG = "SubidaGenericaActivity"

        /**
         * stepFirst, stepRoot, stepError and stepUnset come from the base class and share the same
         * step space as these values.
         */
        internal var PASO_SUBIDA_MULTIPLE = 2
        internal var PASO_SUBIDA_EDICION = 3
        internal var PASO_SUBIDA_EDICION_IMAGEN = 4
        internal var PASO_SUBIDA_FINAL = 5
        internal var PASO_SUBIDA_ERROR = 5

        /**
         * Passed to showFragment or changeFragment and matched in createFragment to build the
         * fragment for each step.
         */
        internal var TAG_FRAGMENT_DOCUMENTOS = "FRAGMENT_SUBIDA_DOCUMENTOS"
        internal var TAG_FRAGMENT_EDICION = "FRAGMENT_SUBIDA_EDICION"
        internal var TAG_FRAGMENT_EDICION_IMAGEN = "FRAGMENT_SUBIDA_EDICION_IMAGEN"
        internal var TAG_FRAGMENT_FINAL = "FRAGMENT_SUBIDA_FINAL"
        internal var TAG_FRAGMENT_ERROR = "FRAGMENT_SUBIDA_ERROR"
    }

    /**
     * Builds a form-type multipart builder and a client with 20-second connect, read and write
     * timeouts for the upload calls. It also keeps the launching intent so
     * resetDetallesDocumentacionPendiente can start the activity again with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        starterIntent = intent

        builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)

        client = OkHttpClient()
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        hideToolBar()
    }

    /**
     * Builds a new fragment for each tag. The edit-image fragment receives
     * seleccionDocumentoEdicion at creation, so that field must be set before its step is shown.
     * Unknown tags fall back to SubidaDeFicheros_InicioFragment.
     */
    override fun createFragment(tag: String?): Fragment {
        return when (tag) {

            TAG_FRAGMENT_INICIO -> {
                SubidaGenerica_InicioFragment()
            }

            TAG_FRAGMENT_DOCUMENTOS -> {
                SubidaGenerica_MultipleFragment()
            }

            TAG_FRAGMENT_EDICION -> {
                SubidaGenerica_EdicionFragment()
            }

            TAG_FRAGMENT_EDICION_IMAGEN -> {
                SubidaGenerica_EdicionImagenFragment.newInstance(seleccionDocumentoEdicion)
            }

            TAG_FRAGMENT_FINAL -> {
                SubidaGenerica_FinFragment()
            }

            TAG_FRAGMENT_ERROR -> {
                SubidaGenerica_ErrorGenericoFragment()
            }

            else -> {
                SubidaDeFicheros_InicioFragment()
            }
        }
    }

    /**
     * Appends one already-uploaded screen per item of the chosen document. The title is titulo, or
     * subtipo when titulo is null or empty. secuencia must be non-null: "3" becomes 3 and ""
     * becomes 0.
     */
    fun addElementToInfoPantallas() {
        for (item in documentoSeleccionado.listadoItems) {
            var titulo = if (!documentoSeleccionado.titulo.isNullOrEmpty()) {
                documentoSeleccionado.titulo
            } else {
                documentoSeleccionado.subtipo
            }

            seleccionDocumento = PantallaObject(item, titulo.toString(), R.drawable.doc, "", "", arrayListOf(),"", if (item.secuencia!!.isNotEmpty()) item.secuencia!!.toInt() else 0)
            seleccionDocumento.imgUploaded = true
            infoPantallas.listaPantallas.add(seleccionDocumento)
        }
    }

    /**
     * Writes documentoAsociado, which is null before any document is chosen. restoreState reads it
     * back under the same key.
     */
    override fun saveState(outState: Bundle?) {
        outState?.putSerializable("DOCUMENTO_SELECCIONADO", documentoAsociado)
        super.saveState(outState)
    }

    /**
     * For each item, queues an entry holding the item's name, type, an empty field, its sequence
     * and "S", then sends them together through asociarDocumentacion with subtipo, or "" when
     * subtipo is null. A document with no items reports success straight away without contacting
     * the server.
     */
    override fun borrarSolicitudEnServidor(listener: SubidaMultipleFinishListener) {
        if (documentoSeleccionado.listadoItems.size > 0) {
            for (item in documentoSeleccionado.listadoItems) {
                infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(item.nombre!!, item.tipo!!, "", item.secuencia.toString(), "S"))
            }
            asociarDocumentacion(listener, documentoSeleccionado.subtipo?: "")
        }
        else {
            listener.onFinishListener(true)
        }
    }

    /**
     * Returns null for a null or blank id, so no lookup runs with a key made of the prefix alone.
     */
    fun cargarPersistencia(id : String?) : SubidaGenericaWrapperPersistenciaVO? {
        if (id != null && !id.isBlank()) {
            return CoreUtils.getPersistenceManager().getObject(KEY_PREFIX+id) as SubidaGenericaWrapperPersistenciaVO?
        }

        return null
    }

    /**
     * Dismisses any earlier dialog before replacing the field, so only one loading dialog exists
     * at a time. It is not cancelable, so the user cannot close it while an upload is running.
     */
    fun crearDialogo() {
        dialogoCargando?.dismiss()
        dialogoCargando = Dialog(this, com.elroro.R.style.DialogTheme)
        dialogoCargando?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogoCargando?.setContentView(R.layout.dialogo_cargando)
        dialogoCargando?.setCancelable(false)
    }

    /**
     * While the pending request is ESTADO_SOLICITADA, this restores the screens and document
     * stored under its apiId. In any other state it deletes the stored entry. Without stored data
     * it starts over with a single header screen showing the title and subtitle, and
     * onComenzarInicioClick checks for exactly that one screen.
     */
    override fun createInfoPantallas() {
        var persistenceVO: SubidaGenericaWrapperPersistenciaVO? = null
        detallesDocumentacionPendiente?.let {
            if (it.estado == DetalleDocumentacionPendienteVO.ESTADO_SOLICITADA) {
                persistenceVO = cargarPersistencia(it.apiId)
            }
            else {
                deletePersistence(it.apiId)
            }
        }

        persistenceVO?.let {
            infoPantallas = it.pantallas
            documentoSeleccionado = it.documento

            //Restauramos el estado de la carga
            infoPantallas.resetUpload()
        }?: run {
            infoPantallas = InfoPantallasObject()
            val pantalla = PantallaObject(null, "", R.drawable.doc,
                    detalleDocumentacionPendiente.titulo ?: "", detalleDocumentacionPendiente.subtitulo ?: "", arrayListOf(), "")
            pantalla.imgUploaded = true
            infoPantallas.listaPantallas.add(pantalla)
        }
    }

    override fun getLayoutId(): Int {
        return com.elroro.R.layout.activity_configuracionnotificacionesbase_white
    }

    /**
     * A null or blank id is ignored, the same rule cargarPersistencia applies.
     */
    fun deletePersistence(id: String?) {
        id?.let {
            if (!it.isBlank()) {
                CoreUtils.getPersistenceManager().delete(KEY_PREFIX+it)
            }
        }
    }

    /**
     * A repeatable first item leads to the edit list step. Otherwise the last screen becomes the
     * selection and the wizard goes straight to image editing, because there is only one image to
     * edit.
     */
    override fun getJumpStep(): Int {
        return when {
            documentoSeleccionado.listadoItems[0].isRepetible() -> {
              PASO_SUBIDA_EDICION
            }

            else -> {
              // Set before the step changes, so createFragment hands this screen to the edit-image
              // fragment.
              seleccionDocumentoEdicion = infoPantallas.listaPantallas.last()
              PASO_SUBIDA_EDICION_IMAGEN
            }
        }
    }

    /**
     * From the edit step, getNextStep returns the edit-image step, so the image fragment opens on
     * the item recorded here.
     */
    override fun editDocumentoSeleccionado(item: PantallaObject) {
        seleccionDocumentoEdicion = item
        pulsadoNext()
    }

    /**
     * Called from the upload thread, so the work is posted to the UI thread. It swaps the looping
     * segment for a single pass of the ok or ko segment, named by animation markers. When that
     * pass ends, success advances to the next step and failure sets stepError and shows it. If
     * there is no dialog or animation view, no step change happens.
     */
    fun endDialog(exito: Boolean) {
        runOnUiThread {
            dialogoCargando?.let {
                val animView = it.findViewById<LottieAnimationView>(R.id.animacion) ?: return@let
                animView.pauseAnimation()
                animView.loop(false)
                if (exito) {
                    animView.setMaxFrame("ok-end")
                    animView.setMinFrame("ok")
                }
                else {
                    animView.setMaxFrame("ko-end")
                    animView.setMinFrame("ko")
                }
                animView.playAnimation()

                // Looping was turned off above, so onAnimationEnd fires once after the ok or ko
                // segment finishes. On end the view is pinned to the closing marker's frame.
                animView.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        animView.pauseAnimation()
                        if(exito) {
                            animView.setMinAndMaxFrame("ok-end")
                            pulsadoNext()
                        }
                        else {
                            animView.setMinAndMaxFrame("ko-end")
                            actualStep = stepError
                            gotoStep()
                        }

                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }
                })
            }
        }
    }

    /**
     * Returns null until documentoSeleccionado is set, so saveState and storePersistencia can run
     * before a document is chosen without touching the uninitialized property.
     */
    override val documentoAsociado: DocumentoSubidaFicherosVO?
        get() = if (::documentoSeleccionado.isInitialized) documentoSeleccionado else null

    /**
     * When the details are loaded, screens are added only while the header screen is the only one,
     * so pressing start again after going back does not add the items twice. Without details, it
     * loads them for tipo instead of advancing.
     */
    override fun onComenzarInicioClick() {
        detallesDocumentacionPendiente?.let {
            if (infoPantallas.listaPantallas.size == 1) {
                addElementToInfoPantallas()
            }
            pulsadoNext()
        }?: run {
            loadDetalleDocumentacionPendiente(tipo)
        }
    }

    /**
     * The first step goes to the multiple step, edit goes to edit-image, and multiple goes to
     * final and marks the process complete. Any other step, including final, returns stepRoot,
     * which gotoStep turns into leaving the activity.
     */
    override fun getNextStep(): Int {
        return when (actualStep) {
            stepFirst -> {
                PASO_SUBIDA_MULTIPLE
            }
            PASO_SUBIDA_EDICION -> {
                PASO_SUBIDA_EDICION_IMAGEN
            }
            PASO_SUBIDA_MULTIPLE -> {
                procesoSubidaCompleto = true
                PASO_SUBIDA_FINAL
            }
            else -> {
                stepRoot
            }
        }
    }

    /**
     * From the multiple step, the wizard goes to stepRoot when the details list exactly one
     * document, because there is no selection screen to return to. It goes to stepFirst when there
     * are several documents or the list is null. The error step goes back to the multiple step.
     */
    override fun getPreviousStep(): Int {
        return when (actualStep) {
            stepFirst -> {
                stepRoot
            }
            PASO_SUBIDA_MULTIPLE -> {
                detallesDocumentacionPendiente?.listadoDocumentos?.let {
                    if (it.size == 1) {
                        stepRoot
                    } else {
                        stepFirst
                    }
                } ?: stepFirst
            }
            PASO_SUBIDA_FINAL -> {
                stepRoot
            }
            PASO_SUBIDA_EDICION -> {
                PASO_SUBIDA_MULTIPLE
            }
            stepError -> {
                PASO_SUBIDA_MULTIPLE
            }
            PASO_SUBIDA_EDICION_IMAGEN -> {
                // Cleared so the next image edit reached without an explicit selection falls back
                // to the last screen.
                seleccionDocumentoEdicion = null
                var siguientePaso = if(documentoSeleccionado.listadoItems[0].isRepetible()) {
                    PASO_SUBIDA_EDICION
                }
                else {
                    PASO_SUBIDA_MULTIPLE
                }
                siguientePaso
            }
            else -> {
                stepRoot
            }
        }
    }

    override val resultadoAsociarDocumentacion: AsociarDocumentacionVO?
        get() = super.asociarDocumentacion

    /**
     * Moves to the step returned by getJumpStep.
     */
    override fun goToEdit() {
        pulsadoJump()
    }

    /**
     * Renders actualStep. When backNavigating, fragments enter from the left; otherwise they enter
     * from the right. The very first display of stepFirst uses changeFragment with no animation,
     * then clears primeraAnimacion. stepRoot leaves through the base back handling, and stepUnset
     * does nothing.
     */
    override fun gotoStep() {
        when (actualStep) {
            stepUnset -> {
            }
            stepFirst -> {
                if (primeraAnimacion) {
                    changeFragment(TAG_FRAGMENT_INICIO)
                    primeraAnimacion = false
                } else {
                    showFragment(TAG_FRAGMENT_INICIO, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                }
                hideToolBar()
            }

            PASO_SUBIDA_MULTIPLE -> {
                showActionBar()
                // Uses the same title rule as addElementToInfoPantallas: titulo, or subtipo when
                // titulo is null or empty.
                val titulo = if (documentoSeleccionado.titulo.isNullOrEmpty()) {
                    documentoSeleccionado.subtipo
                } else {
                    documentoSeleccionado.titulo
                }
                title = titulo.toString()
                if(backNavigating) {
                    showFragment(TAG_FRAGMENT_DOCUMENTOS, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                }
                else {
                    showFragment(TAG_FRAGMENT_DOCUMENTOS, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
            }
            PASO_SUBIDA_EDICION -> {
                showActionBar()
                title = getString(R.string.subida_multiple_edicion_toolbar)
                if(backNavigating) {
                    showFragment(TAG_FRAGMENT_EDICION, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                }
                else {
                    showFragment(TAG_FRAGMENT_EDICION, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
            }
            PASO_SUBIDA_EDICION_IMAGEN -> {
                showActionBar()
                title = getString(R.string.subida_multiple_edicion_imagen_toolbar)
                if(backNavigating) {
                    showFragment(TAG_FRAGMENT_EDICION_IMAGEN, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                }
                else {
                    showFragment(TAG_FRAGMENT_EDICION_IMAGEN, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
            }
            PASO_SUBIDA_FINAL -> {
                hideActionBar()
                if(backNavigating) {
                    showFragment(TAG_FRAGMENT_FINAL, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                }
                else {
                    showFragment(TAG_FRAGMENT_FINAL, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
            }
            // The error screen always enters from the right, whatever the direction of travel.
            stepError -> {
                hideActionBar()
                showFragment(TAG_FRAGMENT_ERROR, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
            }
            stepRoot -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Only hides the dialog. Dismissal happens in crearDialogo or onDestroy.
     */
    override fun hideDialog() {
        dialogoCargando?.hide()
    }

    /**
     * Dismisses the dialog before the activity goes away, so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        dialogoCargando?.dismiss()
        super.onDestroy()
    }

    /**
     * Funciones no necesarias en la subida genérica
     */
    override fun exitWizard() {}

    /**
     * Saves progress under the apiId only while the request is still ESTADO_SOLICITADA and the
     * upload has not completed, so a later createInfoPantallas can resume it.
     */
    override fun onStop() {
        detallesDocumentacionPendiente?.let {
            if (!procesoSubidaCompleto && detalleDocumentacionPendiente.estado == DetalleDocumentacionPendienteVO.ESTADO_SOLICITADA) {
                storePersistencia(it.apiId)
            }
        }
        super.onStop()
    }

    /**
     * Stores nothing unless the id is non-blank and both the screen data and the chosen document
     * exist.
     */
    fun storePersistencia(id: String?) {
        if (id != null && !id.isBlank() && infoPantallasObject != null && documentoAsociado != null) {
            val persistenceVO = SubidaGenericaWrapperPersistenciaVO(documentoAsociado!!, infoPantallasObject!!)
            CoreUtils.getPersistenceManager().storeObject(KEY_PREFIX+id, persistenceVO)
        }
    }

    /**
     * From the final step, getNextStep returns stepRoot, so this call closes the wizard.
     */
    override fun pulsadoFinal() {
        pulsadoNext()
    }

    override fun onSelDocumentoClick(multiple: Boolean) {
        super.onDocumentoClick(multiple)
    }

    /**
     * On a background thread, this sums File.length() over every screen that has a path and
     * compares the total with tamMaxTotalUpload, which defaults to 0. A total below the limit goes
     * as one multipart request; otherwise only the screen at index is sent through
     * uploadMultipleFile, and only if its tipo is set. With no limit, even a total of 0 fails 0 <
     * 0, so the upload takes the per-file path.
     */
    override fun uploadFiles(index: Int) {
        showDialog()
        Thread {
            var tamanoTotalFicheros = 0L
            for (pantalla in infoPantallas.listaPantallas) {
                if (pantalla.imageFilePath.isNullOrEmpty().not()) {
                    tamanoTotalFicheros += File(pantalla.imageFilePath).length()
                }
            }
            // The limit is compared directly with the summed file lengths. A non-numeric value
            // makes parseInt throw.
            var tamMax = detalleDocumentacionPendiente.tamMaxTotalUpload?.let { Integer.parseInt(it) }?:0

            // Si el tamaño total no supera el máximo se usa la subida multipart
            if (tamanoTotalFicheros<tamMax) {
                inicializaMultipart()
                uploadMultiPart(index, object: SubidaMultipleFinishListener {
                    override fun onFinishListener(success: Boolean) {
                        endDialog(success)
                    }
                }, documentoSeleccionado.subtipo ?: "")

            } else {
                infoPantallas.listaPantallas[index].tipo?.let {
                    uploadMultipleFile(it, index, object: SubidaMultipleFinishListener {
                        override fun onFinishListener(success: Boolean) {
                            endDialog(success)
                        }
                    }, documentoSeleccionado.subtipo ?: "")
                }
            }
        }.start()
    }

    /**
     * Marks the matching screen for deletion instead of removing it from the list. A screen with a
     * non-empty name also queues an "S" entry in the same format as borrarSolicitudEnServidor.
     * nombre must be non-null. The selection is then cleared and the wizard steps back.
     */
    override fun onEliminarClick() {
        var pantalla = infoPantallas.listaPantallas.find { item -> item == seleccionDocumentoEdicion }
        pantalla?.marcarParaEliminar()
        if(seleccionDocumentoEdicion?.nombre!!.isNotEmpty()) {
            infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(seleccionDocumentoEdicion?.nombre!!, seleccionDocumentoEdicion?.tipo!!, "", seleccionDocumentoEdicion?.secuencia.toString(), "S"))
        }
        seleccionDocumentoEdicion = null
        pulsadoPrevious()
    }

    /**
     * On a background thread, this rotates the image 90 degrees, overwrites the screen's file as
     * JPEG at quality 100, marks the screen not uploaded so it is sent again, and asks the media
     * scanner to refresh the file. Any exception, including an index of -1 when the selection is
     * not in the list, stops the waiting state and steps back on the UI thread.
     */
    override fun onRotarClick(image: BitmapDrawable, listener: OnRotateImageFinishListener) {

        Thread {
            try {
                startWaiting()

                val index = infoPantallas.listaPantallas.indexOf(seleccionDocumentoEdicion)
                val imageBitmap = image.bitmap
                val rotatedBitmap = CamaraUtils.rotateBitmap(imageBitmap, 90)

                // Guardamos la imagen rotada en el fichero original
                val fos = FileOutputStream(infoPantallas.listaPantallas[index].imageFilePath)
                try {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                } finally {
                    fos.close()
                    // The rotated copy is only needed for writing the file, so it is freed once
                    // the stream closes.
                    rotatedBitmap.recycle()
                }
                infoPantallas.listaPantallas[index].imgUploaded = false

                // Para que la imagen se actualice en la galería
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.fromFile(File(infoPantallas.listaPantallas[index].imageFilePath))
                scanIntent.data = contentUri
                sendBroadcast(scanIntent)

                stopWaiting()
                // Called on the background thread, not on the UI thread.
                listener.onFinishRotate()
            } catch (ex: Exception) {
                stopWaiting()
                runOnUiThread { pulsadoPrevious() }
            }
        }.start()
    }

    /**
     * Opens the picker. The result arrives in onActivityResult under the gallery request code.
     */
    override fun onReemplazarGaleryClick(multiple: Boolean) {
        seleccionarFoto(multiple)
    }
    /**
     * Passes the screen under edit, so the capture targets that screen's file path.
     */
    override fun onReemplazarCameraClick(item: String) {
        super.pedirPermisos(item, SELECCION_CAMARA, true, seleccionDocumentoEdicion)
    }

    /**
     * Recoger la imagen y asignarla al seleccionDocumentoEdicion
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // On success, the picked image's URI, path, MIME type and file name are written either
        // into the selected screen or, when nothing is selected, into the last screen, which was
        // just appended for the new image. A cancelled pick with no selection removes that
        // appended screen, while a cancelled edit leaves the existing screen as it was.
        super.onActivityResult(requestCode, resultCode, data)
        //GALERIA
        if (requestCode == REQUEST_IMAGE_MULTIPLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isFinishing) {
                    if (seleccionDocumentoEdicion != null) {
                        seleccionDocumentoEdicion!!.uriImagen = "" + data?.data
                        seleccionDocumentoEdicion?.imageFilePath = getRealPathFromURI(this, Uri.parse(seleccionDocumentoEdicion!!.uriImagen))
                        seleccionDocumentoEdicion?.mimeType = getMimeTypeFromURI(this, Uri.parse(seleccionDocumentoEdicion!!.uriImagen))
                        seleccionDocumentoEdicion?.imgUploaded = false
                        seleccionDocumentoEdicion?.nombre = File(seleccionDocumentoEdicion?.imageFilePath).name
                    } else {
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen = "" + data?.data
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath = getRealPathFromURI(this, Uri.parse(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen))
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].mimeType = getMimeTypeFromURI(this, Uri.parse(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen))
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imgUploaded = false
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].nombre = File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath).name
                    }
                }
            } else if (seleccionDocumentoEdicion == null) {

                //Eliminamos la pantalla añadida, ya que la recogida de imagen de la galería no ha sido correcta
                infoPantallas.listaPantallas.removeAt(infoPantallas.listaPantallas.size - 1)
            }
        }
        //CAMARA
        else if (requestCode == REQUEST_CAPTURE_IMAGE_MULTIPLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isFinishing) {
                    if (seleccionDocumentoEdicion != null) {
                        // In the camera case the file path was set before capture, so the URI and
                        // name are derived from that path rather than from the returned intent.
                        seleccionDocumentoEdicion?.uriImagen = Uri.fromFile(File(seleccionDocumentoEdicion?.imageFilePath)).toString()
                        seleccionDocumentoEdicion?.imgUploaded = false
                        seleccionDocumentoEdicion?.nombre = File(seleccionDocumentoEdicion?.imageFilePath).name

                        seleccionDocumentoEdicion?.mimeType = getMimeTypeFromURI(this, Uri.parse(seleccionDocumentoEdicion?.uriImagen))
                    } else {
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].uriImagen = Uri.fromFile(File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath)).toString()
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imgUploaded = false
                        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].nombre = File(infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].imageFilePath).name
                    }
                }
            } else if (seleccionDocumentoEdicion == null) {

                //Eliminamos la pantalla añadida, ya que la captura de imagen con la cámara no ha sido correcta
                infoPantallas.listaPantallas.removeAt(infoPantallas.listaPantallas.size - 1)
            }
        }
    }

    /**
     * Always builds a fresh dialog, then plays the segment between the "loop" and "loop-end"
     * markers repeatedly until endDialog replaces it.
     */
    fun showDialog() {
        crearDialogo()
        dialogoCargando?.let {
            val animView: LottieAnimationView? = it.findViewById(R.id.animacion)
            it.show()
            animView?.setMaxFrame("loop-end")
            animView?.setMinFrame("loop")
            animView?.loop(true)
            animView?.playAnimation()
        }
    }

    /**
     * The element at position must be a DocumentoSubidaFicherosVO, or the cast throws.
     */
    override fun updateSeleccion(position: Int) {
        documentoSeleccionado = detalleDocumentacionPendiente.listadoDocumentos[position] as DocumentoSubidaFicherosVO
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // The bundle holds the entry written by saveState under the same key. When no document was
        // chosen yet, the entry is null and the property stays unset.
        (savedInstanceState?.getSerializable("DOCUMENTO_SELECCIONADO") as DocumentoSubidaFicherosVO?)?.let { documentoSeleccionado = it }
    }

    /**
     * Retrying from the error step goes back to the multiple step, as set in getPreviousStep.
     */
    override fun OnReintentarClickListener() {
        pulsadoPrevious()
    }

    /**
     * Returning false for the delete item keeps the base handler from receiving it.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.borrar_menu) {
            return false;
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the process complete so this instance's onStop saves nothing, then relaunches with the
     * original intent, so the new instance rebuilds its screens through createInfoPantallas.
     */
    override fun resetDetallesDocumentacionPendiente() {
        procesoSubidaCompleto = true
        finish()
        startActivity(starterIntent)
    }
}
