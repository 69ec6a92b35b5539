/*
 * Shows the detail of a flat-rate plan taken from the first entry of the shared insurance
 * position, and rebuilds the screen on every resume. onAttach stores the host as the listener, and
 * onCreateView inflates the layout and caches each view reference. onResume then fills in the
 * monthly fee, the next-fee block and the chart of active insurances, and sets up five optional
 * list sections through mostarSegurosDetalleTarifaPlana. That method shows a section through
 * inicializaSeccionDeSeguros only when its list is non-empty, and hides it otherwise. The host is
 * called back only when the payment-plan text is tapped.
 */
package com.lanvoto.tarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.tarifaplana.adapter.TarifaPlanaListaAportacionesAdapter
import com.lanvoto.tarifaplana.adapter.TarifaPlanaListaSegurosAdapter
import com.lanvoto.tarifaplana.adapter.TarifaPlanaListaSegurosNoTomadorAdapter
import com.lanvoto.tarifaplana.adapter.TarifaPlanaListaSegurosOnOffAdapter
import com.lanvoto.tarifaplana.adapter.TarifaPlanaListaSegurosProximosSegurosAdapter
import com.lanvoto.vo.PosicionSegurosVO
import com.lanvoto.vo.SeguroListaTarifaPlanaVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaVO
import com.lanvoto.widgets.GestorGraficasTFPlanaSeguros

/** A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [TarifaPlana_Detalle_Fragment.OnDetalleTarifaPlanaListener] interface
 * to handle interaction events.
 */
class TarifaPlana_Detalle_Fragment : Fragment() {

    // To communicate with Activity and another Fragment
    lateinit var listener: OnDetalleTarifaPlanaListener

    /**
     * Assigned in onResume before any read. The payment-plan click lambda reads it when the tap
     * happens, so the callback uses the plan loaded by the most recent onResume.
     */
    lateinit var tarifaPlana: TarifaPlanaVO

    /**
     * The view fields are bound in onCreateView, and onResume reads them, so they depend on the
     * fragment lifecycle running onCreateView first.
     */
    lateinit var clCuota: ConstraintLayout
    lateinit var tvCuota: TextView
    lateinit var tvCuotaDecimal: TextView

    lateinit var tvPlanPagos: TextView
    /**
     * Chart widget bound to R.id.layEscala. On each resume, onResume calls clearGrafica before
     * drawTPGraphics.
     */
    lateinit var gfTarifaPlana: GestorGraficasTFPlanaSeguros
    lateinit var tvProximaCuota: TextView
    lateinit var tvTituloProximaCuota: TextView
    lateinit var viewSeparatorGrafica: View

    // Listas de seguros
    lateinit var tvTituloListaSeguros: TextView
    /**
     * Each of the five list sections has its own title, recycler and adapter. Adapters are built
     * again on every onResume for non-empty lists, and stay uninitialized while their list has
     * always been empty.
     */
    lateinit var rvListaSeguros: RecyclerView
    lateinit var listaSegurosAdapter: TarifaPlanaListaSegurosAdapter

    lateinit var tvTituloListaSegurosNotomador: TextView
    lateinit var rvListaSegurosNoTomador: RecyclerView
    lateinit var listaSegurosAdapterNoTomador: TarifaPlanaListaSegurosNoTomadorAdapter

    lateinit var tvTituloListaSegurosProximos: TextView
    lateinit var rvListaSegurosProximos: RecyclerView
    lateinit var listaSegurosAdapterProximos: TarifaPlanaListaSegurosProximosSegurosAdapter

    lateinit var tvTituloListaSegurosOnOff: TextView
    lateinit var rvListaSegurosOnOff: RecyclerView
    lateinit var listaSegurosAdapterOnOff: TarifaPlanaListaSegurosOnOffAdapter

    lateinit var tvTituloListaAportaciones: TextView
    lateinit var rvListaAportaciones: RecyclerView
    lateinit var listaAdapterAportaciones: TarifaPlanaListaAportacionesAdapter

    var accion : String = ""

    /**
     * The cast turns a host that does not implement the listener into a ClassCastException whose
     * message names the host, so the problem surfaces at attach time instead of on the first tap.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as OnDetalleTarifaPlanaListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar OnDetalleTarifaPlanaListener")
        }
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself. The only work here is caching view references for onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_tarifaplana_detalle, container, false)

        clCuota = view.findViewById(R.id.cl_cuota)
        tvCuota = view.findViewById(R.id.tv_cuota)
        tvCuotaDecimal = view.findViewById(R.id.tv_cuota_decimal)
        gfTarifaPlana= view.findViewById(R.id.layEscala)

        tvPlanPagos = view.findViewById(R.id.tv_plan_pagos)
        viewSeparatorGrafica = view.findViewById(R.id.view_separator_grafica)
        tvTituloProximaCuota = view.findViewById(R.id.tv_titulo_proxima_cuota)
        tvProximaCuota = view.findViewById(R.id.tv_texto_proxima_cuota)

        tvTituloListaSeguros = view.findViewById(R.id.tv_titulo_lista_seguros)
        rvListaSeguros = view.findViewById(R.id.rv_lista_seguros)

        tvTituloListaSegurosNotomador = view.findViewById(R.id.tv_titulo_lista_seguros_notomador)
        rvListaSegurosNoTomador = view.findViewById(R.id.rv_lista_seguros_notomador)

        tvTituloListaSegurosProximos = view.findViewById(R.id.tv_titulo_lista_seguros_proximos)
        rvListaSegurosProximos = view.findViewById(R.id.rv_lista_seguros_proximos)

        tvTituloListaSegurosOnOff = view.findViewById(R.id.tv_titulo_lista_seguros_onoff)
        rvListaSegurosOnOff = view.findViewById(R.id.rv_lista_seguros_onoff)

        tvTituloListaAportaciones = view.findViewById(R.id.tv_titulo_lista_aportaciones)
        rvListaAportaciones = view.findViewById(R.id.rv_lista_aportaciones)

        return view
    }

    override fun onResume() {
        super.onResume()

        // The position is read from SegurosIntegrator on every resume, so returning to the screen
        // shows whatever the integrator holds at that moment.
        val posicionSeguros : PosicionSegurosVO = SegurosIntegrator.getSegurosIntegration().posicionSeguros
        // Requires listaTarifaPlana to have at least one element: get(0) throws on an empty list,
        // and the cast throws ClassCastException if the first element is not a TarifaPlanaVO.
        this.tarifaPlana = posicionSeguros.listaTarifaPlana.get(0) as TarifaPlanaVO

        // The fee comes from the VO as separate integer and decimal values, and each goes into its
        // own TextView.
        this.tvCuota.setText(this.tarifaPlana.intValuePrimaMensualMesSiguiente)
        this.tvCuotaDecimal.setText(this.tarifaPlana.decimalValuePrimaMensualMesSiguiente)

        // Proxima cuota: si no tiene fecha no se lo enseñamos
        if (this.tarifaPlana.fechaProximaCuotaFormateada != null) {
            // The separator, the title and the text are shown or hidden together. Whether they
            // appear depends only on the formatted next-fee date being non-null.
            this.viewSeparatorGrafica.visibility = View.VISIBLE
            this.tvTituloProximaCuota.visibility = View.VISIBLE
            this.tvProximaCuota.visibility = View.VISIBLE
            this.tvProximaCuota.setText(this.tarifaPlana.fechaDetalleTarifaPlana)
        } else {
            this.viewSeparatorGrafica.visibility = View.GONE
            this.tvTituloProximaCuota.visibility = View.GONE
            this.tvProximaCuota.visibility = View.GONE
        }


        // Segun la lista de seguros de la TP se asignan unos valores a la grafica u otros
        val todosLosSeguros : MutableList<SeguroYTarifaPlanaVO> = this.tarifaPlana.listaSeguros
        // A new list is built on each resume, so the chart receives only the insurances filtered
        // now.
        val segurosParaGrafica : ArrayList<SeguroYTarifaPlanaVO> = ArrayList()

        // Sacamos a la grafica solo los activos
        for (seguro in todosLosSeguros) {
            // Each element is cast to SeguroListaTarifaPlanaVO to read isActivo, and any other
            // subtype in listaSeguros throws. For example, three insurances with isActivo true,
            // false, true give the chart two entries.
            if ((seguro as SeguroListaTarifaPlanaVO).isActivo) segurosParaGrafica.add(seguro)
        }

        // Clearing before drawing means each resume draws from the current filtered list.
        this.gfTarifaPlana.clearGrafica()
        this.gfTarifaPlana.drawTPGraphics(segurosParaGrafica)

        // Mostrar las listas de seguros
        this.mostarSegurosDetalleTarifaPlana()

        // Onclick para ver calculo de las cuotas y demás
        this.tvPlanPagos.setOnClickListener {
            // Sends an empty simulation id together with the plan's nuc, and the host decides what
            // to open with them.
            listener.obtenerDocumentacionCalculoCuota("", this.tarifaPlana.nuc)
        }

    }

    // Muestra u oculta las listas de seguros y aportaciones de la tarifa plana
    private fun mostarSegurosDetalleTarifaPlana() {

        // The payment-plan link is made visible on every pass, whatever the lists contain.
        this.tvPlanPagos.visibility = View.VISIBLE

        // Lista de seguros de tomador
        if (this.tarifaPlana.listaSegurosTomador.size > 0) {

            // Cabecera titulo seccion
            val tituloCabecera = getString(R.string.seguros_titulo_lista_seguros_tarifa_plana)
            // All five sections follow the same pattern. A non-empty list gets a configured
            // recycler and a new adapter over the VO's list. An empty list gets its title and
            // recycler set to GONE explicitly, which also hides a section that was shown on an
            // earlier resume.
            this.inicializaSeccionDeSeguros(this.rvListaSeguros, this.tvTituloListaSeguros, tituloCabecera)
            // RV:
            listaSegurosAdapter = TarifaPlanaListaSegurosAdapter(activity, this.tarifaPlana.listaSegurosTomador)
            this.rvListaSeguros.adapter = listaSegurosAdapter
            listaSegurosAdapter.notifyDataSetChanged()

        } else {
            // Titulo cabecera:
            tvTituloListaSeguros.visibility = View.GONE
            // Lista seguros de tomador
            this.rvListaSeguros.visibility = View.GONE
        }

        // Lista seguros de no tomador

        if (this.tarifaPlana.listaSegurosNoTomador.size > 0) {

            // Cabecera titulo seccion
            val tituloCabecera = getString(R.string.seguros_titulo_lista_seguros_tarifa_plana_notomador)
            // Same pattern for insurances where the user is not the policyholder, using its own
            // title resource.
            this.inicializaSeccionDeSeguros(this.rvListaSegurosNoTomador,
                                            this.tvTituloListaSegurosNotomador,
                                            tituloCabecera)
            // RV:
            listaSegurosAdapterNoTomador = TarifaPlanaListaSegurosNoTomadorAdapter(activity, this.tarifaPlana.listaSegurosNoTomador)
            this.rvListaSegurosNoTomador.adapter = listaSegurosAdapterNoTomador
            listaSegurosAdapterNoTomador.notifyDataSetChanged()

        } else {
            // Titulo cabecera:
            tvTituloListaSegurosNotomador.visibility = View.GONE
            // Lista seguros de no tomador
            rvListaSegurosNoTomador.visibility = View.GONE
        }

        // Lista de Proximos seguros que se activarán

        if (this.tarifaPlana.listaSegurosProximos.size > 0) {

            // Cabecera titulo seccion
            val tituloCabecera = getString(R.string.tarifa_plana_titulo_proximos_seguros)
            // Same pattern for the upcoming insurances list.
            this.inicializaSeccionDeSeguros(this.rvListaSegurosProximos,
                    this.tvTituloListaSegurosProximos,
                    tituloCabecera)
            // RV:
            listaSegurosAdapterProximos = TarifaPlanaListaSegurosProximosSegurosAdapter(activity, this.tarifaPlana.listaSegurosProximos)
            this.rvListaSegurosProximos.adapter = listaSegurosAdapterProximos
            listaSegurosAdapterProximos.notifyDataSetChanged()

        } else {
            // Titulo cabecera:
            tvTituloListaSegurosProximos.visibility = View.GONE
            // Lista seguros proximos
            rvListaSegurosProximos.visibility = View.GONE
        }


        // Lista de Seguros On/Off
        if (this.tarifaPlana.listaSegurosOnOff.size > 0) {

            // Cabecera titulo seccion
            val tituloCabecera = getString(R.string.seguros_on_off_titulo_seccion_detalle_tarifa_plana)
            // Same pattern for the on/off insurances list.
            this.inicializaSeccionDeSeguros(this.rvListaSegurosOnOff,
                    this.tvTituloListaSegurosOnOff,
                    tituloCabecera)
            // RV:
            listaSegurosAdapterOnOff = TarifaPlanaListaSegurosOnOffAdapter(activity, this.tarifaPlana.listaSegurosOnOff)
            this.rvListaSegurosOnOff.adapter = listaSegurosAdapterOnOff
            listaSegurosAdapterOnOff.notifyDataSetChanged()

        } else {
            // Titulo cabecera:
            tvTituloListaSegurosOnOff.visibility = View.GONE
            // Lista seguros On/Off
            rvListaSegurosOnOff.visibility = View.GONE
        }

        // Lista de Aportaciones
        if (this.tarifaPlana.listaAportaciones.size > 0) {

            // Cabecera titulo seccion
            val tituloCabecera = getString(R.string.tarifa_plana_titulo_aportaciones)
            // Same pattern for the contributions list. It uses the same setup method even though
            // the list is not insurances.
            this.inicializaSeccionDeSeguros(this.rvListaAportaciones,
                    this.tvTituloListaAportaciones,
                    tituloCabecera)
            // RV:
            listaAdapterAportaciones = TarifaPlanaListaAportacionesAdapter(activity, this.tarifaPlana.listaAportaciones)
            this.rvListaAportaciones.adapter = listaAdapterAportaciones
            listaAdapterAportaciones.notifyDataSetChanged()

        } else {
            // Titulo cabecera:
            tvTituloListaAportaciones.visibility = View.GONE
            // Lista aportaciones
            rvListaAportaciones.visibility = View.GONE
        }


    }

    /**
     * Sets up a section's recycler and header. Callers use it only for non-empty lists and attach
     * the adapter afterwards. A blank title hides both views, so a section shows only if its title
     * resource resolves to non-blank text.
     */
    private fun inicializaSeccionDeSeguros(recycler: RecyclerView,
                                           cabecera: TextView,
                                           tituloCabecera: String) {

        // Tells RecyclerView that adapter content changes do not change the recycler's own size,
        // so it can skip relayout of itself on item updates.
        recycler.setHasFixedSize(true)
        // Iniciamos recycler con una lista de seguros
        recycler.layoutManager = LinearLayoutManager(activity)

        // With nested scrolling off, the recycler does not take part in nested scroll events
        // itself, and scrolling is left to its parent.
        recycler.setNestedScrollingEnabled(false);

        // Cabecera
        if (!tituloCabecera.isBlank()) {
            // The header text is set only on this branch. On the blank branch the old text
            // remains, but the views are hidden.
            recycler.visibility = View.VISIBLE
            cabecera.visibility = View.VISIBLE
            recycler.visibility = View.VISIBLE
            cabecera.text = tituloCabecera
        } else {
            // A blank title hides both the recycler and its header, even though the caller found
            // the list non-empty.
            recycler.visibility = View.GONE
            cabecera.visibility = View.GONE
            recycler.visibility = View.GONE
        }

    }

    /**
     * The host activity must implement this interface, since onAttach enforces it. nucTarifaPlana
     * receives the plan's nuc, and idSimulacion receives an empty string from this fragment.
     */
    interface OnDetalleTarifaPlanaListener {
        fun obtenerDocumentacionCalculoCuota(idSimulacion: String?, nucTarifaPlana : String?)
    }

}
