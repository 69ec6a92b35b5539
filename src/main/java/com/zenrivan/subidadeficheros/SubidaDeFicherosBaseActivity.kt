package com.zenrivan.subidadeficheros

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.http.HttpClientListener
import com.braroto.abancanetwork.utils.http.HttpPOSTClient
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.modelaction.AsociarDocumentacionModelAction
import com.zenrivan.detalledocumentacionpendiente.modelaction.ConsultaDetalleDocumentacionPendienteModelAction
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.SubidaMultiPartVO
import com.zenrivan.vo.SubidaMultipartDocumentoVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient

import es.tordeto.util.KeyManager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Hashtable

import kotlin.text.Charsets.UTF_8


import uk.co.elvivio.kserializable.KHashtable

/**
 * Base class for the upload wizard. It answers the start, item and end fragments through their
 * listener interfaces and leaves only createInfoPantallas to subclasses, which build infoPantallas
 * from the loaded detail.
 */
abstract class SubidaDeFicherosBaseActivity : WizzardBaseActivity(), SubidaDeFicheros_InicioFragment.OnDetalleSubidaFicherosInicioListener,
    SubidaDeFicheros_ItemXFragment.OnDetalleSubidaFicherosItemListener, SubidaDeFicheros_FinFragment.OnDetalleSubidaFicherosFinListener {

    /**
     * Request identifier, read from the API_ID extra in onCreate or from the saved bundle, and
     * passed to both model actions.
     */
    lateinit var api_ID: String
    /**
     * Request type from the TIPO extra; used to load the detail, to associate documents and as the
     * request value in every upload event.
     */
    lateinit var tipo: String

    /**
     * Set only by a successful loadDetalleDocumentacionPendiente or by restoreState. Read it
     * through detallesDocumentacionPendiente wherever it may still be unset.
     */
    lateinit var detalleDocumentacionPendiente: DetalleDocumentacionPendienteVO
    lateinit var asociarDocumentacionVO: AsociarDocumentacionVO
    /**
     * Screens and uploaded-document list for the request, built by createInfoPantallas and indexed
     * with actualStep - 1 throughout this class.
     */
    lateinit var infoPantallas: InfoPantallasObject
    /**
     * True once uploadMultiPart has added at least one file part that has not been sent yet;
     * launchUploadMultipart clears it before sending.
     */
    var upload: Boolean = false
    /**
     * Screens whose files went into the current multipart request, kept so launchUploadMultipart
     * can match each returned name back to a screen; inicializaMultipart empties it.
     */
    var listadoTemp: ArrayList<PantallaObject> = ArrayList()

    /**
     * Null-returning view of the lateinit field. Callers such as onPostResume can test for a
     * loaded detail without catching UninitializedPropertyAccessException.
     */
    override val detallesDocumentacionPendiente: DetalleDocumentacionPendienteVO?
        get() {
            return if (::detalleDocumentacionPendiente.isInitialized) {
                this.detalleDocumentacionPendiente
            } else null
        }

    /**
     * Same pattern for infoPantallas, so saveState stores null here before the screens are built.
     */
    override val infoPantallasObject: InfoPantallasObject?
        get() {
            return if (::infoPantallas.isInitialized) {
                this.infoPantallas
            } else null
        }

    /**
     * Same null-while-unset pattern for asociarDocumentacionVO.
     */
    val asociarDocumentacion: AsociarDocumentacionVO?
        get() {
            return if (::asociarDocumentacionVO.isInitialized) {
                this.asociarDocumentacionVO
            } else null
        }

    /**
     * Callers must start the activity with API_ID and TIPO string extras, because casting a
     * missing value to String throws. The step stays unset until the detail arrives, so gotoStep
     * does nothing in the meantime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Guardamos datos de entrada
        api_ID = intent.extras?.getString("API_ID") as String
        tipo = intent.extras?.getString("TIPO") as String

        // Establecemos el StepUnset
        actualStep = stepUnset

    }

    /**
     * Runs on every resume, including the first. That is why the detail load starts here and not
     * in onCreate, and why it repeats whenever the activity comes back without a detail, for
     * example after restoreState found none.
     */
    override fun onPostResume() {
        super.onPostResume()

        // Miramos a ver si la sesión sigue siendo válida
        if (!CoreUtils.isSessionReadyToRun(this)) {
            CoreUtils.exit(this)
        }

        // Miramos si tenemos la información de los detalles
        if (detallesDocumentacionPendiente == null) {
            // The step is reset before loading so that a gotoStep call during the request does
            // nothing; the success callback later sets stepFirst.
            actualStep = stepUnset
            loadDetalleDocumentacionPendiente(tipo)
        }
    }

    /**
     * Index of the last screen, not a count: five screens give 4. Reading it before infoPantallas
     * is built throws UninitializedPropertyAccessException.
     */
    override val lastStep: Int?
        get() = infoPantallas.listaPantallas.size - 1

    /**
     * Keys must match saveState. Null detail entries are skipped; other missing entries make these casts throw.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        // getInt yields 0 for an absent key; the cast throws only when the bundle itself is null.
        actualStep = savedInstanceState?.getInt("ACTUAL_STEP") as Int
        this.api_ID = savedInstanceState?.getString("API_ID") as String
        this.tipo = savedInstanceState?.getString("TIPO") as String
        (savedInstanceState!!.getSerializable("DETALLE_DOCUMENTACION") as? DetalleDocumentacionPendienteVO)?.let { this.detalleDocumentacionPendiente = it }
        (savedInstanceState.getSerializable("INFO_PANTALLAS") as? InfoPantallasObject)?.let { this.infoPantallas = it }
        // A missing flag reads as false, so the first stepFirst display after a restore animates
        // instead of using changeFragment.
        this.primeraAnimacion = savedInstanceState.getBoolean("PRIMERA_ANIMACION")
    }

    /**
     * Both serializable entries may be null when the detail has not loaded. restoreState's safe
     * casts skip them, and onPostResume then reloads.
     */
    override fun saveState(savedInstanceState: Bundle?) {
        savedInstanceState?.putInt("ACTUAL_STEP", actualStep)
        savedInstanceState?.putString("API_ID", this.api_ID)
        savedInstanceState?.putString("TIPO", this.tipo)
        savedInstanceState?.putSerializable("DETALLE_DOCUMENTACION", this.detallesDocumentacionPendiente)
        savedInstanceState?.putSerializable("INFO_PANTALLAS", this.infoPantallasObject)
        savedInstanceState?.putBoolean("PRIMERA_ANIMACION", this.primeraAnimacion)
    }

    /**
     * Muestra un diálogo avisando al usuario de que tiene imágenes cargadas y que perderá si pulsa en confirmar
     *
     * @param listener Listener a ejecutar en caso de que el usuario pulse confirmar en el diálogo
     */
    fun showDialogPerdidaImagenes(listener: OnGestionPerdidaImagenesListener) {

        // Obtenemos el texto para los mensajes
        val titulo = getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo)
        val mensaje = getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_texto)
        val botonAceptar = getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar)
        val botonCancelar = getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar)

        // Mostramos al usuario un diálogo con el mensaje de nuestro resource
        DialogUtils.showSimpleAskActionDialog(this, titulo, mensaje, botonAceptar, botonCancelar, PerdidaImagenesDialogAction(listener))
    }

    /**
     * Each of the six item tags gets its own new SubidaDeFicheros_ItemXFragment; unknown or null
     * tags fall back to the start fragment.
     */
    override fun createFragment(tag: String?): Fragment {
        return when(tag){
            TAG_FRAGMENT_INICIO -> SubidaDeFicheros_InicioFragment()
            TAG_FRAGMENT_ITEM1 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_ITEM2 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_ITEM3 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_ITEM4 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_ITEM5 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_ITEM6 -> SubidaDeFicheros_ItemXFragment()
            TAG_FRAGMENT_FIN -> SubidaDeFicheros_FinFragment()
            else -> SubidaDeFicheros_InicioFragment()
        }
    }

    /**
     * Shows the fragment for actualStep. Item steps take their toolbar title from
     * listaPantallas[actualStep - 1], so PASO_ITEM_3 (value 4) reads index 3. They slide in from
     * the left when going back and from the right going forward. An item step beyond the end of
     * the list throws IndexOutOfBoundsException when the title is read.
     */
    override fun gotoStep() {
        // Descartamos el StepUnset
        if (actualStep == stepUnset)
            return

        // Gestionamos las diferentes pantallas
        when (actualStep) {
            stepFirst -> {
                //Comprobamos si hemos subido imagenes en la pantalla de previo que ya no hay y si es así mostramos el diálogo para confirmarlo con el usuario
                if (infoPantallas.checkFilesToUpload()) {
                    showDialogPerdidaImagenes(object : OnGestionPerdidaImagenesListener {
                        override fun onYesButton() {
                            // The very first display swaps the fragment in without animation and
                            // clears the flag; later returns slide in from the left.
                            if (primeraAnimacion) {
                                changeFragment(TAG_FRAGMENT_INICIO)
                                primeraAnimacion = false
                            } else {
                                showFragment(TAG_FRAGMENT_INICIO, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                            }
                            hideToolBar()
                            infoPantallas.clearImages()
                        }

                        override fun onNoButton() {
                            actualStep = nextStep
                        }
                    })
                } else {
                    //Si no hay imagenes seguimos con el flujo de la aplicación
                    if (primeraAnimacion) {
                        changeFragment(TAG_FRAGMENT_INICIO)
                        primeraAnimacion = false
                    } else {
                        showFragment(TAG_FRAGMENT_INICIO, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                    }
                    hideToolBar()
                }
            }
            PASO_ITEM_1 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM1, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM1, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            PASO_ITEM_2 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM2, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM2, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            PASO_ITEM_3 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM3, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM3, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            PASO_ITEM_4 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM4, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM4, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            PASO_ITEM_5 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM5, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM5, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            PASO_ITEM_6 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_ITEM6, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_ITEM6, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar
                showToolBar()
            }
            // End step: the end fragment is shown with the toolbar hidden.
            stepCode99 -> {
                if (isBackNavigating) {
                    showFragment(TAG_FRAGMENT_FIN, R.anim.enter_from_leftout_to_center, R.anim.exit_from_center_to_rightout)
                } else {
                    showFragment(TAG_FRAGMENT_FIN, R.anim.enter_from_rightout_to_center, R.anim.exit_from_center_to_leftout)
                }
                hideToolBar()
            }
            // Stepping back past the root leaves through the base back handling instead of showing
            // a fragment.
            stepRoot -> super.onBackPressed()
            else -> {
                // Any other step value shows the start fragment with no animation and leaves the
                // toolbar as it was.
                changeFragment(TAG_FRAGMENT_INICIO)
            }
        }
    }

    /**********************************************************************************************************************
     *                                              FRAGMENTOS                                                            *
     *********************************************************************************************************************/
    /**
     * Constantes utilizadas para identificar los fragments
     */
    companion object {
        var LOG_TAG = "SubidaDeFicherosBaseActivity"

        /**
         * Item step numbers start at 2. Item step n uses listaPantallas[n] because gotoStep and
         * the upload methods index with actualStep - 1.
         */
        internal val PASO_ITEM_1 = 2
        internal val PASO_ITEM_2 = 3
        internal val PASO_ITEM_3 = 4
        internal val PASO_ITEM_4 = 5
        internal val PASO_ITEM_5 = 6
        internal val PASO_ITEM_6 = 7

        /**
         * Fragment tags passed to createFragment, showFragment and changeFragment.
         */
        internal val TAG_FRAGMENT_INICIO = "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO"
        internal val TAG_FRAGMENT_ITEM1 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1"
        internal val TAG_FRAGMENT_ITEM2 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2"
        internal val TAG_FRAGMENT_ITEM3 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM3"
        internal val TAG_FRAGMENT_ITEM4 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM4"
        internal val TAG_FRAGMENT_ITEM5 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM5"
        internal val TAG_FRAGMENT_ITEM6 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM6"
        internal val TAG_FRAGMENT_FIN = "FRAGMENT_SUBIDA_DOCUMENTOS_FIN"

        /**
         * Activity request codes. This class's onActivityResult acts only on REQUEST_IMAGE and
         * REQUEST_CAPTURE_IMAGE; the multiple variants are only used to launch pickers and cameras
         * here.
         */
        internal val REQUEST_IMAGE = 1
        internal val REQUEST_IMAGE_MULTIPLE = 10
        internal val REQUEST_CODE_ASK_PERMISSIONS = 1
        internal val REQUEST_CAPTURE_IMAGE = 100
        internal val REQUEST_CAPTURE_IMAGE_MULTIPLE = 200
        /**
         * Origin values that pedirPermisos stores in origenPermisos; onCameraClick passes
         * SELECCION_CAMARA.
         */
        internal val SELECCION_GALERIA = 1
        internal val SELECCION_GALERIA_MULTIPLE = 2
        internal val SELECCION_DOCUMENTO = 3
        internal val SELECCION_CAMARA = 0

        /**
         * Screen type names. hacerFoto compares its name with ITEM_TIPO, ignoring case, to choose
         * between the system camera with the last screen and CameraActivity with the current
         * screen.
         */
        internal val ANVERSO_TIPO = "ANVERSO"
        internal val REVERSO_TIPO = "REVERSO"
        internal val ITEM1_TIPO = "ITEM1"
        internal val ITEM2_TIPO = "ITEM2"
        internal val ITEM3_TIPO = "ITEM3"
        internal val ITEM4_TIPO = "ITEM4"
        internal val ITEM5_TIPO = "ITEM5"
        internal val ITEM6_TIPO = "ITEM6"
        internal val ITEM_TIPO = "ITEM"
        internal val UNICO_TIPO = "UNICO"

    }

    /**
     * Cleared after the first start-screen display so later displays animate; it is saved and
     * restored together with the step.
     */
    var primeraAnimacion = true

    /**
     * Both toolbar helpers do nothing when there is no support action bar.
     */
    fun hideToolBar(){
        supportActionBar?.hide()
    }

    fun showToolBar() {
        supportActionBar?.show()
    }

    /***************************************************************************************
     *                                                                                     *
     *                                      PERMISOS                                       *
     *                                                                                     *
     **************************************************************************************/

    private val permisos = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    // Funcion que nos indica si tenemos todos los permisos
    private fun checkPermissions(permisos: Array<out String>): Boolean {
        // Returns false at the first permission not granted, after reporting each granted one
        // before it through CoreUtils. An empty array returns true.
        for (permiso in permisos){
            if(ContextCompat.checkSelfPermission(this, permiso) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            CoreUtils.crashLyticsBool(permiso, true)
        }
        return true
    }

    // Funcion que nos indica si el dispositivo cuenta con una camara
    private fun hasCamera(): Boolean {
        // Any camera, front or back, counts.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }


    /**
     * Origin and side of the last permission request; pedirPermisos sets both before any dialog
     * appears.
     */
    var origenPermisos = -1
    var ladoPermisos: String = ""

    /**
     * Asks for camera and storage only on API 23 and above, only when the device has a camera and
     * at least one permission is missing. The camera then opens only if both permissions come back
     * granted; otherwise nothing happens. With multiple set, pantalla must not be null, or the !!
     * throws.
     */
    fun pedirPermisos(ladoDNI: String, origenPermisos: Int, multiple: Boolean, pantalla: PantallaObject? = null) {
        this.origenPermisos = origenPermisos
        ladoPermisos = ladoDNI
        // Ver si tenemos los permisos dados
        if (hasCamera() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissions(permisos)) {
            // Si no los tenemos se los pedimos: cámara y escritura en memoria
            PermissionManager.requestPermission(
                this,
                listOf(PermissionVO.CAMERA, PermissionVO.WRITE_STORAGE)
            ) { response ->
                if (response.grantedList.size == 2) {
                    if (multiple) {
                        // Abrimos la cámara
                        hacerFoto(pantalla!!, ladoDNI)
                    } else {
                        hacerFoto(ladoDNI)
                    }
                }
            }
        } else {
            // In every other case hacerFoto is called at once and runs its own camera and
            // permission check, so a device without a camera gets no capture screen.
            if (multiple){
                hacerFoto(pantalla!!, ladoDNI)
            } else {
                // Abrimos la cámara (tenemos los permisos)
                hacerFoto(ladoDNI)
            }
        }
    }


    /***************************************************************************************
    *                                                                                     *
    *                                      MÉTODOS                                        *
    *                                                                                     *
    **************************************************************************************/
    // Función para obtener el mimetype del documento
    fun getMimeTypeFromURI(context: Context, contentUri: Uri): String {
        // Despite its name, this returns the file extension for the type the resolver reports: a
        // content URI typed application/pdf gives pdf. An unknown or missing type gives an empty
        // string.
        val resolver = context.contentResolver
        val extensionFile = MimeTypeMap.getSingleton()?.getExtensionFromMimeType(resolver.getType(contentUri))
        extensionFile?.let { return it }
        return ""
    }

    // Copia el contenido de la Uri a un fichero temporal y devuelve su ruta
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        // Returns the path of a temporary copy, not the source's own path: the content is copied
        // into a new genupload file in the cache directory. Any exception gives an empty string.
        // If the resolver returns no stream, the path of the empty temp file is still returned.
        val realPath: String
        try {

            val returnFile = File.createTempFile("genupload", null, context.cacheDir)
            val inputStream = context.contentResolver.openInputStream(contentUri)
            inputStream.use { FileOutputStream(returnFile).use { outputStream -> inputStream?.copyTo(outputStream) } }
            realPath = returnFile.absolutePath

        } catch (e: Exception) {
            return ""
        }
        return realPath
    }

    // Crea el multipart - MULTIPLES IMAGENES
    fun inicializaMultipart() {
        // Permitimos cualquier operación en el hilo actual
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        // Lifts StrictMode thread checks for the calling thread, so later disk and network work on
        // that thread is not flagged.
        StrictMode.setThreadPolicy(policy)

        val buzonIntegrator = BuzonIntegrator.getBuzonIntegration()
        // Reads detalleDocumentacionPendiente directly, so the detail must be loaded first. Call
        // this before uploadMultiPart, because multipart is lateinit and is created only here.
        val url = URL(buzonIntegrator.getMultiPartURL(detalleDocumentacionPendiente.urlUploadMultiple))

        // Create the multipart requests object
        multipart = Multipart(url)

        // Starting each multipart request with an empty list keeps names from an earlier request
        // out of the response matching.
        listadoTemp = arrayListOf()
    }

    /**
     * Single-screen camera path: the photo file goes to the current step's screen unless ladoDNI
     * is ITEM, which sends it to the last screen.
     */
    override fun onCameraClick(ladoDNI: String) {
        pedirPermisos(ladoDNI, SELECCION_CAMARA, false)
    }

    /**
     * The start button also works as a retry. With no detail loaded it reloads, and the load's
     * success moves to stepFirst, instead of advancing.
     */
    override fun onComenzarInicioClick() {
        if (detallesDocumentacionPendiente == null) {
            loadDetalleDocumentacionPendiente(tipo)
        } else {
            pulsadoNext()
        }
    }

    // Crea el fichero para la imagen tomada por la camara
    @Throws(IOException::class)
    fun createImageFile(nombre: String, multiple: Boolean): File {
        // Files live in the app's own DCIM folder, named IMG_ plus nombre, a random part and .jpg.
        // With multiple set, the path goes to the last screen in the list; otherwise it goes to
        // the current step's screen, replacing that screen's previous path.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile("IMG_" + nombre, ".jpg", storageDir)
        if (multiple){
            val mPantalla = infoPantallas.listaPantallas[infoPantallas.listaPantallas.size -1]
            mPantalla.imageFilePath = image.absolutePath
        } else {
            val mPantalla = infoPantallas.listaPantallas[actualStep - 1]
            mPantalla.imageFilePath = image.absolutePath
        }

        return image
    }

    // Crea el fichero para la imagen tomada por la camara y lo asigna a la pantalla indicada
    @Throws(IOException::class)
    fun createImageFile(pantalla: PantallaObject, nombre: String): File {
        // Same file naming, but the path is stored on the given screen wherever it sits in the
        // list.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile("IMG_" + nombre, ".jpg", storageDir)
        pantalla.imageFilePath = image.absolutePath
        return image
    }

    // Funcion para capturar la imagen con la camara
    fun hacerFoto(nombre: String) {
        // Does nothing without a camera or, on API 23 and above, without both permissions;
        // pedirPermisos is the entry point that asks for them.
        if (hasCamera() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermissions(permisos))) {
            // Abrimos la cámara
            var pictureIntent: Intent
            var photoFile: File? = null
            // ITEM in any case uses the system camera and the last screen; any other name uses
            // CameraActivity and the current step's screen.
            if(nombre.equals(ITEM_TIPO, true)){
                pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                pictureIntent = Intent(this, CameraActivity::class.java)
            }
            // If no activity can handle the intent, nothing is launched and no file is created.
            if (pictureIntent.resolveActivity(packageManager) != null) {
                try {
                    if(nombre.equals(ITEM_TIPO, true)){
                        photoFile = createImageFile(nombre, true)
                    } else {
                        photoFile = createImageFile(nombre, false)
                    }
                } catch (ex: IOException) {
                    // Sin fichero no se lanza la cámara
                }
                // The system camera gets a content URI from the FileProvider with authority
                // packageName.provider, while CameraActivity receives the File object itself as
                // the extra. Each path returns under its own request code.
                if (photoFile != null) {
                    if(nombre.equals(ITEM_TIPO, true)){
                        var photoURI = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", photoFile)
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        this.onSaveInstanceState(Bundle())
                        startActivityForResult(pictureIntent, SubidaDeFicherosBaseActivity.REQUEST_CAPTURE_IMAGE_MULTIPLE)
                    } else {
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile)
                        this.onSaveInstanceState(Bundle())
                        startActivityForResult(pictureIntent, SubidaDeFicherosBaseActivity.REQUEST_CAPTURE_IMAGE)
                    }
                }
            }
        }
    }


    // Funcion para capturar la imagen con la camara
    fun hacerFoto(pantalla: PantallaObject, nombre: String) {
        // Multiple-capture variant: always uses the system camera with a FileProvider URI, binds
        // the file to the given screen and returns under REQUEST_CAPTURE_IMAGE_MULTIPLE.
        if (hasCamera() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermissions(permisos))) {
            val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (pictureIntent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile(pantalla, nombre)
                } catch (ex: IOException) {
                    // Sin fichero no se lanza la cámara
                }
                if (photoFile != null) {
                    var photoURI = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", photoFile)
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    this.onSaveInstanceState(Bundle())
                    startActivityForResult(pictureIntent, SubidaDeFicherosBaseActivity.REQUEST_CAPTURE_IMAGE_MULTIPLE)
                }
            }
        }
    }

    override fun onGaleryClick(multiple: Boolean){
        seleccionarFoto(multiple)
    }

    fun onDocumentoClick(multiple: Boolean){
        seleccionarDocumento(multiple)
    }

    // Funcion para seleccionar la imagen desde la galeria
    fun seleccionarFoto(multiple: Boolean) {
        // Gallery pick of external images wrapped in a chooser. No multi-select extra is set;
        // multiple only changes the request code.
        val openGalleryIntent = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (multiple){
            startActivityForResult(Intent.createChooser(openGalleryIntent, getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE_MULTIPLE)
        } else {
            startActivityForResult(Intent.createChooser(openGalleryIntent, getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE)
        }
    }

    // Funcion para seleccionar el documento desde el Selector de Archivos del dispositivo
    fun seleccionarDocumento(multiple: Boolean) {
        // The multiple path opens the content picker, limited by EXTRA_MIME_TYPES to images and
        // PDFs, and returns under REQUEST_IMAGE_MULTIPLE. The single path is the same gallery pick
        // as seleccionarFoto(false).
        if (multiple) {
            val mimeTypes = arrayOf("image/*", "application/pdf")
            var openDocumentIntent = Intent(Intent.ACTION_GET_CONTENT)
            openDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            openDocumentIntent.type = "image/*|application/pdf"
            openDocumentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            startActivityForResult(
                Intent.createChooser(openDocumentIntent, getString(R.string.messages_seleccionar_imagen)),
                REQUEST_IMAGE_MULTIPLE
            )
        } else {
            startActivityForResult(
                Intent.createChooser(
                    Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.messages_seleccionar_imagen)), REQUEST_IMAGE)
        }

    }

    /**
     * Results are written to the current step's screen and mark it not uploaded, so the next
     * Continue sends it. Cancelled results, and results arriving while the activity is finishing,
     * leave the screen untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isFinishing) {
                    // A picked image keeps its URI and has its content copied into the cache,
                    // because the uploads read imageFilePath as a plain file. A failed copy leaves
                    // an empty path, which onContinuarItemXClick treats as having no file.
                    infoPantallas.listaPantallas[actualStep - 1].uriImagen = data?.data.toString()
                    infoPantallas.listaPantallas[actualStep - 1].imageFilePath = getRealPathFromURI(this, Uri.parse(infoPantallas.listaPantallas[actualStep - 1].uriImagen))
                    infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isFinishing) {
                    // For a capture, createImageFile already stored the path before launch, so
                    // only a file URI is built from it here.
                    infoPantallas.listaPantallas[actualStep - 1].uriImagen = Uri.fromFile(File(infoPantallas.listaPantallas[actualStep - 1].imageFilePath))?.toString()
                    infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
                }
            }
        }
    }

    /**
     * Shows the waiting state, then fetches the detail for api_ID and tipo. Both callbacks stop
     * waiting and post their UI work to the main thread.
     */
    fun loadDetalleDocumentacionPendiente(tipo: String) {
        startWaiting()

        // Defino el listener que procesará el dato
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            // On error, an expired session closes the activity; otherwise a toast is shown and the
            // activity steps back.
            override fun onErrorProcessData(titulo: String?, texto: String?, modelAction: Hashtable<*, *>?, acciones: ModelAction.Acciones?) {
                Log.d(LOG_TAG, "titulo -> " + titulo + "   Texto -> " + texto)
                stopWaiting()
                runOnUiThread {
                    if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity)) {
                        exitActivity()
                    } else {
                        Toast.makeText(this@SubidaDeFicherosBaseActivity, "Error obteniendo el detalle", Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    }
                }
            }

            // Order matters: the wizard is reset and the detail stored, and only then does
            // createInfoPantallas run, so it can read the detail before stepFirst is shown.
            override fun onSuccessProcessData(result: Any?) {
                resetWizard()
                stopWaiting()
                runOnUiThread {
                    detalleDocumentacionPendiente = result as DetalleDocumentacionPendienteVO

                    createInfoPantallas()

                    actualStep = stepFirst
                    gotoStep()
                }
            }
        }

        ConsultaDetalleDocumentacionPendienteModelAction(api_ID, tipo, listener).execute()
    }

    /**
     * Runs on a new thread because uploadFile resizes and encrypts synchronously before sending. A
     * screen is sent only if its path is non-empty and it is not yet uploaded; otherwise the
     * wizard advances. Example with four screens: size - 1 is 3, so step 2 takes the first branch
     * and step 3 the second.
     */
    override fun onContinuarItemXClick() {
        startWaiting()
        Thread {
            if (actualStep < infoPantallas.listaPantallas.size - 1) {
                if (infoPantallas.listaPantallas[actualStep - 1].imageFilePath != null &&
                    infoPantallas.listaPantallas[actualStep - 1].imageFilePath?.equals("", true) != true &&
                    !infoPantallas.listaPantallas[actualStep-1].imgUploaded) {
                    // Mandamos el fichero al servidor
                    uploadFile(infoPantallas.listaPantallas[actualStep - 1].tipo!!.lowercase())
                } else {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoNext()
                    }
                }
            } else {
                // On the last step a pending file is sent first, and uploadFile's success then
                // associates. With nothing to send but checkFilesToUpload true, association
                // happens directly, using the subtipo of the first listed document.
                if (infoPantallas.listaPantallas[actualStep - 1].imageFilePath != null &&
                    infoPantallas.listaPantallas[actualStep - 1].imageFilePath?.equals("", true) != true &&
                    !infoPantallas.listaPantallas[actualStep - 1].imgUploaded) {
                    // Mandamos el fichero al servidor
                    uploadFile(infoPantallas.listaPantallas[actualStep - 1].tipo!!.lowercase())
                } else if (infoPantallas.checkFilesToUpload() == true) {
                    // Se asocian las imágenes subidas
                    asociarDocumentacion(null, detallesDocumentacionPendiente!!.listadoDocumentos!!.get(0).subtipo!!)
                } else {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoNext()
                    }
                }
            }
        }.start()
    }

    /**
     * Like resizeImageForUpload, but ignores EXIF orientation and writes to a new IMG_ temp file
     * without touching any screen's path; both multiple-upload paths use it. pathFile must decode
     * to a bitmap.
     */
    fun resizeImageForUploadWithOutRotation(pathFile: String, nombreFichero: String): File {
        // Obtenemos la foto en un Bitmap
        val imageBitmap = BitmapFactory.decodeFile(pathFile)


        // Configuramos el ancho y alto para el envio (reducir tamaño del fichero)
        var ancho = 1400
        val alto: Int

        // El lado mayor queda en 1400 y el otro se escala en proporción
        if (imageBitmap.height > imageBitmap.width) {
            ancho = (1400.0f / imageBitmap.height * imageBitmap.width).toInt()
            alto = 1400
        } else {
            alto = (1400.0f / imageBitmap.width * imageBitmap.height).toInt()
        }

        // Obtenemos el Bitmap escalado
        val fileOutputStream: FileOutputStream

        val bMapScaled = Bitmap.createScaledBitmap(imageBitmap, ancho, alto, false)

        // Abrimos un flujo de escritura en un nuevo fichero Imagen que será el que enviaremos
        val aux = File.createTempFile("IMG_" + nombreFichero, ".jpg", getExternalFilesDir(Environment.DIRECTORY_DCIM))
        fileOutputStream = FileOutputStream(aux)

        // Volcamos el Bitmap escalado sobre el flujo de escritura con el formato JPEG
        bMapScaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

        // Cerramos el flujo de escritura
        fileOutputStream.flush()
        fileOutputStream.close()

        // Both bitmaps are recycled once written; the returned file is the only output.
        imageBitmap.recycle()
        bMapScaled.recycle()

        // Devolvemos el fichero creado
        return aux
    }

    /**
     * Scales the image as resizeImageForUploadWithOutRotation does, then rotates it by the
     * original file's EXIF orientation. The output file comes from createImageFile(nombreFichero,
     * false), which also replaces the current step's imageFilePath with this scaled copy. In
     * uploadFile the original path has already been read by the time that happens.
     */
    @Throws(IOException::class)
    fun resizeImageForUpload(pathFile: String, nombreFichero: String): File {
        // Obtenemos la foto en un Bitmap
        val imageBitmap = BitmapFactory.decodeFile(pathFile)

        var bMapRotate: Bitmap

        // Configuramos el ancho y alto para el envio (reducir tamaño del fichero)
        var ancho = 1400
        val alto: Int

        // El lado mayor queda en 1400 y el otro se escala en proporción
        if (imageBitmap.height > imageBitmap.width) {
            ancho = (1400.0f / imageBitmap.height * imageBitmap.width).toInt()
            alto = 1400
        } else {
            // Same arithmetic as the unrotated version: 2000 wide by 1500 high gives 1400 by 1050.
            alto = (1400.0f / imageBitmap.width * imageBitmap.height).toInt()
        }

        // Obtenemos el Bitmap escalado
        var aux: File
        var exif: ExifInterface?
        var fileOutputStream: FileOutputStream

        val bMapScaled = Bitmap.createScaledBitmap(imageBitmap, ancho, alto, false)

        // Creamos el nuevo fichero Imagen que será el que enviaremos
        aux = createImageFile(nombreFichero, false)

        // The orientation is read from the original file, because the scaled bitmap and the JPEG
        // written from it carry no EXIF data. If the file cannot be read, the image is treated as
        // ORIENTATION_NORMAL.
        try {
            val f = File(pathFile)
            exif = ExifInterface(f.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            exif = null
        }

        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        ) ?: ExifInterface.ORIENTATION_NORMAL

        // Only the three plain rotations are applied. Mirrored and transposed orientations, like
        // NORMAL, keep the scaled bitmap as it is.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bMapRotate = CamaraUtils.rotateBitmap(bMapScaled, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> bMapRotate = CamaraUtils.rotateBitmap(bMapScaled, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> bMapRotate = CamaraUtils.rotateBitmap(bMapScaled, 270)
            ExifInterface.ORIENTATION_NORMAL -> bMapRotate = bMapScaled
            else -> bMapRotate = bMapScaled
        }

        // Abrimos un flujo de escritura sobre el fichero
        fileOutputStream = FileOutputStream(aux)

        // Volcamos el Bitmap escalado sobre el flujo de escritura con el formato JPEG
        bMapRotate.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

        // Cerramos el flujo de escritura
        fileOutputStream.flush()
        fileOutputStream.close()

        // When no rotation was needed, bMapRotate is bMapScaled, so this line also recycles the
        // scaled bitmap.
        imageBitmap.recycle()
        bMapRotate.recycle()

        // Devolvemos el fichero creado
        return aux
    }

    /**
     * Subclasses build infoPantallas here from detalleDocumentacionPendiente; it runs on the main
     * thread after each successful detail load.
     */
    abstract fun createInfoPantallas()

    // Método para subir fichero al servidor
    fun uploadFile(nombreFichero: String) {
        // Sends the current step's image as an encrypted POST. The body is the resized JPEG,
        // encrypted with the KeyManager key and a fresh IV whose hex form travels with the
        // request. The reply carries its own IV for decryption. nombreFichero is the screen type
        // in lower case, so an ANVERSO screen is sent as anverso.jpg.
        var kHashtable = KHashtable()
        val keyBytes = KeyManager.getInstance().key.toByteArray(UTF_8)

        // Obtenemos el objeto a enviador
        var outputStream = ByteArrayOutputStream()
        var dataOutputStream = DataOutputStream(outputStream)
        // Decoding, scaling, rotating and encrypting all happen synchronously here, which is why
        // onContinuarItemXClick calls this from a worker thread.
        dataOutputStream.write(resizeImageForUpload(infoPantallas.listaPantallas[actualStep - 1].imageFilePath!!, nombreFichero).readBytes())
        val iv = AESEncryptDecryption.generateIV(keyBytes)
        val requestBody = AESEncryptDecryption.encrypt(keyBytes, iv, outputStream.toByteArray())
        // Guardamos el IV en Hexadecimal para reconstruirlo el otro lado
        val ivHexa = AESEncryptDecryption.bytesToHex(iv)

        val buzonIntegrator = BuzonIntegrator.getBuzonIntegration()

        val url = buzonIntegrator.getUploadURL(infoPantallas.listaPantallas[actualStep - 1].url_upload)
        val header = Hashtable<String, String>()
        // The header and fileName hold the same name; fileName is what goes into vectorDocumentos.
        header["x-braroto-file-name"] = nombreFichero + ".jpg"

        var fileName = nombreFichero + ".jpg"

        // Creamos el Cliente (nuestro CallBack para la petición)
        val clientHttp = HttpPOSTClient(object : HttpClientListener {
            override fun finished(responseCode: Int, response: ByteArray?, iv: String?) {
                // Gestionamos respuesta
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Informamos de que se ha subido el fichero correctamente
                    runOnUiThread {
                        stopWaiting()
                        // Registramos el evento de envío
                        var parametros = Hashtable<String, Any>()
                        // Success is logged as soon as HTTP 200 arrives, before the reply is
                        // decrypted.
                        parametros[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                        parametros[BuzonFC.P_DOCUMENTO] = nombreFichero
                        parametros[BuzonFC.P_SOLICITUD] = tipo
                        CoreUtils.registrarEvento(BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION, parametros)
                        // The reply's IV arrives as hex and is turned back into bytes for
                        // decryption.
                        val ivHex = AESEncryptDecryption.hexStringToByteArray(iv)
                        try {
                            // The screen is marked uploaded only after the response is parsed. If
                            // decryption or parsing throws, it stays unmarked and an error message
                            // is shown. Waiting was already stopped above.
                            val newResponse =
                                AESEncryptDecryption.decrypt(keyBytes, ivHex, response)

                            kHashtable.deserialize(DataInputStream(ByteArrayInputStream(newResponse)))
                            var hashtable = KUtil.deserialize<String, Any>(kHashtable)

                            // Earlier entries of the same type are removed first, iterating over a
                            // copy so removal does not disturb the loop. Re-uploading a screen
                            // therefore replaces its document instead of adding a second one.
                            for (documento: Any in ArrayList(infoPantallas.vectorDocumentos)){
                                if (((documento as Hashtable<*, *>)["TIPO"]) == infoPantallas.listaPantallas[actualStep - 1].tipo)
                                    infoPantallas.vectorDocumentos.remove(documento)
                            }

                            // The sequence is the screen's own secuencia, or the step number when
                            // secuencia is 0: secuencia 0 at step 3 gives 3.
                            infoPantallas.vectorDocumentos.addElement(
                                infoPantallas.toKHashtable(fileName,infoPantallas.listaPantallas[actualStep - 1].tipo!!, hashtable["ID"] as String, if(infoPantallas.listaPantallas[actualStep - 1].secuencia == 0) actualStep.toString() else infoPantallas.listaPantallas[actualStep - 1].secuencia.toString())
                            )

                            infoPantallas.listaPantallas[actualStep - 1].imgUploaded = true

                            // On the last step a successful upload goes straight to association;
                            // earlier steps advance.
                            if (actualStep == infoPantallas.listaPantallas.size - 1) {
                                // Se asocian las imágenes subidas
                                asociarDocumentacion(null, detallesDocumentacionPendiente!!.listadoDocumentos!!.get(0).subtipo!!)
                            } else {
                                pulsadoNext()
                            }

                        } catch (e: Exception) {
                            Log.d(LOG_TAG, "Crypto Exception " + e.message)
                            Toast.makeText(this@SubidaDeFicherosBaseActivity, "Error subiendo fichero", Toast.LENGTH_SHORT).show()
                        }
                    }


                } else {
                    // On failure the screen stays not uploaded, so the next Continue retries it.
                    // An expired session closes the activity instead of showing the error.
                    runOnUiThread {
                        stopWaiting()
                        infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
                        // Registramos el evento de envío
                        var parametros = Hashtable<String, Any>()
                        parametros[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                        parametros[BuzonFC.P_DOCUMENTO] = nombreFichero
                        parametros[BuzonFC.P_SOLICITUD] = tipo
                        CoreUtils.registrarEvento(BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,parametros)
                        if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity)) {
                            exitActivity()
                        } else {
                            CoreUtils.crashLyticsLog("Enviando documento")
                            Log.d(LOG_TAG, "Error subiendo fichero")
                            Toast.makeText(this@SubidaDeFicherosBaseActivity, "Error subiendo fichero", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }, url, requestBody, ivHexa, header)

        // Lanzamos la petición
        clientHttp.start()
    }

    // Crea el multipart - MULTIPLES IMAGENES
    lateinit var multipart: Multipart
    lateinit var client: OkHttpClient
    lateinit var builder: MultipartBuilder

    /**
     * Uploads screens one request at a time from indexIni, moving on only from the previous
     * request's callback. Screens already uploaded, or without a path, are skipped synchronously.
     * After the last index it associates when vectorDocumentos has entries; otherwise it reports
     * success without contacting the server. indexIni must lie inside the list.
     */
    fun uploadMultipleFile(
        nombreFichero: String,
        indexIni: Int,
        listener: SubidaMultipleFinishListener,
        subtipo: String
    ) {
        val pantalla = infoPantallas.listaPantallas[indexIni]
        if (pantalla.imgUploaded) {
            if (indexIni >= infoPantallas.listaPantallas.size - 1) {
                // Reached when the last screen is already uploaded.
                if (infoPantallas.vectorDocumentos.size > 0) {
                    // Se asocian las imágenes subidas
                    asociarDocumentacion(listener, subtipo)
                } else {
                    listener.onFinishListener(true)
                }
            } else {
                uploadMultipleFile(
                    infoPantallas.listaPantallas[indexIni + 1].tipo!!.lowercase(),
                    indexIni + 1,
                    listener,
                    subtipo
                )
            }
            return
        }
        if (pantalla.imageFilePath?.isNotEmpty() == true) {
            var kHashtable = KHashtable()
            val keyBytes = KeyManager.getInstance().key.toByteArray(UTF_8)

            // Obtenemos el objeto a enviador
            var outputStream = ByteArrayOutputStream()
            var dataOutputStream = DataOutputStream(outputStream)
            // PDFs are sent as their raw bytes; anything else is resized without rotation and sent
            // as JPEG.
            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                dataOutputStream.write(File(infoPantallas.listaPantallas[indexIni].imageFilePath!!).readBytes())
            } else {
                dataOutputStream.write(resizeImageForUploadWithOutRotation(infoPantallas.listaPantallas[indexIni].imageFilePath!!,nombreFichero).readBytes())
            }
            val iv = AESEncryptDecryption.generateIV(keyBytes)
            val requestBody = AESEncryptDecryption.encrypt(keyBytes, iv, outputStream.toByteArray())
            // Guardamos el IV en Hexadecimal para reconstruirlo el otro lado
            val ivHexa = AESEncryptDecryption.bytesToHex(iv)

            val buzonIntegrator = BuzonIntegrator.getBuzonIntegration()

            val url = buzonIntegrator.getUploadURL(infoPantallas.listaPantallas[indexIni].url_upload)
            val header = Hashtable<String, String>()
            var fileName = ""
            // The index is part of the name so screens of the same type stay distinct: type item
            // at index 3 becomes item3.jpg.
            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                header["x-braroto-file-name"] = nombreFichero + indexIni + ".pdf"
                fileName = nombreFichero + indexIni + ".pdf"
            } else {
                header["x-braroto-file-name"] = nombreFichero + indexIni + ".jpg"
                fileName = nombreFichero + indexIni + ".jpg"
            }

            // Creamos el Cliente (nuestro CallBack para la petición)
            val clientHttp = HttpPOSTClient(object : HttpClientListener {
                override fun finished(responseCode: Int, response: ByteArray?, iv: String?) {
                    // Gestionamos respuesta
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // Informamos de que se ha subido el fichero correctamente
                        runOnUiThread {
                            // Registramos el evento de envío
                            var parametros = Hashtable<String, Any>()
                            parametros[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                            parametros[BuzonFC.P_DOCUMENTO] = nombreFichero
                            parametros[BuzonFC.P_SOLICITUD] = tipo
                            CoreUtils.registrarEvento(BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION, parametros)
                            val ivHex = AESEncryptDecryption.hexStringToByteArray(iv)
                            try {
                                val newResponse =
                                    AESEncryptDecryption.decrypt(keyBytes, ivHex, response)

                                kHashtable.deserialize(DataInputStream(ByteArrayInputStream(newResponse)))
                                var hashtable = KUtil.deserialize<String, Any>(kHashtable)

                                // Unlike uploadFile, entries are appended without removing earlier
                                // ones of the same type, and the screen's eliminar value is passed
                                // along.
                                infoPantallas.vectorDocumentos.addElement(
                                    infoPantallas.toKHashtable(fileName,infoPantallas.listaPantallas[indexIni].tipo!!, hashtable["ID"] as String, infoPantallas.listaPantallas[indexIni].secuencia.toString(), infoPantallas.listaPantallas[indexIni].eliminar)
                                )
                                infoPantallas.listaPantallas[indexIni].imgUploaded = true

                                // The chain continues only after this screen is marked uploaded. A
                                // failure stops it at the failing screen, and a later call
                                // starting at 0 skips the screens already uploaded.
                                if (indexIni < infoPantallas.listaPantallas.size - 1) {
                                    uploadMultipleFile(infoPantallas.listaPantallas[indexIni + 1].tipo!!.lowercase(),indexIni + 1, listener, subtipo)
                                } else {
                                    // Se asocian las imágenes subidas
                                    asociarDocumentacion(listener, subtipo)
                                }
                            } catch (e: Exception) {
                                // A decryption or parsing failure ends the chain with false; the
                                // screen stays not uploaded.
                                listener.onFinishListener(false)
                                Log.d(LOG_TAG, "Crypto Exception " + e.message)
                                Toast.makeText(this@SubidaDeFicherosBaseActivity, "Crypto Exception " + e.message, Toast.LENGTH_SHORT).show()
                            }
                        }

                    } else {
                        runOnUiThread {
                            // A server error ends the chain with false, then logs the KO event.
                            listener.onFinishListener(false)
                            infoPantallas.listaPantallas[indexIni].imgUploaded = false
                            // Registramos el evento de envío
                            var parametros = Hashtable<String, Any>()
                            parametros[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                            parametros[BuzonFC.P_DOCUMENTO] = nombreFichero
                            parametros[BuzonFC.P_SOLICITUD] = tipo
                            CoreUtils.registrarEvento(BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,parametros)
                            if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity)) {
                                exitActivity()
                            } else {
                                CoreUtils.crashLyticsLog("Enviando documento")
                                Log.d(LOG_TAG, "Error subiendo fichero")
                                Toast.makeText(this@SubidaDeFicherosBaseActivity, "Error subiendo fichero", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }, url, requestBody, ivHexa, header)

            // Lanzamos la petición
            clientHttp.start()
        } else {
            // Last screen without a file: the same ending as for an uploaded last screen.
            if (indexIni >= infoPantallas.listaPantallas.size - 1) {
                if (infoPantallas.vectorDocumentos.size > 0) {
                    // Se asocian las imágenes subidas
                    asociarDocumentacion(listener, subtipo)
                } else {
                    listener.onFinishListener(true)
                }
            } else {
                uploadMultipleFile(infoPantallas.listaPantallas[indexIni + 1].tipo!!.lowercase(),indexIni + 1, listener, subtipo)
            }
        }
    }


    /**
     * Sends the whole vectorDocumentos, with the detail's document version, for api_ID, tipo and
     * subtipo. The detail and its version must be present, or the !! throws. listener is null in
     * the step-by-step flow and is handed to AsociarDocumentacionListener.
     */
    fun asociarDocumentacion(listener: SubidaMultipleFinishListener?, subtipo: String) {
        var version = detallesDocumentacionPendiente?.versionDocumentos!!
        var vectorDocumentos = infoPantallas.vectorDocumentos

        // Defino el listener que procesará el dato
        val action = AsociarDocumentacionListener(this, listener)

        AsociarDocumentacionModelAction(api_ID, tipo, subtipo, version, vectorDocumentos, action).execute()
    }

    // Crea el multipart - MULTIPLES IMAGENES
    fun uploadMultiPart(indexIni: Int, listener: SubidaMultipleFinishListener, subtipo: String) {
        // Walks the screens from indexIni, adds every pending file to the single multipart
        // request, and sends it once at the end; inicializaMultipart must run first. upload
        // records whether anything was added. When nothing was, existing documents are associated,
        // or success is reported if there are none.
        val pantalla = infoPantallas.listaPantallas[indexIni]

        if (pantalla.imgUploaded) {
            if (indexIni >= infoPantallas.listaPantallas.size - 1) {
                // Already-uploaded last screen: association alone when no part was added,
                // otherwise the collected parts are sent.
                if (!upload && infoPantallas.vectorDocumentos.size > 0) {
                    // Se asocian las imágenes subidas
                    asociarDocumentacion(listener, subtipo)
                } else {
                    if (upload) {
                        launchUploadMultipart(listener, subtipo)
                    } else {
                        listener.onFinishListener(true)
                    }
                }
            } else {
                uploadMultiPart(indexIni + 1, listener, subtipo)
            }
            return
        }
        if (pantalla.imageFilePath?.isNotEmpty() == true) {

            // Set before the part is added; it stays true until launchUploadMultipart sends the
            // request.
            upload = true

            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                // The part name is the screen type plus its index, as in ITEM2.pdf.
                // launchUploadMultipart depends on the server returning this name to find the
                // screen again.
                pantalla.nombre = "" + pantalla.tipo + "" + indexIni + ".pdf"
                multipart.addFilePart("file" + indexIni, File(pantalla.imageFilePath.toString()), pantalla.nombre.toString(), "application/pdf")
            } else {
                pantalla.nombre = "" + pantalla.tipo + "" + indexIni + ".jpg"
                // Images are resized without rotation into a new temp file first; PDFs above are
                // attached as they are.
                multipart.addFilePart("file" + indexIni, resizeImageForUploadWithOutRotation(pantalla.imageFilePath.toString(),pantalla.tipo.toString()), pantalla.nombre.toString(), "image/jpg")
            }

            listadoTemp.add(pantalla)

            // The recursion here is synchronous, so the whole list is walked and every part added
            // before anything is sent.
            if (indexIni < infoPantallas.listaPantallas.size - 1) {
                uploadMultiPart(indexIni + 1, listener, subtipo)
            } else {

                launchUploadMultipart(listener, subtipo)
            }

        } else {
            if (indexIni >= infoPantallas.listaPantallas.size - 1) {
                if (!upload && infoPantallas.vectorDocumentos.size > 0) {
                    // Se asocian las imágenes subidas
                    asociarDocumentacion(listener, subtipo)
                } else {
                    if (upload) {
                        launchUploadMultipart(listener, subtipo)
                    } else {
                        listener.onFinishListener(true)
                    }
                }
            } else {
                uploadMultiPart(indexIni + 1, listener, subtipo)
            }
        }
    }

    /**
     * Sends the multipart request built by uploadMultiPart, clearing upload first so the next walk
     * starts afresh. The reply is decrypted with the KeyManager key and the IV it carries. Each
     * returned document is matched by name to a screen in listadoTemp before its ID is added to
     * vectorDocumentos, and association follows.
     */
    fun launchUploadMultipart(listener: SubidaMultipleFinishListener, subtipo: String) {
        upload = false
        multipart.upload(object : Multipart.OnFileUploadedListener {
            override fun onFileUploadingSuccess(responseCode: Int, result: ByteArray, iv: String) {
                val keyBytes = KeyManager.getInstance().key.toByteArray(UTF_8)
                val ivHex = AESEncryptDecryption.hexStringToByteArray(iv)
                try {
                    var kHashtable = KHashtable()
                    val newResponse = AESEncryptDecryption.decrypt(keyBytes, ivHex, result)
                    kHashtable.deserialize(DataInputStream(ByteArrayInputStream(newResponse)))
                    var hashtable = KUtil.deserialize<String, Any>(kHashtable)
                    var uploadMultiVO = SubidaMultiPartVO(hashtable)

                    var vo: SubidaMultipartDocumentoVO
                    // Each listado entry supplies the stored name and ID for one file.
                    for (i in 0 until uploadMultiVO.listado.size) {
                        vo = uploadMultiVO.listado[i]

                        // A returned name with no matching screen makes the tipo!! below throw,
                        // which the catch reports as failure.
                        val pantalla = listadoTemp.firstOrNull { it.nombre == vo.nombre}
                        infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(vo.nombre,pantalla?.tipo!!, vo.id, pantalla?.secuencia.toString(), pantalla?.eliminar))
                    }

                    asociarDocumentacion(listener, subtipo)

                } catch (e: Exception) {
                    listener.onFinishListener(false)
                    Log.d(LOG_TAG, "Crypto Exception " + e.message)
                    Toast.makeText(this@SubidaDeFicherosBaseActivity, "Crypto Exception " + e.message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFileUploadingFailed(responseCode: Int) {
                // Only the listener is told; no screen state changes here.
                listener.onFinishListener(false)
            }
        })
    }

}
