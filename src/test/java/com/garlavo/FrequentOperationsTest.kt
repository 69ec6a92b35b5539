package com.garlavo

import bankserver.BankServer
import com.elroro.core.Result
import com.fendalor.LoggedInBank
import com.garlavo.data.remote.RemoteDataSource
import com.garlavo.domain.model.FrequentOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Frequent operations added, listed and deleted through their typed calls against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class FrequentOperationsTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private fun operation(iban: String) =
        FrequentOperation(null, FrequentOperation.Account(null, iban, "IBAN"), FrequentOperation.Amount(null, 2500, null, "978"))

    @Test
    fun anAddedOperationIsListedUntilDeleted() {
        val added = (RemoteDataSource().addFrequentOperation(operation(IBAN)) as Result.Response).data
        assertEquals(IBAN, added.account!!.number)
        assertEquals(2500L, added.amount!!.importe_centimos)
        val listed = (RemoteDataSource().getFrecuentOperationsList() as Result.Response).data
        assertEquals(added, listed.last())
        assert(RemoteDataSource().deleteFrequentOperation(added) is Result.Response)
        assertFalse((RemoteDataSource().getFrecuentOperationsList() as Result.Response).data.any { it.apiId == added.apiId })
    }

    @Test
    fun anInvalidIbanIsRefusedWithTheBanksTexts() {
        val error = (RemoteDataSource().addFrequentOperation(operation("PT50003506510000000000062")) as Result.Error).error!!
        assertEquals(LoggedInBank.texts(server, "IBAN_NO_VALIDO").second, error.popup!!.popupText)
    }

    companion object {
        const val IBAN = "PT50000700000000123456776"
    }
}
