package com.fendalor

import bankserver.BankServer
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.PopupModel
import com.fendalor.modelactions.ConsultaComisionTransferenciasModelAction
import com.fendalor.modelactions.TransferenciasModelAction
import com.fendalor.models.ConsultaComisionTransferenciasModel
import com.fendalor.models.TransferRequest
import com.fendalor.models.TransferenciasModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transfer's form rules and its two commands against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class TransfersTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private fun request(cents: Long) = TransferRequest().apply {
        source.value = LoggedInBank.account(server, SOURCE)
        destination.value = OTHER_BANK
        importe_centimos = cents
        concept = "Renda"
        beneficiary = "Joao Pereira"
        isValidIban = true
    }

    @Test
    fun continueNeedsAValidIbanAConceptOf1To50AndTheAddressWhenMandatory() {
        assertTrue(request(10000).btnEnabled())
        assertFalse(request(10000).apply { isValidIban = false }.btnEnabled())
        assertFalse(request(10000).apply { concept = "x".repeat(51) }.btnEnabled())
        val withAddress = request(10000).apply { isDireccionObligatoria = true }
        assertFalse(withAddress.btnEnabled())
        withAddress.beneficiaryDirection = "Rua Augusta 1"
        withAddress.beneficiaryLocality = "Lisboa"
        assertTrue(withAddress.btnEnabled())
    }

    @Test
    fun theCommissionQueryTellsTheCommissionAndWhenTheAddressIsMandatory() {
        val small = LoggedInBank.answer<ConsultaComisionTransferenciasModel> { ConsultaComisionTransferenciasModelAction(request(10000), it).execute() }
                as ConsultaComisionTransferenciasModel
        assertEquals(150L, small.importe_centimos)
        assertFalse(small.direccionObligatoria)
        val big = LoggedInBank.answer<ConsultaComisionTransferenciasModel> { ConsultaComisionTransferenciasModelAction(request(100000), it).execute() }
                as ConsultaComisionTransferenciasModel
        assertTrue(big.direccionObligatoria)
    }

    @Test
    fun moreThanTheBalanceIsRefusedWithTheBanksTextsAndNothingMoves() {
        val error = LoggedInBank.answer<TransferenciasModel> { TransferenciasModelAction(request(200000), it).execute() } as BaseError
        val (title, text) = LoggedInBank.texts(server, "SALDO_INSUFICIENTE")
        assertEquals(PopupModel(title, text), error.popup)
        assertEquals(125000L, LoggedInBank.balance(server, SOURCE))
    }

    companion object {
        const val SOURCE = "0001234567"
        const val OTHER_BANK = "PT50003506510000000000061"
    }
}
