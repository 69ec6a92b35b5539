/*
 * Fills insurance rows in a SegurosViewHolder according to the policy kind, opens the management
 * dialogs, launches detail actions and records analytics events. The remediation phone is read
 * once, at construction. It is then passed to both the insurance management dialog and the detail
 * action. The click listener given to that dialog calls performSelectSeguro, so a Gestionar event
 * is followed by a Detalle event when it fires. Flat-rate dialog callbacks map to fixed action
 * strings that are passed to DetalleTarifaPlanaActivityAction.
 */
package com.lanvoto.home.adapter.helper

import android.content.Context
import android.view.View
import com.elroro.CoreUtils
import com.lanvoto.SegurosIntegrator
import com.lanvoto.actions.DetalleSegurosActivityAction
import com.lanvoto.actions.DetalleTarifaPlanaActivityAction
import com.lanvoto.dialogs.GestionSegurosDialog
import com.lanvoto.dialogs.GestionarTarifaPlanaDialog
import com.lanvoto.home.adapter.SegurosViewHolder
import com.lanvoto.home.adapter.listener.GestionTarifaPlanaListener
import com.lanvoto.vo.SeguroVO
import java.util.Hashtable

class SeguroYTarifaPlanaHelper(context: Context) {

    val context: Context
    private val telefonoRemediacion: String

    init {
        this.context = context

        // The !! throws a NullPointerException when the integration returns no remediation phone,
        // so the helper cannot be built without one.
        telefonoRemediacion = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().getTelefonoRemediacion()!!
    }

    fun showDialogGestion(seguro: SeguroVO) {

        sendEventFlurry(seguro, false, true/* gestionar */, false)

        // Runs performSelectSeguro on the same seguro, which opens the detail action and logs the
        // detail event.
        val onClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                performSelectSeguro(seguro)
            }
        }

        val dialog = GestionSegurosDialog(context,
                seguro, telefonoRemediacion, onClick,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.show()
    }

    internal fun performSelectSeguro(seguro: SeguroVO) {

        var action = DetalleSegurosActivityAction(context, seguro, telefonoRemediacion)
        action.execute()

        sendEventFlurry(seguro, true/* detalles */, false, false)
    }

    /**
     * Sends at most one event, chosen by the first true flag in the order detalle, gestionar,
     * llamar. For example, (false, true, false) logs Posicion_Seguros_Gestionar, and all false
     * logs nothing. The product type string goes under the categoria key.
     */
    internal fun sendEventFlurry(seguro: SeguroVO, detalle: Boolean, gestionar: Boolean,
                                 llamar: Boolean) {

        val flurryParams = Hashtable<String, String>()
        flurryParams["categoria"] = seguro.getTipoProductoString()

        if (detalle) {
            CoreUtils.registrarEvento("Posicion_Seguros_Detalle", flurryParams)
        }
        else if (gestionar) {
            CoreUtils.registrarEvento("Posicion_Seguros_Gestionar", flurryParams)
        }
        else if (llamar) {
            CoreUtils.registrarEvento("Posicion_Seguros_Llamar", flurryParams)
        }
    }


    /**
     * Life, death and unknown kinds only set the uppercased subtitle and hide the whole data
     * block.
     */
    internal fun preparaSeguroVida(seguro: SeguroVO, view: SegurosViewHolder) {
        view.tvSeguroTipo.setText(seguro.getSubtitulo().uppercase())
        view.lyDatosSeguro.setVisibility(View.GONE)
    }

    internal fun preparaSeguroDeceso(seguro: SeguroVO, view: SegurosViewHolder) {
        view.tvSeguroTipo.setText(seguro.getSubtitulo().uppercase())
        view.lyDatosSeguro.setVisibility(View.GONE)
    }

    /**
     * Car policies show the plate line and hide the address line inside the now visible data
     * block.
     */
    internal fun preparaSeguroAuto(seguro: SeguroVO, view: SegurosViewHolder) {
        view.tvSeguroTipo.setText(seguro.getSubtitulo().uppercase())
        view.lyDatosSeguro.setVisibility(View.VISIBLE)

        view.tvMatricula.setVisibility(View.VISIBLE)
        view.tvMatricula.setText(seguro.getMatricula())
        view.tvDireccion.setVisibility(View.GONE)
    }

    /**
     * Home policies mirror the car case: the address is shown and the plate is hidden.
     */
    internal fun preparaSeguroHogar(seguro: SeguroVO, view: SegurosViewHolder) {
        view.tvSeguroTipo.setText(seguro.getSubtitulo().uppercase())
        view.lyDatosSeguro.setVisibility(View.VISIBLE)

        view.tvDireccion.setVisibility(View.VISIBLE)
        view.tvDireccion.setText(seguro.getDireccionRiesgo())
        view.tvMatricula.setVisibility(View.GONE)
    }

    internal fun preparaSeguroDesconocido(seguro: SeguroVO, view: SegurosViewHolder) {
        view.tvSeguroTipo.setText(seguro.getSubtitulo().uppercase())
        view.lyDatosSeguro.setVisibility(View.GONE)
    }

    /**
     * Three dialog callbacks each map to one action string for performSelectTarifaPlana, always
     * with a null nuc. ocultarAdesion is only forwarded to the dialog.
     */
    fun showDialogGestionarTarifaPlana(ocultarAdesion: Boolean) {
        val gestionarTarifaPlanaDialog = GestionarTarifaPlanaDialog(context, object : GestionTarifaPlanaListener {
            override fun onAnadirSeguroClickListener() {
                performSelectTarifaPlana("ADHESION_TARIFA_PLANA",null)
            }

            override fun onConsultrSegurosClickListener() {
                performSelectTarifaPlana("DETALLE_TARIFA_PLANA",null)
            }

            override fun onEliminarSeguroClickListener() {
                performSelectTarifaPlana("ELIMINAR_TARIFA_PLANA",null)
            }

            override fun onConsultarExtractosClickListener() {

            }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen, ocultarAdesion)

        gestionarTarifaPlanaDialog.show()
    }

    /**
     * Passes accion and nuc into the action together with a null fourth argument, then runs it.
     */
    internal fun performSelectTarifaPlana(accion: String, nuc: String?) {
        val action = DetalleTarifaPlanaActivityAction(context, accion, nuc, null)
        action.execute()
    }

    /**
     * Devuelve si el usuario tiene la tarifa plana dada de alta
     */
    fun hayTarifaPlana(): Boolean {
        // The && chain short-circuits, so the list is read only when the module manages flat
        // rates, and its size only after the null check. An empty list yields false.
        return SegurosIntegrator.getSegurosIntegration().moduloGestionaTarifaPlana() &&
                (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().getListaTarifaPlana() != null &&
                        SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().getListaTarifaPlana().size > 0)
    }
}
