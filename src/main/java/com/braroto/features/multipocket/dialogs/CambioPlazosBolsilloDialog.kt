/*
 * Lets the user change the number of instalments (the term) of a card movement that belongs to a
 * pocket. The constructor finds the pocket on the card by the movement's external reference. It
 * then fills a spinner with that pocket's allowed terms and preselects the movement's current
 * term. Picking a different term starts a commission query, and its result is posted through the
 * handler to show the commission text and the change button. Pressing change dismisses this
 * dialog, shows a separate progress dialog and runs the term-change action, whose outcome is shown
 * and then cleared after a delay.
 */
package com.braroto.features.multipocket.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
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
import com.braroto.features.multipocket.modelactions.CambioPlazoBolsilloModelAction
import com.braroto.features.multipocket.modelactions.ComisionCambioPlazoBolsilloModelAction
import com.braroto.features.multipocket.models.ResultadoComisionCambioPlazoMultibolsilloVO
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import com.elroro.screen.dialogs.DialogoOperacionesBase
import com.elroro.screen.dialogs.OperationProgressDialog
import com.elroro.vo.BolsilloVO

import java.util.ArrayList
import java.util.Hashtable

class CambioPlazosBolsilloDialog : DialogoOperacionesBase {

    var movimiento: CardMovementsModel? = null
    /**
     * Receives updateMovements only after a successful term change, two seconds after the success
     * message appears.
     */
    private val mUpdater: MovementsUpdaterListener?

    private val spinnerPlazos: AppCompatSpinner?
    private val seccionComision: View?
    private val progress: View?
    private val btnCambiar: View?
    private val btnCancelar: View?
    private val textoComision: TextView?
    private val handler: Handler = Handler()
    /**
     * Shown after this dialog has been dismissed, so it carries the progress, success and error
     * messages of the term change.
     */
    private val progressDialog: OperationProgressDialog

    var tarjeta: CardModel? = null
    private var bolsillo: BolsilloVO? = null
    /**
     * Spinner position of the movement's current term, or 0 when that term is not in the list; it
     * tells a real change apart from the original selection.
     */
    private var initIndexPlazos: Int = 0

    /**
     * Copied into both request objects at the moment they are built, so it must be set before the
     * user picks a term or presses change.
     */
    var isDesdeNotificaciones: Boolean = false


    @SuppressLint("PrivateResource")
    constructor(context: Context?, item: CardMovementsModel?, tarjeta: CardModel?, cancelListener: DialogInterface.OnCancelListener?, mUpdater: MovementsUpdaterListener?) : super(
            context, cancelListener, false, R.layout.dialogo_cambio_plazos_bolsillo) {

        this.movimiento = item
        this.tarjeta = tarjeta
        // The dialog is not cancelable, but back still closes it through the onBackPressed
        // override.
        setCancelable(false)

        spinnerPlazos = findViewById(R.id.spinnerPlazos)
        seccionComision = findViewById(R.id.seccionComision)
        progress = findViewById(R.id.progresoCalculoComision)
        btnCambiar = findViewById(R.id.btnCambiar)
        btnCancelar = findViewById(R.id.btnCancelar)

        progressDialog = OperationProgressDialog(this@CambioPlazosBolsilloDialog.context, null)
        // bolsillo stays null if the card is null or has no entry for the movement's external
        // reference.
        if (tarjeta != null) {
            val bolsillos = tarjeta.bolsillos
            this.bolsillo = bolsillos[item?.numRefExt]
        }
        textoComision = findViewById(R.id.textoComision)
        this.mUpdater = mUpdater
        // Runs last because it reads the views and bolsillo assigned above.
        inicializar()
    }

    /**
     * Llamado cuando la consulta de comisiones para el cambio de plazo de un bolsillo es correcta
     */
    private fun consultaComisionCorrecta(comision: ResultadoComisionCambioPlazoMultibolsilloVO) {
        this.handler.post {
            // A result that arrives after the user went back to the current term is ignored.
            if (this.spinnerPlazos?.selectedItemPosition == this.initIndexPlazos) return@post
            this.progress!!.visibility = View.GONE
            this.seccionComision!!.visibility = View.VISIBLE
            this.btnCambiar!!.visibility = View.VISIBLE

            // Amounts arrive as strings, and only "0" or "0,00" count as zero. Example: comision
            // "1,50" with porcentajeComision "0" matches neither of the first two branches, so the
            // configured generic text is shown.
            var isComisionCero = "0".equals(comision.comision, true) || "0,00".equals(comision.comision, true)
            var isPorcentageComisionCero = "0".equals(comision.porcentajeComision, true) || "0,00".equals(comision.porcentajeComision, true)
            var isTipoInteresCero = "0".equals(comision.tipoInteresAnual, true) || "0,00".equals(comision.tipoInteresAnual, true)

            // Both amount and percentage non-zero gives the formatted message; all three values
            // zero gives the fixed zero-commission message; any other mix falls back to the text
            // from the global parameters.
            if(!isComisionCero && !isPorcentageComisionCero){
                this.textoComision!!.text = String.format(context.getString(R.string.change_pocket_commission), comision.comision, comision.porcentajeComision)
            } else if (isComisionCero && isPorcentageComisionCero && isTipoInteresCero) {
                this.textoComision!!.text = context.resources.getString(R.string.messages_comision_cambio_bolsillo_cero)
            } else {
                this.textoComision!!.text = GlobalCache.getInstance().params.commissionChangeInstalments
            }

        }
    }

    /**
     * Llamado cuando la consulta de comisiones para el cambio de plazo de un bolsillo NO es correcta
     */
    private fun consultaComisionErronea() {
        // On a failed query the change button is still offered, with the generic commission text
        // from the global parameters.
        this.handler.post {
            this.progress!!.visibility = View.GONE
            this.seccionComision!!.visibility = View.VISIBLE
            this.btnCambiar!!.visibility = View.VISIBLE
            this.textoComision!!.text = GlobalCache.getInstance().params.commissionChangeInstalments
        }
    }

    /**
     * Realiza la consulta de las comisiones para el cambio del plazo de un bolsillo
     */
    private fun consultarComisiones() {
        // The progress indicator stays visible until one of the posted result handlers hides it.
        this.progress?.visibility = View.VISIBLE
        // Built from the movement, the card, the pocket and the selected term; missing numbers
        // default to 0.
        val bolsillo = ParametrosCambioBolsillo()
        bolsillo.numExtracto = this.movimiento?.numExtracto ?: 0
        bolsillo.numMovimiento = this.movimiento?.numMovimiento ?: 0
        bolsillo.tarjeta = this.tarjeta?.numeroTarjeta
        bolsillo.bolsillo = this.bolsillo?.bolsilloId ?: 0
        // Spinner items are the Int terms supplied to the adapter in inicializar.
        bolsillo.numPlazos = this.spinnerPlazos?.selectedItem as Int
        bolsillo.isDesdeNotificaciones = this.isDesdeNotificaciones
        bolsillo.importe = this.movimiento?.importe

        ComisionCambioPlazoBolsilloModelAction(bolsillo, this.getListenerComision()).execute()
    }

    private fun ejecutarComando() {

        val bolsillo = ParametrosCambioBolsillo()
        bolsillo.numExtracto = this.movimiento?.numExtracto ?: 0
        bolsillo.numMovimiento = this.movimiento?.numMovimiento ?: 0
        bolsillo.tarjeta = this.tarjeta?.numeroTarjeta
        bolsillo.bolsillo = this.bolsillo?.bolsilloId ?: 0
        bolsillo.numPlazos = this.spinnerPlazos?.selectedItem as Int
        bolsillo.isDesdeNotificaciones = this.isDesdeNotificaciones
        bolsillo.importe = this.movimiento?.importe

        val modelAction = CambioPlazoBolsilloModelAction(bolsillo, this.getListener())
        // The context is read before dismiss and then used for the progress dialog's title and
        // message.
        val context = this.context

        // This dialog closes first, so only the progress dialog stays on screen while the action
        // runs.
        this.dismiss()

        this.progressDialog.showProgress(context.getString(R.string.title_cambio_plazos_bolsillo), context.getString(R.string.messages_un_momento_porfavor))

        modelAction.execute()
    }


    /**
     * Crea el listener que recojera los eventos de la operacion de consulta de comisiones  Cambio Plazo Bolsillo
     * @return El listener
     */
    private fun getListenerComision(): ResultWithTitleAndObjectModelActionListener {

        // Both outcomes end in handler posts; a successful result is cast to the commission VO
        // before use.
        return object : ResultWithTitleAndObjectModelActionListener {

            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones) {
                consultaComisionErronea()
            }

            override fun onSuccessProcessData(result: Any) {
                consultaComisionCorrecta(result as ResultadoComisionCambioPlazoMultibolsilloVO)
            }
        }
    }

    /**
     * Crea el listener que recojera los eventos de la operacion de Cambio Plazo Bolsillo
     * @return El listener
     */
    private fun getListener(): ResultWithTitleAndScreenModelActionListener {
        // Results go to the progress dialog, because this dialog was dismissed before the action
        // started.
        return object : ResultWithTitleAndScreenModelActionListener {
            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones) {
                showProcessError(title, text, actionShouldBeDone)
            }

            override fun onSuccessProcessData(title: String, text: String, pantalla: Hashtable<*, *>?) {
                showProcessSuccess(title, text)
            }
        }
    }


    private fun inicializar() {

        this.btnCancelar!!.setOnClickListener {
            dismiss()
        }

        this.btnCambiar!!.setOnClickListener {
            ejecutarComando()
        }

        // The button, the progress indicator and the commission section start hidden; only a
        // commission result or a failed query shows them.
        this.btnCambiar.visibility = View.GONE
        this.progress!!.visibility = View.GONE
        this.seccionComision!!.visibility = View.GONE

        // tipoFac is compared by its string form, so "07" and "7" both select the refund terms.
        // Any other value, including a null movement (which gives "null"), selects the purchase
        // terms.
        var plazos:ArrayList<Int> = if(this.movimiento?.tipoFac.toString().equals("07") || this.movimiento?.tipoFac.toString().equals("7"))
            bolsillo?.plazosReintegro!!.map { it as Int }.toCollection(ArrayList())
        else
            bolsillo?.plazosCompras!!.map { it as Int }.toCollection(ArrayList())

        val adapter = ArrayAdapter(this.context, R.layout.multibolsillo_spinner_item, plazos.toTypedArray())
        adapter.setDropDownViewResource(R.layout.compras_especiales_spinner_dropdown_item)
        this.spinnerPlazos!!.adapter = adapter

        // Example: with terms [3, 6, 12], a plazosOpe of 6 gives index 1, while 9 gives -1 and is
        // reset to 0.
        this.initIndexPlazos = plazos.indexOf(this.movimiento?.plazosOpe)
        if (this.initIndexPlazos == -1) {
            this.initIndexPlazos = 0
        }

        this.spinnerPlazos!!.setSelection(this.initIndexPlazos)

        this.spinnerPlazos!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Each new selection first hides the previous commission and progress, so the old
                // text never shows beside the new term.
                this@CambioPlazosBolsilloDialog.seccionComision?.visibility = View.GONE
                this@CambioPlazosBolsilloDialog.progress?.visibility = View.GONE
                // Only a term other than the current one triggers a query. Going back to the
                // current term just hides the change button, and a late query result is then
                // dropped by the check in consultaComisionCorrecta.
                if (position != this@CambioPlazosBolsilloDialog.initIndexPlazos) {
                    consultarComisiones()
                } else {
                    prepararPlazos()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun prepararPlazos() {
        this.btnCambiar!!.visibility = View.GONE
    }

    /**
     * Si ha habido un error en la ejecucion del cambio de plazo
     */
    private fun showProcessError(title: String, text: String, actionShouldBeDone: ModelAction.Acciones) {
        // The error stays visible for 5 seconds; then the progress dialog and this dialog are
        // dismissed, and no movement refresh is requested.
        this.handler.post {
            this.progressDialog.showError(title, text)
        }

        this.handler.postDelayed({
            this.progressDialog.dismiss()
            this.dismiss()
        }, 5000)
    }

    /**
     * Si ha finalizado correctamente el cambio de plazo
     */
    private fun showProcessSuccess(title: String, text: String) {
        this.handler.post {
            this.progressDialog.showSuccess(title, text)
        }

        // After 2 seconds the progress dialog closes and the movement list is asked to refresh.
        this.handler.postDelayed({
            this.progressDialog.dismiss()
            this.mUpdater?.updateMovements()
        }, 2000)
    }

    /**
     * Back dismisses the dialog instead of cancelling it, even though it is set as not cancelable.
     */
    override fun onBackPressed() {
        this.dismiss()
    }

}
