/*
 * Shows a card movement's pending amount and lets the user submit an amount against it. The
 * entered amount is checked against the movement's maximum before
 * AmortizarMultibolsilloModelAction runs. That action's result goes to the listener, which shows
 * it on the separate progress dialog and then requests an overview refresh. Once the refresh
 * answers, either way, continueToExit waits 2000 ms after success or 5000 ms after an error. It
 * then closes the progress dialog and opens the card's link. The handler, the progress dialog,
 * movimiento and tarjeta are shared across these steps.
 */
package com.braroto.features.multipocket.dialogs

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsModel
import com.braroto.features.multipocket.modelactions.AmortizarMultibolsilloModelAction
import com.braroto.features.overview.modelactions.OverviewModelAction
import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import com.elroro.screen.activity.base.NCGActivity
import com.elroro.screen.dialogs.DialogoOperacionesBase
import com.elroro.screen.dialogs.OperationProgressDialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Hashtable

class DialogoAmortizarMultibolsillo(
    context: Context?,
    movimiento: CardMovementsModel?,
    tarjeta: CardModel?,
    cancelListener: DialogInterface.OnCancelListener?
) : DialogoOperacionesBase(
    context,
    cancelListener,
    false,
    R.layout.dialog_amortize_multipocket
) {
    /**
     * Set only when the context is an NCGActivity; while null, continueToExit skips
     * globalStartWaiting.
     */
    var padre: NCGActivity? = null
    private val txtImporteAmortizar: CurrencyEditText?
    private val txtImportePendiente: TextView?
    private val btnAmortizar: Button?
    private val progressDialog: OperationProgressDialog
    var movimiento: CardMovementsModel? = null
    var tarjeta: CardModel? = null
    /**
     * Built with the no-argument constructor, so posted work runs on the looper of the thread that
     * created the dialog.
     */
    private val handler = Handler()

    init {

        if (context is NCGActivity) padre = context

        Hashtable<Any, Any>()

        this.txtImporteAmortizar = this.findViewById<View>(R.id.importeAmortizar) as CurrencyEditText?
        this.txtImportePendiente = this.findViewById(R.id.txtImportePendiente)
        // Kept apart from this dialog so it can still show progress and results after amortizar
        // dismisses this one.
        this.progressDialog = OperationProgressDialog(this.context, null)
        this.movimiento = movimiento
        this.tarjeta = tarjeta

        val btnCancelar = this.findViewById<View>(R.id.btnCancelar) as Button?
        if (null != btnCancelar) btnCancelar.setOnClickListener { this.dismiss() }
        this.btnAmortizar = this.findViewById(R.id.btnAmortizar)
        if (null != this.btnAmortizar) this.btnAmortizar.setOnClickListener { this.amortizar() }

        // Must come after btnAmortizar is assigned, because configurarPendiente dereferences it
        // with !!.
        this.configurarPendiente()

    }

    private fun amortizar() {
        // A null or empty amount does nothing: no toast appears and the dialog stays open.
        if (txtImporteAmortizar?.text != null && txtImporteAmortizar.text!!.isNotEmpty()) {
            val importe: String = txtImporteAmortizar.text.toString()
            // On false, which also covers unparsable input, a toast shows the raw impMaxAmort and
            // the dialog stays open for a corrected amount.
            if (this.controlMaximoAmortizable(importe)) {
                // this.listener is a getter, so each read yields a new anonymous listener
                // instance.
                val amortizarMultibolsillo =
                    AmortizarMultibolsilloModelAction(tarjeta, movimiento, importe, this.listener)
                this.dismiss()
                progressDialog.showProgress(
                    context.getString(R.string.title_amortizar_multibolsillo),
                    context.getString(R.string.messages_un_momento_porfavor)
                )
                amortizarMultibolsillo.execute()
            } else Toast.makeText(
                context,
                "No se puede amortizar más de ${movimiento?.impMaxAmort}", Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun configurarPendiente() {
        // With no movement there is nothing to pay against, so only the button is hidden.
        if (null != this.movimiento) {
            if (null != this.txtImportePendiente) {
                this.txtImportePendiente.text =
                    this.movimiento?.importePendiente + " " + this.movimiento?.moneda
            }
            // This is a plain string comparison, so "0,00" hides the button but "0.00" or "0"
            // would not.
            if ("0,00" == this.movimiento?.importePendiente) this.btnAmortizar!!.visibility =
                View.GONE
        } else {
            this.btnAmortizar!!.visibility = View.GONE
        }
    }


    /**
     * Waits `time` milliseconds, then closes the progress dialog and opens the card link built
     * from hashId. An empty hashId leaves the link ending at "tarjetas/".
     */
    private fun continueToExit(hashId: String, time: Int) {
        handler.postDelayed(Runnable {
            progressDialog.dismiss()
            if (null != padre) padre!!.globalStartWaiting()
            val uri: Uri = Uri.parse("app.example://tarjetas/$hashId")
            context.startActivity(IntentHelper.openLink(uri))
        }, time.toLong())
    }

    private fun controlMaximoAmortizable(importe: String): Boolean {
        // The amount is parsed with the default locale's separators and the maximum with comma
        // decimals. In a comma-decimal locale, "200,00"
        // against a maximum of "150,00" gives 200 > 150, so it returns false.
        val formatoDelTexto = DecimalFormat("##,##0.00")
        val formatoDelMaximo = DecimalFormat("##,##0.00", DecimalFormatSymbols().apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        })
        try {
            // DecimalFormat.parse reads the longest valid prefix, so "12abc" yields 12. Text with
            // no leading number throws and ends in the catch.
            val importeAmortizar: Number = formatoDelTexto.parse(importe) ?: 0
            val impAmortizar = java.lang.Float.valueOf(importeAmortizar.toFloat())
            val importeMaxAmortizar: Number =
                formatoDelMaximo.parse(movimiento?.impMaxAmort ?: "") ?: 0
            val imporMaxAmort = java.lang.Float.valueOf(importeMaxAmortizar.toFloat())
            // Equal values pass: 150 against a maximum of 150 returns true.
            if (imporMaxAmort >= impAmortizar) return true
        } catch (e: Exception) {
            return false
        }
        return false
    }

    private fun dismissDialogAndGoHome(delay: Int) {
        // The overview result is not used; success and error both lead to the same delayed exit.
        val getOverviewModelAction = OverviewModelAction(object :
            ErrorModelListener<OverviewModel?> {
            override fun onErrorProcessData(error: BaseError) {
                // Falls back to "" when tarjeta or its notif_hash_id is null.
                val hashId: String = tarjeta?.notif_hash_id ?: ""
                continueToExit(hashId, delay)
            }

            override fun onSuccessProcessData(result: OverviewModel?) {
                val hashId: String = tarjeta?.notif_hash_id ?: ""
                continueToExit(hashId, delay)
            }
        })
        getOverviewModelAction.execute()
    }

    /**
     * LISTENERS PARA LA RESPUESTA DE AMORTIZAR EN LA API
     */
    private val listener: ResultWithTitleAndScreenModelActionListener
        get() = object : ResultWithTitleAndScreenModelActionListener {
            override fun onSuccessProcessData(
                titulo: String,
                contenido: String,
                pantalla: Hashtable<*, *>?
            ) {
                // pantalla is not used; only the title and content reach the progress dialog.
                showProcessSuccess(titulo, contenido)
            }

            override fun onErrorProcessData(
                titulo: String,
                contenido: String,
                pantalla: Hashtable<*, *>?,
                accion: ModelAction.Acciones
            ) {
                // accion is passed on, but showProcessError does not use it.
                showProcessError(titulo, contenido, accion)
            }
        }

    /**
     * Funciones para mostrar el texto en el progressDialog
     */
    private fun showProcessError(titulo: String, contenido: String, accion: ModelAction.Acciones?) {
        // The delay starts only once the overview request answers, so the error stays visible for
        // that response time plus 5000 ms.
        handler.post(Runnable { progressDialog.showError(titulo, contenido) })
        dismissDialogAndGoHome(5000)
    }

    private fun showProcessSuccess(titulo: String, contenido: String) {
        handler.post(Runnable { progressDialog.showSuccess(titulo, contenido) })
        // The success message stays visible for the overview response time plus 2000 ms before the
        // exit runs.
        dismissDialogAndGoHome(2000)
    }

    override fun onBackPressed() {
        // This calls dismiss rather than cancel, so the back key does not trigger the
        // OnCancelListener passed to the constructor.
        this.dismiss()
    }
}
