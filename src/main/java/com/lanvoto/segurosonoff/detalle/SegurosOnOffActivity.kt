/*
 * Shows the detail of one on/off insurance identified by the NUC passed in the intent: its state,
 * this month's marked days and amount on a calendar, and up to three beneficiaries. onCreate finds
 * the matching SeguroVO in the integration's position and wires the buttons. onStart paints the
 * state. onResume either fetches the DetalleSeguroOnOffVO through SegurosOnOffDetalleModelAction
 * or repaints the copy it already holds. Toggling the switch sends CambioEstadoOnOffModelAction,
 * whose listener either writes the new state into seguro or flips the switch back; model-action
 * callbacks reach the views through runOnUiThread.
 */
package com.lanvoto.segurosonoff.detalle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.actions.BeneficiariosOnOffActivityAction
import com.lanvoto.actions.HistoricoSegurosOnOffActivityAction
import com.lanvoto.actions.ProgramacionSegurosOnOffActivityAction
import com.lanvoto.dialogs.DialogBajaOnOff
import com.lanvoto.dialogs.DialogOnOffImpago
import com.lanvoto.dialogs.GestionarOnOffDialog
import com.lanvoto.home.modelaction.CambioEstadoOnOffModelAction
import com.lanvoto.segurosonoff.detalle.listener.BorrarSeguroListener
import com.lanvoto.segurosonoff.detalle.listener.GestionOnOffListener
import com.lanvoto.segurosonoff.detalle.modelaction.SegurosOnOffDetalleModelAction
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaAyudaEliminarSeguroModelAction
import com.lanvoto.utils.HelperTimeZone
import com.lanvoto.vo.DetalleSeguroOnOffVO
import com.lanvoto.vo.MesCalendarioOnOffVO
import com.lanvoto.vo.ResultadoCambioEstadoOnOffVO
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.TarifaPlanaVO
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.airbnb.lottie.LottieAnimationView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Hashtable

class SegurosOnOffActivity : BaseActivity(){

    /**
     * Keys for intent extras and saved state, and the accepted values of the PARAM_SALTAR_DEEPLINK
     * extra.
     */
    companion object {
        const val  PARAM_NUC_SEGURO = "NUC_SEGURO"
        const val  PARAM_DETALLE_SEGURO = "DETALLE_SEGURO"
        const val  PARAM_SEGURO_ON_OFF = "SEGURO_ON_OFF"
        const val  PARAM_SALTAR_DEEPLINK = "SALTO_DEEPLINK"
        const val  DEEPLINK_VALOR_SALTO_BENEFICIARIOS = "beneficiarios"
        const val  DEEPLINK_VALOR_SALTO_PROGRAMACION = "programacion"
        const val  DEEPLINK_VALOR_SALTO_CONSUMOS = "consumos"

        /**
         * Only onActivityResult compares against this code; a match with RESULT_OK makes the
         * detail reload.
         */
        const val  BENEFICIARIOS_REQUEST_CODE = 1
    }

    var nucSeguro : String? = null

    /**
     * Deep-link target read from the intent. It is consumed once by gestionarSaltoDeeplink and
     * then cleared, so later resumes don't jump again.
     */
    var saltoDeeplink : String? = null

    /**
     * A null value means the detail must be fetched. onResume tests it, and onActivityResult
     * resets it to force a reload.
     */
    var detalleSeguro : DetalleSeguroOnOffVO? = null

    /**
     * Entry from the integration's listaSegurosOnOff, or restored from saved state. Its datosOnOff
     * holds the state that pintarEstado reads and the change listener updates.
     */
    var seguro : SeguroVO? = null

    /**
     * Created in onCreate but attached only by pintarEstado and the error revert, so setting
     * isChecked from code while it is detached sends no request.
     */
    var checkListener : CompoundButton.OnCheckedChangeListener? = null

    /**
     * The lazy lookups resolve on first access, so none of these may be read before setContentView
     * in onCreate.
     */
    private val toolbar by lazy { findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar) }
    private val calendarioOnOff by lazy { findViewById<MaterialCalendarView>(R.id.calendarioOnOff) }
    private val checkEstado by lazy { findViewById<CompoundButton>(R.id.checkEstado) }
    private val botonActividad by lazy { findViewById<View>(R.id.botonActividad) }
    private val botonBeneficiarios by lazy { findViewById<View>(R.id.botonBeneficiarios) }
    private val botonProgramar by lazy { findViewById<View>(R.id.botonProgramar) }
    private val contenedorContinuar by lazy { findViewById<View>(R.id.contenedorContinuar) }
    private val itemBeneficiario1 by lazy { findViewById<View>(R.id.itemBeneficiario1) }
    private val itemBeneficiario2 by lazy { findViewById<View>(R.id.itemBeneficiario2) }
    private val itemBeneficiario3 by lazy { findViewById<View>(R.id.itemBeneficiario3) }
    private val nombreBenef1 by lazy { findViewById<TextView>(R.id.nombreBenef1) }
    private val nombreBenef2 by lazy { findViewById<TextView>(R.id.nombreBenef2) }
    private val nombreBenef3 by lazy { findViewById<TextView>(R.id.nombreBenef3) }
    private val inicial1 by lazy { findViewById<TextView>(R.id.inicial1) }
    private val inicial2 by lazy { findViewById<TextView>(R.id.inicial2) }
    private val inicial3 by lazy { findViewById<TextView>(R.id.inicial3) }
    private val textoBeneficiarios by lazy { findViewById<View>(R.id.textoBeneficiarios) }
    private val contenedorLista by lazy { findViewById<View>(R.id.contenedorLista) }
    private val tituloMes by lazy { findViewById<TextView>(R.id.tituloMes) }
    private val textoEstado by lazy { findViewById<TextView>(R.id.textoEstado) }
    private val contenedorEstado by lazy { findViewById<View>(R.id.contenedorEstado) }
    private val icon by lazy { findViewById<LottieAnimationView>(R.id.icon) }
    private val tv_cuota by lazy { findViewById<TextView>(R.id.tv_cuota) }
    private val tv_cuota_decimal by lazy { findViewById<TextView>(R.id.tv_cuota_decimal) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detallesegurosonoff)

        // Later calls apply !! to nucSeguro (switch listener, state-change success), so the screen
        // expects this extra to be present.
        nucSeguro = intent.extras?.getString(PARAM_NUC_SEGURO)

        saltoDeeplink = intent.extras?.getString(PARAM_SALTAR_DEEPLINK)

        setSupportActionBar(toolbar)

        configureCustomActionBar(getString(R.string.titulo_detalle_onoff))

        calendarioOnOff.setTopbarVisible(false)

        calendarioOnOff.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE)

        // Limits the calendar to the current month before any data arrives; cargarMesSeleccionado
        // later marks days inside that range.
        prepararRangosCalendario()

        buscarSeguro(nucSeguro)

        // Each user toggle sends one request with the new checked value. The switch already shows
        // that value, so the error callback has to undo it.
        checkListener = object  : CompoundButton.OnCheckedChangeListener  {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                CambioEstadoOnOffModelAction(nucSeguro!!,isChecked,getCambioEstadoListener()).execute()
            }

        }

        // Kept detached here; pintarEstado, run from onStart, attaches checkListener after setting
        // the initial checked state.
        checkEstado.setOnCheckedChangeListener(null)


        botonActividad.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // detalleSeguro!! fails if the button is tapped before the detail fetch has filled
                // it.
                HistoricoSegurosOnOffActivityAction(this@SegurosOnOffActivity,nucSeguro,detalleSeguro!!).execute()
            }
        })

        botonBeneficiarios.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val listadoBeneficiarios = detalleSeguro!!.beneficiarios
                BeneficiariosOnOffActivityAction(this@SegurosOnOffActivity,nucSeguro,listadoBeneficiarios).execute()
            }
        })


        botonProgramar.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                ProgramacionSegurosOnOffActivityAction(this@SegurosOnOffActivity, nucSeguro).execute()
            }
        })

        contenedorContinuar.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDialogoGestion()
            }
        })
    }

    /**
     * Linear search over the integration's on/off list that keeps the first item whose nuc equals
     * the given one. With no match, seguro stays as it was (null on a fresh start).
     */
    fun buscarSeguro(nuc : String?) {
        val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
        val posicionSeguros = segurosIntegration.posicionSeguros
        for (item in posicionSeguros.listaSegurosOnOff) {
            if(item.nuc.equals(nuc)) {
                seguro = item as SeguroVO
                break
            }
        }
    }

    /**
     * A new listener is built for each request, and its callbacks may arrive off the UI thread.
     */
    fun getCambioEstadoListener() : ResultWithTitleAndObjectModelActionListener {
        return object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) {
                runOnUiThread {
                    // Only when checkTimeoutResult returns true is the switch flipped back. The
                    // listener is detached around the flip so the revert doesn't trigger another
                    // state-change request.
                    if(CoreUtils.checkTimeoutResult(this@SegurosOnOffActivity, accion)) {
                        checkEstado.setOnCheckedChangeListener(null)
                        checkEstado.isChecked = !checkEstado.isChecked
                        checkEstado.setOnCheckedChangeListener(checkListener)
                        // A BUSINESS_ACTION error also opens the DialogOnOffImpago dialog, on top
                        // of the revert.
                        if(accion == ModelAction.Acciones.BUSINESS_ACTION) {
                            DialogOnOffImpago(this@SegurosOnOffActivity).show()
                        }
                    }
                }
            }

            override fun onSuccessProcessData(result: Any?) {
                // The four fields are copied before the UI hop. pintarEstado then reads the
                // checked state from seguro.datosOnOff, so the switch follows the server's estado.
                val resultado = result as ResultadoCambioEstadoOnOffVO
                seguro?.datosOnOff?.estado = resultado.estado
                seguro?.datosOnOff?.fechaProtegidoHasta = resultado.fechaProtegidoHasta
                seguro?.datosOnOff?.fechaUltimaActivacion = resultado.fechaUltimaActivacion
                seguro?.datosOnOff?.fechaUltimaDesactivacion = resultado.fechaUltimaDesactivacion
                runOnUiThread {
                    pintarEstado(resultado.estado)
                    HelperTimeZone.checkTimezoneChange(this@SegurosOnOffActivity,nucSeguro!!)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == BENEFICIARIOS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing the detail makes onResume, which runs after this callback, fetch it
                // again.
                detalleSeguro = null //reseteamos la info para que se refresque en onResume
            }
        }
    }


    /**
     * Requires detalleSeguro to be non-null, because pintarBeneficiarios and the deep-link targets
     * dereference it with !!.
     */
    fun pintarDatos() {
        initDates()
        pintarBeneficiarios()
        if(saltoDeeplink != null) {
            gestionarSaltoDeeplink()
        }
    }

    fun  gestionarSaltoDeeplink() {
        // Values other than the three constants start nothing, but the value is still cleared
        // below.
        when (saltoDeeplink) {
            DEEPLINK_VALOR_SALTO_PROGRAMACION -> {
                ProgramacionSegurosOnOffActivityAction(this, nucSeguro).execute()
            }

            DEEPLINK_VALOR_SALTO_CONSUMOS -> {
                HistoricoSegurosOnOffActivityAction(this,nucSeguro,detalleSeguro!!).execute()
            }

            DEEPLINK_VALOR_SALTO_BENEFICIARIOS -> {
                BeneficiariosOnOffActivityAction(this,nucSeguro,detalleSeguro!!.beneficiarios).execute()
            }
        }
        saltoDeeplink = null
    }

    /**
     * Shows at most three beneficiaries and ignores the rest. The slots are first set to
     * INVISIBLE, which keeps their layout space, so that slots left over from a longer earlier
     * list don't stay shown.
     */
    fun pintarBeneficiarios() {
        itemBeneficiario1.setVisibility(View.INVISIBLE) //invisible
        itemBeneficiario2.setVisibility(View.INVISIBLE)
        itemBeneficiario3.setVisibility(View.INVISIBLE)
        if(detalleSeguro!!.beneficiarios.isEmpty()) {
            //no hay beneficiarios
            textoBeneficiarios.setVisibility(View.VISIBLE)
            contenedorLista.setVisibility(View.GONE)
        }
        else {
            textoBeneficiarios.setVisibility(View.GONE)
            contenedorLista.setVisibility(View.VISIBLE)
            val beneficiarios  = detalleSeguro!!.beneficiarios
            if(beneficiarios.size > 0) {
                var beneficiario = beneficiarios.get(0)
                rellenaBeneficiario(beneficiario,nombreBenef1,inicial1,itemBeneficiario1)
            }
            if(beneficiarios.size > 1) {
                var beneficiario = beneficiarios.get(1)
                rellenaBeneficiario(beneficiario,nombreBenef2,inicial2,itemBeneficiario2)
            }
            if(beneficiarios.size > 2) {
                var beneficiario = beneficiarios.get(2)
                rellenaBeneficiario(beneficiario,nombreBenef3,inicial3,itemBeneficiario3)
            }
        }
    }

    fun rellenaBeneficiario(beneficiario: String, nombre: TextView, inicial: TextView, contenedor: View) {

        nombre.setText(beneficiario)

        // The initial is the first character of the name. An empty name gets a blank initial
        // instead of failing on substring.
        if(beneficiario.length != 0) {
            val letraInicial = beneficiario.substring(0,1)
            inicial.setText(letraInicial)
        }
        else {
            inicial.setText("")
        }
        contenedor.setVisibility(View.VISIBLE)

    }

    /**
     * Sets the range from the first to the last day of the current month. For a 30-day month
     * viewed on day 15: day 15 becomes day 1, adding one month gives day 1 of the next month, and
     * subtracting one day gives day 30.
     */
    fun prepararRangosCalendario() {
        val calendarioAuxiliar = GregorianCalendar()
        calendarioAuxiliar.time = Date()
        calendarioAuxiliar.set(Calendar.DAY_OF_MONTH, 1)
        val calendarDayMin = CalendarDay.from(calendarioAuxiliar.time)
        calendarioAuxiliar.add(Calendar.MONTH, 1)
        calendarioAuxiliar.add(Calendar.DAY_OF_MONTH, -1)
        val calendarDayMax = CalendarDay.from(calendarioAuxiliar.time)
        calendarioOnOff.state().edit()
            .setMinimumDate(calendarDayMin)
            .setMaximumDate(calendarDayMax)
            .commit()
    }

    fun initDates() {
        val now = Date()
        // Sets the calendar to today and marks its days. The header text uses a date pattern taken
        // from a string resource.
        calendarioOnOff.currentDate = CalendarDay.from(now)
        cargarMesSeleccionado()
        val sdf = SimpleDateFormat(getString(R.string.detalle_seguros_on_off_cabecera_mes))
        tituloMes.text = sdf.format(now)
    }

    /**
     * Same restore as the one-argument overload. The platform only invokes this variant for
     * activities that use persistent state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        detalleSeguro = savedInstanceState?.getSerializable(PARAM_DETALLE_SEGURO) as DetalleSeguroOnOffVO?
        seguro = savedInstanceState?.getSerializable(PARAM_SEGURO_ON_OFF) as SeguroVO?
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A detail restored here lets onResume repaint without fetching. If no SeguroVO was saved,
        // the one found by buscarSeguro in onCreate is kept.
        detalleSeguro = savedInstanceState?.getSerializable(PARAM_DETALLE_SEGURO) as DetalleSeguroOnOffVO?
        seguro = savedInstanceState?.getSerializable(PARAM_SEGURO_ON_OFF) as SeguroVO? ?: seguro
    }

    override fun  onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrOnOffDetalle")
        // Paired start/stopWaiting: the wait begins here and ends in getDetalleListener's
        // callbacks.
        if (detalleSeguro == null) {
            startWaiting()
            SegurosOnOffDetalleModelAction(nucSeguro, getDetalleListener()).execute()
        }
        else {
            pintarDatos()
        }
    }

    fun getDetalleListener() : ResultWithTitleAndObjectModelActionListener = object : ResultWithTitleAndObjectModelActionListener {
        override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) {
            runOnUiThread {
                // A failed detail load closes the screen when checkTimeoutResult returns true,
                // since nothing else can be shown without the detail.
                if(CoreUtils.checkTimeoutResult(this@SegurosOnOffActivity, accion)) {
                    stopWaiting()
                    finish()
                }
            }

        }

        override fun onSuccessProcessData(result: Any?) {
            // Assigned on the callback thread before the UI hop, so pintarDatos on the UI thread
            // sees the new value.
            detalleSeguro = result as DetalleSeguroOnOffVO?
            runOnUiThread {
                stopWaiting()
                pintarDatos()
            }
        }
    }


    /**
     * Both overloads write the same two keys that onPostCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        outState?.putSerializable(PARAM_DETALLE_SEGURO, detalleSeguro)
        outState?.putSerializable(PARAM_SEGURO_ON_OFF, seguro)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(PARAM_DETALLE_SEGURO, detalleSeguro)
        outState.putSerializable(PARAM_SEGURO_ON_OFF, seguro)
        super.onSaveInstanceState(outState)
    }

    fun configureCustomActionBar(titulo: String) {
        val actionBar = supportActionBar
        // Without a support action bar this does nothing.
        actionBar?.let {
            it.show()
            it.setDisplayShowTitleEnabled(true)
            it.title = titulo
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    fun showDialogoGestion() {
        // Actions offered by the management dialog. Each one reuses the same action classes as the
        // on-screen buttons.
        var listener = object : GestionOnOffListener {
            override fun onBajaSeguroOnOff() {
                DialogBajaOnOff(this@SegurosOnOffActivity,
                    object : BorrarSeguroListener {
                        override fun borrarSeguro() {
                            runOnUiThread {
                                bajaSeguro()
                            }
                        }
                    }).show()
            }

            override fun onBeneficiariosOnOff() {
                BeneficiariosOnOffActivityAction(this@SegurosOnOffActivity,
                    nucSeguro,
                    detalleSeguro!!.beneficiarios)
                    .execute()
            }

            override fun onCambiarEstadoOnOff() {
                // The listener is attached here, so this flip goes through checkListener and sends
                // a real state-change request, unlike the flips in pintarEstado.
                checkEstado.isChecked = !checkEstado.isChecked
            }

            override fun onConsumosOnOff() {
                HistoricoSegurosOnOffActivityAction(this@SegurosOnOffActivity,nucSeguro,detalleSeguro!!).execute()
            }

            override fun onProgramaOnOff() {
                ProgramacionSegurosOnOffActivityAction(this@SegurosOnOffActivity, nucSeguro).execute()
            }

        }
        // The dialog receives the switch's current checked state, taken at the moment it opens.
        GestionarOnOffDialog(this,listener,checkEstado.isChecked,android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, repainting from the cached seguro. The detail
        // data is handled separately in onResume.
        pintarEstado(seguro?.datosOnOff?.estado)
    }

    /**
     * The switch follows seguro.datosOnOff.estado, while the animation, text and background follow
     * the estado argument. Any value other than the three handled leaves the text and background
     * as they were.
     */
    fun pintarEstado(estado: String?) {
        // Detached so that setting isChecked below doesn't fire a state-change request. It is
        // reattached at the end.
        checkEstado.setOnCheckedChangeListener(null)
        checkEstado.isChecked = seguro?.datosOnOff?.estado == "ENCENDIDO"
        val icono = icon
        icono.clearAnimation()
        when(estado) {
            "ENCENDIDO" -> {
                icono.setAnimation("onoff-enabling.json")
                val formato =
                    seguro?.datosOnOff?.getFormatFechaUltimaActivacion(getString(R.string.formato_fecha_activacion_on_off))
                textoEstado.text = getString(R.string.seguros_on_off_texto_encendido, formato)
                contenedorEstado.setBackgroundResource(R.drawable.background_estado_protegido_seguros_onoff)
            }
            "PROTEGIDO" -> {
                icono.setAnimation("onoff-disabled-time.json")
                textoEstado.text =
                    getString(R.string.seguros_on_off_texto_protegido,
                        seguro?.datosOnOff?.getFormatFechaProtegidoHasta())
                contenedorEstado.setBackgroundResource(R.drawable.background_estado_apagando_seguros_onoff)
            }
            "APAGADO" -> {
                icono.setAnimation("onoff-disabled.json")
                textoEstado.text =
                    getString(R.string.seguros_on_off_texto_apagado)
                contenedorEstado.setBackgroundResource(R.drawable.background_estado_apagado_seguros_onoff)
            }
        }
        icono.playAnimation()
        checkEstado.setOnCheckedChangeListener(checkListener)
    }

    fun cargarMesSeleccionado() {
        //Obtenemos mes
        val calendarioAuxiliar = GregorianCalendar()
        calendarioAuxiliar.time = Date()
        val agnoActual = calendarioAuxiliar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to match the 1-based mes values in the
        // detail.
        val mesNavegado = calendarioAuxiliar.get(Calendar.MONTH) + 1

        //obtenemos info de los seguros
        val information = detalleSeguro?.calendarios?.get("" + agnoActual)
        var mesSeleccionado: MesCalendarioOnOffVO? = null
        // If several entries share the month, the last one wins.
        information?.forEach {
            if(Integer.valueOf(it.mes) == mesNavegado) {
                mesSeleccionado = it
            }
        }

        //se pinta si esta en el mes de la informacion
        if(mesSeleccionado != null) {
            for(dia : String in mesSeleccionado!!.dias) {
                val diaEntero = Integer.valueOf(dia)
                // Reuses the same calendar, which is still on today's year and month, so each day
                // number is marked in the current month.
                calendarioAuxiliar.set(Calendar.DAY_OF_MONTH,diaEntero)
                calendarioOnOff.setDateSelected(calendarioAuxiliar.time,true)
            }
            //se monta el importe
            val importeDecimal = mesSeleccionado?.importe?.importeCentimosInDouble?.div(100) ?: 0.0
            val importeEntero = (mesSeleccionado?.importe?.importeCentimosInDouble?.div(100))?.toLong() ?: 0L
            val decimales = importeDecimal - importeEntero
            tv_cuota_decimal.text = DecimalFormat(".00").format(decimales) + (mesSeleccionado?.importe?.moneda ?: "")
            tv_cuota.text = DecimalFormat("##,##0").format(importeEntero)
        }
    }

    fun bajaSeguro() {
        startWaiting()
        val segurosIntegration = SegurosIntegrator.getSegurosIntegration()
        val posicionSeguros = segurosIntegration.posicionSeguros
        // Uses the first flat-rate entry, so the position must contain at least one; an empty list
        // throws here.
        val nucTarifaPlana = (posicionSeguros.listaTarifaPlana.get(0) as TarifaPlanaVO).nuc
        // On success only a toast is shown; the screen state and seguro are not refreshed here.
        TarifaPlanaAyudaEliminarSeguroModelAction(nucTarifaPlana,nucSeguro,
            true,object : ResultWithTitleAndObjectModelActionListener {
                override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) {
                    runOnUiThread {
                        // Both callbacks end the wait started above, except when
                        // checkTimeoutResult returns false on error.
                        if(CoreUtils.checkTimeoutResult(this@SegurosOnOffActivity, accion)) {
                            stopWaiting()
                            Toast.makeText(
                                this@SegurosOnOffActivity,
                                getString(R.string.tarifa_plana_texto_ayuda_eliminar_seguro_respuesta_ko),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onSuccessProcessData(result: Any?) {
                    runOnUiThread {
                        stopWaiting()
                        Toast.makeText(
                            this@SegurosOnOffActivity,
                            getString(R.string.tarifa_plana_texto_ayuda_eliminar_seguro_respuesta_ok),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }).execute()
    }

    /**
     * On failure, the message is chosen from the switch's current checked state. The wait is ended
     * in either case.
     */
    fun stopWaiting(exito: Boolean) {
        if(!exito) {
            Toast.makeText(this,
                getString(
                    if (checkEstado.isChecked) R.string.seguros_on_off_no_posible_activar_seguro
                    else R.string.seguros_on_off_no_posible_desactivar_seguro),
                Toast.LENGTH_LONG)
                .show()
        }
        stopWaiting()
    }

}
