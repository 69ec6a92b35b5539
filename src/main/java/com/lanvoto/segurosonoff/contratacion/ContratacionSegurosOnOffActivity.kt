/*
 * Runs the On/Off insurance contract wizard: it maps step codes to fragments, decides forward and
 * backward moves, and runs the remote requests that load texts, simulate and contract. Banner data
 * and texts arrive as intent extras or from a server request; the chosen IBAN feeds a simulation,
 * and the simulation's id feeds the contract request. Each request callback stores its result in a
 * field, then on the UI thread stops waiting and either advances or jumps to the error step that
 * matches the current step. The route depends on whether the shared insurance position already
 * holds a flat-rate entry: if it does, the flat-rate and account steps are skipped. Fragments read
 * the shared state back through the listener getters.
 */
package com.lanvoto.segurosonoff.contratacion

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.WizzardBaseActivity
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffContratacionModelAction
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffInicioContratacionModelAction
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffSeleccionDeCuentaModelAction
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffSimulacionModelAction
import com.lanvoto.vo.BannerSegurosOnOffVO
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO
import com.lanvoto.vo.SegurosOnOffContratacionVO
import com.lanvoto.vo.SegurosOnOffSimulacionVO

import java.util.Hashtable

/**
 * Esta activity implementa el embudo de contratación de Seguros On/Off.
 */
class ContratacionSegurosOnOffActivity : WizzardBaseActivity(), SegurosOnOff_InicioContratacion_Fragment.InicioContratacionSeguroOnOffListener,SegurosOnOff_TarifaPlanaContratacion_Fragment.ContratacionTarifaPlanaSeguroOnOffListener, SegurosOnOff_SeleccionCuenta_Fragment.SeleccionCuentaTarifaPlanaListener, SegurosOnOff_ResumenContratacion_Fragment.ResumenContratacionSeguroOnOffListener, SegurosOnOff_FinalContratacion_Fragment.FinalContratacionSeguroOnOffListener, SegurosOnOff_Error_Fragment.OnErrorSegurosOnOffListener {

    /**
     * Set only when the contract request succeeds, and not written to the saved-state bundle.
     */
    lateinit var contratacionSeguroOnOff: SegurosOnOffContratacionVO
    /**
     * Set only when a simulation succeeds; readers must go through getDatosSimulacionSeguroOnOff,
     * which guards the uninitialized case.
     */
    lateinit var simulacionSeguroOnOff: SegurosOnOffSimulacionVO
    /**
     * Comes from the DATOS_ONOFF extra or from restored state, and supplies tipoSeguro when the
     * start texts are requested.
     */
    var datosOnOff: BannerSegurosOnOffVO? = null
    /**
     * Non-null once it is passed in as the TEXTOS extra, restored, or loaded by
     * iniciarContratacionSeguroOnOff; gotoStep asks the server only while it is null.
     */
    var textos: InicioContratacionSeguroOnOffVO? = null
    /**
     * Account chosen on the account-selection step; the fragments read it back through
     * getCuentaSeleccionada.
     */
    var iban: String? = null


    override fun getJumpStep(): Int {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A missing key leaves the field null, so gotoStep will later request the texts from the
        // server.
        datosOnOff = if (intent.extras?.containsKey("DATOS_ONOFF")!!) {
            (intent.extras?.getSerializable("DATOS_ONOFF") as BannerSegurosOnOffVO?)!!
        } else {
            null
        }
        textos = if (intent.extras?.containsKey("TEXTOS")!!) {
            (intent.extras?.getSerializable("TEXTOS") as InicioContratacionSeguroOnOffVO?)!!
        } else {
            null
        }
    }

    /** Solicita la información necesaria para contratar el seguro a través de [SegurosOnOffContratacionModelAction] **/
    fun ContratarSeguroOnOff(idSimulacion: String) {
        // The waiting state started here is ended by both callbacks, on the UI thread.
        startWaiting()
        val action = SegurosOnOffContratacionModelAction(idSimulacion, object:ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The result is stored before switching threads, so it is already set when the
                // wizard moves on.
                contratacionSeguroOnOff = result as SegurosOnOffContratacionVO
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                    // After a successful contract, the integration's global cache is cleared
                    // before the wizard moves to the next step, which from the summary step is
                    // stepCode99.
                    SegurosIntegrator.getSegurosIntegration().invalidateCacheGlobal();
                    pulsadoNext()
                })
            }

            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                    // pulsadoError runs before the session check, so the error step is shown even
                    // if the activity then exits.
                    pulsadoError()
                    if (!CoreUtils.isSessionReadyToRun(this@ContratacionSegurosOnOffActivity)) {
                        CoreUtils.exit(this@ContratacionSegurosOnOffActivity)
                    }
                })
            }
        })
        action.execute()
    }

    /**
     * Solicita la información necesaria para iniciar la contratación del seguro a través de [SegurosOnOffInicioContratacionModelAction]
     */
    fun iniciarContratacionSeguroOnOff() {
        startWaiting()

        // Precondition: datosOnOff and its tipoSeguro must be set; otherwise the `!!` throws
        // before any request starts.
        val tipo = datosOnOff?.tipoSeguro!!
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any) {
                // Success only stores the texts and stops waiting; it does not change the step or
                // swap the fragment.
                this@ContratacionSegurosOnOffActivity.textos =
                    result as InicioContratacionSeguroOnOffVO
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                })
            }

            override fun onErrorProcessData(
                title: String,
                text: String,
                pantalla: Hashtable<*, *>,
                actionShouldBeDone: ModelAction.Acciones
            ) {
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                    pulsadoError()
                    if (!CoreUtils.isSessionReadyToRun(this@ContratacionSegurosOnOffActivity)) {
                        CoreUtils.exit(this@ContratacionSegurosOnOffActivity)
                    }
                })
            }
        }
        val action = SegurosOnOffInicioContratacionModelAction(
            this@ContratacionSegurosOnOffActivity, tipo,
            listener
        )
        action.execute()
    }


    fun lanzarComandoParaEmbudoDeEventos() {
        // Fire-and-forget: no listener is attached, so its outcome never reaches the wizard.
        SegurosOnOffSeleccionDeCuentaModelAction().execute()
    }


    override fun createFragment(tag: String?): Fragment
     {
        val fragment : Fragment

        // Any tag that is null or unknown falls back to the start fragment.
        when(tag){
            TAG_INICIO_CONTRATACION ->  fragment = SegurosOnOff_InicioContratacion_Fragment()
            TAG_TARIFA_PLANA_CONTRATACION ->  fragment= SegurosOnOff_TarifaPlanaContratacion_Fragment()
            TAG_SELECCION_CUENTA_CONTRATACION ->  fragment = SegurosOnOff_SeleccionCuenta_Fragment()
            TAG_RESUMEN_CONTRATACION ->  fragment = SegurosOnOff_ResumenContratacion_Fragment()
            TAG_FINAL_CONTRATACION ->  fragment = SegurosOnOff_FinalContratacion_Fragment()
            TAG_FRAGMENT_ERROR -> fragment = SegurosOnOff_Error_Fragment()
            else -> fragment = SegurosOnOff_InicioContratacion_Fragment()
        }

        return fragment

    }

    /**
     * Recibe el "clic" en la cuenta seleccionada, la guarda, simula la contratación con ella
     * y lanza el comando del embudo de eventos.
     */
    override fun OnSeleccionCuentaClickListener(iban: String) {
        // The IBAN is stored first so that getCuentaSeleccionada returns it while the simulation
        // is running; the simulation and the event command are both started without waiting for
        // either one.
        this.iban = iban
        simularContratacionSeguroOnOff(iban)
        lanzarComandoParaEmbudoDeEventos()
    }

    override fun saveState(outState: Bundle?) {
        // The keys here must match the ones restoreState reads; the simulation and contract
        // results are not saved, so after a restore getDatosSimulacionSeguroOnOff returns null
        // until a new simulation succeeds.
        outState?.putInt("ACTUAL_STEP", actualStep)
        outState?.putSerializable("DATOS_ONOFF", datosOnOff)
        outState?.putSerializable("TEXTOS", textos)
        outState?.putString("IBAN", iban)

    }

    /**
     * Devuelve el iban de la cuenta seleccionada
     */
    override fun getCuentaSeleccionada(): String? {
        return iban
    }

    override fun restoreState(inState: Bundle?) {
        // Expects a non-null bundle holding ACTUAL_STEP.
        actualStep = inState?.getInt("ACTUAL_STEP") as Int
        datosOnOff = inState!!.getSerializable("DATOS_ONOFF")
                as BannerSegurosOnOffVO?
        textos = inState.getSerializable("TEXTOS")
                as InicioContratacionSeguroOnOffVO?
        iban = inState.getString("IBAN")
    }

    override fun exitWizard() {}

    override fun gotoStep() {
        when (actualStep) {
            stepFirst -> {
                // The texts are requested only when they were neither passed in nor restored;
                // changeFragment is called right after the request starts.
                if (textos == null) {
                    iniciarContratacionSeguroOnOff()
                }
                changeFragment(TAG_INICIO_CONTRATACION)
                hideActionBar()
            }

            PASO_TARIFA_PLANA -> {
                title = getString(R.string.seguro_titulo_tarifa_plana_toolbar)
                changeFragment (TAG_TARIFA_PLANA_CONTRATACION)
                showActionBar()
            }
            PASO_SELECCION_CUENTA -> {
                title = getString(R.string.tarifa_plana_seleccion_cuenta_titulo_cuenta)
                changeFragment(TAG_SELECCION_CUENTA_CONTRATACION)
                showActionBar()
            }
            PASO_RESUMEN_CONTRATACION -> {
                title = getString(R.string.seguros_on_off_inicio_contratacion_titulo_accidentes)
                changeFragment(TAG_RESUMEN_CONTRATACION)
                showActionBar()
            }
            // Final screen, reached from the summary step; getPreviousStep sends it to stepRoot,
            // so the user cannot go back into the funnel.
            stepCode99 -> {
                /**Ya se recogieron todos los datos **/
                changeFragment(TAG_FINAL_CONTRATACION)
                hideActionBar()
            }
            // The three error steps share a single fragment; which step is active still matters
            // for getPreviousStep and getNextStep.
            PASO_ERROR_INICIO, PASO_ERROR_SIMULACION, PASO_ERROR_CONTRATACION -> {
                changeFragment(TAG_FRAGMENT_ERROR)
                showActionBar()
            }
            // stepRoot leaves the wizard by delegating to the default back handling.
            stepRoot -> super.onBackPressed()
        }

    }

    override fun getPreviousStep(): Int {
        val previousStep: Int
        when (actualStep) {

            stepFirst -> {
                previousStep = stepRoot
            }
            PASO_TARIFA_PLANA -> {
                previousStep = stepFirst
            }
            PASO_SELECCION_CUENTA -> {
                previousStep = PASO_TARIFA_PLANA
            }
            // This mirrors getNextStep: with a flat-rate entry the summary was reached straight
            // from stepFirst, so back returns there; otherwise back goes to account selection.
            PASO_RESUMEN_CONTRATACION -> {
                val segurosLocalManager =
                    SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosLocalManager.posicionSeguros
                previousStep = if (posicionSeguros.listaTarifaPlana.isNotEmpty()) {
                    stepFirst
                } else {
                    PASO_SELECCION_CUENTA
                }
            }
            stepCode99 -> {
                /**
                 * No se puede volver
                 */
                previousStep = stepRoot

            }
            PASO_ERROR_INICIO -> {
                previousStep = stepRoot
            }
            // The simulation error goes back the same way the summary step does, to stepFirst or
            // to account selection.
            PASO_ERROR_SIMULACION -> {

                val segurosLocalManager =
                    SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosLocalManager.posicionSeguros
                previousStep = if (posicionSeguros.listaTarifaPlana.isNotEmpty()) {
                    stepFirst
                } else {
                    PASO_SELECCION_CUENTA
                }
            }
            PASO_ERROR_CONTRATACION -> {
                previousStep = stepRoot
            }
            else -> previousStep = stepRoot
        }

        return previousStep
    }

    override fun getNextStep(): Int {
        val nextStep: Int
        when (actualStep) {

            stepFirst -> {

                val segurosLocalManager =
                    SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosLocalManager.posicionSeguros
                // Example: a non-empty listaTarifaPlana gives stepFirst → 4 → stepCode99 →
                // stepRoot; an empty one gives stepFirst → 2 → 3 → 4 → stepCode99.
                nextStep = if (posicionSeguros.listaTarifaPlana.isNotEmpty()) {
                    PASO_RESUMEN_CONTRATACION
                } else {
                    PASO_TARIFA_PLANA
                }
            }
            PASO_TARIFA_PLANA -> {
                nextStep = PASO_SELECCION_CUENTA
            }
            PASO_SELECCION_CUENTA -> {
                nextStep = PASO_RESUMEN_CONTRATACION
            }
            PASO_RESUMEN_CONTRATACION -> {
                nextStep = stepCode99
            }
            PASO_ERROR_INICIO -> {
                nextStep = stepRoot
            }
            // Retrying from the simulation error (pulsadoReintentar → pulsadoNext) restarts at
            // stepFirst when a flat-rate entry exists, and otherwise returns to account selection
            // so the simulation can run again.
            PASO_ERROR_SIMULACION -> {
                val segurosLocalManager =
                    SegurosIntegrator.getSegurosIntegration()
                val posicionSeguros = segurosLocalManager.posicionSeguros
                nextStep = if (posicionSeguros.listaTarifaPlana.isNotEmpty()) {
                    stepFirst
                } else {
                    PASO_SELECCION_CUENTA
                }
            }
            PASO_ERROR_CONTRATACION -> {
                nextStep = stepRoot
            }
            stepCode99 -> {
                nextStep = stepRoot
            }

            else -> nextStep = stepFirst
        }

        return nextStep
    }

    /**
     * Se selecciona la primera cuenta, se simula y se avanza
     */
    override fun onPulsadoContinuarClickListener() {
        val segurosLocalManager = SegurosIntegrator.getSegurosIntegration()
        val posicionSeguros = segurosLocalManager.posicionSeguros
        // With a flat-rate entry, the first entry's IBAN is simulated and pulsadoNext runs only
        // after the simulation succeeds, which from stepFirst leads to the summary; with no entry,
        // the wizard moves on directly to the flat-rate step.
        if (posicionSeguros.listaTarifaPlana?.size!! > 0) {
            val segurosLocalManager = SegurosIntegrator.getSegurosIntegration()
            val posicionSeguros = segurosLocalManager.posicionSeguros
            val cuenta = posicionSeguros.listaTarifaPlana[0].ibanCuentaAsociada
            simularContratacionSeguroOnOff(cuenta)
        } else {
            pulsadoNext()
        }

    }

    /**
     * Salta al paso de error que corresponde al paso actual
     */
    fun pulsadoError() {
        // Mapping: stepFirst becomes 5, account selection (3) becomes 6, summary (4) becomes 7;
        // any other step, such as 2, is left unchanged, so gotoStep just shows the current step
        // again.
        if (actualStep == stepFirst) {
            actualStep = PASO_ERROR_INICIO
        } else if (actualStep == PASO_SELECCION_CUENTA) {
            actualStep = PASO_ERROR_SIMULACION

        } else if (actualStep == PASO_RESUMEN_CONTRATACION) {
            actualStep = PASO_ERROR_CONTRATACION
        }
        gotoStep()
    }


    /**
     * Retry reuses forward navigation, so from an error step it follows getNextStep: 5 and 7 go to
     * stepRoot, and 6 goes to stepFirst or 3.
     */
    override fun pulsadoReintentar() {
        pulsadoNext()
    }


    override fun getDatosSimulacionSeguroOnOff(): SegurosOnOffSimulacionVO? {

        // The isInitialized check turns an unset lateinit into null instead of letting the access
        // throw.
        return if (this::simulacionSeguroOnOff.isInitialized) simulacionSeguroOnOff else null

    }

    fun simularContratacionSeguroOnOff(iban: String) {
        startWaiting()
        val segurosLocalManager = SegurosIntegrator.getSegurosIntegration()
        val posicionSeguros = segurosLocalManager.posicionSeguros
        // The nuc comes from the first flat-rate entry when there is one; otherwise null is sent
        // with the IBAN.
        val nuc = if (posicionSeguros.listaTarifaPlana.isNotEmpty()){
            posicionSeguros.listaTarifaPlana[0]?.nuc
        } else {
            null
        }


        val action = SegurosOnOffSimulacionModelAction(nuc, iban,
        object: ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The simulation is stored before the step advances, so the summary step can read
                // it through getDatosSimulacionSeguroOnOff.
                this@ContratacionSegurosOnOffActivity.simulacionSeguroOnOff = result as SegurosOnOffSimulacionVO
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                    pulsadoNext()
                })
            }
            override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                this@ContratacionSegurosOnOffActivity.runOnUiThread(Runnable {
                    stopWaiting()
                    // From account selection this maps to PASO_ERROR_SIMULACION; when the
                    // simulation started from stepFirst via onPulsadoContinuarClickListener, it
                    // maps to PASO_ERROR_INICIO instead.
                    pulsadoError()
                    if (!CoreUtils.isSessionReadyToRun(this@ContratacionSegurosOnOffActivity)) {
                        CoreUtils.exit(this@ContratacionSegurosOnOffActivity)
                    }
                })
            }
        })
        action.execute()
    }

    override fun getTextosFromServer(): InicioContratacionSeguroOnOffVO? {
        return textos
    }

    override fun getDatosSeguroOnOff(): BannerSegurosOnOffVO? {
        return datosOnOff
    }

    override fun onPulsadoContratarSeguroOnOffClickListener() {
        // Uses the stored simulation's id, falling back to an empty string when no simulation has
        // been stored.
        ContratarSeguroOnOff(getDatosSimulacionSeguroOnOff()?.idSimulacion ?: "")
    }

    companion object {
        /**
         * Step codes owned by this activity; stepFirst, stepRoot and stepCode99 are used alongside
         * them, and all of them are matched in gotoStep, getPreviousStep and getNextStep.
         */
        const val PASO_TARIFA_PLANA = 2
        const val PASO_SELECCION_CUENTA = 3
        const val PASO_RESUMEN_CONTRATACION = 4
        const val PASO_ERROR_INICIO = 5
        const val PASO_ERROR_SIMULACION = 6
        const val PASO_ERROR_CONTRATACION = 7

        /**
         * Fragment tags passed to changeFragment and resolved in createFragment; each one must
         * stay distinct so that it selects its own fragment.
         */
        const val TAG_INICIO_CONTRATACION = "FRAGMENT_SEGUROS_ONOFF_INICIO_CONTRATACION"
        const val TAG_TARIFA_PLANA_CONTRATACION = "FRAGMENT_SEGUROS_ONOFF_TARIFA_PLANA"
        const val TAG_SELECCION_CUENTA_CONTRATACION = "FRAGMENT_SEGUROS_ONOFF_SELECCION_CUENTA"
        const val TAG_RESUMEN_CONTRATACION = "FRAGMENT_SEGUROS_ONOFF_RESUMEN_CONTRATACION"
        const val TAG_FINAL_CONTRATACION = "FRAGMENT_SEGUROS_ONOFF_FINAL_CONTRATACION"
        const val TAG_FRAGMENT_ERROR = "FRAGMENT_SEGUROS_ONOFF_ERROR"

        var LOG_TAG = "ContratacionSegurosOnOffActivity"
    }

}
