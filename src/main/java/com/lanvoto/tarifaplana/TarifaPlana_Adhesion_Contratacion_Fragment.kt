package com.lanvoto.tarifaplana

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosIncluidosAdapter
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosNoIncluidosAdapter
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosProximosAnadirAdapter
import com.lanvoto.tarifaplana.adapterEdicion.listener.OnAddSeguroATarifaPlanaListener
import com.lanvoto.tarifaplana.adapterEdicion.listener.OnSeguroTarifaPlanaListener
import com.lanvoto.tarifaplana.listener.SimulacionCallBack
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaSimulacionVO
import com.lanvoto.vo.TarifaPlanaVO
import com.lanvoto.widgets.GestorGraficasTFPlanaSeguros

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class TarifaPlana_Adhesion_Contratacion_Fragment : Fragment() {

    lateinit var tvInfoCalculoCuota: TextView

    lateinit var viewSeparatorGrafica: View
    lateinit var tvTituloProximaCuota: TextView
    lateinit var tvProximaCuota: TextView

    lateinit var tvTituloListaSeguros: TextView
    lateinit var rvListaSeguros: RecyclerView

    lateinit var tvTituloListaSegurosNotomador: TextView
    lateinit var rvListaSegurosNoTomador: RecyclerView

    lateinit var tvTituloListaSegurosProximos: TextView
    lateinit var rvListaSegurosProximos: RecyclerView
    lateinit var tvInfoNoIncluir: TextView

    lateinit var botonContinuar: TextView

    lateinit var clCuota: ConstraintLayout
    lateinit var tvCuota: TextView
    lateinit var tvCuotaDecimal: TextView
    lateinit var gfTarifaPlana: GestorGraficasTFPlanaSeguros

    lateinit var tarifaPlana: TarifaPlanaVO

    var accion: String = ""

    lateinit var listener: OnAdhesionContratacionTarifaPlanaListener

    lateinit var listaSegurosIncluidosAdapter: TarifaPlanaListaSegurosIncluidosAdapter
    lateinit var listaSegurosNoIncluidosAdapter: TarifaPlanaListaSegurosNoIncluidosAdapter
    lateinit var listaSegurosProximosAnadirAdapter: TarifaPlanaListaSegurosProximosAnadirAdapter

    lateinit var textoBonificacion: TextView

    lateinit var clBonificacion: ConstraintLayout

    var parametrosDeepLink = "N"

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Marks the next simularTarifaPlana call as a first load. That call reuses any existing
        // simulation instead of sending a new request.
        firstLlamada = true

        // The hosting context must implement OnAdhesionContratacionTarifaPlanaListener. Otherwise
        // attaching fails with a ClassCastException carrying this message.
        listener = try {
            activity as OnAdhesionContratacionTarifaPlanaListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleTarifaPlanaListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val vista = inflater.inflate(R.layout.fragment_tarifaplana_adhesion_contratacion, container, false)

        clCuota = vista.findViewById(R.id.cl_cuota)

        tvCuota = vista.findViewById(R.id.tv_cuota)
        tvCuotaDecimal = vista.findViewById(R.id.tv_cuota_decimal)
        gfTarifaPlana = vista.findViewById(R.id.layEscala)
        tvInfoCalculoCuota = vista.findViewById(R.id.tv_info_calculo_cuota)

        viewSeparatorGrafica = vista.findViewById(R.id.view_separator_grafica)
        tvTituloProximaCuota = vista.findViewById(R.id.tv_titulo_proxima_cuota)
        tvProximaCuota = vista.findViewById(R.id.tv_texto_proxima_cuota)

        tvTituloListaSeguros = vista.findViewById(R.id.tv_titulo_lista_seguros)
        rvListaSeguros = vista.findViewById(R.id.rv_lista_seguros)

        tvTituloListaSegurosNotomador = vista.findViewById(R.id.tv_titulo_lista_seguros_notomador)
        rvListaSegurosNoTomador = vista.findViewById(R.id.rv_lista_seguros_notomador)

        tvTituloListaSegurosProximos = vista.findViewById(R.id.tv_titulo_lista_seguros_proximos)
        rvListaSegurosProximos = vista.findViewById(R.id.rv_lista_seguros_proximos)
        tvInfoNoIncluir = vista.findViewById(R.id.tv_info_no_incluir)

        botonContinuar = vista.findViewById(R.id.boton_continuar)

        clBonificacion = vista.findViewById(R.id.cl_bonificacion)
        textoBonificacion = vista.findViewById(R.id.tv_texto_bonificacion)

        return vista
    }

    //Se marca que el fragment ya no se está cargando por primera vez
    override fun onPause() {
        super.onPause()
        firstLlamada = false
    }

    override fun onResume() {
        super.onResume()

        accion = listener.getAccion()

        // Any action other than contracting is logged as the edit screen.
        if (accion == "CONTRATACION_TARIFA_PLANA") {
            CoreUtils.registrarEvento("ScrContratarTarifaPlanaSimulacion");
        } else {
            CoreUtils.registrarEvento("ScrEditarTarifaPlanaSimulacion");
        }

        // The adapters are created on every resume, so later code never reaches an uninitialized
        // adapter. mostrarSeguros then replaces the included and not-included adapters with ones
        // backed by the listener's lists.
        inicializaAdaptersVacios()

        if (accion == "ADHESION_TARIFA_PLANA" || accion == "ANADIR_SEGURO_TARIFA_PLANA") {
            val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
            val posicionSeguros = segurosIntegration.posicionSeguros

            // Requires listaTarifaPlana to hold at least one element. Only the first plan is used,
            // and an empty list throws here.
            tarifaPlana = posicionSeguros.listaTarifaPlana[0] as TarifaPlanaVO

            clCuota.visibility = View.VISIBLE

            tvCuota.text = tarifaPlana.intValuePrimaMensualActual
            tvCuotaDecimal.text = tarifaPlana.decimalValuePrimaMensualActual
            // Visibility depends on fechaProximaCuotaFormateada, while the text shown comes from
            // fechaDetalleTarifaPlana.
            if (tarifaPlana.fechaProximaCuotaFormateada != null) {
                viewSeparatorGrafica.setVisibility(View.VISIBLE)
                tvTituloProximaCuota.setVisibility(View.VISIBLE)
                tvProximaCuota.setVisibility(View.VISIBLE)
                tvProximaCuota.text = tarifaPlana.fechaDetalleTarifaPlana
            } else {
                viewSeparatorGrafica.setVisibility(View.GONE)
                tvTituloProximaCuota.setVisibility(View.GONE)
                tvProximaCuota.setVisibility(View.GONE)
            }
        } else {
            // Only adhering and adding start from an existing plan's fee. Any other action hides
            // the fee until a simulation arrives.
            clCuota.visibility = View.GONE
        }

        gfTarifaPlana.clearGrafica()

        tvInfoCalculoCuota.visibility = View.VISIBLE
        when (accion) {
            "CONTRATACION_TARIFA_PLANA" -> {
                mostrarSegurosParaContratacion()
                gfTarifaPlana.clearGrafica()

                val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosIntegration.posicionSeguros
                val listaSeguros = posicionSeguros.listaSegurosContratacionTarifaPlana

                gfTarifaPlana.drawTPGraphics(listaSeguros)
            }

            "ADHESION_TARIFA_PLANA" -> mostrarSegurosAnadiblesEnVentana()

            "ANADIR_SEGURO_TARIFA_PLANA" -> {
                // A null deep-link value throws here, so the listener must return one for this
                // action.
                parametrosDeepLink = listener.getParametrosDeepLink()!!
                val nucSeguroAnadir = listener.getNucSeguroAnadir()
                mostrarSegurosAnadiblesEnVentanaYSeguroAnadido(obtenerSeguroPorNuc(nucSeguroAnadir))
            }

        }

        // Detalles de lo que está calculo de la cuota
        tvInfoCalculoCuota.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when (accion) {
                    "ADHESION_TARIFA_PLANA", "ANADIR_SEGURO_TARIFA_PLANA" -> {
                        val simulacion = listener.getSimulacion()
                        // idSimulacion is null until a simulation exists. The plan's nuc
                        // identifies the existing flat rate.
                        listener.obtenerDocumentacionCalculoCuota(simulacion?.idSimulacion, tarifaPlana.nuc)
                    }
                    "CONTRATACION_TARIFA_PLANA" -> {
                        val tpCalculada = listener.getSimulacion()
                        // Contracting has no existing plan, so no nuc is passed.
                        listener.obtenerDocumentacionCalculoCuota(tpCalculada?.idSimulacion, null)
                    }
                }
            }
        })

        // Texto informativo de los seguros futuros
        tvInfoNoIncluir.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val uri = Uri.parse(getString(R.string.tarifa_plana_info_incluir_futuro_url))
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // Without an attached context the link is not opened.
                context?.startActivity(intent)
            }
        })

        // Botón continuar
        botonContinuar.isEnabled = checkSegurosToContinue()
        botonContinuar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (checkSegurosToContinue()) {
                    when (accion) {
                        "ADHESION_TARIFA_PLANA", "ANADIR_SEGURO_TARIFA_PLANA" -> {

                            // Adhering and adding simulate against the plan's associated IBAN.
                            // Contracting first asks the user to choose an account.
                            val iban = tarifaPlana.getIbanCuentaAsociada()
                            listener.simularTarifaPlana(iban)
                        }

                        "CONTRATACION_TARIFA_PLANA" -> listener.seleccionarCuentaContratacion()

                    }
                }
            }
        })
    }

    fun limpiarParametrosDeepLink(){
        // Clears only the listener's value; parametrosDeepLink here keeps its value until the next
        // read.
        listener.setParametrosDeepLink("")
    }

    /**
    Inicialización de los adaptadores de todos los listados de seguros de la ventana con una lista vacía
     */
    private fun inicializaAdaptersVacios() {
        listaSegurosIncluidosAdapter = TarifaPlanaListaSegurosIncluidosAdapter(
                context!!,
                object : OnSeguroTarifaPlanaListener {
                    // A plain SeguroVO is moved locally to the not-included list. Any other entry
                    // is handed to the listener by its nuc and stays in this list.
                    override fun onSeguroClickListener(position: Int, seguro: SeguroYTarifaPlanaVO) {
                        if (seguro is SeguroVO) {
                            eliminarSeguroTarifaPlana(position, seguro)
                        } else {
                            val nucSeguroEliminar = seguro.nuc
                            listener.pulsadoEliminar(nucSeguroEliminar)
                        }

                    }
                },
                ArrayList<SeguroYTarifaPlanaVO>())

        listaSegurosNoIncluidosAdapter = TarifaPlanaListaSegurosNoIncluidosAdapter(
                context!!,
                object : OnAddSeguroATarifaPlanaListener {
                    override fun onSeguroClickListener(position: Int, seguro: SeguroYTarifaPlanaVO) {
                        anadirSeguroTarifaPlana(position, seguro)
                    }
                },
                ArrayList<SeguroYTarifaPlanaVO>())

        listaSegurosProximosAnadirAdapter = TarifaPlanaListaSegurosProximosAnadirAdapter(
                context!!,
                ArrayList<SeguroYTarifaPlanaVO>()
        )
    }

    private fun mostrarSegurosParaContratacion() {
        botonContinuar.visibility = View.VISIBLE
        mostrarSeguros()

        val listaProximos = listener.getListaProximos()

        // A null list from getListaProximos throws here.
        if (listaProximos!!.size > 0) {
            tvInfoNoIncluir.visibility = View.VISIBLE
        }
    }

    /**
    Las dos funciones mostrarSegurosAnadiblesEnVentana y mostrarSegurosAnadiblesEnVentanaYSeguroAnadido tienen los mismos cambios
    */

    private fun mostrarSegurosAnadiblesEnVentana() {
        botonContinuar.visibility = View.VISIBLE
        mostrarSeguros()
    }

    private fun mostrarSegurosAnadiblesEnVentanaYSeguroAnadido(seguroAnadido: SeguroYTarifaPlanaVO?) {
        botonContinuar.visibility = View.VISIBLE
        mostrarSeguros()
    }

    private fun mostrarSegurosAnadiblesProximamente() {
        botonContinuar.visibility = View.GONE
        tvInfoNoIncluir.visibility = View.VISIBLE
        mostrarSeguros()
    }

    private fun mostrarSeguros() {
        // Título
        val tituloListaSegurosIncluidos = getString(R.string.tarifa_plana_titulo_seguros_incluidos)
        inicializaSeccionDeSeguros(rvListaSeguros, tvTituloListaSeguros, tituloListaSegurosIncluidos)
        // The empty title hides this section here. showHideListaSegurosNoIncluidos shows it again
        // if the listener has items.
        inicializaSeccionDeSeguros(rvListaSegurosNoTomador, tvTituloListaSegurosNotomador, "")

        // Lista de Seguros incluidos
        listaSegurosIncluidosAdapter = getIncluidosAdapter()
        rvListaSeguros.adapter = listaSegurosIncluidosAdapter

        // Lista de Seguros no incluidos
        listaSegurosNoIncluidosAdapter = getNoIncluidosAdapter()
        rvListaSegurosNoTomador.adapter = listaSegurosNoIncluidosAdapter

        // Mostrar/ocultar las listas de seguros de la póliza
        showHideListaSegurosIncluidos()
        showHideListaSegurosNoIncluidos()

        // Simularmos la Tarifa Plana actual para que no se quede en blanco
        simularTarifaPlana()

        // Mostrar/ocultar Proximos seguros disponibles
        val listaProximos = listener.getListaProximos()

        // getListaProximos must not return null; a null list throws here.
        if (listaProximos!!.size > 0) {
            // Título Próximos seguros
            val tituloListaProximosSeguros = getString(R.string.tarifa_plana_titulo_seguros_proximamente_incluidos)
            inicializaSeccionDeSeguros(rvListaSegurosProximos, tvTituloListaSegurosProximos, tituloListaProximosSeguros)

            rvListaSegurosProximos.adapter = getProximosAdapter()
            tvInfoNoIncluir.visibility = View.VISIBLE
        } else {
            tvTituloListaSegurosProximos.visibility = View.GONE
            rvListaSegurosProximos.visibility = View.GONE
            tvInfoNoIncluir.visibility = View.GONE
        }
    }

    private fun obtenerSeguroPorNuc(nuc: String): SeguroYTarifaPlanaVO {
        // Returned unchanged when no nuc matches. Matching ignores case, and the first match wins.
        var seguroPorNuc = SeguroYTarifaPlanaVO(Hashtable<String, Any>(), 1)

        val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
        val posicionSeguros = segurosIntegration.posicionSeguros

        val listaSeguros = posicionSeguros.listaPosiblesSegurosAIncluir

        for (i in 0 until listaSeguros.size) {
            if ((listaSeguros[i] as SeguroYTarifaPlanaVO).nuc.equals(nuc, true)) {
                seguroPorNuc = listaSeguros[i]
                break
            }
        }

        return seguroPorNuc
    }

    private fun inicializaSeccionDeSeguros(lista: RecyclerView, cabecera: TextView, titulo: String) {
        lista.setHasFixedSize(true)
        lista.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is disabled so the list scrolls with its parent.
        lista.isNestedScrollingEnabled = false

        // A blank title hides both the list and its header.
        if(!titulo.isBlank()){
            lista.visibility = View.VISIBLE
            cabecera.visibility = View.VISIBLE
            cabecera.text = titulo
        } else {
            lista.visibility = View.GONE
            cabecera.visibility = View.GONE
        }
    }

    private fun showHideListaSegurosIncluidos() {
        val listaIncluidos = listener.getListaIncluidos()

        // A null list from the listener throws. A non-empty list refreshes the adapter currently
        // attached to rvListaSeguros.
        if (listaIncluidos!!.size > 0) {
            tvTituloListaSeguros.visibility = View.VISIBLE
            tvTituloListaSeguros.setText(R.string.tarifa_plana_titulo_seguros_incluidos)
            rvListaSeguros.visibility = View.VISIBLE
            listaSegurosIncluidosAdapter.notifyDataSetChanged()
        } else {
            tvTituloListaSeguros.visibility = View.GONE
            rvListaSeguros.visibility = View.GONE
        }
    }

    private fun showHideListaSegurosNoIncluidos() {
        val listaNoIncluidos = listener.getListaNoIncluidos()

        // A null list from the listener throws. A non-empty list refreshes the adapter currently
        // attached to rvListaSegurosNoTomador.
        if (listaNoIncluidos!!.size > 0) {
            tvTituloListaSegurosNotomador.visibility = View.VISIBLE
            tvTituloListaSegurosNotomador.setText(R.string.tarifa_plana_titulo_seguros_posibles_incluidos)
            rvListaSegurosNoTomador.visibility = View.VISIBLE
            listaSegurosNoIncluidosAdapter.notifyDataSetChanged()
        } else {
            tvTituloListaSegurosNotomador.visibility = View.GONE
            rvListaSegurosNoTomador.visibility = View.GONE
        }
    }

    /**
    Cuando se simula la tarifa plana, el resultado se recibe en este callback: se muestran la cuota, la próxima cuota,
     la bonificación y la gráfica de los seguros
     */
    fun actualizarSimulacion(simulacion: TarifaPlanaSimulacionVO) {
        // Cuota y fecha
        clCuota.visibility = View.VISIBLE
        // The included-list title is shown as soon as any simulation result arrives.
        tvTituloListaSeguros.visibility = View.VISIBLE
        tvCuota.text = simulacion.getIntValuePrimaMensualActual()
        tvCuotaDecimal.text = simulacion.getDecimalValuePrimaMensualActual()


        // Visibility depends on fechaProximaCuota, while the text shown comes from
        // fechaDetalleTarifaPlana.
        if (simulacion.fechaProximaCuota != null) {
            viewSeparatorGrafica.setVisibility(View.VISIBLE)
            tvTituloProximaCuota.setVisibility(View.VISIBLE)
            tvProximaCuota.setVisibility(View.VISIBLE)
            tvProximaCuota.text = simulacion.getFechaDetalleTarifaPlana()
        } else {
            viewSeparatorGrafica.setVisibility(View.GONE)
            tvTituloProximaCuota.setVisibility(View.GONE)
            tvProximaCuota.setVisibility(View.GONE)
        }

        // An empty formatted percentage hides the whole bonus block.
        if (simulacion.getPorcentajeBonificacionFormateado() != "") {
            clBonificacion.visibility = View.VISIBLE
            textoBonificacion.text = simulacion.getPorcentajeBonificacionFormateado()
        } else {
            clBonificacion.visibility = View.GONE
        }

        // A deep-link value of "S" (any case) starts the simulation with the associated account's
        // IBAN once. The listener's value is then cleared to "". The local field is refreshed from
        // the listener only in the ANADIR_SEGURO_TARIFA_PLANA branch of onResume, the same branch
        // that sets tarifaPlana.
        if(parametrosDeepLink.equals("S",true)){
            val iban = tarifaPlana.getIbanCuentaAsociada()
            listener.simularTarifaPlana(iban)
            limpiarParametrosDeepLink()
            parametrosDeepLink = ""
        }

        // The chart is redrawn on the UI thread. If the fragment has no activity, the chart is
        // left as it was.
        activity?.runOnUiThread {
            val listaSeguros: ArrayList<SeguroYTarifaPlanaVO> = ArrayList<SeguroYTarifaPlanaVO>()

            // When adhering or adding, the chart combines the current plan's cloned insurances
            // with the simulated ones. When contracting, it shows only the simulated list.
            if (accion == "ADHESION_TARIFA_PLANA" || accion == "ANADIR_SEGURO_TARIFA_PLANA") {
                val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosIntegration.posicionSeguros
                val tarifaPlanaActual = posicionSeguros.listaTarifaPlana[0] as TarifaPlanaVO
                listaSeguros.addAll(tarifaPlanaActual.listaSegurosClonada)
            }
            listaSeguros.addAll(simulacion.listadoSeguros)

            gfTarifaPlana.clearGrafica()
            gfTarifaPlana.drawTPGraphics(listaSeguros)
        }
    }

    /**
    Callback que recibe la simulación; es el que se utiliza en pulsadoCrearTarifaPlana() y pulsadoAnadir()
     */
    public fun getCallbackSimulacion(): SimulacionCallBack {
        // A new callback is made on each request, and it forwards the result to
        // actualizarSimulacion.
        return object : SimulacionCallBack {
            override fun actualizaSimulacion(simulacion: TarifaPlanaSimulacionVO) {
                actualizarSimulacion(simulacion)
            }
        }
    }

    /**
    Inicialización del adaptador de la lista de seguros incluidos
    Listener del botón de quitar seguro de la lista
     */
    public fun getIncluidosAdapter(): TarifaPlanaListaSegurosIncluidosAdapter {

        val listaIncluidos = listener.getListaIncluidos()

        return TarifaPlanaListaSegurosIncluidosAdapter(
                context!!,
                object : OnSeguroTarifaPlanaListener {
                    // Same split as in inicializaAdaptersVacios: SeguroVO entries are moved
                    // locally and the rest go to listener.pulsadoEliminar.
                    override fun onSeguroClickListener(position: Int, seguro: SeguroYTarifaPlanaVO) {
                        if (seguro is SeguroVO) {
                            eliminarSeguroTarifaPlana(position, seguro)
                        } else {
                            val nucSeguroEliminar = seguro.nuc
                            listener.pulsadoEliminar(nucSeguroEliminar)
                        }
                    }
                },
                listaIncluidos)
    }

    /**
    Inicialización del adaptador de la lista de seguros NO incluidos
    Listener del botón de añadir seguro de la lista
     */
    public fun getNoIncluidosAdapter(): TarifaPlanaListaSegurosNoIncluidosAdapter {

        val listaNoIncluidos = listener.getListaNoIncluidos()

        return TarifaPlanaListaSegurosNoIncluidosAdapter(
                context!!,
                object : OnAddSeguroATarifaPlanaListener {
                    override fun onSeguroClickListener(position: Int, seguro: SeguroYTarifaPlanaVO) {
                        anadirSeguroTarifaPlana(position, seguro)
                    }
                },
                listaNoIncluidos)
    }

    public fun getProximosAdapter(): TarifaPlanaListaSegurosProximosAnadirAdapter {

        val listaProximos = listener.getListaProximos()

        return TarifaPlanaListaSegurosProximosAnadirAdapter(
                context!!,
                listaProximos)
    }

    /**
    Cuando el usuario quita un seguro de la lista de seguros incluidos se pasa a la lista de no incluidos
    y es necesario simular de nuevo la tarifa plana.
     */
    private fun eliminarSeguroTarifaPlana(position: Int, seguro: SeguroYTarifaPlanaVO) {
        //Añadimos el seguro a la listaSegurosNoIncluidosAdapter
        listaSegurosNoIncluidosAdapter.addItem(seguro)

        // Eliminamos el seguro a la lista de seguros incluidos de los adapters
        listaSegurosIncluidosAdapter.deleteItem(position)

        // Mostrar/ocultar las nuevas listas de seguros resultantes
        showHideListaSegurosIncluidos()
        showHideListaSegurosNoIncluidos()

        // Comprobar si hemos podemos pasar al siguiente paso o pedir más seguros
        botonContinuar.isEnabled = checkSegurosToContinue()

        // Reiniciamos la simulación y se vuelve a simular la tarifa plana
        listener.initSimulacion()
        simularTarifaPlana()

    }

    /**
    Cuando el usuario añade un seguro a la lista de seguros incluidos es necesario simular de nuevo la tarifa plana (actualiza el precio de la
    cuota y la representación gráfica).
     */
    private fun anadirSeguroTarifaPlana(position: Int, seguro: SeguroYTarifaPlanaVO) {
        // Eliminamos el seguro a la lista de seguros no incluidos
        listaSegurosNoIncluidosAdapter.deleteItem(position)

        // Añadimos el seguro a la lista de seguros incluidos de los adapters
        listaSegurosIncluidosAdapter.addItem(seguro)

        // Mostrar/ocultar las nuevas listas de seguros resultantes
        showHideListaSegurosIncluidos()
        showHideListaSegurosNoIncluidos()

        // Comprobar si hemos podemos pasar al siguiente paso o pedir más seguros
        botonContinuar.isEnabled = checkSegurosToContinue()

        // Reiniciamos la simulación y se vuelve a simular la tarifa plana
        listener.initSimulacion()
        simularTarifaPlana()

    }

    /**
    Se simula la tarifa plana con los nucs de los seguros incluidos en la vista; si ya existe una simulación,
    se muestra esa
     */
    fun simularTarifaPlana() {
        // firstLlamada is shared by every instance through the companion object. While it is true,
        // this only shows a simulation the listener already holds; with none yet, the included
        // insurances are simulated as on any later call. Showing a held simulation clears it.
        if (!firstLlamada || listener.getSimulacion() == null) {
            val listadoSegurosNuc = Vector<Any>()

            // Obtenemos de la lista de seguros incluidos solo los nucs de aquellos seguros que no sean Tarifas Planas
            val listaIncluidos = listaSegurosIncluidosAdapter.getListItem()
            val listaSegurosBase = ArrayList<SeguroVO>()

            // Entries that are not SeguroVO are skipped, so only SeguroVO nucs are sent. For
            // example, included items [SeguroVO A, other entry B, SeguroVO C] send [A.nuc, C.nuc].
            for (seguro in listaIncluidos) {
                if (seguro is SeguroVO) {
                    listaSegurosBase.add(seguro)
                }
            }
            for (seguro in listaSegurosBase) listadoSegurosNuc.add(seguro.nuc)

            // Si hay seguros incluidos, se simula la Tarifa Plana
            if (listadoSegurosNuc.size == 0) {
                checkToInitialValueTarifaPlana()
            } else {
                // Only one request is made per simulation. An existing result is drawn directly,
                // and a new one arrives through getCallbackSimulacion.
                if (listener.getSimulacion() == null) {
                    when (accion) {
                        "ADHESION_TARIFA_PLANA", "ANADIR_SEGURO_TARIFA_PLANA" -> listener.pulsadoAnadir(listadoSegurosNuc, getCallbackSimulacion())
                        "CONTRATACION_TARIFA_PLANA" -> listener.pulsadoCrearTarifaPlana(listadoSegurosNuc, getCallbackSimulacion())

                    }
                } else {
                    // getSimulacion() was just checked as non-null, so the !! does not throw here.
                    actualizarSimulacion(listener.getSimulacion()!!)
                }

            }

        } else {
            // The flag is cleared once the held simulation is shown.
            if (listener.getSimulacion() != null) {
                actualizarSimulacion(listener.getSimulacion()!!)
            }
            firstLlamada = false
        }
    }

    /**
    Cuando no hay seguros en la lista de incluidos, se muestra la cuota actual de la tarifa plana (adhesión o añadir)
    o se oculta la cuota (contratación)
     */
    private fun checkToInitialValueTarifaPlana() {
        // This always holds when called from simularTarifaPlana, because both checks look at the
        // same SeguroVO entries.
        if (!checkSegurosToContinue()) {
            when (accion) {
                "ADHESION_TARIFA_PLANA", "ANADIR_SEGURO_TARIFA_PLANA" -> {
                    clCuota.visibility = View.VISIBLE
                    tvCuota.text = tarifaPlana.intValuePrimaMensualActual
                    tvCuotaDecimal.text = tarifaPlana.decimalValuePrimaMensualActual
                    if (tarifaPlana.fechaProximaCuotaFormateada != null) {
                        viewSeparatorGrafica.setVisibility(View.VISIBLE)
                        tvTituloProximaCuota.setVisibility(View.VISIBLE)
                        tvProximaCuota.setVisibility(View.VISIBLE)
                        tvProximaCuota.text = tarifaPlana.fechaDetalleTarifaPlana
                    } else {
                        viewSeparatorGrafica.setVisibility(View.GONE)
                        tvTituloProximaCuota.setVisibility(View.GONE)
                        tvProximaCuota.setVisibility(View.GONE)
                    }

                    gfTarifaPlana.clearGrafica()
                    // Draws the plan's own listaSeguros. With a simulation, actualizarSimulacion
                    // draws listaSegurosClonada plus the simulated list instead.
                    gfTarifaPlana.drawTPGraphics(tarifaPlana.listaSeguros)
                }
                "CONTRATACION_TARIFA_PLANA" -> {
                    clCuota.visibility = View.GONE
                    tvTituloListaSeguros.visibility = View.GONE
                }
            }
        }
    }

    /**
    Se comprueba si la lista de seguros se encuentra vacía, si contiene algún seguro el botón se habilitará
     */
    private fun checkSegurosToContinue(): Boolean {
        // Only SeguroVO entries count as insurances that can be continued with. A list holding
        // only other SeguroYTarifaPlanaVO entries keeps the button disabled. The result is false
        // before the adapter is first created.
        var habilitarContinuar = false

        if (::listaSegurosIncluidosAdapter.isInitialized) {
            val listaIncluidos = listaSegurosIncluidosAdapter.getListItem()
            for (obj in listaIncluidos) {
                if (obj is SeguroVO) {
                    habilitarContinuar = true
                    break
                }
            }
        }

        return habilitarContinuar
    }

    /**
    Interfaz pública dónde se definen los métodos necesarios para implementar el callback del fragmento
     */
    interface OnAdhesionContratacionTarifaPlanaListener {
        fun getAccion(): String
        fun getListaIncluidos(): ArrayList<SeguroYTarifaPlanaVO>?
        fun getListaNoIncluidos(): ArrayList<SeguroYTarifaPlanaVO>?
        fun getListaProximos(): ArrayList<SeguroYTarifaPlanaVO>?
        fun getParametrosDeepLink(): String?
        fun setParametrosDeepLink(parametroMostarSimulacion: String)

        fun getNucSeguroAnadir(): String
        fun pulsadoCrearTarifaPlana(listaNucSeguros: Vector<Any>, callback: SimulacionCallBack)
        fun pulsadoAnadir(listaNucSeguros: Vector<Any>, callback: SimulacionCallBack)
        fun pulsadoEliminar(nucSeguro: String)
        fun getSimulacion(): TarifaPlanaSimulacionVO?
        fun initSimulacion()
        fun simularTarifaPlana(iban:String)
        fun seleccionarCuentaContratacion()
        fun obtenerDocumentacionCalculoCuota(idSimulacion:String?, nucTarifaPlana:String?)


    }

    /*
    Indica si el fragment se está cargando por primera vez
     */
    companion object {
        /**
         * Shared by all instances of this fragment. onAttach sets it to true and onPause sets it
         * to false. simularTarifaPlana reads it to decide whether a new simulation may be
         * requested.
         */
        var firstLlamada: Boolean = true
    }
}
