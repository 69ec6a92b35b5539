/*
 * Builds the lists of operation buttons shown for a bank account or a card. Each entry carries an
 * icon, a background drawable, a title and the intent that launches the operation. An operation is
 * added only when its key string is absent from both the item's own ocultas list and the global
 * operacionesOcultas list in GlobalCache params, so either side can suppress it. The in-bank
 * transfer entry also needs hasMultiplePossibleDestinations, which scans the destinations held by
 * TraspasosIntegrator. The companion supplies the key strings and a fixed list of card operation
 * keys.
 */
package com.braroto.common.operations

import android.content.Context
import androidx.core.content.ContextCompat
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.quataro.models.AccountModel
import com.elroro.core.models.Transferible
import com.elroro.coreui.widgets.operations.OperationModel
import com.belvara.integration.TraspasosIntegrator

/**
 * ctx resolves every drawable and string and is handed to IntentHelper to build each entry's
 * intent.
 */
class OperationHelper(val ctx: Context, val overview: OverviewModel?) {

    /**
     * Obtiene la lista de operaciones disponibles para una cuenta
     */
    fun getAccountOperations(account: AccountModel): List<OperationModel> {
        val list = mutableListOf<OperationModel>()
        // Read once per call, so every entry in one returned list shares the same read-only
        // snapshot.
        val readOnly = GlobalCache.instance.isReadOnlyMode
        val paramsModel = GlobalCache.instance.params

        // Transferencias IN-BANK
        if(!account.ocultas.contains(CARD_TRASPASOS) && !paramsModel.operacionesOcultas.contains(CARD_TRASPASOS)
            && hasMultiplePossibleDestinations(account)) {
            // The order of these checks is the order of the returned list: in-bank transfers,
            // transfers, receipts, direct debits. For example, if account.ocultas contains
            // "Transferencias", the list holds at most three entries. The !! throws a
            // NullPointerException if the background drawable cannot be loaded.
            list.add(OperationModel(
                icon = R.drawable.operaciones_traspasos,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operation_in_bank_transfers)!!,
                title = ctx.resources.getString(R.string.inbanktransfers_title),
                actionIntent = IntentHelper.inBankTransfersActivity(ctx, account),
                readOnly = readOnly
            ))
        }

        // Transferencias
        if(!account.ocultas.contains("Transferencias") && !paramsModel.operacionesOcultas.contains("Transferencias")) {
            // This key is a literal rather than a companion constant, so it never appears in
            // getCardOperationsToHide.
            list.add(OperationModel(
                icon = R.drawable.operaciones_transferencias,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operation_transfers)!!,
                title = ctx.resources.getString(R.string.transfers_title),
                actionIntent = IntentHelper.transfersActivity(ctx, account),
                readOnly = readOnly
            ))
        }

        // Pagamento de Recibos
        if(!account.ocultas.contains(OP_PAGAMENTO_RECIBOS) && !paramsModel.operacionesOcultas.contains(OP_PAGAMENTO_RECIBOS)) {
            list.add(OperationModel(
                    icon = R.drawable.operaciones_pago_recibos,
                    background = ContextCompat.getDrawable(ctx, R.drawable.background_operations_button_pago_recibos)!!,
                    title = ctx.resources.getString(R.string.title_Recibos),
                    actionIntent = IntentHelper.paymentsActivity(ctx, account),
                    readOnly = readOnly
            ))
        }

        // Consulta de Domiciliaciones
        if(!account.ocultas.contains(ACC_CHECK_DEBIT) && !paramsModel.operacionesOcultas.contains(ACC_CHECK_DEBIT)) {
            // Built from the account number rather than the whole account model.
            list.add(OperationModel(
                icon = R.drawable.operaciones_domiciliaciones,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operations_button_domiciliaciones)!!,
                title = ctx.resources.getString(R.string.title_Domiciliaciones),
                actionIntent = IntentHelper.domiciliacionesIntent(ctx, account.numeroCuenta)
            ))
        }

        // Empty when every key is hidden and no second transfer destination exists.
        return list
    }

    /**
     * Obtiene la lista de operaciones disponibles para una tarjeta
     */
    fun getCardOperations(card: CardModel): List<OperationModel> {
        val list = mutableListOf<OperationModel>()
        val readOnly = GlobalCache.instance.isReadOnlyMode
        val paramsModel = GlobalCache.instance.params

        // The type test is an exact, case-sensitive match, so only a tipo of exactly "DEBITO"
        // skips the in-bank transfer entry. Other card types still need the same hidden-key and
        // destination checks as accounts.
        if(!card.tipo.equals("DEBITO") && !card.ocultas.contains(CARD_TRASPASOS)
                && !paramsModel.operacionesOcultas.contains(CARD_TRASPASOS)
                && hasMultiplePossibleDestinations(card)) {
            list.add(OperationModel(
                icon = R.drawable.operaciones_traspasos,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operation_in_bank_transfers)!!,
                title = ctx.resources.getString(R.string.inbanktransfers_title),
                actionIntent = IntentHelper.inBankTransfersActivity(ctx, card),
                readOnly = readOnly
            ))
        }

        // Same key as the account receipts entry, so one hidden value suppresses receipts for both
        // accounts and cards.
        if(!card.ocultas.contains(OP_PAGAMENTO_RECIBOS) && !paramsModel.operacionesOcultas.contains(OP_PAGAMENTO_RECIBOS)) {
            list.add(OperationModel(
                    icon = R.drawable.operaciones_pago_recibos,
                    background = ContextCompat.getDrawable(ctx, R.drawable.background_operations_button_pago_recibos)!!,
                    title = ctx.resources.getString(R.string.title_Recibos),
                    actionIntent = IntentHelper.paymentsActivity(ctx, card),
                    readOnly = readOnly
            ))
        }

        // Two spellings of the payment-method key are checked against both lists. A match on any
        // of the four checks hides the entry.
        if(!card.ocultas.contains(CARD_MODALIDAD_DE_PAGO) && !card.ocultas.contains(CARD_MODALIDAD_PAGO)
                && !paramsModel.operacionesOcultas.contains(CARD_MODALIDAD_DE_PAGO)
                && !paramsModel.operacionesOcultas.contains(CARD_MODALIDAD_PAGO)) {
            // Logged while the list is being built, on every call where the entry qualifies, not
            // when the user taps it.
            AnalyticsUtil.registerEvent("AccItemTarjetaAccionFormaPago")
            list.add(OperationModel(
                icon = R.drawable.operaciones_modalidad,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operation_payment_method),
                title = ctx.resources.getString(R.string.payment_method_title),
                actionIntent = IntentHelper.paymentMethodActivityIntent(ctx, card),
                readOnly = readOnly
            ))
        }

        // Activation opens the PIN request intent with the card number and true, rather than a
        // separate activation screen.
        if(!card.ocultas.contains(CARD_ACTIVACION_TARJETA) && !paramsModel.operacionesOcultas.contains(CARD_ACTIVACION_TARJETA)) {
            AnalyticsUtil.registerEvent("AccItemTarjetaAccionActivar")
            list.add(OperationModel(
                icon = R.drawable.operaciones_activar_tarjeta,
                background = ContextCompat.getDrawable(ctx, R.drawable.background_operation_activate_card),
                title = ctx.resources.getString(R.string.activate_card_title),
                actionIntent = IntentHelper.requestPinIntent(ctx, card.numeroTarjeta, true),
                readOnly = readOnly
            ))
        }

        return list
    }

    // True if at least one destination differs from the given source
    private fun hasMultiplePossibleDestinations(transferible: Transferible) : Boolean {
        // The provider's destination list is read at call time, so the answer follows whatever
        // destinations it holds then.
        val traspasosProvider = TraspasosIntegrator.traspasosProvider

        // Returns true at the first destination whose iban differs from the source. With
        // destinations A and B and source A, it returns true on B. With only A, or with no
        // destinations, it falls through to false.
        traspasosProvider.destinationTransferibles.let {
            if (it.isNotEmpty()) {
                it.forEach { destinationTransferible ->
                    if (destinationTransferible.iban != transferible.iban) {
                        // forEach is inline, so this return leaves hasMultiplePossibleDestinations
                        // itself, not just the lambda.
                        return true
                    }
                }
            }
        }

        return false
    }

    companion object {
        /**
         * These keys are compared by exact string equality against the ocultas lists, so their
         * spelling must match the configured values.
         */
        const val CARD_TRASPASOS = "Traspasos"
        const val CARD_MOVEMENTS = "UltimosMovimientos"
        const val CARD_PETICION_PIN_TARJETA = "PeticionPinTarjeta"
        const val CARD_ACTIVACION_TARJETA = "ActivacionTarjeta"
        const val ACC_CHECK_DEBIT = "ConsultaDomiciliaciones"
        const val CARD_BLOUEO = "BloqueoTarjetas"
        const val CARD_LIMITE_EN_CAJEROS = "LimiteEnCajeros"
        const val CARD_WALLET_TOP_UP = "RecargaTJMonedero"
        const val CARD_TJ_VIRTUAL_NUEVA_TARJETA = "TjVirtualAltaTarjeta"
        const val CARD_TJ_VIRTUAL_LISTA_TARJETAS = "TjVirtualListaTarjetas"
        const val CARD_MODALIDAD_DE_PAGO = "ModalidadDePago"
        const val CARD_MODALIDAD_PAGO = "ModalidadPago"
        const val CARD_COMPRAS_ESPECIALES_MOVIMIENTOS = "ComprasEspecialesMovimientos"
        const val CARD_COMPRAS_ESPECIALES_CONSULTAS = "ComprasEspecialesConsultas"
        const val CARD_COMPRAS_ESPECIALES_ALTAS = "ComprasEspecialesAltas"
        const val OP_PAGAMENTO_RECIBOS = "PagamentoRecibos"

        /**
         * Builds a new mutable list on each call holding thirteen keys: every CARD_ constant
         * except CARD_BLOUEO. ACC_CHECK_DEBIT and OP_PAGAMENTO_RECIBOS are not included.
         */
        fun getCardOperationsToHide(): List<String> {
            val list = mutableListOf<String>()
            list.add(CARD_MOVEMENTS)
            list.add(CARD_COMPRAS_ESPECIALES_MOVIMIENTOS)
            list.add(CARD_COMPRAS_ESPECIALES_CONSULTAS)
            list.add(CARD_COMPRAS_ESPECIALES_ALTAS)
            list.add(CARD_TJ_VIRTUAL_NUEVA_TARJETA)
            list.add(CARD_TJ_VIRTUAL_LISTA_TARJETAS)
            list.add(CARD_PETICION_PIN_TARJETA)
            list.add(CARD_ACTIVACION_TARJETA)
            list.add(CARD_MODALIDAD_PAGO)
            list.add(CARD_MODALIDAD_DE_PAGO)
            list.add(CARD_LIMITE_EN_CAJEROS)
            list.add(CARD_WALLET_TOP_UP)
            list.add(CARD_TRASPASOS)
            return list
        }
    }
}
