/*
 * Shows and edits the on/off schedule of one insurance policy, identified by the NUC passed in the
 * intent: a weekly pattern of seven toggleable days plus a calendar of extra dates. onResume loads
 * the weekly schedule first, and only its success starts the date query, whose success paints the
 * calendar and attaches the date listener. A day tap changes the local weekly object at once and
 * sends the whole schedule. The reply confirms that day, or on error the saved copy is restored
 * and the screen closes. Calendar selections create or delete single dates remotely, and
 * programacionFechas keeps the id needed to delete each date later.
 */
package com.lanvoto.segurosonoff.programacion

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.lanvoto.R
import com.lanvoto.segurosonoff.programacion.modelaction.SegurosOnOffActualizarProgramacionSemanalModelAction
import com.lanvoto.segurosonoff.programacion.modelaction.SegurosOnOffAltaFechaProgramacionModelAction
import com.lanvoto.segurosonoff.programacion.modelaction.SegurosOnOffBajaFechaProgramacionModelAction
import com.lanvoto.segurosonoff.programacion.modelaction.SegurosOnOffProgramacionFechasModelAction
import com.lanvoto.segurosonoff.programacion.modelaction.SegurosOnOffProgramacionSemanalModelAction
import com.lanvoto.vo.DiaProgramacionOnOffVO
import com.lanvoto.vo.MesProgramacionOnOffVO
import com.lanvoto.vo.ProgramacionFechasSeguroOnOffVO
import com.lanvoto.vo.ProgramacionSemanalSeguroOnOffVO
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Hashtable

/**
 * Pantalla de consulta/modificación de la programación de un seguro (sólo para los ON/OFF)
 */
class ProgramacionOnOffActivity : BaseActivity() {
    /**
     * NUC DEL SEGURO
     */
    lateinit var nucSeguro: String

    /**
     * PROGRAMACION SEMANAL
     */
    var programacionSemana: ProgramacionSemanalSeguroOnOffVO? = null

    /**
     * PROGRAMACION FECHAS FUERA DE LA SEMANA PREDETERMINADA
     */
    var programacionFechas: ProgramacionFechasSeguroOnOffVO? = null

    /**
     * RECOGEMOS LOS CAMBIOS DE FECHAS
     */
    var changeListener: OnDateSelectedListener? = null

    /**
     * Day numbers used only inside this activity, Monday = 1 through Sunday = 7. They do not match
     * Calendar.DAY_OF_WEEK, where Sunday is 1 and Monday is 2, so they must not be mixed with
     * Calendar values.
     */
    val LUNES = 1
    val MARTES = 2
    val MIERCOLES = 3
    val JUEVES = 4
    val VIERNES = 5
    val SABADO = 6
    val DOMINGO = 7

    companion object {
        /**
         * Intent extra key for the policy NUC. A missing extra leaves nucSeguro as an empty
         * string, which is still sent in every request.
         */
        const val PARAM_NUC_SEGURO = "NUC_SEGURO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_programacion_on_off)

        // The weekly schedule is restored from the saved state when there is one, so onResume can
        // paint it without a new query.
        nucSeguro = intent.extras?.getString(PARAM_NUC_SEGURO) ?: ""
        programacionSemana = savedInstanceState?.getSerializable("PROGRAMACION_SEMANA") as ProgramacionSemanalSeguroOnOffVO?

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        configureCustomActionBar(getString(R.string.title_activity_programacion_on_off))


        //MODIFICACION SEMANAL (TOGGLE, SI ESTA PULSAMOS CAMBIAMOS EL ESTADO DEL DIA)
        findViewById<TextView>(R.id.lunes).setOnClickListener {
            cambiarDiaSemana(LUNES, it)
        }
        findViewById<TextView>(R.id.martes).setOnClickListener {
            cambiarDiaSemana(MARTES, it)
        }
        findViewById<TextView>(R.id.miercoles).setOnClickListener {
            cambiarDiaSemana(MIERCOLES, it)
        }
        findViewById<TextView>(R.id.jueves).setOnClickListener {
            cambiarDiaSemana(JUEVES, it)
        }
        findViewById<TextView>(R.id.viernes).setOnClickListener {
            cambiarDiaSemana(VIERNES, it)
        }
        findViewById<TextView>(R.id.sabado).setOnClickListener {
            cambiarDiaSemana(SABADO, it)
        }
        findViewById<TextView>(R.id.domingo).setOnClickListener {
            cambiarDiaSemana(DOMINGO, it)
        }


        //CALENDARIO
        findViewById<MaterialCalendarView>(R.id.calendarioFechas).selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        // The calendar opens on the current month, and several dates can be selected at once.
        findViewById<MaterialCalendarView>(R.id.calendarioFechas).currentDate = CalendarDay.from(Date())
        //DESHABILITAMOS LA FECHA ACTUAL
        val calendar = GregorianCalendar()
        calendar.time = Date()
        // The minimum date is today plus one day, so today and earlier days cannot be tapped. For
        // example, when this runs on the 10th, the 11th is the first selectable day.
        calendar.add(Calendar.DAY_OF_MONTH,1)
        findViewById<MaterialCalendarView>(R.id.calendarioFechas).state().edit().setMinimumDate(CalendarDay.from(calendar.time)).commit()
        // This listener is only created here. pintarProgramacionFechas attaches it, so until the
        // dates have been loaded once, calendar taps reach neither altaFecha nor bajaFecha.
        changeListener  = object : OnDateSelectedListener {
            override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
                if(selected) {
                    altaFecha(date.date)
                }else {
                    bajaFecha(date.date)
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        // Reads the same saved key as onCreate.
        programacionSemana = savedInstanceState?.getSerializable("PROGRAMACION_SEMANA") as ProgramacionSemanalSeguroOnOffVO?
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        // Only the weekly schedule survives recreation. programacionFechas is not saved, so it is
        // null again and onResume queries it.
        outState?.putSerializable("PROGRAMACION_SEMANA", programacionSemana)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("PROGRAMACION_SEMANA", programacionSemana)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrOnOffProgramacion")
        // The local copy gives a stable value for the null check.
        val programacion = programacionSemana
        if(programacion==null) {
            startWaiting()
            // The waiting indicator is stopped by the date listener on success, or by either query
            // listener on error. The weekly success path does not stop it, because it goes on to
            // query the dates.
            SegurosOnOffProgramacionSemanalModelAction(nucSeguro, getConsultaSemanaListener()).execute()
        }else{
            pintarProgramacionSemana()
            // When the activity is recreated with a saved week, the dates are queried without
            // startWaiting, although their listener still calls stopWaiting.
            if(programacionFechas==null) {
                consultarFechas()
            }else {
                pintarProgramacionFechas()
            }
        }

    }

    fun configureCustomActionBar(titulo: String) {
        if (supportActionBar != null) {
            supportActionBar!!.show()
            // Establecemos el titulo personalizado
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = titulo
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    fun cambiarDiaSemana(dia: Int, vistaDia: View) {
        // The copy is taken before the toggle so that an error can restore the previous value of
        // this day. Toggling is ignored while the weekly schedule is not loaded.
        if(programacionSemana == null) return
        // programacionSemana is a mutable object changed in place, so the copy is the only record
        // of the state before the tap.
        val programacionAnterior = programacionSemana?.copy()

        // Example: if lunes is true, estado is true, the field becomes false and the view is
        // painted unselected before the server answers.
        val estado = getValorDiaSemana(dia)
        setValorDiaSemana(dia, !estado)

        pintaEltoSemana(vistaDia, !estado)

        // The request carries the whole modified weekly object, not just one day. The listener
        // gets the copy, the day and the view, so it can revert or confirm just that day.
        val modelAction = SegurosOnOffActualizarProgramacionSemanalModelAction(nucSeguro, programacionSemana!!, getActualizacionSemanaListener(programacionAnterior, dia, vistaDia))
        modelAction.execute()
    }

    fun pintaEltoSemana(text: View, value: Boolean) {
        // true paints the selected background, and false the normal one.
        text.setBackground(ContextCompat.getDrawable(this, if(value)R.drawable.background_dias_semana_selected else R.drawable.background_dias_semana))
    }

    fun altaFecha(fecha: Date) {

        val collback: ResultWithTitleAndObjectModelActionListener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The server reply is the id of the new date. A null or blank id counts as a
                // failure and closes the screen, leaving the calendar selection unsaved.
                val apiId = result as String?
                if(apiId.isNullOrBlank()) {
                    exitProgramacion(getString(R.string.texto_error_programacion))
                }else {
                    // The id is stored locally because bajaFecha can only delete a date whose id
                    // it finds in programacionFechas.
                    nuevaFechaCalendario(fecha, apiId)
                }
            }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                runOnUiThread {
                    // The screen closes only when CoreUtils.checkTimeoutResult returns true for
                    // the reported action.
                    if (CoreUtils.checkTimeoutResult(this@ProgramacionOnOffActivity, actionShouldBeDone)) {
                        exitProgramacion(getString(R.string.texto_error_programacion))
                    }
                }
            }
        }
        val modelAction = SegurosOnOffAltaFechaProgramacionModelAction(nucSeguro, fecha, collback)
        modelAction.execute()
    }

    /**
     * Inserts a day into the nested structure, which is keyed by year as decimal text and holds a
     * list of months, each with a list of days. It requires programacionFechas and its calendarios
     * to be non-null.
     */
    fun nuevaFechaCalendario(fecha: Date, apiID: String) {
        val calendar = GregorianCalendar()
        calendar.time = fecha
        val anho = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so a day in March gives 2 and mes becomes 3, the same
        // 1-based month the stored months use.
        val mes = calendar.get(Calendar.MONTH)+1
        val dia = calendar.get(Calendar.DAY_OF_MONTH)

        val programacionPeriodoAnho = programacionFechas!!.calendarios!!.containsKey(anho.toString())
        // A year with no entry gets a new list holding one month with this single day.
        if(!programacionPeriodoAnho) {
            val nuevoDia = DiaProgramacionOnOffVO(dia, apiID)
            val dias: ArrayList<DiaProgramacionOnOffVO>  = arrayListOf()
            dias.add(nuevoDia)
            val nuevoMes = MesProgramacionOnOffVO(mes, dias)

            val meses: ArrayList<MesProgramacionOnOffVO> = arrayListOf()
            meses.add(nuevoMes)
            programacionFechas?.calendarios?.put(anho.toString(), meses)
        }else {
            val meses = programacionFechas!!.calendarios!![anho.toString()]!!
            var mesEncontrado = false
            // The loop does not stop at the first match, so every month entry with this number
            // receives the day.
            for(mesCalendario in meses) {
                if(mesCalendario.mes!! == mes) {
                    mesCalendario.dias.add(DiaProgramacionOnOffVO(dia, apiID))
                    mesEncontrado = true
                }
            }
            // The year exists but this month does not, so a new month with just this day is added
            // to that year's list.
            if(!mesEncontrado) {
                val nuevoDia = DiaProgramacionOnOffVO(dia, apiID)
                val dias: ArrayList<DiaProgramacionOnOffVO>  = arrayListOf()
                dias.add(nuevoDia)
                val nuevoMes = MesProgramacionOnOffVO(mes, dias)

                programacionFechas?.calendarios!!.get(anho.toString())?.add(nuevoMes)
            }
        }
    }

    fun bajaFecha(fecha: Date) {
        // The id comes from the locally stored calendar. A date with no stored entry stays
        // selected and nothing is sent.
        val apiID = buscarApiID(fecha)
        if(apiID == null) {
            // The listener is detached while the date is selected again and then reattached, the
            // same pattern pintarProgramacionFechas uses around its selections.
            val calendario = findViewById<MaterialCalendarView>(R.id.calendarioFechas)
            calendario.setOnDateChangedListener(null)
            calendario.setDateSelected(fecha, true)
            calendario.setOnDateChangedListener(changeListener)
            return
        }
        val collback: ResultWithTitleAndObjectModelActionListener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The local entry is removed only after the server confirms. On error the screen
                // closes and the local structure is not changed.
                borrarFechaCalendario(fecha)
            }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                runOnUiThread {
                    if (CoreUtils.checkTimeoutResult(this@ProgramacionOnOffActivity, actionShouldBeDone)) {
                        exitProgramacion(getString(R.string.texto_error_programacion))
                    }
                }
            }
        }
        val modelAction = SegurosOnOffBajaFechaProgramacionModelAction(nucSeguro, apiID, collback)
        modelAction.execute()
    }

    /**
     * Removes the first stored day that matches the date. It assumes the year key exists, which
     * holds when it runs after buscarApiID found an id for the same date.
     */
    fun borrarFechaCalendario(fecha: Date) {
        val calendar = GregorianCalendar()
        calendar.time = fecha
        val anho = calendar.get(Calendar.YEAR)
        val mes = calendar.get(Calendar.MONTH)+1
        val dia = calendar.get(Calendar.DAY_OF_MONTH)

        val meses = programacionFechas!!.calendarios!![anho.toString()]!!
        for(mesCalendario in meses) {
            if(mesCalendario.mes!! == mes) {
                for(diaCalendario in mesCalendario.dias) {
                    if(diaCalendario.dia!! == dia) {
                        // The break leaves the inner loop right after the removal. Going on
                        // iterating a list after removing from it would throw
                        // ConcurrentModificationException.
                        mesCalendario.dias.remove(diaCalendario)
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns the stored id for the date, or null when the year is absent or no matching month
     * holds that day. Only programacionFechas must be non-null here.
     */
    fun buscarApiID(fecha: Date): String? {
        val calendar = GregorianCalendar()
        calendar.time = fecha
        val anho = calendar.get(Calendar.YEAR)
        val mes = calendar.get(Calendar.MONTH)+1
        val dia = calendar.get(Calendar.DAY_OF_MONTH)
        var apiID: String? = null

        // A year that has no entry ends the search at once.
        val meses = programacionFechas!!.calendarios!![anho.toString()] ?: return null
        for(mesCalendario in meses) {
            if(mesCalendario.mes!! == mes) {
                for(diaCalendario in mesCalendario.dias) {
                    if(diaCalendario.dia!! == dia) {
                        apiID = diaCalendario.apiID
                        break
                    }
                }
            }
        }
        return apiID
    }

    fun consultarFechas() {
        // Its listener either paints the calendar or closes the screen.
        SegurosOnOffProgramacionFechasModelAction(nucSeguro, getConsultaFechasListener()).execute()
    }


    fun exitProgramacion(mensaje: String) {
        // The long toast is shown before finish, so the message stays visible after the screen
        // closes.
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show()
        finish()
    }

    fun getConsultaSemanaListener(): ResultWithTitleAndObjectModelActionListener {
        return object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                runOnUiThread {
                    // On a reported error the weekly query closes the screen, because nothing can
                    // be edited without the weekly data.
                    if (CoreUtils.checkTimeoutResult(this@ProgramacionOnOffActivity, actionShouldBeDone)) {
                        stopWaiting()
                        Toast.makeText(this@ProgramacionOnOffActivity, getString(R.string.error_generico_programacion), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }

            }
            override fun onSuccessProcessData(result: Any?) {
                // The result is stored on the callback's thread, while painting and the follow-up
                // date query are posted to the UI thread.
                programacionSemana = result as ProgramacionSemanalSeguroOnOffVO
                runOnUiThread {
                    pintarProgramacionSemana()
                    consultarFechas()
                }
            }
        }
    }

    fun getConsultaFechasListener(): ResultWithTitleAndObjectModelActionListener {
        return object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                runOnUiThread {
                    if (CoreUtils.checkTimeoutResult(this@ProgramacionOnOffActivity, actionShouldBeDone)) {
                        stopWaiting()
                        Toast.makeText(this@ProgramacionOnOffActivity, getString(R.string.error_generico_programacion), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }

            }
            override fun onSuccessProcessData(result: Any?) {
                // Only after this assignment do altaFecha, bajaFecha and their helpers have a
                // non-null structure to work on.
                programacionFechas = result as ProgramacionFechasSeguroOnOffVO
                runOnUiThread {
                    stopWaiting()
                    pintarProgramacionFechas()
                }
            }
        }
    }

    /**
     * Builds the reply handler for one day tap, keeping the state captured before the optimistic
     * change.
     */
    fun getActualizacionSemanaListener(estadoAnterior: ProgramacionSemanalSeguroOnOffVO?, dia: Int, vistaDia: View): ResultWithTitleAndObjectModelActionListener {
        return object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                runOnUiThread {
                    if (CoreUtils.checkTimeoutResult(this@ProgramacionOnOffActivity, actionShouldBeDone)) {
                        // Nothing is restored once the activity is already finishing.
                        if(isFinishing) return@runOnUiThread
                        // Only the tapped day is taken back from the copy. Other days already in
                        // programacionSemana are left as they are.
                        setValorDiaSemana(dia, getValorDiaSemana(dia, estadoAnterior))
                        pintaEltoSemana(vistaDia, getValorDiaSemana(dia))
                        exitProgramacion(getString(R.string.texto_error_programacion))
                    }
                }
            }
            override fun onSuccessProcessData(result: Any?) {
                if(isFinishing) return
                // The server's value for this day overrides the optimistic toggle. For example, if
                // the tap set martes true but the reply has martes false, the field goes back to
                // false and the view is painted unselected.
                setValorDiaSemana(dia, getValorDiaSemana(dia, result as ProgramacionSemanalSeguroOnOffVO))
                runOnUiThread{pintaEltoSemana(vistaDia, getValorDiaSemana(dia)) }
            }
        }
    }

    fun pintarProgramacionSemana() {
        // A null schedule paints all seven days unselected.
        val programacion = programacionSemana
        pintaEltoSemana(findViewById<TextView>(R.id.lunes), programacion?.lunes?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.martes), programacion?.martes?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.miercoles), programacion?.miercoles?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.jueves), programacion?.jueves?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.viernes), programacion?.viernes?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.sabado), programacion?.sabado?:false)
        pintaEltoSemana(findViewById<TextView>(R.id.domingo), programacion?.domingo?:false)
    }
    fun pintarProgramacionFechas() {
        // Detached while stored dates are marked, then attached at the end, so the change listener
        // is set only once the dates are shown.
        findViewById<MaterialCalendarView>(R.id.calendarioFechas).setOnDateChangedListener(null)
        val calendarioMeses = programacionFechas!!.calendarios!!
        val calendarioAnhos = calendarioMeses.keys
        for(anho in calendarioAnhos) {
            val meses = programacionFechas!!.calendarios!![anho]!!
            for(mes in meses) {
                val dias = mes.dias
                for(dia in dias) {
                    // The new calendar starts at the current time. Only year, month and day are
                    // replaced, so the time of day stays that of the moment this runs.
                    val calendar = GregorianCalendar()

                    calendar.set(Calendar.YEAR, anho.toInt())
                    // Stored months are 1-based, so the value is reduced by one for
                    // Calendar.MONTH.
                    calendar.set(Calendar.MONTH, mes.mes!!-1)
                    calendar.set(Calendar.DAY_OF_MONTH, dia.dia!!)

                    findViewById<MaterialCalendarView>(R.id.calendarioFechas)?.setDateSelected(calendar.time, true)
                }
            }
        }
        findViewById<MaterialCalendarView>(R.id.calendarioFechas).setOnDateChangedListener(changeListener)
    }

    /**
     * A day outside 1..7 changes nothing. programacionSemana must be non-null for any valid day.
     */
    fun setValorDiaSemana(dia: Int, valor: Boolean) {
        when {
            dia==LUNES -> programacionSemana!!.lunes=valor
            dia==MARTES -> programacionSemana!!.martes=valor
            dia==MIERCOLES -> programacionSemana!!.miercoles=valor
            dia==JUEVES -> programacionSemana!!.jueves=valor
            dia==VIERNES -> programacionSemana!!.viernes=valor
            dia==SABADO -> programacionSemana!!.sabado=valor
            dia==DOMINGO -> programacionSemana!!.domingo=valor
        }
    }

    fun getValorDiaSemana(dia: Int): Boolean = getValorDiaSemana(dia, programacionSemana)
    /**
     * Returns false for a null schedule, a null day field, or a day number outside 1..7.
     */
    fun getValorDiaSemana(dia: Int, programacion: ProgramacionSemanalSeguroOnOffVO?): Boolean {
        when {
            dia==LUNES -> return programacion?.lunes?:false
            dia==MARTES -> return programacion?.martes?:false
            dia==MIERCOLES -> return programacion?.miercoles?:false
            dia==JUEVES -> return programacion?.jueves?:false
            dia==VIERNES -> return programacion?.viernes?:false
            dia==SABADO -> return programacion?.sabado?:false
            dia==DOMINGO -> return programacion?.domingo?:false
        }
        return false
    }

}
