/*
 * Shows the detail of a pending signature and lets the user sign it, as a two-step wizard built on
 * WizzardBaseActivity. On resume, if no detail is held, it fetches one with
 * ConsultaDetalleFirmaPendienteModelAction using the api_ID from the intent, then passes it to the
 * start fragment. Signing runs FirmaDiferidaFirmarSolicitudModelAction; the result is stored, and
 * the wizard then advances to the end fragment. The fragments read the detail and the result back
 * through the listener getters. saveState and restoreState carry api_ID, the current step and the
 * loaded detail across recreation.
 */
package com.zenrivan.detallefirmaspendientes

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.ConsultaDetalleFirmaPendienteModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.FirmaDiferidaFirmarSolicitudModelAction
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils

import java.util.Hashtable

class DetalleFirmasPendientesActivity : WizzardBaseActivity(), DetalleFirmasPendientesFragment_Inicio.OnDetalleFirmasPendientesInicioListener , DetalleFirmasPendientesFragment_Fin.OnDetalleFirmasPendientesFinListener  {
    /**
     * Set only by a successful signing in onFirmarClick; stays null until then and is not written
     * by saveState.
     */
    var resultadoFirma : ResultadoFirmaDiferidaFirmarVO? = null

    override fun getResultadoFirmar(): ResultadoFirmaDiferidaFirmarVO? {
        return resultadoFirma
    }

    /**
     * Assigned by the load success callback or by restoreState; read through
     * getDetalleFirmasPendientes so an unset value yields null instead of an exception.
     */
    lateinit var detalleFirmaPendiente : DetalleFirmaPendienteVO

    // Null until the detail has been loaded or restored
    override fun getDetalleFirmasPendientes(): DetalleFirmaPendienteVO? {
        return if (this::detalleFirmaPendiente.isInitialized)  detalleFirmaPendiente
        else
            null
    }

    /**
     * Assigned only when gotoStep handles stepFirst; the load success callback calls loadDetalle
     * on it, so that step must have run before the load finishes.
     */
    lateinit var detalleFirmasPendientesFragment_Inicio : DetalleFirmasPendientesFragment_Inicio



    companion object {
        var LOG_TAG = DetalleFirmasPendientesActivity::class.java.simpleName
        private const val TAG_FRAGMENT_INICIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_INICIO"
        private const val TAG_FRAGMENT_VACIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_VACIO"
        private const val TAG_FRAGMENT_FIN = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_FIN"
    }

    override fun getLayoutId(): Int {
        return com.elroro.R.layout.activity_configuracionnotificacionesbase_white
    }

    override fun getPreviousStep(): Int {
        return if (actualStep == stepFirst) stepRoot else stepRoot
    }

    override fun getJumpStep(): Int {
        return 0
    }

    override fun getNextStep(): Int {
        // From the first step, next is stepCode99, the end fragment; from any other step it is
        // stepRoot, which gotoStep turns into leaving the screen.
        return if (actualStep == stepFirst) stepCode99 else stepRoot
    }

    override fun exitWizard() {

    }



    override fun gotoStep() {
            when (actualStep) {
                // Keeps the fragment reference that loadDetalleFirmaPendiente later fills; the
                // cast relies on createFragment building the start fragment for this tag.
                stepFirst -> detalleFirmasPendientesFragment_Inicio = changeFragment(TAG_FRAGMENT_INICIO) as DetalleFirmasPendientesFragment_Inicio
                stepCode99 -> changeFragment(TAG_FRAGMENT_FIN)
                stepRoot -> super.onBackPressed()
                else -> changeFragment(TAG_FRAGMENT_INICIO)
            }

    }

    /**
     * Identifier of the pending signature, sent to both model actions; comes from the API_ID
     * intent extra or from restored state.
     */
    lateinit var api_ID: String

    fun loadDetalleFirmaPendiente(){
        // Each callback below calls stopWaiting, so the waiting state ends on success and on error
        // alike.
        startWaiting()
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(titulo: String, textoError: String,
                                            pantallaToUse: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                stopWaiting()
                runOnUiThread {
                    // The toast and the exit happen only when checkTimeoutResult returns true;
                    // otherwise the error is not acted on here.
                    if (CoreUtils.checkTimeoutResult(this@DetalleFirmasPendientesActivity, actionShouldBeDone))
                    {
                        Toast.makeText(this@DetalleFirmasPendientesActivity,"Error obteniendo el detalle",Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    }

               }
            }

            override fun onSuccessProcessData(datos: Any){
                this@DetalleFirmasPendientesActivity.screenTag
                stopWaiting()

                // The cast throws ClassCastException if the action delivers any other type.
                detalleFirmaPendiente = datos as DetalleFirmaPendienteVO
                runOnUiThread {
                    detalleFirmasPendientesFragment_Inicio.loadDetalle(detalleFirmaPendiente)
                }

            }
        }
        val consultaDetalleFirmasPendientesModelAction = ConsultaDetalleFirmaPendienteModelAction(api_ID, listener)
        consultaDetalleFirmasPendientesModelAction.execute()
    }


    override fun restoreState(savedData: Bundle?) {
        // Both !! throw NullPointerException if the bundle or API_ID is missing, so this depends
        // on saveState having run.
        api_ID = savedData!!.getString("API_ID")!!
        actualStep = savedData.getInt("ACTUAL_STEP")
        (savedData.getSerializable("DETALLE_FIRMA") as DetalleFirmaPendienteVO?)?.let { detalleFirmaPendiente = it }
    }

    override fun saveState(state: Bundle?) {
        state?.putString("API_ID",api_ID)
        state?.putInt("ACTUAL_STEP",actualStep)
        // Writes null when the detail has not loaded yet, which the null-tolerant read in
        // restoreState accepts.
        state?.putSerializable("DETALLE_FIRMA",getDetalleFirmasPendientes())
    }

    override fun createFragment(stepName: String?): Fragment {
        val ret: Fragment
        ret = when (stepName) {
            TAG_FRAGMENT_INICIO -> DetalleFirmasPendientesFragment_Inicio()
            TAG_FRAGMENT_FIN -> {
                // The title is cleared as soon as the end fragment is built.
                title = ""
                DetalleFirmasPendientesFragment_Fin()
            }
            else -> DetalleFirmasPendientesFragment_Inicio()
        }
        return ret
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the API_ID extra mandatory: launching without it throws before any step is
        // shown.
        api_ID = intent.extras?.getString("API_ID")!!
        title = getString(com.zenrivan.R.string.detalle_firmas_pendientes_titulo)
    }

    override fun onDetalleContratoClick() {
        actualStep = jumpStep
        gotoStep()
    }


    override fun onFirmarClick() {
        startWaiting()
        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(titulo: String, textoError: String,
                                            pantallaToUse: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                stopWaiting()
                runOnUiThread {
                    // Either branch closes the activity. Without a ready session it exits at once;
                    // otherwise it shows the title and text from the error and exits when OK is
                    // pressed.
                    if (!CoreUtils.isSessionReadyToRun(this@DetalleFirmasPendientesActivity))
                    {
                        exitActivity()
                    } else {
                        DialogUtils.showSimpleStandardDialog(this@DetalleFirmasPendientesActivity, titulo,textoError,
                                1,
                                object:DialogUtils.DialogOkAcceptor {
                                    override fun onDialogPressOk() {
                                        exitActivity()
                                    }
                                })

                    }

                }
            }

            override fun onSuccessProcessData(datos: Any){


                // Stored before pulsadoNext so the end fragment can read it through
                // getResultadoFirmar.
                resultadoFirma = datos as ResultadoFirmaDiferidaFirmarVO
                this@DetalleFirmasPendientesActivity.screenTag
                stopWaiting()
                runOnUiThread {
                    pulsadoNext()
                }

            }
        }
        val resultadoFirmarModelAction = FirmaDiferidaFirmarSolicitudModelAction(api_ID, listener)
        resultadoFirmarModelAction.execute()

    }



    override fun onPostResume() {
        super.onPostResume()

        // The detail is fetched only while none is held, so later resumes don't refetch. After a
        // failed load it is still unset, and the next resume tries again.
        if (getDetalleFirmasPendientes() == null)
            loadDetalleFirmaPendiente()
     }



}
