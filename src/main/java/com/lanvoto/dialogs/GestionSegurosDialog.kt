/*
 * Builds an animated dialog that lists the operations available for one insurance policy, each
 * shown as a row in a RecyclerView. The init block fills a list of OperacionSeguroModel entries.
 * Each entry is added only when a SeguroVO flag, the remediation phone or the optional detail
 * listener allows it, and each carries a click lambda that dials a number, launches an action or
 * requests a call-back. Almost every path out of the dialog goes through cerrar(), which plays the
 * hide animations and dismisses only when the slide-down ends. lanzarCallMeBack posts its results
 * through dialogContext, which must be an Activity.
 */
package com.lanvoto.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.modelaction.CallMeBackModelAction
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.dialogs.DialogoOperacionesBase
import com.elroro.vo.CallMeBackResponseVO
import com.lanvoto.R
import com.lanvoto.actions.OperacionSeguroCambioDomiciliacionActivityAction
import com.lanvoto.actions.OperacionSeguroDuplicadoRecibosActivityAction
import com.lanvoto.actions.OperacionSeguroModificacionPolizaActivityAction
import com.lanvoto.seguros.detalle.adapter.OperacionSeguroAdapter
import com.lanvoto.seguros.detalle.model.OperacionSeguroModel
import com.lanvoto.seguros.detalle.model.TipoOperacionSeguroEnum
import com.lanvoto.vo.SeguroVO

import java.util.Hashtable

/**
 * telefonoRemediacion is the number dialled by the always-present ACLARAR_DATOS row. A null
 * detalleClickListener leaves out the VER_DETALLE row.
 */
class GestionSegurosDialog(
    context: Context,
    private var seguro: SeguroVO,
    telefonoRemediacion: String,
    detalleClickListener: View.OnClickListener?,
    theme: Int
) : DialogoOperacionesBase(context, null, true, R.layout.menu_operaciones_gestionar_seguros, theme) {

    /**
     * Kept so lanzarCallMeBack can cast it to Activity and post the server result to the UI
     * thread.
     */
    private lateinit var dialogContext: Context
    private var detalleClickListener: View.OnClickListener? = null

    /**
     * These views are looked up while the dialog is being built, and the !! makes construction
     * throw if the layout lacks any of these ids.
     */
    private val rootView: View = findViewById(R.id.root_view)!!
    private val llOpcionesContainer: View = findViewById(R.id.ll_opciones_container)!!
    private val rvListaOperaciones : RecyclerView =findViewById(R.id.listaOperaciones)!!

    /**
     * Stays null until the init block attaches it, so actualizaTextoSecundario must not run before
     * then.
     */
    private var operacionSeguroAdapter: OperacionSeguroAdapter? = null

    init {
        dialogContext = context
        this.detalleClickListener = detalleClickListener
        // A tap on the root area closes the dialog through the same animated path as the option
        // rows.
        rootView.setOnClickListener {
            cerrar()
        }


        val operacionSeguroModelList: ArrayList<OperacionSeguroModel> = ArrayList()
        if (esSeguroLlamable()) {
            operacionSeguroModelList.add(
                OperacionSeguroModel(
                    context.resources.getString(R.string.seguros_boton_tengo_un_problema),
                    TipoOperacionSeguroEnum.TENGO_PROBLEMA,
                    R.drawable.ic_siniestro,
                    null,
                    null,
                    esSeguroLlamable()
                ) {
                    // Logs an analytics event tagged with the policy's product category before
                    // dialling.
                    val hashtable = java.util.Hashtable<String?, Any?>()
                    hashtable["categoria"] = seguro.tipoProductoString
                    CoreUtils.registrarEvento("Posicion_Seguros_Llamar", hashtable)

                    // Without telephony the dialog stays open and the number is written as the
                    // row's secondary text instead, so the user can still read it.
                    if (this@GestionSegurosDialog.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + seguro.telefono)
                        this@GestionSegurosDialog.context.startActivity(intent)
                        cerrar()
                    } else {
                        actualizaTextoSecundario(
                            TipoOperacionSeguroEnum.TENGO_PROBLEMA,
                            this@GestionSegurosDialog.context.getString(R.string.seguros_telefono_llamada, seguro.telefono),
                            true
                        )
                    }
                }
            )
        }

        // Added unconditionally, so the list always has at least this row.
        operacionSeguroModelList.add(
            OperacionSeguroModel(
                context.resources.getString(R.string.seguros_boton_aclarar_datos),
                TipoOperacionSeguroEnum.ACLARAR_DATOS,
                R.drawable.ic_telefono_off,
                null,
                null,
                true
            ) {
                // On a device without telephony this click does nothing and the dialog stays open.
                if (this@GestionSegurosDialog.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$telefonoRemediacion")
                    this@GestionSegurosDialog.context.startActivity(intent)
                    cerrar()
                }
            }
        )

        // Each permission flag enables its row only when it equals "S", ignoring case. For
        // example, "s" enables it and "N" hides it.
        if (seguro.cambioCapitales.equals("S", ignoreCase = true)) {
            operacionSeguroModelList.add(
                OperacionSeguroModel(
                    context.resources.getString(R.string.seguros_boton_modificar_poliza),
                    TipoOperacionSeguroEnum.MODIFICA_POLIZA,
                    R.drawable.ic_modificar_poliza,
                    null,
                    null,
                    seguro.cambioCapitales.equals("S", ignoreCase = true)
                ) {
                    OperacionSeguroModificacionPolizaActivityAction(context, seguro).execute()
                    cerrar()
                }
            )
        }

        if (seguro.cambioCuenta.equals("S", ignoreCase = true)) {
            operacionSeguroModelList.add(
                OperacionSeguroModel(
                    context.resources.getString(R.string.seguros_boton_modificar_domiciliacion),
                    TipoOperacionSeguroEnum.CAMBIAR_DOMICILIACION,
                    R.drawable.ic_domiciliacion,
                    null,
                    null,
                    seguro.cambioCuenta.equals("S", ignoreCase = true)
                ) {
                    OperacionSeguroCambioDomiciliacionActivityAction(context, seguro).execute()
                    cerrar()
                }
            )
        }

        if (seguro.duplicadoRecibos.equals("S", ignoreCase = true)) {
            operacionSeguroModelList.add(
                OperacionSeguroModel(
                    context.resources.getString(R.string.seguros_boton_duplicar_recibo),
                    TipoOperacionSeguroEnum.CAMBIAR_DOMICILIACION,
                    R.drawable.ic_duplicado_recibos,
                    null,
                    null,
                    seguro.duplicadoRecibos.equals("S", ignoreCase = true)
                ) {
                    // This row starts closing the dialog before it executes its action, while the
                    // rows above execute first.
                    cerrar()
                    OperacionSeguroDuplicadoRecibosActivityAction(context, seguro).execute()
                }
            )
        }

        // The row delegates to the caller's listener with the clicked view and then closes.
        if (detalleClickListener != null) {
            operacionSeguroModelList.add(
                OperacionSeguroModel(
                    context.resources.getString(R.string.seguros_boton_ver_detalle),
                    TipoOperacionSeguroEnum.VER_DETALLE,
                    R.drawable.ic_visibility_white_24dp,
                    null,
                    null,
                    true
                ) {
                    detalleClickListener.onClick(it)
                    cerrar()
                }
            )
        }

        // Adds one row per call-me-back operation, using a remote icon URL instead of a drawable.
        // The !! on descripcion and codigo throws if either is null.
        if (seguro.callMeBackOperations != null && seguro.callMeBackOperations.isNotEmpty()){
            seguro.callMeBackOperations.forEach { vo ->
                operacionSeguroModelList.add(
                    OperacionSeguroModel(
                        vo.descripcion!!,
                        TipoOperacionSeguroEnum.CALL_ME_BACK,
                        null, vo.urlIcono,
                        vo.codigo,
                        true) {
                        lanzarCallMeBack(vo.codigo!!)
                    }
                )
            }

        }




        // The list is attached only when it has entries. The adapter keeps the list in the order
        // built above.
        if (operacionSeguroModelList.isNotEmpty()) {
            rvListaOperaciones.visibility = View.VISIBLE
            rvListaOperaciones.setHasFixedSize(true);
            rvListaOperaciones.layoutManager = LinearLayoutManager(context)
            operacionSeguroAdapter = OperacionSeguroAdapter(context, operacionSeguroModelList)
            rvListaOperaciones.adapter = operacionSeguroAdapter
        }

        // Entrance animations: the root fades in with show_gestionar while the options container
        // slides up from the bottom.
        val showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_gestionar)
        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom)
        rootView.startAnimation(showAnimation)
        llOpcionesContainer.startAnimation(slideUpAnimation)
    }


    /**
     * The adapter finds the row by operation type and changes its secondary text and visibility.
     */
    private fun actualizaTextoSecundario(tipoOperacion: TipoOperacionSeguroEnum, texto: String, visible: Boolean) {
        operacionSeguroAdapter!!.actualizaTextoSecundario(tipoOperacion, texto, visible)
    }

    /**
     * Starts the exit animations and dismisses the dialog only when the slide-down animation ends.
     */
    fun cerrar() {
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_gestionar)
        val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down_to_bottom)
        rootView.startAnimation(hideAnimation)
        llOpcionesContainer.startAnimation(slideDownAnimation)
        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Calls the base back handling directly, because this class's own onBackPressed
                // calls cerrar() and would restart the animation instead of dismissing.
                super@GestionSegurosDialog.onBackPressed()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * True only for a non-null, non-empty phone. ignoreCase has no effect when comparing against
     * an empty string.
     */
    private fun esSeguroLlamable(): Boolean {
        return seguro.getTelefono() != null && !seguro.getTelefono().equals(
            "",
            ignoreCase = true
        )
    }

    /***
     * Solicita la operación de call me back y muestra la respuesta,
     * o el error recibido, en un DialogCallMeBack.
     */
    private fun lanzarCallMeBack(accion: String) {
        // The request parameters are the policy's API id and the operation code chosen in the
        // clicked row.
        val pantallaHashtable = Hashtable<String, Any>()
        pantallaHashtable["API_ID"] = seguro.apiID
        pantallaHashtable["CODIGO_OPERACION"] = accion

        CallMeBackModelAction(
            "SEGUROS",
            "CALL_ME_BACK",
            pantallaHashtable,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(result: Any) {
                    // Assumes the success result is a CallMeBackResponseVO; any other type makes
                    // this cast throw.
                    val vo = result as CallMeBackResponseVO
                    (dialogContext as Activity).runOnUiThread {
                        // Shows the response dialog and closes this one on the UI thread. The cast
                        // above throws if dialogContext is not an Activity.
                        DialogCallMeBack(context, vo).show()
                        cerrar()
                    }
                }

                override fun onErrorProcessData(
                    title: String,
                    text: String,
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones
                ) {
                    // Wraps the error as a "KO" response carrying the error's title and text, so
                    // the same DialogCallMeBack shows failures as well.
                    val vo = CallMeBackResponseVO("KO", title, text)
                    (dialogContext as Activity).runOnUiThread {
                        DialogCallMeBack(context, vo).show()
                        cerrar()
                    }
                }
            }
        ).execute()
    }


    /**
     * Sends the back key through the animated close instead of dismissing at once.
     */
    override fun onBackPressed() {
        cerrar()
    }
}
