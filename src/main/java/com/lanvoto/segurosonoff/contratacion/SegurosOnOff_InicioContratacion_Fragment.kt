/*
 * Shows the opening screen for taking out an on/off insurance, filled with texts and images that
 * the host activity supplies through the listener interface. onAttach casts the host to that
 * listener, onCreateView inflates the layout and keeps references to its views, and onResume reads
 * the texts again, loads images with Picasso, fills the benefits list and wires the taps. Close
 * and continue taps go back to the host, while the video and more-info taps open URLs through
 * ACTION_VIEW intents. onResume relies on onAttach having already set listener.
 */
package com.lanvoto.segurosonoff.contratacion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.segurosonoff.contratacion.adapter.SegurosOnOffBeneficiosAdapter
import com.lanvoto.segurosonoff.contratacion.adapter.SegurosOnOffBeneficiosViewHolder
import com.lanvoto.vo.InicioContratacionSeguroOnOffTextosSeguroVO
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO
import com.squareup.picasso.Picasso

class SegurosOnOff_InicioContratacion_Fragment : Fragment() {

    lateinit var listener: InicioContratacionSeguroOnOffListener

    lateinit var ivCerrar: ImageView
    var textos: InicioContratacionSeguroOnOffTextosSeguroVO? = null
    lateinit var titulo: TextView
    lateinit var subTitulo: TextView
    lateinit var subTituloVideo: TextView
    lateinit var textoPreBeneficios: TextView
    lateinit var textoSaberMas: TextView
    lateinit var imagenVideo: ImageView
    lateinit var botonContinuar: TextView
    lateinit var listadoBeneficios: RecyclerView
    lateinit var imgFondoTitulo: ImageView

    /**
     * A failed cast is rethrown with a message naming the host, so a host that lacks the listener
     * fails on attach, before onResume uses listener.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as InicioContratacionSeguroOnOffListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar InicioContratacionSeguroOnOffListener")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_detallesegurosonoff_inicio_contratacion, container, false)

        ivCerrar = view.findViewById(R.id.iv_cerrar)
        imgFondoTitulo = view.findViewById(R.id.iv_fondo_superior)
        titulo = view.findViewById(R.id.tv_titulo)
        subTitulo = view.findViewById(R.id.tv_texto)
        subTituloVideo = view.findViewById(R.id.tv_subtitulo_video)
        textoPreBeneficios = view.findViewById(R.id.tv_texto_detalles)
        textoSaberMas = view.findViewById(R.id.tv_saber_mas)
        listadoBeneficios = view.findViewById(R.id.rv_listadoBeneficios)
        imagenVideo = view.findViewById(R.id.iv_video)
        botonContinuar = view.findViewById(R.id.tv_boton_continuar)

        return view
    }


    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrOnOffContratarInicio")

        // The texts are read on every resume, so changes made by the host since the last resume
        // are shown. A null response or null textosSeguro leaves textos null and skips the whole
        // let block.
        textos = listener.getTextosFromServer()?.textosSeguro

        textos?.let {
            // A missing or blank title image falls back to the local splash background, and a URL
            // that fails to load shows the same drawable through error().
            if (it.urlImagenTitulo == null || it.urlImagenTitulo!!.isBlank()) {
                Picasso.get()
                    .load(R.drawable.bg_splash_screen)
                    .into(imgFondoTitulo)
            } else {
                Picasso.get()
                    .load(textos?.urlImagenTitulo)
                    .error(R.drawable.bg_splash_screen)
                    .placeholder(R.drawable.bg_splash_screen)
                    .into(imgFondoTitulo)
            }

            val urlImagen = textos?.urlImagen
            // INVISIBLE hides the video image but keeps its space in the layout, and no click
            // listener is set in this branch.
            if (urlImagen == null || urlImagen.isBlank()) {
                this.imagenVideo.visibility = View.INVISIBLE
            } else {
                // Visibility follows the load result: hidden on error and shown on success.
                Picasso.get()
                    .load(textos?.urlImagen)
                    .into(this.imagenVideo, object : com.squareup.picasso.Callback {
                        override fun onError(e: Exception) {
                            imagenVideo.visibility = View.INVISIBLE
                        }

                        override fun onSuccess() {
                            imagenVideo.visibility = View.VISIBLE
                        }
                    })

                this.imagenVideo.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A null urlVideo returns from onClick, so the tap does nothing. A
                        // non-null URL is opened by whatever app handles ACTION_VIEW.
                        val webpage = Uri.parse(textos?.urlVideo ?: return)
                        val intent = Intent(Intent.ACTION_VIEW, webpage)
                        startActivity(intent)
                    }
                })
            }

            titulo.text = textos?.titulo
            subTitulo.text = textos?.subTitulo
            subTituloVideo.text = textos?.subtituloVideo
            textoPreBeneficios.text = textos?.txtPreBeneficios
            textoSaberMas.text = textos?.txtMasInfo

            textoSaberMas.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The intent is started through the fragment's context. The safe call means
                    // nothing starts if the fragment is no longer attached.
                    val webpage = Uri.parse(textos?.urlMasInfo)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    context?.startActivity(intent)
                }
            })

            // setHasFixedSize tells RecyclerView that item changes don't alter its own size, so it
            // can skip relaying out the list itself.
            listadoBeneficios.setHasFixedSize(true)
            listadoBeneficios.layoutManager = LinearLayoutManager(activity)
            listadoBeneficios.isNestedScrollingEnabled = false
            // The adapter takes the "BENEFICIOS_SEGUROS" key and the benefits list. A null context
            // or a null listadoBeneficios throws NullPointerException here.
            val adapter: RecyclerView.Adapter<SegurosOnOffBeneficiosViewHolder> =
                SegurosOnOffBeneficiosAdapter(context!!, "BENEFICIOS_SEGUROS", textos?.listadoBeneficios!!)
            listadoBeneficios.adapter = adapter
            adapter.notifyDataSetChanged()

        }


        // The close and continue taps are wired even when textos is null, so navigation still
        // works without server texts.
        ivCerrar.setOnClickListener { listener.pulsadoPrevious() }

        // A null textos or txtBoton sets the text to null, which shows as empty. Otherwise the
        // text is uppercased, so "continuar" becomes "CONTINUAR".
        botonContinuar.setText(textos?.txtBoton?.uppercase())
        botonContinuar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onPulsadoContinuarClickListener()
            }
        })

    }

    /**
     * The host activity must implement this contract: it supplies the server texts, which may be
     * null, and handles the close and continue taps.
     */
    interface InicioContratacionSeguroOnOffListener {
        fun getTextosFromServer(): InicioContratacionSeguroOnOffVO?
        fun pulsadoPrevious()
        fun onPulsadoContinuarClickListener()
    }



}
