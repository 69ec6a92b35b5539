/*
 * Runs a multi-step wizard for a flat-rate insurance plan. onCreate reads the action, an insurance
 * nuc and a deep-link parameter from the intent extras. Unless the caller passes them, it builds
 * the lists of included, not-included and upcoming insurances, then jumps to the deletion-help
 * step or the adhesion/contracting step. getNextStep and getPreviousStep choose the next value of
 * the base class's actualStep, and gotoStep shows it by swapping fragments made by createFragment.
 * Fragments call back through the listener interfaces, and server calls run as model actions that
 * show a wait indicator and stop it on the UI thread. Their results (simulation, contracting
 * documents) live in fields that saveState and restoreState carry across recreation.
 */
package com.lanvoto.tarifaplana

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.R
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.FileDownloader
import com.lanvoto.SegurosIntegrator
import com.lanvoto.detalletarifaplana.TarifaPlana_Resumen_adhesion_Fragment
import com.lanvoto.detalletarifaplana.TarifaPlana_Seleccion_Cuenta_Fragment
import com.lanvoto.tarifaplana.listener.SimulacionCallBack
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaAyudaEliminarSeguroModelAction
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaContratacionModelAction
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaDocumentosContratacionModelAction
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaDocumentosSimulacionModelAction
import com.lanvoto.tarifaplana.modelaction.TarifaPlanaSimulacionModelAction
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaContratacionVO
import com.lanvoto.vo.TarifaPlanaDocumentosSimulacionVO
import com.lanvoto.vo.TarifaPlanaListaDocumentosContratacionVO
import com.lanvoto.vo.TarifaPlanaSimulacionVO
import com.lanvoto.vo.TarifaPlanaVO

import java.util.Hashtable
import java.util.Vector

/**
 * Implements the listener interface of every fragment it hosts, so each fragment drives the wizard
 * through this activity and reads its shared state (simulation, documents, the three lists)
 * through the overridden getters.
 */
class TarifaPlanaActivity : WizzardBaseActivity(), TarifaPlana_Detalle_Fragment.OnDetalleTarifaPlanaListener,
    TarifaPlana_Adhesion_Contratacion_Fragment.OnAdhesionContratacionTarifaPlanaListener,
    TarifaPlana_Ayuda_Eliminar_Fragment.OnAyudaEliminarTarifaPlanaListener,
    TarifaPlana_Resumen_adhesion_Fragment.OnResumenAdhesionTarifaPlanaListener,
    TarifaPlana_En_Estudio_Fragment.OnEnEstudioTarifaPlanaListener,
    TarifaPlana_Final_fragment.OnFinalTarifaPlanaListener,
    TarifaPlana_Seleccion_Cuenta_Fragment.SeleccionCuentaTarifaPlanaListener,
    TarifaPlana_Error_Fragment.OnErrorTarifaPlanaListener {

    /**
     * Selects the flow. The code checks "DETALLE_TARIFA_PLANA" (the default when the ACCION extra
     * is absent), "ADHESION_TARIFA_PLANA", "CONTRATACION_TARIFA_PLANA",
     * "ANADIR_SEGURO_TARIFA_PLANA" and "ELIMINAR_TARIFA_PLANA"; any other value matches none of
     * the branches in onCreate, generarListasSeguros or the step tables.
     */
    var accionTarifaPlana = ""
    /**
     * Nuc from the NUC_SEGURO extra, or "" when absent; in the contracting flow an empty value
     * means no single insurance is preselected.
     */
    var nucSeguro = ""
    /**
     * Set by pulsadoEliminar before jumping to the help step, sent by
     * onayudaEliminarCliclListener, and reset to "" after either server outcome.
     */
    var nucSeguroAEliminar = ""
    /**
     * "N" unless the PARAMETROS extra or setParametrosDeepLink supplies another value; returned to
     * the base through getParametrosDeepLink.
     */
    var parametroMostarSimulacion = "N"
    /**
     * Last simulation returned by pulsadoAnadir or pulsadoCrearTarifaPlana; simularTarifaPlana
     * needs it non-null because it dereferences idSimulacion with !!.
     */
    private var simulacion: TarifaPlanaSimulacionVO? = null
    /**
     * Filled only by a successful simularTarifaPlana, then read by the summary step through
     * getDocumentosContratacion.
     */
    private var documentosContratacion: TarifaPlanaListaDocumentosContratacionVO? = null

    //Listas para gestionar la contratación
    var listaSegurosIncluidos: ArrayList<SeguroYTarifaPlanaVO?>? = null
    /**
     * The three lists come from the intent extras, from generarListasSeguros, or from
     * restoreState, and fragments read them through getListaIncluidos, getListaNoIncluidos and
     * getListaProximos.
     */
    var listaSegurosNoIncluidos: ArrayList<SeguroYTarifaPlanaVO?>? = null
    var listaSegurosProximos: ArrayList<SeguroYTarifaPlanaVO?>? = null

    /**
     * Hands the flow action to the wizard base.
     */
    override fun getAccion(): String = accionTarifaPlana

    override fun getParametrosDeepLink(): String? = parametroMostarSimulacion

    /**
     * Returns the possible insurances minus those already in the first flat-rate plan, comparing
     * nucs ignoring case. Example: plan [A], possible [a, B] gives [B]. Each plan insurance
     * removes at most one match, so possible [a, A] with plan [A] keeps the second A. It needs
     * listaTarifaPlana to be non-empty and entries to be non-null because of [0] and !!.
     */
    private fun generarListaSegurosAnadibles(): ArrayList<SeguroYTarifaPlanaVO?> {
        val listaSegurosAIncluir : ArrayList<SeguroYTarifaPlanaVO?> = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaPosiblesSegurosAIncluir
        val listaSegurosActuales : ArrayList<SeguroYTarifaPlanaVO?> = (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).listaSeguros

        //Recorremos la lista de los seguros de la tarifa plana
        var i = 0
        // i walks the plan's insurances; j restarts at 0 for each one.
        while (i < listaSegurosActuales.size) {
            //Recorremos la lista de los seguros posibles
            var j = 0
            while (j < listaSegurosAIncluir.size) {
                //Si estan si es supriminido
                if (listaSegurosActuales[i]!!.getNuc().equals(listaSegurosAIncluir[j]!!.getNuc(),true)
                       ) {
                    // Removing and breaking right away means j is never used after the shift that
                    // removeAt causes, and only the first equal nuc is dropped.
                    listaSegurosAIncluir.removeAt(j)
                    break
                } else j++
            }
            i++
        }

        return listaSegurosAIncluir
    }

    /**
     * Returns the upcoming-contract insurances minus any whose nuc matches one in
     * listaSegurosIncluidos, ignoring case. listaSegurosIncluidos must already be filled and
     * non-null, because it is read with !!. Each included insurance removes at most one upcoming
     * entry.
     */
    private fun generarListaSegurosProximos(): ArrayList<SeguroYTarifaPlanaVO?> {
        val listaSegurosProximos: ArrayList<SeguroYTarifaPlanaVO?> = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionProximamenteTarifaPlana

        //Recorremos la lista de todos los seguros contratados
        for (i in listaSegurosIncluidos!!.indices) {
            //Recorremos la lista de los seguros proximos
            var j = 0
            while (j < listaSegurosProximos.size) {
                //Si estan si es supriminido
                if (listaSegurosIncluidos!![i]?.nuc.equals(listaSegurosProximos[j]!!.nuc,true)
                ) {
                    listaSegurosProximos.removeAt(j)
                    break
                } else j++
            }
        }



        return listaSegurosProximos
    }

    /**
     * Fills the lists for the contracting flow. With null, listaSegurosIncluidos becomes the
     * contracting list and listaSegurosNoIncluidos keeps the empty list set by
     * generarListasSeguros. With a seguro, the contracting list becomes listaSegurosNoIncluidos
     * without that seguro, and the seguro is appended to the empty included list. Upcoming is
     * always the unfiltered upcoming-contract list.
     */
    private fun listasParaContratacion(seguro: SeguroYTarifaPlanaVO?) {
        // Lista de seguros Incluidos
        // Lista de seguros No Incluidos
        if(seguro == null){
            listaSegurosIncluidos = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionTarifaPlana
        }else{
            listaSegurosNoIncluidos = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionTarifaPlana
            // ArrayList.remove drops the first element equal to seguro and leaves the list
            // unchanged when none is equal.
            listaSegurosNoIncluidos?.remove(seguro)
            listaSegurosIncluidos?.add(seguro)

        }

        // Lista de seguros Proximos
        listaSegurosProximos = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionProximamenteTarifaPlana
    }

    /**
     * Fills the lists for adding one insurance. Included gets the plan's cloned insurances and
     * then seguro, and not-included gets the contracting list without seguro. The null checks skip
     * each list when generarListasSeguros has not created it.
     */
    private fun listasSeguroAnhadidoYVentana(seguro: SeguroYTarifaPlanaVO) {
        // Lista de seguros Incluidos
        if(listaSegurosIncluidos != null){
            listaSegurosIncluidos!!.addAll((SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).listaSegurosClonada)
        }

        if(listaSegurosNoIncluidos != null){
            listaSegurosNoIncluidos!!.addAll(SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionTarifaPlana)
        }

        // Runs after the addAll calls, so seguro ends up as the last included element and is
        // removed from the copy that was just added.
        listaSegurosNoIncluidos?.remove(seguro)
        listaSegurosIncluidos?.add(seguro)

        // Lista de seguros Proximos
        listaSegurosProximos = generarListaSegurosProximos()
    }

    /**
     * Fills the lists for joining: included receives the plan's cloned insurances followed by the
     * contracting list, not-included stays empty, and upcoming excludes anything now included.
     */
    private fun listasSegurosAnadiblesEnVentana() {
        // Lista de seguros Incluidos
        if(listaSegurosIncluidos != null){
            listaSegurosIncluidos!!.addAll((SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).listaSegurosClonada)
        }

        if(listaSegurosIncluidos != null){
            listaSegurosIncluidos!!.addAll(SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaSegurosContratacionTarifaPlana)
        }

        // Lista de seguros Proximos
        listaSegurosProximos = generarListaSegurosProximos()
    }

    /**
     * Included gets the plan's cloned insurances, and upcoming becomes the possible insurances
     * that are not already in the plan, as computed by generarListaSegurosAnadibles.
     */
    private fun listasSegurosAnadiblesProximamente() {
        // Lista de seguros Incluidos
        if(listaSegurosIncluidos != null){
            listaSegurosIncluidos!!.addAll((SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).listaSegurosClonada)
        }

        // Lista de seguros Proximos
        listaSegurosProximos = generarListaSegurosAnadibles()
    }

    /**
     * Returns the first possible insurance whose nuc equals the argument, ignoring case. Otherwise
     * it returns the new object built from an empty Hashtable, so callers never get null, even for
     * an unknown nuc.
     */
    private fun obtenerSeguroPorNuc(nuc: String): SeguroYTarifaPlanaVO {
        var seguro : SeguroYTarifaPlanaVO = SeguroYTarifaPlanaVO(Hashtable<String, Any>(),1)
        val listaSeguros: ArrayList<SeguroYTarifaPlanaVO?> = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaPosiblesSegurosAIncluir

        //Recorremos la lista
        var j = 0
        while (j < listaSeguros.size) {
            //Si es el seguro buscado, nos lo quedamos
            if(listaSeguros[j]!!.getNuc().equals(nuc,true)) {
                seguro = listaSeguros[j]!!
                break
            } else j++
        }

        return seguro
    }

    /**
     * Choosing an account starts the request for contracting documents with that IBAN.
     */
    override fun OnSeleccionCuentaClickListener(iban: String) {
        // Simulamos
        simularTarifaPlana(iban)
    }

    /**
     * Builds a new fragment instance on every call; an unknown tag falls back to the detail
     * fragment.
     */
    override fun createFragment(tag: String): Fragment {
        return when (tag) {
            TAG_FRAGMENT_DETALLE -> TarifaPlana_Detalle_Fragment()
            TAG_FRAGMENT_ADHESION_CONTRATACION -> TarifaPlana_Adhesion_Contratacion_Fragment()
            TAG_FRAGMENT_SELECCION_CUENTA -> TarifaPlana_Seleccion_Cuenta_Fragment()
            TAG_FRAGMENT_RESUMEN_ADHESION_CONTRATACION -> TarifaPlana_Resumen_adhesion_Fragment()
            TAG_FRAGMENT_AYUDA_ELIMINAR -> TarifaPlana_Ayuda_Eliminar_Fragment()
            TAG_FRAGMENT_EN_ESTUDIO -> TarifaPlana_En_Estudio_Fragment()
            TAG_FRAGMENT_FINAL -> TarifaPlana_Final_fragment()
            TAG_FRAGMENT_ERROR -> TarifaPlana_Error_Fragment()
            else -> TarifaPlana_Detalle_Fragment()
        }
    }

    /**
     * Downloads the file at url and shows it under the name documentoPdf; download failures are
     * reported through getDownloadCallback.
     */
    fun abrirDocumento(url: String?, documentoPdf: String) {
        FileDownloader.downloadAndShowFile(this@TarifaPlanaActivity, url, documentoPdf, getDownloadCallback())
    }

    fun getDownloadCallback(): FileDownloader.FileDownloaderCallback {
        return object : FileDownloader.FileDownloaderCallback {
            override fun downloadStarted() {
                //Nothing to do
            }

            /**
             * Only a failed download is reported, with a short toast; success needs no extra
             * action here.
             */
            override fun downloadFinished(downloadOk: Boolean) {
                if (!downloadOk) {
                    Toast.makeText(
                        this@TarifaPlanaActivity,
                        resources.getString(com.lanvoto.R.string.tarifa_plana_descarga_no_posible),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The keys must match those read in restoreState. The lists and VOs go in as Serializable, so
     * their elements must be serializable too. A null bundle saves nothing.
     */
    override fun saveState(bundle: Bundle?) {
        bundle?.putInt("ACTUAL_STEP", actualStep)
        bundle?.putSerializable("SIMULACION",simulacion)
        bundle?.putSerializable("DOCUMENTOS",documentosContratacion)
        bundle?.putString("NUCSEGUROELIMINAR",nucSeguroAEliminar)

        bundle?.putSerializable("LISTA_SEGUROS_INCLUIDOS",listaSegurosIncluidos)
        bundle?.putSerializable("LISTA_SEGUROS_NO_INCLUIDOS",listaSegurosNoIncluidos)
        bundle?.putSerializable("LISTA_SEGUROS_PROXIMOS",listaSegurosProximos)
    }

    /**
     * Goes back first, then, only when lanzar is true, sends the deletion request for
     * nucSeguroAEliminar.
     */
    override fun cerrarAyudaEliminar(lanzar: Boolean) {
        pulsadoPrevious()
        if(lanzar)
            onayudaEliminarCliclListener()
    }

    /**
     * The step that the wizard base jumps to on pulsadoJump is the deletion-help step.
     */
    override fun getJumpStep(): Int = PASO_AYUDA_ELIMINAR

    /**
     * Replaces the container's content with a fresh fragment for tag, using a fade transition.
     * commitAllowingStateLoss avoids the IllegalStateException that commit throws once the state
     * has been saved, at the price of the change being lost if the activity is then recreated.
     */
    fun forceChangeFragment(tag: String): Fragment {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = createFragment(tag)
        transaction.replace(R.id.frameContainer, fragment, tag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commitAllowingStateLoss()

        return fragment
    }

    /**
     * Resets all three lists to empty ArrayLists before dispatching, because the helpers append to
     * them and their null checks depend on these instances. Actions without a branch (detail,
     * deletion) end with three empty lists.
     */
    fun generarListasSeguros() {
        listaSegurosIncluidos = ArrayList()
        listaSegurosNoIncluidos = ArrayList()
        listaSegurosProximos = ArrayList()

        when(accionTarifaPlana) {
            "ANADIR_SEGURO_TARIFA_PLANA" -> listasSeguroAnhadidoYVentana(obtenerSeguroPorNuc(getNucSeguroAnadir()))
            "ADHESION_TARIFA_PLANA" ->{
                SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO
                listasSegurosAnadiblesEnVentana()
            }
            "CONTRATACION_TARIFA_PLANA" -> {
                // An empty nucSeguro means no preselected insurance, so the null path makes the
                // contracting list the included list.
                if(getNucSeguroAnadir() == ""){
                    listasParaContratacion(null)
                } else listasParaContratacion(obtenerSeguroPorNuc(getNucSeguroAnadir()))
            }
        }
    }

    override fun getNucSeguroAnadir(): String = nucSeguro

    /**
     * Maps actualStep to the next step. From adhesion (3), CONTRATACION goes to account selection
     * (4) and any other action goes to the summary (5). From 4 the next step is 5, and from 5 it
     * is stepCode99, the final screen. From the adhesion error (7) newStep keeps its initial value
     * 3, while the summary error (8) returns to 5. Unlisted steps start the flow at stepFirst.
     */
    override fun getNextStep(): Int {
        var newStep = PASO_ADHESION_CONTRATACION
        if (actualStep === PASO_ADHESION_CONTRATACION) {
            newStep = if(accionTarifaPlana == "CONTRATACION_TARIFA_PLANA") PASO_SELECCION_CUENTA else PASO_RESUMEN_ADHESION_CONTRATACION
        } else if (actualStep === PASO_SELECCION_CUENTA) {
            newStep = PASO_RESUMEN_ADHESION_CONTRATACION
        } else if (actualStep === PASO_RESUMEN_ADHESION_CONTRATACION) {
            newStep = stepCode99
        } else if (actualStep === PASO_AYUDA_ELIMINAR) {
            // After the deletion help, the deletion flow leaves the wizard; other flows return to
            // the detail step.
            newStep = if(accionTarifaPlana == "ELIMINAR_TARIFA_PLANA" ) stepRoot else stepFirst
        } else if (actualStep === stepCode99 || actualStep === PASO_EN_ESTUDIO) {
            newStep = stepRoot
        } else if (actualStep === PASO_ERROR_ADHESION_CONTRATACION) {
            // Se vuelve al paso de adhesion/contratacion
        } else if (actualStep === PASO_ERROR_RESUMEN_ADHESION_CONTRATACION) {
            newStep = PASO_RESUMEN_ADHESION_CONTRATACION
        } else {
            newStep = stepFirst
        }//Empieza el flujo
        return newStep
    }

    /**
     * Maps actualStep to the step that Back shows. Steps 3, stepFirst, stepCode99, the under-study
     * step and unlisted steps lead to stepRoot, which gotoStep turns into leaving the activity.
     * The error steps 7 and 8 return to the step that failed.
     */
    override fun getPreviousStep(): Int {
        return if (actualStep === stepFirst) {
            stepRoot
        } else if (actualStep === PASO_ADHESION_CONTRATACION ) {
            stepRoot
        }else                       if (actualStep === PASO_SELECCION_CUENTA) {
            PASO_ADHESION_CONTRATACION
        } else if (actualStep === PASO_RESUMEN_ADHESION_CONTRATACION) {
        // The summary's previous step mirrors getNextStep: account selection only in the
        // contracting flow, adhesion otherwise.
        if(accionTarifaPlana == "CONTRATACION_TARIFA_PLANA" )
            PASO_SELECCION_CUENTA
            else
            PASO_ADHESION_CONTRATACION
        } else if (actualStep === PASO_AYUDA_ELIMINAR) {
            // Leaving the deletion help: the deletion flow exits, adhesion and add-insurance flows
            // return to step 3, and every other action (including contracting and detail) returns
            // to stepFirst.
            if(accionTarifaPlana == "ELIMINAR_TARIFA_PLANA" )
            stepRoot
                else
                if(accionTarifaPlana == "ADHESION_TARIFA_PLANA" )
                    PASO_ADHESION_CONTRATACION
                    else
                    if(accionTarifaPlana == "ANADIR_SEGURO_TARIFA_PLANA" )
                        PASO_ADHESION_CONTRATACION
                        else
                stepFirst
        } else if (actualStep === PASO_ERROR_ADHESION_CONTRATACION) {
            PASO_ADHESION_CONTRATACION
        } else if (actualStep === PASO_ERROR_RESUMEN_ADHESION_CONTRATACION) {
            PASO_RESUMEN_ADHESION_CONTRATACION
        } else if (actualStep === stepCode99 || actualStep === PASO_EN_ESTUDIO) {
            stepRoot
        } else {
            stepRoot
        }
    }

    /**
     * Shows actualStep by setting the toolbar title, the fragment and the action bar's visibility.
     * The error steps leave the action bar as it is. stepRoot delegates to super.onBackPressed,
     * and an unmatched step does nothing.
     */
    override fun gotoStep() {
        if (actualStep === stepFirst) {
            showActionBar()
            setTitle(getString(com.lanvoto.R.string.seguro_titulo_tarifa_plana_toolbar))
            // Detail and adhesion use forceChangeFragment, so they are rebuilt with a new
            // instance; the other steps go through the base's changeFragment.
            forceChangeFragment(TAG_FRAGMENT_DETALLE)
        } else if (actualStep === PASO_AYUDA_ELIMINAR) {
            changeFragment(TAG_FRAGMENT_AYUDA_ELIMINAR)
            hideActionBar()
        } else if (actualStep === PASO_ADHESION_CONTRATACION    ) {
            setTitle(getString(com.lanvoto.R.string.seguro_titulo_tarifa_plana_toolbar))
            forceChangeFragment(TAG_FRAGMENT_ADHESION_CONTRATACION )
            showActionBar()
        } else if (actualStep === PASO_SELECCION_CUENTA                        ) {
            setTitle(getString(com.lanvoto.R.string.tarifa_plana_seleccion_cuenta_titulo_toolbar))
            changeFragment(TAG_FRAGMENT_SELECCION_CUENTA                                    )
            showActionBar()
        } else if (actualStep === PASO_RESUMEN_ADHESION_CONTRATACION        ) {
            setTitle(getString(com.lanvoto.R.string.seguro_titulo_tarifa_plana_toolbar))
            changeFragment(TAG_FRAGMENT_RESUMEN_ADHESION_CONTRATACION)
            showActionBar()
        } else if (actualStep === PASO_EN_ESTUDIO) {
            changeFragment(TAG_FRAGMENT_EN_ESTUDIO)
            hideActionBar()
        } else if (actualStep === stepCode99) {
            changeFragment(TAG_FRAGMENT_FINAL)
            hideActionBar()
        } else if (actualStep === PASO_ERROR_ADHESION_CONTRATACION || actualStep === PASO_ERROR_RESUMEN_ADHESION_CONTRATACION        ) {
            changeFragment(TAG_FRAGMENT_ERROR)
        } else if (actualStep === stepRoot) super.onBackPressed()
    }

    /**
     * Null until a simulation succeeds, or after initSimulacion.
     */
    override fun getSimulacion(): TarifaPlanaSimulacionVO? {
        return simulacion
    }

    /**
     * Clears the stored simulation, so simularTarifaPlana would fail on its !! until a new
     * simulation is stored.
     */
    override fun initSimulacion() {
        simulacion = null
    }

    /**
     * Sends the contract for the simulation and plan. On success it clears the integration's
     * global cache and moves either to the under-study step or to the next step, depending on the
     * returned VO. On failure it moves to the error variant of the current step and exits if the
     * session is no longer ready to run.
     */
    override fun modificarTarifaPlana(idSimulacion: String, nucTarifaPlana: String) {
        startWaiting()
        TarifaPlanaContratacionModelAction(
            idSimulacion,
            nucTarifaPlana,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    // The cast runs on the callback thread before runOnUiThread, so a result of
                    // any other type throws there and the wait indicator is not stopped.
                    val tarifaPlanaContratacionVO = result as TarifaPlanaContratacionVO
                    runOnUiThread {
                        stopWaiting()
                        SegurosIntegrator.getSegurosIntegration().invalidateCacheGlobal()
                        if (tarifaPlanaContratacionVO.isEnEstudio()) {
                            pulsadoEnEstudio()
                        } else {
                            pulsadoNext()
                        }
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoError()
                        // A failure on an expired session shows the error step and then leaves
                        // through CoreUtils.exit.
                        if (!CoreUtils.isSessionReadyToRun(this@TarifaPlanaActivity)) {
                            CoreUtils.exit(this@TarifaPlanaActivity)
                        }
                    }
                }
            }).execute()
    }

    /**
     * Requests the quota-calculation document and opens its URL as "document.pdf". Success does
     * not change the step; failure goes to the error variant of the current step.
     */
    override fun obtenerDocumentacionCalculoCuota(idSimulacion: String?, nucTarifaPlana: String?) {
        startWaiting()
        TarifaPlanaDocumentosSimulacionModelAction(
            idSimulacion,
            nucTarifaPlana,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    val tarifaPlanaDocumentosSimulacionVO =
                        result as TarifaPlanaDocumentosSimulacionVO
                    runOnUiThread {
                        stopWaiting()
                        abrirDocumento(tarifaPlanaDocumentosSimulacionVO.urlDocumento, "document.pdf")
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoError()
                        if (!CoreUtils.isSessionReadyToRun(this@TarifaPlanaActivity)) {
                            CoreUtils.exit(this@TarifaPlanaActivity)
                        }
                    }
                }
            }).execute()
    }

    /**
     * Null until simularTarifaPlana succeeds; restored from the bundle after recreation.
     */
    override fun getDocumentosContratacion(): TarifaPlanaListaDocumentosContratacionVO? {
        return documentosContratacion
    }

    /**
     * Intentionally empty here: no extra work when the wizard closes.
     */
    override fun exitWizard() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.extras is dereferenced with !!, so launching without any extras throws. Missing
        // individual keys fall back to the defaults shown.
        accionTarifaPlana = if(intent.extras!!.containsKey("ACCION")) intent.extras!!.getString("ACCION")!! else "DETALLE_TARIFA_PLANA"
        nucSeguro = if(intent.extras!!.containsKey("NUC_SEGURO")) intent.extras!!.getString("NUC_SEGURO")!! else ""

        parametroMostarSimulacion = if(intent.extras!!.containsKey("PARAMETROS")) intent.extras!!.getString("PARAMETROS")!! else "N"

        // The caller may pass ready-made lists; the casts are unchecked, so their element types
        // are not verified here.
        listaSegurosIncluidos = intent.extras?.get("LISTA_SEGUROS_INCLUIDOS") as ArrayList<SeguroYTarifaPlanaVO?>?
        listaSegurosNoIncluidos = intent.extras?.get("LISTA_SEGUROS_NO_INCLUIDOS") as ArrayList<SeguroYTarifaPlanaVO?>?
        listaSegurosProximos = intent.extras?.get("LISTA_SEGUROS_PROXIMOS") as ArrayList<SeguroYTarifaPlanaVO?>?



        if (accionTarifaPlana != "DETALLE_TARIFA_PLANA" && listaSegurosIncluidos == null) {
            // Lists are built only for non-detail flows when the caller did not provide an
            // included list, which keeps passed-in lists unchanged.
            generarListasSeguros()
        }

        // Deletion goes straight to the help step. The three contracting-style flows open the
        // adhesion step, and detail starts nowhere here and is left to the base.
        if(accionTarifaPlana == "ELIMINAR_TARIFA_PLANA") pulsadoJump()
        else if(accionTarifaPlana == "ADHESION_TARIFA_PLANA" || accionTarifaPlana == "CONTRATACION_TARIFA_PLANA" || accionTarifaPlana == "ANADIR_SEGURO_TARIFA_PLANA") pulsadoAdhesionContratacion()
    }

    /**
     * Closing the under-study screen moves on, and getNextStep maps that step to stepRoot.
     */
    override fun onEnEstudioCerrarListener() {
        pulsadoNext()
    }

    /**
     * Retry after an adhesion error leaves the wizard by setting stepRoot and calling the base's
     * back handling. Any other error step goes back, and for the summary error (8) getPreviousStep
     * names the summary (5).
     */
    override fun onReintentarClickListener() {
        if (actualStep === PASO_ERROR_ADHESION_CONTRATACION) {
            actualStep = stepRoot
            super.onBackPressed()
        } else {
            pulsadoPrevious()
        }
    }

    /**
     * Asks the server for help to delete nucSeguroAEliminar from the first plan. Both outcomes
     * stop waiting, clear the nuc and show an OK or KO toast without changing the step. Unlike the
     * other requests, this one makes no session check on error.
     */
    fun onayudaEliminarCliclListener() {
        startWaiting()
        val nucPlana = (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).nuc
        // Copies the field into a local before the request, so the value sent is fixed even though
        // both callbacks later reset the field.
        val nucSeurosEliminar = nucSeguroAEliminar

        TarifaPlanaAyudaEliminarSeguroModelAction(nucPlana,
            nucSeurosEliminar,
            false,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    runOnUiThread {
                        stopWaiting()
                        nucSeguroAEliminar = ""
                        Toast.makeText(
                            this@TarifaPlanaActivity, getString(com.lanvoto.R.string.tarifa_plana_texto_ayuda_eliminar_seguro_respuesta_ok),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        nucSeguroAEliminar = ""
                        Toast.makeText(
                            this@TarifaPlanaActivity, getString(com.lanvoto.R.string.tarifa_plana_texto_ayuda_eliminar_seguro_respuesta_ko),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }).execute()
    }

    /**
     * Entry point for the adhesion, contracting and add-insurance flows from onCreate.
     */
    fun pulsadoAdhesionContratacion() {
        actualStep = PASO_ADHESION_CONTRATACION
        gotoStep()
    }

    /**
     * Simulates adding the given nucs to the first existing plan. The simulation is stored, then
     * handed to the fragment's callback on the UI thread. Errors go to the error step, with a
     * session check.
     */
    override fun pulsadoAnadir(listaNucSeguros: Vector<Any>, callback: SimulacionCallBack) {
        startWaiting()
        TarifaPlanaSimulacionModelAction(
            (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as TarifaPlanaVO).nuc,
            listaNucSeguros,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    // Stored on the callback thread before runOnUiThread, so the !! inside the UI
                    // block reads the value just assigned.
                    simulacion = result as TarifaPlanaSimulacionVO
                    runOnUiThread {
                        callback.actualizaSimulacion(simulacion!!)
                        stopWaiting()
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoError()
                        if (!CoreUtils.isSessionReadyToRun(this@TarifaPlanaActivity)) {
                            CoreUtils.exit(this@TarifaPlanaActivity)
                        }
                    }
                }
            }).execute()
    }

    /**
     * Like pulsadoAnadir, but passes null as the plan nuc, so the simulation is for creating a
     * plan rather than adding to one.
     */
    override fun pulsadoCrearTarifaPlana(listaNucSeguros: Vector<Any>, callback: SimulacionCallBack) {
        startWaiting()
        TarifaPlanaSimulacionModelAction(
            null,
            listaNucSeguros,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    simulacion = result as TarifaPlanaSimulacionVO
                    runOnUiThread {
                        callback.actualizaSimulacion(simulacion!!)
                        stopWaiting()
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoError()
                        if (!CoreUtils.isSessionReadyToRun(this@TarifaPlanaActivity)) {
                            CoreUtils.exit(this@TarifaPlanaActivity)
                        }
                    }
                }
            }).execute()
    }

    /**
     * Remembers which insurance to delete before jumping to the help step, where
     * cerrarAyudaEliminar can send it.
     */
    override fun pulsadoEliminar(nucSeguro: String) {
        nucSeguroAEliminar = nucSeguro
        pulsadoJump()
    }

    fun pulsadoEnEstudio() {
        actualStep = PASO_EN_ESTUDIO
        gotoStep()
    }

    /**
     * Maps the failing step to its error variant: adhesion (3) becomes 7 and summary (5) becomes
     * 8. Any other step is kept. For example, a failed document request from account selection (4)
     * stays at 4, and gotoStep runs again for that step.
     */
    fun pulsadoError() {
        if (actualStep === PASO_ADHESION_CONTRATACION) {
            actualStep = PASO_ERROR_ADHESION_CONTRATACION
        } else if (actualStep === PASO_RESUMEN_ADHESION_CONTRATACION) {
            actualStep = PASO_ERROR_RESUMEN_ADHESION_CONTRATACION
        }
        gotoStep()
    }

    /**
     * The final screen's button advances, and getNextStep maps stepCode99 to stepRoot.
     */
    override fun pulsadoFinal() {
        pulsadoNext()
    }

    fun pulsadoSeleccionDeCuenta() {
        actualStep = PASO_SELECCION_CUENTA
        gotoStep()
    }

    /**
     * Reached from the adhesion screen in the contracting flow; sets step 4 directly instead of
     * going through getNextStep.
     */
    override fun seleccionarCuentaContratacion() {
        pulsadoSeleccionDeCuenta()
    }

    /**
     * Lets a fragment replace the deep-link value that getParametrosDeepLink reports.
     */
    override fun setParametrosDeepLink(parametroMostarSimulacion: String) {
        this.parametroMostarSimulacion = parametroMostarSimulacion
    }

    /**
     * Requests contracting documents for the stored simulation, the first plan's nuc (or "" when
     * there is no plan) and the chosen IBAN. On success it stores them and advances, from step 4
     * to the summary (5). simulacion must be set first, or the !! throws before the wait indicator
     * is stopped.
     */
    override fun simularTarifaPlana(iban: String) {
        startWaiting()
        val idSimulacion = simulacion?.idSimulacion!!
        TarifaPlanaDocumentosContratacionModelAction(
            idSimulacion,
            (if ((SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana.size != 0)) {
                (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().listaTarifaPlana[0] as SeguroYTarifaPlanaVO).nuc
            } else ""),
            iban,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any?) {
                    documentosContratacion = result as TarifaPlanaListaDocumentosContratacionVO
                    runOnUiThread {
                        stopWaiting()
                        pulsadoNext()
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    runOnUiThread {
                        stopWaiting()
                        pulsadoError()
                        if (!CoreUtils.isSessionReadyToRun(this@TarifaPlanaActivity)) {
                            CoreUtils.exit(this@TarifaPlanaActivity)
                        }
                    }
                }
            }).execute()
    }

    /**
     * The bundle must be non-null and hold NUCSEGUROELIMINAR, which saveState always writes. A
     * missing ACTUAL_STEP reads as 0.
     */
    override fun restoreState(bundle: Bundle?) {
        actualStep = bundle!!.getInt("ACTUAL_STEP")
        simulacion = bundle.getSerializable("SIMULACION") as TarifaPlanaSimulacionVO?
        documentosContratacion = bundle.getSerializable("DOCUMENTOS") as TarifaPlanaListaDocumentosContratacionVO?
        nucSeguroAEliminar = bundle.getString("NUCSEGUROELIMINAR")!!

        listaSegurosIncluidos = bundle.get("LISTA_SEGUROS_INCLUIDOS") as ArrayList<SeguroYTarifaPlanaVO?>?
        listaSegurosNoIncluidos = bundle.get("LISTA_SEGUROS_NO_INCLUIDOS") as ArrayList<SeguroYTarifaPlanaVO?>?
        listaSegurosProximos = bundle.get("LISTA_SEGUROS_PROXIMOS") as ArrayList<SeguroYTarifaPlanaVO?>?
    }

    /**
     * These unchecked casts expose the nullable-element lists as non-null-element lists; null
     * entries pass through unchanged.
     */
    override fun getListaIncluidos(): ArrayList<SeguroYTarifaPlanaVO>? = listaSegurosIncluidos as ArrayList<SeguroYTarifaPlanaVO>?

    override fun getListaNoIncluidos(): ArrayList<SeguroYTarifaPlanaVO>? = listaSegurosNoIncluidos as ArrayList<SeguroYTarifaPlanaVO>?

    override fun getListaProximos(): ArrayList<SeguroYTarifaPlanaVO>? = listaSegurosProximos as ArrayList<SeguroYTarifaPlanaVO>?

    companion object {
        var LOG_TAG = "TarifaPlanaActivity"
        // Fragment tags used by createFragment and by forceChangeFragment as fragment-manager
        // tags.
        internal var TAG_FRAGMENT_DETALLE = "FRAGMENT_TARIFAPLANA_DETALLE"
        internal var TAG_FRAGMENT_ADHESION_CONTRATACION = "FRAGMENT_TARIFAPLANA_ADHESION_CONTRATACION"
        internal var TAG_FRAGMENT_AYUDA_ELIMINAR = "FRAGMENT_TARIFAPLANA_AYUDA_ELIMINAR"
        internal var TAG_FRAGMENT_RESUMEN_ADHESION_CONTRATACION = "FRAGMENT_TARIFAPLANA_RESUMEN_ADHESION"
        internal var TAG_FRAGMENT_EN_ESTUDIO = "FRAGMENT_TARIFAPLANA_EN_ESTUDIO"
        internal var TAG_FRAGMENT_SELECCION_CUENTA = "FRAGMENT_TARIFAPLANA_SELECCION_CUENTA"
        internal var TAG_FRAGMENT_FINAL = "FRAGMENT_TARIFAPLANA_FINAL"
        internal var TAG_FRAGMENT_ERROR = "FRAGMENT_TARIFAPLANA_ERROR"

        // Tipo de paso actualStep
        internal var PASO_AYUDA_ELIMINAR = 2
        // Step codes stored in actualStep: 7 and 8 are the error variants of 3 and 5, set by
        // pulsadoError and mapped back by getPreviousStep.
        internal var PASO_ADHESION_CONTRATACION = 3
        internal var PASO_SELECCION_CUENTA = 4
        internal var PASO_RESUMEN_ADHESION_CONTRATACION = 5
        internal var PASO_EN_ESTUDIO = 6
        internal var PASO_ERROR_ADHESION_CONTRATACION = 7
        internal var PASO_ERROR_RESUMEN_ADHESION_CONTRATACION = 8
    }
}
