/*
 * Shows the detail of one pending signature request: a header icon and texts, the deadline, the
 * lists of signers and documents, an optional parameters section, and a legal-consent switch that
 * controls the continue button. The host activity must implement the listener interface, which
 * onAttach checks. onCreateView binds every view, disables the button and shows a loading cover.
 * Each onResume logs a screen event and asks the listener for the detail. If a detail comes back,
 * loadDetalle fills the screen and removes the cover. Taps on the continue button go back to the
 * host through onFirmarClick.
 */
package com.zenrivan.detallefirmaspendientes

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.coreutils.extensions.stripUnderlines
import com.zenrivan.R
import com.zenrivan.detallefirmaspendientes.adapter.DetalleDocumentosAdapter
import com.zenrivan.detallefirmaspendientes.adapter.DetalleFirmasPendientesAdapter
import com.zenrivan.utils.BuzonFC
import com.zenrivan.utils.DateUtil
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.GrupoParametrosFirmaDiferidaVO
import com.zenrivan.vo.ParametroFirmaDiferidaVO
import com.elroro.CoreUtils
import com.elroro.utils.GuiUtils
import com.squareup.picasso.Picasso

import java.util.Date

/**
 * Holds no data source of its own: the detail always arrives from the host activity through the
 * listener.
 */
class DetalleFirmasPendientesFragment_Inicio : Fragment() {


    /**
     * All lateinit views are bound in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTituloCabecera: TextView
    lateinit var tvSubtitulo1: TextView
    lateinit var tvSubtitulo2: TextView
    lateinit var tvFechaFin : TextView
    lateinit var rvListadoFirmantes : RecyclerView
    lateinit var tvInformacionLegal : TextView
    lateinit var swInformacionLegal : Switch
    lateinit var botoneraContinuar: ConstraintLayout
    lateinit var tvPieFirmantes : TextView
    lateinit var rvDocumentos : RecyclerView
    lateinit var tvAclaracionLegal : TextView
    lateinit var tapaCargando: View
    lateinit var svScroll: NestedScrollView
    lateinit var botonText: TextView
    lateinit var tvQuieroSaber: TextView
    lateinit var contenedorParams: LinearLayout
    lateinit var seccionParametros: View
    /**
     * Null until the first loadDetalle call, which replaces it on every reload.
     */
    var detalleFirmaPendiente : DetalleFirmaPendienteVO? = null


    /**
     * Assigned in onAttach from the host context. Calls go through ?. so a null listener is
     * skipped without error.
     */
    internal var listener: OnDetalleFirmasPendientesInicioListener? = null

    /**
     * The host answers getDetalleFirmasPendientes during onResume and receives onFirmarClick when
     * the enabled continue button is tapped.
     */
    interface OnDetalleFirmasPendientesInicioListener {
        fun onDetalleContratoClick()
        fun getDetalleFirmasPendientes() : DetalleFirmaPendienteVO?
        fun onFirmarClick()
    }

    /**
     * Appends one tappable row per group to contenedorParams without clearing it, so the group
     * rows follow the parameter rows. This depends on cargarParametros running first, as
     * loadDetalle does.
     */
    fun cargarGrupos(grupos: ArrayList<GrupoParametrosFirmaDiferidaVO>) {

        for(grupo in grupos) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_grupo_firma, null)

            val titulo = view.findViewById<TextView>(R.id.textoItem)
            titulo.text = grupo.etiqueta
            view.setOnClickListener {
                // Each row captures its own group, so tapping a row opens the dialog for that
                // group.
                DetalleGrupoFirmasDialog(context, grupo).show()
            }


            contenedorParams.addView(view)

        }

    }

    /**
     * Clears the shared container, then adds one row per parameter: its label plus an HTML body
     * built from all its values.
     */
    fun cargarParametros(params: ArrayList<ParametroFirmaDiferidaVO>) {
        contenedorParams.removeAllViews()

        for(p in params) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_parametro_firma, null)

            val titulo = view.findViewById<TextView>(R.id.tituloItem)
            val texto = view.findViewById<TextView>(R.id.textoItem)
            titulo.text = p.etiqueta

            val stb = StringBuilder()

            for(item in p.valores) {
                // The separator goes only between values, so values v1 and v2 give "v1<br/>v2"
                // with no leading break.
                if (stb.isNotEmpty()) {
                    stb.append("<br/>")
                }
                // The tipo picks the link scheme. A TELEFONO value x becomes <a
                // href="tel:x">x</a>, and any other tipo is shown as plain text.
                val text = when(item.tipo) {
                    "MAIL" -> "<a href=\"mailto:${item.valor}\">${item.valor}</a>"
                    "TELEFONO" -> "<a href=\"tel:${item.valor}\">${item.valor}</a>"
                    "URL" -> "<a href=\"${item.valor}\">${item.valor}</a>"
                    else -> item.valor
                }
                stb.append(text)
            }

            texto.text = GuiUtils.fromHtml(stb.toString())
            // Without LinkMovementMethod the anchors would render but not respond to taps.
            texto.movementMethod = LinkMovementMethod.getInstance()
            texto.stripUnderlines()

            contenedorParams.addView(view)

        }

    }


    /**
     * Matches the label colour to the button's enabled state. It must run after every change to
     * isEnabled, which both loadDetalle and the switch listener do.
     */
    fun changeColorContinueButton() {
        if (botoneraContinuar.isEnabled) {
            botonText.setTextColor(resources.getColor(R.color.white))
        } else {
            botonText.setTextColor(resources.getColor(R.color.braroto_gray_light))
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadDetalle(detalle: DetalleFirmaPendienteVO) {

        this.detalleFirmaPendiente = detalle

        // Parsed once before the let block and used only for the deadline text.
        val date: Date = DateUtil.parseDate(detalle.fechaFin)

        // Checked enables the button and hides the documents list and the legal note. Unchecked
        // reverses all three.
        swInformacionLegal.setOnCheckedChangeListener { _, b ->
            botoneraContinuar.isEnabled = b
            rvDocumentos.visibility = if (b) GONE else VISIBLE
            tvAclaracionLegal.visibility = if (b) GONE else VISIBLE
            changeColorContinueButton()
        }

        // Setting the listener does not fire it for the current state, so the same three effects
        // are applied here by hand. This keeps a reload consistent with a switch that is already
        // on.
        botoneraContinuar.isEnabled = swInformacionLegal.isChecked
        rvDocumentos.visibility = if (swInformacionLegal.isChecked) GONE else VISIBLE
        tvAclaracionLegal.visibility = if (swInformacionLegal.isChecked) GONE else VISIBLE

        botoneraContinuar.setOnClickListener {
            listener?.onFirmarClick()
        }

        // Runs with the detail stored just above, so this block is always entered.
        detalleFirmaPendiente?.let { det ->

            if (det.cabeceraFirma.urlIcono.isEmpty()) {
                view!!.findViewById<ImageView>(R.id.imgCabecera)
                        .setBackgroundResource(
                                obtenerIconoBackground(det.cabeceraFirma.idIcono)
                        )

                Picasso.get()
                        .load(obtenerIconoTipo(det.cabeceraFirma.idIcono))
                        .into(view!!.findViewById<ImageView>(R.id.imgCabecera))
            } else {

                Picasso.get()
                        .load(det.cabeceraFirma.urlIcono)
                        .error(R.drawable.ic_firma_otros)
                        .into(view!!.findViewById<ImageView>(R.id.imgCabecera))
            }

            tvTituloCabecera.text = det.cabeceraFirma.titulo
            tvSubtitulo1.text = GuiUtils.fromHtml(det.cabeceraFirma.subtitulo1)
            tvSubtitulo2.text = GuiUtils.fromHtml(det.cabeceraFirma.subtitulo2)

            // A deadline that falls today shows only its HH:mm time. Any other day shows the dd
            // MMM yyyy date, each in its own string resource.
            if (DateUtils.isToday(date.time)) {

                val hora = DateFormat.format("HH:mm", date).toString()

                tvFechaFin.text =
                        GuiUtils.fromHtml(getString(R.string.detalle_firmas_pendientes_fecha_fin_hora, hora))
            } else {

                val fecha = DateFormat.format("dd MMM yyyy", date).toString()

                tvFechaFin.text =
                        GuiUtils.fromHtml(getString(R.string.detalle_firmas_pendientes_fecha_fin, fecha))
            }

            // With no parameters, only the landing link is set up. Otherwise the parameter and
            // group rows are built and the section is shown. setQuieroSaberMas can still hide the
            // link when the landing URL is empty.
            if (det.parametros.isEmpty()) {
                setQuieroSaberMas(det.urlLanding)
            } else {
                tvQuieroSaber.visibility = VISIBLE

                cargarParametros(detalleFirmaPendiente!!.parametros)
                cargarGrupos(detalleFirmaPendiente!!.grupos)
                seccionParametros.visibility = VISIBLE

                setQuieroSaberMas(detalleFirmaPendiente?.urlLanding)
            }

            // A null notice is shown as empty text, and the line below hides the view when the
            // notice is null or empty.
            tvPieFirmantes.text = GuiUtils.fromHtml(det.avisoContratacion ?: "")

            if(det.avisoContratacion.isNullOrEmpty()){
                tvPieFirmantes.visibility = GONE
            }

        }
        // The stored CLIENT_NUMBER form is passed to the signers adapter, or an empty string when
        // it is absent.
        val rutCliente = CoreUtils.getPersistenceManager().getForm("CLIENT_NUMBER") ?: ""

        // context!! throws if the fragment is not attached. Both adapters are rebuilt on every
        // load, which means on every resume.
        val adapterFirmantes = DetalleFirmasPendientesAdapter(context!!,detalleFirmaPendiente?.listadoIntervinientes, rutCliente)

        rvListadoFirmantes.layoutManager = LinearLayoutManager(activity)
        rvListadoFirmantes.adapter = adapterFirmantes
        // Nested scrolling is turned off so both lists scroll with the outer NestedScrollView
        // instead of on their own.
        rvListadoFirmantes.isNestedScrollingEnabled = false
        adapterFirmantes.notifyDataSetChanged()

        val adapterDocumentos = DetalleDocumentosAdapter(context!!,detalleFirmaPendiente?.listadoDocumentos)

        rvDocumentos.layoutManager = LinearLayoutManager(activity)
        rvDocumentos.adapter = adapterDocumentos
        rvDocumentos.isNestedScrollingEnabled = false
        adapterDocumentos.notifyDataSetChanged()
        // The loading cover comes down only after everything is filled, and the button colour is
        // then synced with the state set above.
        tapaCargando.visibility = GONE
        changeColorContinueButton()

    }

    /**
     * Maps a header category to its background drawable. Unknown ids fall back to the "otros"
     * background.
     */
    fun obtenerIconoBackground(id : String): Int{
        when (id) {
            "FINANCIACION" -> return R.drawable.bg_firma_financiacion
            "FICHA_CLIENTE" -> return R.drawable.bg_firma_ficha_cliente
            "MEDIOS_DE_PAGO_Y_SERVICIOS" -> return R.drawable.bg_firma_medios_pago

            "SEGUROS_PLANES" -> return R.drawable.bg_firma_seguros

            "PAQUETE" -> return R.drawable.bg_firma_paquetes

            "OTROS" -> return R.drawable.bg_firma_otros

            "AHORRO" -> return R.drawable.bg_firma_ahorro_inversion

            else -> {
                return R.drawable.bg_firma_otros
            }
        }
    }

    /**
     * Uses the same keys as obtenerIconoBackground, so a category always gets a matching
     * background and icon. Unknown ids get the "otros" icon.
     */
    fun obtenerIconoTipo(id : String): Int{
        when (id) {
            "FINANCIACION" -> return R.drawable.ic_firma_financiacion
            "FICHA_CLIENTE" -> return R.drawable.ic_firma_ficha_cliente
            "MEDIOS_DE_PAGO_Y_SERVICIOS" -> return R.drawable.ic_firma_medios_pago

            "SEGUROS_PLANES" -> return R.drawable.ic_firma_seguros

            "PAQUETE" -> return R.drawable.ic_firma_paquetes

            "OTROS" -> return R.drawable.ic_firma_otros

            "AHORRO" -> return R.drawable.ic_firma_ahorro_inversion
            else -> {
                return R.drawable.ic_firma_otros
            }
        }
    }

    /**
     * A host that does not implement the interface fails here at attach time, with a message
     * naming it, rather than at its first use.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as OnDetalleFirmasPendientesInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString()
                    + " tiene que implementar OnDetalleFirmasPendientesInicioListener")
        }

    }

    /**
     * The continue button starts disabled and the loading cover starts visible, and they stay that
     * way until loadDetalle runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_detallefirmaspendientes_inicio, container, false)

        tvTituloCabecera = view.findViewById(R.id.tituloCabecera)
        tvSubtitulo1 = view.findViewById(R.id.subtitulo1)
        tvSubtitulo2 = view.findViewById(R.id.subtitulo2)
        tvFechaFin = view.findViewById(R.id.tv_fecha_fin_producto)
        rvListadoFirmantes = view.findViewById(R.id.rv_listado_firmantes)
        tvInformacionLegal = view.findViewById(R.id.tv_informacion_legal)
        swInformacionLegal = view.findViewById(R.id.sw_informacion_legal)
        botoneraContinuar = view.findViewById(R.id.botoneraContinuar)
        botoneraContinuar.isEnabled = false
        tvPieFirmantes = view.findViewById(R.id.tvPieFirmas)
        rvDocumentos = view.findViewById(R.id.rvDocumentos)
        tvAclaracionLegal = view.findViewById(R.id.tv_aclaracion_informacion_legal)

        tapaCargando = view.findViewById(R.id.tapaCargando)
        tapaCargando.visibility = VISIBLE

        svScroll = view.findViewById(R.id.scroll)
        botonText = view.findViewById(R.id.botonText)

        tvQuieroSaber = view.findViewById(R.id.quieroSaberMas)
        contenedorParams = view.findViewById(R.id.contenedorParametros)
        seccionParametros = view.findViewById(R.id.seccionParametros)


        return view
    }

    /**
     * The event is logged on every resume. When the listener returns null, the screen keeps its
     * loading cover.
     */
    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DETALLE_SOLICITUD_FIRMA)

        listener?.getDetalleFirmasPendientes()?.let {
            loadDetalle(it)
        }
    }

    /**
     * A non-empty landing URL sets the label and opens the URL with ACTION_VIEW on tap. A null or
     * empty URL hides the label.
     */
    fun setQuieroSaberMas(landing: String?) {


        if (!landing.isNullOrEmpty()) {
            tvQuieroSaber.text = getString(R.string.detalle_firmas_pendientes_quieres_saber_mas)
            tvQuieroSaber.setOnClickListener {
                if (!landing.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(landing))
                    startActivity(intent)
                }
            }
            tvQuieroSaber.visibility = VISIBLE
        } else {
            tvQuieroSaber.visibility = GONE
        }
    }

}
