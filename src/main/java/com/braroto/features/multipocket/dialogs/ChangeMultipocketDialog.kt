/*
 * Shows a dialog that moves a card movement to another pocket of the same card, first querying the
 * commission the move would cost. The constructor binds views and calls inicializar, which fills
 * the pocket spinner and wires the listeners. Choosing a different pocket either reveals a term
 * spinner, whose choice starts the query, or queries at once. The parametros getter reads the
 * spinners' current state each time a query or the final change starts. Query and change results
 * come back through listeners that post UI work to the handler, and only a commission result
 * reveals the change button.
 */
package com.braroto.features.multipocket.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.MovementsUpdaterListener
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsModel
import com.braroto.features.multipocket.modelactions.CambioBolsilloModelAction
import com.braroto.features.multipocket.modelactions.ComisionCambioBolsilloModelAction
import com.braroto.features.multipocket.models.ResultadoComisionCambioPlazoMultibolsilloVO
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import com.elroro.screen.dialogs.DialogoOperacionesBase
import com.elroro.screen.dialogs.OperationProgressDialog
import com.elroro.vo.BolsilloVO

import java.util.Hashtable

/**
 * item is the movement being moved and tarjeta supplies the pockets through its bolsillos map.
 * mUpdater, when not null, is asked to reload movements after a successful change.
 */
class ChangeMultipocketDialog(context: Context?, item: CardMovementsModel?, tarjeta: CardModel?, cancelListener: DialogInterface.OnCancelListener?, private val mUpdater: MovementsUpdaterListener?) : DialogoOperacionesBase(context, cancelListener, false, R.layout.dialog_change_multipocket) {

    private val spinnerBolsillos: AppCompatSpinner?
    private val spinnerPlazos: AppCompatSpinner?
    private val layoutPlazos: View?
    private val seccionComision: View?
    private val progress: View?
    private val btnCambiar: View?
    private val btnCancelar: View?
    private val textoComision: TextView?
    private val handler = Handler()
    /**
     * Shown while the change runs, after this dialog has already been dismissed, so it carries the
     * outcome on its own.
     */
    private val progressDialog = OperationProgressDialog(getContext(), null)
    var tarjeta: CardModel? = null
    /**
     * Pocket the movement currently belongs to, looked up in the card's map by the movement's
     * numRefExt. Reselecting it returns the dialog to its starting state.
     */
    private var bolsilloInicial: BolsilloVO? = null
    var movimiento: CardMovementsModel? = null
    private val txtUrl: View?

    override fun onBackPressed() {
        // Back closes the dialog even though setCancelable(false) is set in init.
        dismiss()
    }

    /**
     * Runs on the handler and picks one of three texts from the commission values. Only "0" and
     * "0,00" count as zero, so "0.00" counts as non-zero.
     */
    private fun consultaComisionCorrecta(comision: ResultadoComisionCambioPlazoMultibolsilloVO) {
        handler.post {
            // A result that arrives after the user went back to the original pocket is ignored.
            if ((spinnerBolsillos?.selectedItem as BolsilloVO?)?.bolsilloId == bolsilloInicial?.bolsilloId) return@post
            progress?.visibility = View.GONE
            seccionComision?.visibility = View.VISIBLE
            btnCambiar?.visibility = View.VISIBLE
            val keepShowFixedFee = comision.comision.equals("0", ignoreCase = true) || comision.comision.equals("0,00", ignoreCase = true)
            val keepShowInvoice = comision.porcentajeComision.equals("0", ignoreCase = true) || comision.porcentajeComision.equals("0,00", ignoreCase = true)
            val showInfo = comision.tipoInteresAnual.equals("0", ignoreCase = true) || comision.tipoInteresAnual.equals("0,00", ignoreCase = true)

            // Example: comision "1,50" and porcentaje "2" fill the formatted string with both, and
            // the annual interest is not looked at.
            if (keepShowFixedFee == false && keepShowInvoice == false) {
                textoComision?.text = String.format(context.getString(R.string.change_pocket_commission), comision.comision, comision.porcentajeComision)
            } else if (keepShowFixedFee && keepShowInvoice && showInfo) {
                textoComision?.text = context.resources.getString(R.string.messages_comision_cambio_bolsillo_cero)
            } else {
                // Mixed case, for example fee "0" with percentage "2", or both zero with non-zero
                // interest, falls back to the text cached in GlobalCache.
                textoComision?.text = GlobalCache.getInstance().params.commissionChangePocket
            }
        }
    }

    /**
     * Error path of the commission query. It uses the same reveal and the same guard as the
     * success path, but always shows the cached generic text.
     */
    private fun consultaComisionErronea() {
        handler.post {
            if ((spinnerBolsillos?.selectedItem as BolsilloVO?)?.bolsilloId == bolsilloInicial?.bolsilloId) return@post
            progress?.visibility = View.GONE
            seccionComision?.visibility = View.VISIBLE
            btnCambiar?.visibility = View.VISIBLE
            textoComision?.text = GlobalCache.getInstance().params.commissionChangePocket
        }
    }

    /**
     * Each call starts a new query, and earlier ones are not cancelled. A stale result still
     * updates the UI unless the original pocket is selected when it arrives.
     */
    private fun consultaComisiones() {
        progress?.visibility = View.VISIBLE
        val command = ComisionCambioBolsilloModelAction(parametros, listenerComision)
        command.execute()
    }

    private fun ejecutarComando() {
        // Parameters are built before dismiss, while the spinners still hold the user's choice.
        val command = CambioBolsilloModelAction(parametros, listener)
        dismiss()
        progressDialog.showProgress(context.getString(R.string.title_cambio_tipo_pago), context.getString(R.string.messages_un_momento_porfavor))
        command.execute()
    }

    /**
     * The getter builds a new listener object on every access.
     */
    private val listener: ResultWithTitleAndScreenModelActionListener
        get() = object : ResultWithTitleAndScreenModelActionListener {
            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones) {
                showProcessError(title, text, actionShouldBeDone)
            }

            override fun onSuccessProcessData(title: String, text: String, pantalla: Hashtable<*, *>?) {
                showProcessSuccess(title, text)
            }
        }
    private val listenerComision: ResultWithTitleAndObjectModelActionListener
        get() = object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones) {
                consultaComisionErronea()
            }

            override fun onSuccessProcessData(result: Any) {
                consultaComisionCorrecta(result as ResultadoComisionCambioPlazoMultibolsilloVO)
            }
        }
    /**
     * Builds the request from live view state. bolsillo is the original pocket id, or 0 when there
     * is none, and bolsilloDestino is the selected one. Example: moving to a pocket with terms and
     * picking 3 gives numPlazos 3, while a visible-less term layout gives 0. The !! on the
     * movement fields throw if movimiento is null.
     */
    private val parametros: ParametrosCambioBolsillo
        get() {
            val bolsilloSelected = spinnerBolsillos?.selectedItem as BolsilloVO
            val params = ParametrosCambioBolsillo()
            params.codigoEntidad = movimiento?.codigoEntidad!!
            params.numExtracto = movimiento?.numExtracto!!
            params.numMovimiento = movimiento?.numMovimiento!!
            params.tarjeta = tarjeta?.numeroTarjeta
            params.bolsillo = bolsilloInicial?.bolsilloId ?: 0
            if (layoutPlazos?.visibility == View.VISIBLE) {
                // The term spinner holds the Int values set up in prepararPlazos.
                params.numPlazos = spinnerPlazos?.selectedItem as Int
            } else {
                params.numPlazos = 0
            }
            params.importe = movimiento?.importe
            params.bolsilloDestino = bolsilloSelected.bolsilloId
            return params
        }

    /**
     * Must run after every view field is bound, since it dereferences spinnerBolsillos and
     * spinnerPlazos with !!.
     */
    private fun inicializar() {
        txtUrl?.setOnClickListener {
            val url = context.resources.getString(R.string.url_cambio_bolsillo)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(i)
        }
        btnCancelar?.setOnClickListener(View.OnClickListener { dismiss() })
        btnCambiar?.setOnClickListener(View.OnClickListener { ejecutarComando() })
        // Hidden until a commission result, successful or not, reveals it. This keeps the change
        // from running before the user has seen the commission.
        btnCambiar?.visibility = View.GONE
        layoutPlazos?.visibility = View.GONE
        progress?.visibility = View.GONE
        seccionComision?.visibility = View.GONE
        // Null when the card or its map is missing, or when no pocket matches numRefExt.
        bolsilloInicial = if (tarjeta != null && tarjeta?.bolsillos != null) tarjeta?.bolsillos?.get(movimiento?.numRefExt) else null
        // Requires a non-null card and throws otherwise.
        val bolsilloValues: Collection<BolsilloVO> = tarjeta!!.bolsillos.values
        val bolsillos = ArrayList(bolsilloValues)
        val bolsillosAdapter: ArrayAdapter<*> = ArrayAdapter<Any?>(context, R.layout.multibolsillo_spinner_item, bolsillos.toTypedArray())
        bolsillosAdapter.setDropDownViewResource(R.layout.compras_especiales_spinner_dropdown_item)
        spinnerBolsillos!!.adapter = bolsillosAdapter
        // Preselects the movement's current pocket. The listener set just after treats that pocket
        // as "no change" and resets the view.
        spinnerBolsillos.setSelection(bolsillos.indexOf(bolsilloInicial))
        spinnerBolsillos.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, i: Int, l: Long) {
                layoutPlazos?.visibility = View.GONE
                seccionComision?.visibility = View.GONE
                progress?.visibility = View.GONE
                val selectedCard = parent.selectedItem as BolsilloVO
                // Throws if bolsilloInicial was not found in inicializar.
                if (selectedCard.bolsilloId != bolsilloInicial!!.bolsilloId) {
                    // Pockets with payment type 9 need a term chosen before the commission is queried
                    if (selectedCard.formaPago == 9) {
                        prepararPlazos(selectedCard)
                    } else {
                        consultaComisiones()
                    }
                } else {
                    prepararEstadoInicial()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Once terms are shown, every term pick hides the old commission and queries again with
        // the new numPlazos.
        spinnerPlazos!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                seccionComision?.visibility = View.GONE
                progress?.visibility = View.GONE
                consultaComisiones()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Restores the look set in inicializar when the original pocket is chosen again.
     */
    private fun prepararEstadoInicial() {
        layoutPlazos?.visibility = View.GONE
        seccionComision?.visibility = View.GONE
        btnCambiar?.visibility = View.GONE
    }

    /**
     * Shows the term layout and keeps the change button hidden until the term's commission query
     * answers.
     */
    private fun prepararPlazos(bolsillo: BolsilloVO?) {
        layoutPlazos!!.visibility = View.VISIBLE
        btnCambiar!!.visibility = View.GONE
        if (bolsillo == null) return
        val plazosLista: List<Int>
        // Billing type 07 uses the refund term options instead of the purchase ones
        if (movimiento?.tipoFac.toString() == "07" || movimiento?.tipoFac.toString() == "7") {
            // Each element is cast to Int, so a non-Int entry in the pocket's list throws here.
            plazosLista = bolsillo.plazosReintegro.map { it as Int }
        } else {
            plazosLista = bolsillo.plazosCompras.map { it as Int }
        }
        val arrayAdapter: ArrayAdapter<Any?> = ArrayAdapter(context, R.layout.multibolsillo_spinner_item, plazosLista.toTypedArray())
        arrayAdapter.setDropDownViewResource(R.layout.compras_especiales_spinner_dropdown_item)
        spinnerPlazos!!.adapter = arrayAdapter
    }

    /**
     * The error is shown at once, and after 5000 ms both the progress dialog and this dialog are
     * dismissed.
     */
    private fun showProcessError(title: String, text: String, actionShouldBeDone: ModelAction.Acciones) {
        handler.post { progressDialog.showError(title, text) }
        handler.postDelayed({
            progressDialog.dismiss()
            dismiss()
        }, 5000)
    }

    /**
     * The success is shown at once, and after 2000 ms the progress dialog closes and the movements
     * list is asked to reload.
     */
    private fun showProcessSuccess(title: String, text: String) {
        handler.post { progressDialog.showSuccess(title, text) }
        handler.postDelayed({
            progressDialog.dismiss()
            if (mUpdater != null) {
                mUpdater?.updateMovements()
            }
        }, 2000)
    }

    /**
     * movimiento and tarjeta are assigned and views bound before inicializar, which reads all of
     * them.
     */
    init {
        movimiento = item
        this.tarjeta = tarjeta
        setCancelable(false)
        spinnerBolsillos = findViewById(R.id.spinnerTipo) as AppCompatSpinner?
        spinnerPlazos = findViewById(R.id.spinnerPlazos) as AppCompatSpinner?
        layoutPlazos = findViewById(R.id.layoutPlazos)
        seccionComision = findViewById(R.id.seccionComision)
        progress = findViewById(R.id.progresoCalculoComision)
        btnCambiar = findViewById(R.id.btnCambiar)
        btnCancelar = findViewById(R.id.btnCancelar)
        txtUrl = findViewById(R.id.textoURL)
        textoComision = findViewById(R.id.textoComision) as TextView?
        inicializar()
    }

}
