/*
 * Shows the confirmation summary of a flat-rate insurance operation and passes the user's
 * confirmation back to the host activity. The host, cast to OnResumenAdhesionTarifaPlanaListener
 * in onAttach, supplies the action string, the simulation and the contracting documents.
 * onCreateView only binds views; onResume reads that data, fills the fee panels, builds both lists
 * and wires the listeners. The action decides whether tarifaPlana is a new empty object
 * (contracting) or the first flat rate of the insurance position. The continue button calls back
 * with the simulation id and that flat rate's nuc.
 */
package com.lanvoto.detalletarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaDocumentosAdapter
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaDocumentosViewHolder
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosAdhesionAdapter
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosAdhesionViewHolder
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaListaDocumentosContratacionVO
import com.lanvoto.vo.TarifaPlanaSimulacionVO
import com.lanvoto.vo.TarifaPlanaVO
import com.airbnb.lottie.LottieAnimationView

import java.util.ArrayList
import java.util.Hashtable

class TarifaPlana_Resumen_adhesion_Fragment : Fragment() {

    /**
     * Set in onAttach; every call through it assumes the fragment is attached.
     */
    lateinit var listener: OnResumenAdhesionTarifaPlanaListener

    /**
     * Reassigned on each onResume with !!, so a null simulation from the host throws there.
     */
    lateinit var simulacion: TarifaPlanaSimulacionVO
    /**
     * Nullable here, but onResume dereferences its document list with !!, so a null value or a
     * null list throws.
     */
    var documentosContratacion: TarifaPlanaListaDocumentosContratacionVO? = null
    /**
     * Assigned in onResume before generarListadoSeguros and the click listeners read it.
     */
    lateinit var tarifaPlana: TarifaPlanaVO
    
    /**
     * clInfo holds the current-versus-new fee comparison shown outside contracting;
     * clInfoContratacion shows only the simulated fee when contracting.
     */
    lateinit var clInfo: ConstraintLayout
    lateinit var clInfoContratacion: ConstraintLayout

    lateinit var tvCuota: TextView
    lateinit var tvCuotaDecimal: TextView
    lateinit var tvCuotaProxima: TextView
    lateinit var tvCuotaDecimalProxima: TextView
    
    lateinit var tvTituloAPartir: TextView
    lateinit var tvCuotaCalculada: TextView
    lateinit var tvCuotaDecimalCalculada: TextView
    
    lateinit var tvNumeroSegurosProximos: TextView
    lateinit var tvNumeroSegurosAPartir: TextView
    
    lateinit var rvDocumentos: RecyclerView
    lateinit var rvListadoSeguros: RecyclerView
    
    lateinit var swInformacionLegal: Switch
    lateinit var tvAclaracionLegal: TextView

    lateinit var botonContinuar: TextView
    
    /**
     * The animation view and the "from" fee panel are animated only on the non-contracting path.
     */
    lateinit var lottie_cuotas: LottieAnimationView
    lateinit var cl_proxima_cuota: ConstraintLayout
    lateinit var cl_a_partir_cuota: ConstraintLayout
    
    lateinit var tv_info_calculo: TextView
    lateinit var tv_info_calculo_cuota: TextView

    /**
     * Puts the simulation's insurances first, then, only for ADHESION_TARIFA_PLANA, those already
     * in the flat rate. For example, 2 simulated and 3 existing give 5 entries in adhesion and 2
     * otherwise. Each call returns a new list.
     */
    fun generarListadoSeguros(): ArrayList<SeguroYTarifaPlanaVO>{
        val segurosYTarifa = ArrayList<SeguroYTarifaPlanaVO>()
        segurosYTarifa.addAll(simulacion.listadoSeguros)
        // Reads tarifaPlana, so it may only run after onResume has assigned it.
        if (listener.getAccion() == "ADHESION_TARIFA_PLANA"){
            segurosYTarifa.addAll(tarifaPlana.listaSeguros);
        }

        return segurosYTarifa;
    }

    /**
     * The hosting activity must implement this, or attaching fails.
     */
    interface OnResumenAdhesionTarifaPlanaListener {
        fun getAccion(): String
        fun getDocumentosContratacion(): TarifaPlanaListaDocumentosContratacionVO?
        fun getSimulacion(): TarifaPlanaSimulacionVO?
        fun modificarTarifaPlana(idSimulacion: String, nucTarifaPlana: String)
        /**
         * Takes nullable arguments, unlike modificarTarifaPlana, so the info links pass
         * idSimulacion and nuc without !!.
         */
        fun obtenerDocumentacionCalculoCuota(idSimulacion: String?, nucTarifaPlana: String?)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host of another type is rethrown as ClassCastException with a message naming the
            // context.
            listener = context as OnResumenAdhesionTarifaPlanaListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString()+ " tiene que implementar OnResumenAdhesionTarifaPlanaListener")
        }

    }

    /**
     * Views are only bound here; all data comes from the listener in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tarifaplana_resumen_adhesion, container, false)
        
        clInfo = view.findViewById(R.id.cl_info)
        clInfoContratacion = view.findViewById(R.id.cl_info_contratacion)
        
        tvCuota = view.findViewById(R.id.tv_cuota)

        tvCuotaDecimal = view.findViewById(R.id.tv_cuota_decimal)

        tvCuotaProxima = view.findViewById(R.id.tv_cuota_proxima)
        tvCuotaDecimalProxima = view.findViewById(R.id.tv_cuota_decimal_proxima)
        tvTituloAPartir = view.findViewById(R.id.tv_titulo_a_partir)

        tvCuotaCalculada = view.findViewById(R.id.tv_cuota_a_partir)
        tvCuotaDecimalCalculada = view.findViewById(R.id.tv_cuota_decimal_a_partir)
        
        tvNumeroSegurosProximos = view.findViewById(R.id.tv_numero_seguros_proximos)
        tvNumeroSegurosAPartir = view.findViewById(R.id.tv_numero_seguros_a_partir)
        
        rvDocumentos = view.findViewById(R.id.rvDocumentos)
        rvListadoSeguros = view.findViewById(R.id.rv_listado_seguros)

        swInformacionLegal = view.findViewById(R.id.sw_informacion_legal)
        tvAclaracionLegal = view.findViewById(R.id.tv_aclaracion_informacion_legal)
        botonContinuar = view.findViewById(R.id.boton_continuar)
        lottie_cuotas = view.findViewById(R.id.lottie_cuotas)
        
        cl_proxima_cuota = view.findViewById(R.id.cl_proxima_cuota)
        cl_a_partir_cuota = view.findViewById(R.id.cl_a_partir_cuota)

        tv_info_calculo = view.findViewById(R.id.tv_info_calculo)
        tv_info_calculo_cuota = view.findViewById(R.id.tv_info_calculo_cuota)
        
        return view
    }

    /**
     * Repopulates the whole screen on every resume and replaces all listeners, so it reflects
     * whatever the host returns at that moment.
     */
    override fun onResume() {
        super.onResume()
        
        // Any action other than contracting logs the edit screen event.
        if (listener.getAccion() == "CONTRATACION_TARIFA_PLANA"){
            CoreUtils.registrarEvento("ScrContratarTarifaPlanaConfirmacion")
        } else {
            CoreUtils.registrarEvento("ScrEditarTarifaPlanaConfirmacion")
        }

        simulacion = listener.getSimulacion()!!
        documentosContratacion = listener.getDocumentosContratacion()

        if (listener.getAccion() == "CONTRATACION_TARIFA_PLANA"){
            // Contracting has no existing flat rate, so an object built from an empty Hashtable is
            // used and later reads of tarifaPlana still have an instance.
            tarifaPlana = TarifaPlanaVO(Hashtable<String, Any>())
            // INVISIBLE keeps the comparison panel's space in the layout, while the other path
            // uses GONE.
            clInfo.visibility = View.INVISIBLE
            clInfoContratacion.visibility = View.VISIBLE

            tvCuota.text = simulacion.getIntValuePrimaMensualActual()
            tvCuotaDecimal.text = simulacion.getDecimalValuePrimaMensualActual()
            
        } else {
            // The position comes from the integrator; indexing [0] throws if it lists no flat
            // rate.
            val integrador = SegurosIntegrator.getSegurosIntegration()
            val listadoPoliza = integrador.getPosicionSeguros();
            // Se toma la primera tarifa plana de la posición
            tarifaPlana = listadoPoliza.listaTarifaPlana[0] as TarifaPlanaVO

            clInfo.visibility = View.VISIBLE
            clInfoContratacion.visibility = View.GONE

            cl_proxima_cuota.visibility = View.VISIBLE
            
            // The Lottie animation plays at double speed, and the "from" panel's fade-in is offset
            // by 500 ms.
            lottie_cuotas.speed = 2f

            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            animation.startOffset = 500
            lottie_cuotas.playAnimation()

            cl_a_partir_cuota.animation = animation

            tvCuotaProxima.text = tarifaPlana.intValuePrimaMensualActual
            tvCuotaDecimalProxima.text = tarifaPlana.decimalValuePrimaMensualActual
            
            // The title names the month returned by getMesUltimoSeguro.
            tvTituloAPartir.text = getString(R.string.tarifa_plana_titulo_a_partir_cuota_resumen_adhesion, simulacion.getMesUltimoSeguro())
            tvCuotaCalculada.text = simulacion.getIntValuePrimaMensualActual()
            tvCuotaDecimalCalculada.text = simulacion.getDecimalValuePrimaMensualActual()
            
            tvNumeroSegurosProximos.text = getString(R.string.tarifa_plana_numero_seguros_resumen_adhesion, tarifaPlana.totalSegurosMesSiguiente.toString())
            // The "from" count adds the simulated insurances to the flat rate's next-month total,
            // for example 2 + 3 shows 5.
            tvNumeroSegurosAPartir.text = getString(R.string.tarifa_plana_numero_seguros_resumen_adhesion, (simulacion.getTotalSegurosMesSiguiente() + tarifaPlana.totalSegurosMesSiguiente).toString())
        }

        // Nested scrolling is off, so drags on the list are not dispatched as nested scrolls to a
        // parent.
        rvListadoSeguros.setHasFixedSize(true)
        rvListadoSeguros.layoutManager = LinearLayoutManager(activity)
        rvListadoSeguros.isNestedScrollingEnabled = false
        val adapterSeguros: RecyclerView.Adapter<TarifaPlanaListaSegurosAdhesionViewHolder>
        val listadoSeguros = generarListadoSeguros()
        // context!! throws if the fragment is detached.
        adapterSeguros = TarifaPlanaListaSegurosAdhesionAdapter(context!!, listadoSeguros)
        rvListadoSeguros.adapter = adapterSeguros
        adapterSeguros.notifyDataSetChanged()

        rvDocumentos.setHasFixedSize(true)
        rvDocumentos.layoutManager = LinearLayoutManager(activity)
        rvDocumentos.isNestedScrollingEnabled = false
        val adapter: RecyclerView.Adapter<TarifaPlanaDocumentosViewHolder>
        // Throws if either the documents object or its list is null.
        val listadoDocumentos = documentosContratacion?.listadoDocumentos!!
        // A second list with the same contents, passed to the documents adapter with the document
        // list.
        val segurosContratar = generarListadoSeguros()
        adapter = TarifaPlanaDocumentosAdapter(context!!, listadoDocumentos, segurosContratar)
        rvDocumentos.adapter = adapter
        adapter.notifyDataSetChanged()
        
        // Both the add and adhesion actions show the update label; every other action, contracting
        // included, shows the contract label.
        val textoBoton = if (listener.getAccion() == "ANADIR_SEGURO_TARIFA_PLANA") {
            getString(R.string.tarifa_plana_boton_actualizar)
        } else if (listener.getAccion() == "ADHESION_TARIFA_PLANA") {
            getString(R.string.tarifa_plana_boton_actualizar)
        } else {
            getString(R.string.tarifa_plana_boton_contratar)
        }
        
        botonContinuar.text = textoBoton
        // The button starts in the state of the legal-information switch. The switch listener below
        // keeps it in step.
        botonContinuar.isEnabled = swInformacionLegal.isChecked

        botonContinuar.setOnClickListener {
            // idSimulacion!! throws if the simulation has no id.
            listener.modificarTarifaPlana(simulacion.idSimulacion!!, tarifaPlana.getNuc())
        }

        // Checking the switch enables the button and hides the document list and legal note;
        // unchecking reverses all three.
        swInformacionLegal.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            botonContinuar.isEnabled = isChecked
            rvDocumentos.visibility = if(isChecked) View.GONE else View.VISIBLE
            tvAclaracionLegal.visibility = if(isChecked) View.GONE else View.VISIBLE
        }

        // Both info texts send the same request for the fee calculation document.
        tv_info_calculo.setOnClickListener {
            listener.obtenerDocumentacionCalculoCuota(simulacion.idSimulacion, tarifaPlana.nuc)
        }

        tv_info_calculo_cuota.setOnClickListener {
            listener.obtenerDocumentacionCalculoCuota(simulacion.idSimulacion, tarifaPlana.nuc)
        }

    }
}
