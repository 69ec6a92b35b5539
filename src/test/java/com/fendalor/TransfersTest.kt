package com.fendalor

import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.answer
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.PopupModel
import com.fendalor.integration.TransfersIntegrator
import com.fendalor.modelactions.TransferenciasModelAction
import com.fendalor.models.TransferRequest
import com.fendalor.models.TransferenciasModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transfer's form rules, and a transfer the bank refuses, in the logged-in app. */
@RunWith(RobolectricTestRunner::class)
class TransfersTest {

    private lateinit var app: LoggedIn

    @Before
    fun setUp() {
        app = LoggedIn()
    }

    private fun request(cents: Long) = TransferRequest().apply {
        source.value = TransfersIntegrator.getTransfersProvider().originTransferibles.first { it.numero == SOURCE }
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
    fun moreThanTheBalanceIsRefusedWithTheBanksTextsAndNothingMoves() {
        val error = answer<TransferenciasModel> { TransferenciasModelAction(request(200000), it).execute() } as BaseError
        val message = app.server.data.message("SALDO_INSUFICIENTE")
        assertEquals(PopupModel(message["title"] as String, message["text"] as String), error.popup)
        assertEquals("125000", app.server.data.find("accounts", "NUMEROCUENTA", SOURCE)!!["SALDO_CENTIMOS"])
    }

    companion object {
        const val SOURCE = "0001234567"
        const val OTHER_BANK = "PT50003506510000000000061"
    }
}
