package com.belvara

import bankserver.BankServer
import com.belvara.data.remote.RemoteDataSource
import com.belvara.data.remote.mapper.DataMapper
import com.belvara.domain.model.InternalTransfer
import com.elroro.core.Result
import com.fendalor.LoggedInBank
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transfer between the customer's own accounts through its typed calls against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class InBankTransferTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private fun transfer(cents: Long, justify: Boolean) = InternalTransfer(
        DataMapper.transform(LoggedInBank.account(server, CHECKING)),
        DataMapper.transform(LoggedInBank.account(server, SAVINGS)),
        "Poupanca", cents, "978", justify
    )

    @Test
    fun betweenAccountsOnlyTheEmailedProofIsCharged() {
        val free = RemoteDataSource().checkInternalTransferAccountCommission(transfer(10000, false))
        assertEquals(0L, (free as Result.Response).data.centsAmount)
        val withProof = RemoteDataSource().checkInternalTransferAccountCommission(transfer(10000, true))
        assertEquals(50L, (withProof as Result.Response).data.centsAmount)
    }

    @Test
    fun withACardTheCommissionCarriesTheStampDutyApart() {
        server.data.list("cards").add(linkedMapOf("NUMEROTARJETA" to CARD, "TIPO" to "CREDITO", "MONEDA" to "EUR",
            "MONEDA_HOST" to "978", "IMPORTEDISPONIBLE" to "500,00", "IMPORTEDISPONIBLE_CENTIMOS" to "50000", "NOTIF_HASH_ID" to "c2"))
        val card = DataMapper.transform(LoggedInBank.account(server, CHECKING)).copy(number = CARD, type = TransferableType.CARD)
        val transfer = InternalTransfer(card, DataMapper.transform(LoggedInBank.account(server, CHECKING)), "Cartao", 10000, "978")
        val commission = (RemoteDataSource().checkInternalTransferCardCommission(transfer) as Result.Response).data
        assertEquals(200L, commission.commissionCentsNoFees)
        assertEquals(8L, commission.feesCents)
        assertEquals(208L, commission.centsAmount)
    }

    @Test
    fun moreThanTheBalanceIsAnErrorWithTheBanksTexts() {
        val error = (RemoteDataSource().executeInternalAccountTransfer(transfer(200000, false)) as Result.Error).error!!
        assertEquals(LoggedInBank.texts(server, "SALDO_INSUFICIENTE").second, error.popup!!.popupText)
        assertEquals(125000L, LoggedInBank.balance(server, CHECKING))
    }

    companion object {
        const val CHECKING = "0001234567"
        const val SAVINGS = "0001234568"
        const val CARD = "5400123456780011"
    }
}
