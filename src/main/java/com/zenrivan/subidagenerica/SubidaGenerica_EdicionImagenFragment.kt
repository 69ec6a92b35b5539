/*
 * Shows a preview of one selected document page and lets the user view, rotate, replace or delete
 * it through the hosting activity. onAttach reads the selected PantallaObject from the arguments
 * and binds the host as listener. Each onResume refreshes infoPantallas, resets the loading view
 * and calls loadImage. loadImage chooses between a local URI and a remote URL, and between a PDF
 * placeholder and a Picasso load. Remote bitmaps are saved as a PNG and written back into the
 * selection, and the edit dialog sends every other action to the listener.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.zenrivan.R
import com.zenrivan.dialogs.EdicionDocumentoSubidaGenericaDialog
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener
import com.zenrivan.subidagenerica.listener.OnRotateImageFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.elroro.utils.FileDownloader
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class SubidaGenerica_EdicionImagenFragment : Fragment() {

  /**
   * Set to the host activity in onAttach. Every dialog action except viewing a PDF is passed to
   * it.
   */
  internal var listener: OnDetalleSubidaGenericaEdicionImagenListener? = null
  /**
   * Filled from the arguments in onAttach. getTarget later overwrites its imageFilePath and
   * uriImagen after a remote image is saved.
   */
  lateinit var seleccionDocumentoEdicion: PantallaObject
  /**
   * Reloaded from the host on every onResume, falling back to an empty InfoPantallasObject when
   * the host returns null.
   */
  lateinit var infoPantallas: InfoPantallasObject
  /**
   * Picasso holds Target instances only weakly, so this field keeps the anonymous target alive
   * until onBitmapLoaded or onBitmapFailed runs.
   */
  private var imageTarget: Target? = null

  override fun onAttach(activity: Context) {
    super.onAttach(activity)

    // Se recupera el contenido pasado por argumentos
    arguments?.let {
      // If the argument is absent, seleccionDocumentoEdicion stays uninitialized, and its first
      // read throws UninitializedPropertyAccessException.
      it.getSerializable(SELECCION)?.let { p ->
        seleccionDocumentoEdicion = (p as PantallaObject)
      }
    }

    // The host must implement the listener interface, otherwise attaching the fragment fails with
    // ClassCastException.
    if (activity is OnDetalleSubidaGenericaEdicionImagenListener) {
      listener = activity
    } else {
      throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaEdicionImagenListener")
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_subidagenerica_edicion_imagen, container, false)
  }

  override fun onResume() {
    super.onResume()
    CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_EDITAR_UN_ADJUNTO)
    // This runs on every resume, so the latest page list from the host is picked up after camera,
    // gallery or rotation flows.
    infoPantallas = listener?.infoPantallasObject ?: InfoPantallasObject()
    // The view is reset before loadImage so the spinner shows while the new image loads.
    resetVistaLoading()
    loadImage()
    requireView().findViewById<MaterialButton>(R.id.boton_editar).setOnClickListener {
      showDialogoEdicionDocumento()
    }
  }

  /**
   * Restores the default state, with the image and spinner visible and the PDF placeholder hidden.
   * Each loadImage branch then hides what it does not use.
   */
  fun resetVistaLoading() {
    // Preparamos la vista del loading por si fuera necesario
    requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.VISIBLE
    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.GONE
  }

  fun showDialogoGestionImagen() {

    val dialog = GestionDocumentacionGenericaPendienteDialog(context,
        object : OnGestionSeleccionDocumentoListener {
          override fun onCameraClickListener() {
            // The camera flow needs the page type, so nothing happens when tipo is null.
            seleccionDocumentoEdicion.tipo?.let { tipo ->
              listener?.onReemplazarCameraClick(
                  tipo)
            }
          }

          override fun onGaleryClickListener() {
            listener?.onReemplazarGaleryClick(true)
          }

          override fun onDocumentoClickListener() {
            listener?.onDocumentoClick(true)
          }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    dialog.show()
  }

  fun showDialogoEdicionDocumento() {

    val dialog = EdicionDocumentoSubidaGenericaDialog(context,
        object : OnEdicionDocumentoListener {
          override fun onVerPDFClickListener() {
            // A remote URL takes precedence and is downloaded under the fixed name documento.pdf.
            // Otherwise the local file at imageFilePath is opened.
            if (!seleccionDocumentoEdicion.url.isNullOrBlank()) {
              abrirDocumento(
                  seleccionDocumentoEdicion.url, "documento.pdf"
              )
            } else {
              context?.let {
                var uri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  uri = FileProvider.getUriForFile(
                      it, it.packageName.toString() + ".provider",
                      File(seleccionDocumentoEdicion.imageFilePath)
                  )
                } else {
                  uri = Uri.fromFile(
                      File(seleccionDocumentoEdicion.imageFilePath)
                  )
                }
                try {
                  val intent = Intent(
                      Intent.ACTION_VIEW
                  )
                  intent.setDataAndType(
                      uri, "application/pdf"
                  )
                  intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                  // Lets the external PDF viewer read the content URI.
                  intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                  it.startActivity(intent)
                } catch (e: Exception) {
                  // Any failure to start the viewer, such as no app handling application/pdf, ends
                  // in this toast.
                  Toast.makeText(
                      context, getString(R.string.error_aplicacion_pdf),
                      Toast.LENGTH_SHORT
                  ).show()
                }
              }
            }
          }

          override fun onRotarClickListener() {
            // The preview must currently hold a BitmapDrawable for this cast. When the host
            // reports that rotation is finished, loadImage runs again with caching disabled, so
            // the rotated file is shown.
            listener?.onRotarClick(requireView().findViewById<ImageView>(R.id.iv_imagen).drawable as BitmapDrawable,
                object : OnRotateImageFinishListener {
                  override fun onFinishRotate() {
                    loadImage()
                  }
                })
          }

          override fun onReemplazarClickListener() {
            showDialogoGestionImagen()
          }

          override fun onEliminarClickListener() {
            listener?.onEliminarClick()
          }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    // This PDF check ignores case, while the checks in loadImage are case-sensitive.
    if (seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF, true)) {
      dialog.setPDFOptions()
    } else {
      dialog.setImageOptions()
    }
    dialog.show()
  }

  fun getDownloadCallback(): FileDownloader.FileDownloaderCallback {
    val ctx = context
    // downloadStarted casts the activity directly, so the host must be a SubidaGenericaActivity.
    // downloadFinished uses ctx, captured when the callback was built, and a safe cast, so with
    // another host it skips stopWaiting.
    return object : FileDownloader.FileDownloaderCallback {
      override fun downloadStarted() {
        requireActivity().runOnUiThread {
          (activity as SubidaGenericaActivity).startWaiting()
        }
      }

      override fun downloadFinished(downloadOk: Boolean) {
        Handler(Looper.getMainLooper()).post {
          (ctx as? SubidaGenericaActivity)?.stopWaiting()
          if (!downloadOk) {
            val msg = ctx?.resources?.getString(R.string.documento_descarga_no_posible)
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
          }
        }
      }
    }
  }

  // Funcion para abrir en función del permiso
  fun abrirDocumento(url: String?, documentoPdf: String) {
    // The download starts only when write-storage permission is granted. A denial does nothing.
    PermissionManager.requestPermission(requireContext(), PermissionVO.WRITE_STORAGE) {
      if (it) {
        FileDownloader.downloadAndShowFile(
            context, url,
            documentoPdf, getDownloadCallback()
        )
      }
    }
  }

  /**
   * Handles remote images. It writes the bitmap as a PNG to Downloads/<tipo><secuencia>.png, so
   * tipo "DNI" with secuencia 2 gives DNI2.png. It then shows the bitmap and stores the file path
   * and FileProvider URI in the selection, which makes the next loadImage take the local-URI
   * branch.
   */
  private fun getTarget(): Target {
    return object : Target {
      override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        requireActivity().runOnUiThread(Runnable {
          requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
          activarBoton()
          val path =
              Environment.getExternalStoragePublicDirectory(
                  Environment.DIRECTORY_DOWNLOADS
              ).path + "/" + seleccionDocumentoEdicion.tipo + seleccionDocumentoEdicion.secuencia + ".png"
          val file = File(path)
          try {
            // createNewFile only returns false when the file already exists, and FileOutputStream
            // overwrites it anyway, so a reload replaces the earlier PNG.
            file.createNewFile()
            val ostream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream)
            ostream.flush()
            ostream.close()


            requireView().findViewById<ImageView>(R.id.iv_imagen).setScaleType(
                ImageView.ScaleType.CENTER_CROP
            )
            requireView().findViewById<ImageView>(R.id.iv_imagen).setImageBitmap(bitmap)

            seleccionDocumentoEdicion.setImageFilePath(file.absolutePath)
            seleccionDocumentoEdicion.uriImagen =
                if (context == null) null else FileProvider.getUriForFile(
                    context!!, activity?.applicationContext?.packageName + ".provider",
                    file
                ).toString()

          } catch (e: IOException) {
            // On a write error the bitmap is still shown, but the path and URI are left unchanged.
            e.localizedMessage
            requireView().findViewById<ImageView>(R.id.iv_imagen).setScaleType(
                ImageView.ScaleType.CENTER_CROP
            )
            requireView().findViewById<ImageView>(R.id.iv_imagen).setImageBitmap(bitmap)
            Toast.makeText(
                context, getString(R.string.documento_descarga_no_posible),
                Toast.LENGTH_SHORT
            ).show()
          }

        })
      }

      /**
       * Only the spinner is hidden here, and the edit button is not enabled on this path.
       */
      override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
      }

      override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
  }

  /**
   * Called from each successful load path, so editing is offered only once a preview is ready.
   */
  fun activarBoton() {
    val boton = requireView().findViewById<MaterialButton>(R.id.boton_editar)
    boton.isEnabled = true
  }

  fun loadImage() {
    // A local uriImagen is tried before a remote url. When neither is set, the spinner stays
    // visible. Both Picasso loads skip the memory and network caches, so a rotated or replaced
    // image stored under the same URI is fetched again.
    requireActivity().runOnUiThread {
      // Seta la imagen para el preview
      // Si la imagen viene de camara o galería cogemos el path local
      if (!seleccionDocumentoEdicion.uriImagen.isNullOrEmpty()) {
        // Evitar cacheo para cambios sobre lal imagen
        if (seleccionDocumentoEdicion.mimeType.isNotEmpty() &&
            seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)
        ) {
          requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
          requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
          requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.VISIBLE
          activarBoton()
        } else {
          // Local URIs load straight into the view with fit(). On error, the PDF placeholder
          // replaces the image.
          Picasso.get().load(Uri.parse(seleccionDocumentoEdicion.uriImagen))
              .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).fit().into(
                  requireView().findViewById(R.id.iv_imagen),
                  object : Callback {
                    override fun onSuccess() {
                      requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                      activarBoton()
                    }

                    override fun onError(e: java.lang.Exception?) {
                      requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                      requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
                      requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility =
                          View.VISIBLE
                    }
                  })
        }

      } else if (!seleccionDocumentoEdicion.url.isNullOrEmpty()) {
        // Evitar cacheo para cambios sobre lal imagen
        if (seleccionDocumentoEdicion.mimeType.isNotEmpty() &&
            seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)
        ) {
          requireView().findViewById<ImageView>(R.id.iv_imagen).visibility = View.GONE
          requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
          requireView().findViewById<ImageView>(R.id.iv_imagen_pdf).visibility = View.VISIBLE
          activarBoton()
        } else {
          // Remote images go through a Target rather than the view, because the bitmap must also
          // be saved to disk in getTarget.
          Picasso.get().load(seleccionDocumentoEdicion.url).error(R.drawable.ic_document)
              .memoryPolicy(
                  MemoryPolicy.NO_CACHE
              ).networkPolicy(NetworkPolicy.NO_CACHE).into(
                  getTarget().also { imageTarget = it }
              )
        }
      }

      // Without a nombre, the label is tipo plus secuencia plus an extension chosen by MIME type.
      // For example, tipo "DNI" and secuencia 1 give "DNI1.jpg", or "DNI1.pdf" for a PDF.
      requireView().findViewById<TextView>(R.id.tv_nombre_archivo).text =
          if (seleccionDocumentoEdicion.mimeType.isNotEmpty() &&
              seleccionDocumentoEdicion.mimeType.contains(PantallaObject.PDF)
          ) {
            if (seleccionDocumentoEdicion.nombre.isNullOrEmpty()) seleccionDocumentoEdicion.tipo + seleccionDocumentoEdicion.secuencia + ".pdf"
            else seleccionDocumentoEdicion.nombre
          } else {
            if (seleccionDocumentoEdicion.nombre.isNullOrEmpty()) seleccionDocumentoEdicion.tipo + seleccionDocumentoEdicion.secuencia + ".jpg"

            else seleccionDocumentoEdicion.nombre
          }

    }
  }

  /**
   * Appends a page built from the first item of the host's document. Its secuencia is the last
   * page's plus one, so after 3 comes 4. listaPantallas must not be empty, or indexing size - 1
   * throws.
   */
  fun createNewPantalla() {
    val vo = listener?.documentoAsociado?.listadoItems?.get(0)
    // La nueva pantalla toma la secuencia siguiente a la de la última pantalla
    val pantalla = PantallaObject(
        vo, "", 0, "", "", ArrayList<String>(), "",
        infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1].secuencia + 1
    )
    pantalla.setImgUploaded(false);
    infoPantallas.listaPantallas.add(pantalla)
  }

  fun downloadImageFromUrl(urlPath: String) {
    // Runs on a separate thread because network access on the main thread throws
    // NetworkOnMainThreadException.
    Thread {
      try {
        val url = URL(urlPath)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        // Responses other than 200 are ignored, and the view keeps its current image.
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
          // Response code is OK
          val inputStream = connection.inputStream
          val bitmap = BitmapFactory.decodeStream(
              inputStream
          )
          inputStream.close()
          activity?.runOnUiThread {
            // view is read null-safely because the fragment may have been detached by the time the
            // download ends.
            view?.findViewById<ImageView>(R.id.iv_imagen)?.setImageBitmap(bitmap)
          }
        }
      } catch (e: Exception) {
        // Every exception from the download is swallowed, and nothing is shown to the user.
        e.toString()
      }
    }.start()
  }

  /**
   * Contract the host activity must fulfil: it handles the dialog actions and supplies the page
   * list and the associated document.
   */
  interface OnDetalleSubidaGenericaEdicionImagenListener {
    fun onDocumentoClick(multiple: Boolean)
    fun onEliminarClick()
    fun onRotarClick(
        image: BitmapDrawable,
        listener: OnRotateImageFinishListener
    )

    fun onReemplazarCameraClick(item: String)
    fun onReemplazarGaleryClick(multiple: Boolean)
    val infoPantallasObject: InfoPantallasObject?
    val documentoAsociado: DocumentoSubidaFicherosVO?
  }

  companion object {

    /**
     * Bundle key under which newInstance stores the selected page and onAttach reads it back.
     */
    const val SELECCION = "PANTALLA_SELECCIONADA"

    @JvmStatic
    fun newInstance(pantalla: PantallaObject?) =
        SubidaGenerica_EdicionImagenFragment().apply {
          arguments = Bundle().apply {
            putSerializable(SELECCION, pantalla)
          }
        }
  }
}
