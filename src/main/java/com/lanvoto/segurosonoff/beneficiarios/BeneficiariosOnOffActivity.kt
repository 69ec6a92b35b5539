/*
 * Runs a multi-step wizard, built on WizzardBaseActivity, for changing the beneficiaries of the
 * insurance identified by nucSeguro. The base asks getNextStep and getPreviousStep for step
 * numbers, and gotoStep maps each step to a title and to a fragment built by createFragment. The
 * four fragments share this activity's state through the listener interfaces it implements. The
 * insurance id and the beneficiary list come from the launching intent, survive recreation through
 * saveState and restoreState, and are sent to CambioBeneficiariosOnOffModelAction by the two save
 * methods, whose callbacks return to the UI thread before changing steps.
 */
package com.lanvoto.segurosonoff.beneficiarios

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.R
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.WizzardBaseActivity
import com.lanvoto.segurosonoff.beneficiarios.modelaction.CambioBeneficiariosOnOffModelAction
import java.util.Hashtable

class BeneficiariosOnOffActivity : WizzardBaseActivity(), BeneficiaciosInicioFragment.BeneficiariosInicioListener,
    BeneficiariosDetalleFragment.BeneficiariosDetalleListener,
    BeneficiariosEdicionFragment.BeneficiariosEdicionListener,
    BeneficiariosNotificacionFragment.BeneficiariosNotificacionListener {
    /**
     * Filled in onCreate and restoreState; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nucSeguro : String
    /**
     * Stays 0 unless onCreate finds existing beneficiaries, which makes it 1; fragments read and
     * change it through getTipoSeleccionado and setTipoSeleccionado.
     */
    var tipoSeleccion : Int = 0
    var listaBeneficiarios : ArrayList<String> = ArrayList()
    /**
     * Holds the text returned by a successful save, which enviarNotificacion then shares.
     */
    var textoNotificacion = ""
    /**
     * Only marcarEdicion sets this; grabarBeneficiarios reads it to decide whether anything is
     * sent to the server.
     */
    var edicionRealizada = false

    override fun getJumpStep(): Int {
        return STEP_0
    }

    /**
     * Detail and edit form a loop: from PASO_EDICION the next step is PASO_DETALLE again, not a
     * new step, and an unknown step falls back to STEP_0.
     */
    public override fun getNextStep(): Int {
            val actualStep = getActualStep()
            return when (actualStep) {
                STEP_0 -> { PASO_DETALLE }
                PASO_DETALLE -> { PASO_EDICION }
                PASO_EDICION -> { PASO_DETALLE }
                PASO_NOTIFICACION -> { STEP_ROOT }
                else -> { STEP_0 }
            }
        }

    /**
     * Going back from the start or from the notification returns STEP_ROOT, which gotoStep turns
     * into closing the wizard, so the notification never leads back to editing.
     */
    override fun getPreviousStep(): Int {
            val actualStep = getActualStep();
            return when (actualStep) {
                STEP_0 -> {STEP_ROOT}
                PASO_DETALLE -> {STEP_0}
                PASO_EDICION -> { PASO_DETALLE }
                PASO_NOTIFICACION -> { STEP_ROOT }
                else -> {STEP_ROOT}
            }
        }

    /**
     * Every step but STEP_ROOT sets a title and shows its fragment; STEP_ROOT closes the activity
     * through the base back handling.
     */
    override fun gotoStep() {
        val actualStep = getActualStep();
        when (actualStep) {
            STEP_0 -> {
                title = getString(com.lanvoto.R.string.title_activity_beneficiarios_on_off)
                changeFragment(TAG_INICIO)  }
            PASO_DETALLE -> {
                title = getString(com.lanvoto.R.string.title_elige_proteges)
                changeFragment(TAG_DETALLE)
            }
            PASO_EDICION -> {
                title = getString(com.lanvoto.R.string.title_elige_proteges)
                changeFragment(TAG_EDICION)
            }
            PASO_NOTIFICACION -> {
                title = ""
                // The notification step replaces the up arrow with a close icon, matching that
                // going back from it leaves the wizard.
                supportActionBar?.setHomeAsUpIndicator(com.lanvoto.R.drawable.ic_close_gray_24px)
                changeFragment(TAG_NOTIFICACION)
            }
            STEP_ROOT -> {super.onBackPressed()}
        }
    }

    /**
     * Any unknown tag, including null, yields the start fragment.
     */
    override fun createFragment(className: String?): Fragment {
        return when (className) {
            TAG_DETALLE -> BeneficiariosDetalleFragment()
            TAG_INICIO -> BeneficiaciosInicioFragment()
            TAG_EDICION -> BeneficiariosEdicionFragment()
            TAG_NOTIFICACION -> BeneficiariosNotificacionFragment()
            else -> BeneficiaciosInicioFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_configuracionnotificacionesbase_white
    }

    override fun restoreState(bundle: Bundle?) {
        textoNotificacion = bundle?.getString(PARAM_TEXTO_NOTIF) ?: ""
        listaBeneficiarios = bundle?.getSerializable(PARAM_BENEFICIARIOS) as ArrayList<String>
        nucSeguro = bundle?.getString(PARAM_NUC_SEGURO) ?: ""
    }

    override fun saveState(bundle: Bundle?) {
        bundle?.putString(PARAM_TEXTO_NOTIF, textoNotificacion)
        bundle?.putString(PARAM_NUC_SEGURO, nucSeguro)
        bundle?.putSerializable(PARAM_BENEFICIARIOS, listaBeneficiarios)
    }

    override fun exitWizard() {

    }

    /**
     * Builds an ACTION_SEND plain-text intent and wraps it in a chooser so the user picks the app
     * that shares the notification text.
     */
    override fun enviarNotificacion() {
        var miIntent: Intent = Intent()
        miIntent.action = Intent.ACTION_SEND
        miIntent.putExtra(Intent.EXTRA_TEXT, textoNotificacion)
        miIntent.type = "text/plain"
        startActivity(Intent.createChooser(miIntent, resources.getText(com.lanvoto.R.string.titulo_compartir_notificacion)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nucSeguro = intent.extras?.getString(PARAM_NUC_SEGURO) ?: ""
        listaBeneficiarios = intent.extras?.getSerializable(PARAM_BENEFICIARIOS) as ArrayList<String>
        // RESULT_CANCELED is the default, so leaving without saving reports a cancellation; both
        // save paths later replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        if (!listaBeneficiarios.isNullOrEmpty()) {tipoSeleccion = 1}
    }

    override fun getTipoSeleccionado(): Int = tipoSeleccion
    override fun setTipoSeleccionado(nuevoSalto: Int) {tipoSeleccion = nuevoSalto}
    override fun getBeneficiarios(): ArrayList<String> = listaBeneficiarios

    override fun comprobarEdicion(): Boolean {
        return edicionRealizada;
    }

    /**
     * With changes, RESULT_OK is set before the request, so the caller sees OK whether the save
     * succeeds or goes through salimosConError; on success the returned text is kept and the
     * wizard jumps to PASO_NOTIFICACION.
     */
    override fun grabarBeneficiarios() {
        // Sin cambios no hay nada que grabar: se sale del asistente
        if (edicionRealizada) {
            startWaiting()
            setResult(Activity.RESULT_OK)
            var model = CambioBeneficiariosOnOffModelAction(nucSeguro, listaBeneficiarios,
                object : ResultWithTitleAndObjectModelActionListener {
                    override fun onSuccessProcessData(result: Any?) {
                        // A null result leaves the notification text empty.
                        textoNotificacion = (result as String?) ?: ""
                        runOnUiThread{
                            stopWaiting()
                            setActualStep(PASO_NOTIFICACION)
                            gotoStep()
                        }
                    }

                    override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) {
                        runOnUiThread {
                            // The error exit runs only when CoreUtils.checkTimeoutResult returns
                            // true for this action.
                            if (CoreUtils.checkTimeoutResult(this@BeneficiariosOnOffActivity, accion))   {
                                this@BeneficiariosOnOffActivity.salimosConError()
                            }
                        }
                    }

                })
            model.execute()
        } else {
            setActualStep(STEP_ROOT)
            gotoStep()
        }
    }

    override fun marcarEdicion() {
        edicionRealizada = true
    }

    /**
     * Sends an empty beneficiary list for the same insurance; on success the wizard closes with
     * RESULT_OK and skips the notification step.
     */
    override fun grabarBeneficiariosLegales() {
        startWaiting()
        // Clears the same list object that getBeneficiarios hands to the fragments, so they see it
        // empty too.
        listaBeneficiarios.clear()
        var model = CambioBeneficiariosOnOffModelAction(nucSeguro, listaBeneficiarios,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    runOnUiThread {
                        salimosSinErrorYActualizamos()
                    }
                }

                override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) {
                    runOnUiThread {
                        if (CoreUtils.checkTimeoutResult(this@BeneficiariosOnOffActivity, accion))   {
                            this@BeneficiariosOnOffActivity.salimosConError()
                        }
                    }
                }

            })
        model.execute()

    }

    /**
     * Shows the error toast and then leaves through the same path as a success, so the result is
     * still RESULT_OK.
     */
    fun salimosConError(){
        Toast.makeText(this, getString(com.lanvoto.R.string.mensaje_error_actualizando_beneficiarios), Toast.LENGTH_LONG).show()
        this.salimosSinErrorYActualizamos()
    }

    /**
     * Stops the waiting indicator, marks the result OK and moves to STEP_ROOT, which makes
     * gotoStep close the activity.
     */
    fun salimosSinErrorYActualizamos() {
        this.stopWaiting()
        setActualStep(STEP_ROOT)
        setResult(Activity.RESULT_OK)
        gotoStep()
    }


    /**
     * The PARAM keys name values in both the launching intent extras and the saved state bundle;
     * the TAG values are the names passed to changeFragment and createFragment.
     */
    companion object {
        const val PARAM_TEXTO_NOTIF = "TEXTO_NOTIF"
        const val PARAM_NUC_SEGURO = "NUC_SEGURO"
        const val PARAM_BENEFICIARIOS = "LISTA_BENEFICIARIOS"
        const val TAG_INICIO = "FRAGMENT_INICIO"
        const val TAG_DETALLE = "FRAGMENT_DETALLE"
        const val TAG_EDICION = "FRAGMENT_EDICION"
        const val TAG_NOTIFICACION = "FRAGMENT_NOTIFICACION"

        const val STEP_ROOT = 0 // the base's stepRoot
        const val STEP_0 = 1 // the base's stepFirst
        /**
         * The step numbers must stay distinct from STEP_ROOT and STEP_0, because every when above
         * matches steps by value.
         */
        const val PASO_DETALLE = 2
        const val PASO_EDICION = 3
        const val PASO_NOTIFICACION = 4
    }
}
