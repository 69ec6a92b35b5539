package com.obberen.data.remote

import com.elroro.core.Result
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanType
import com.quataro.SignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ConsultaPrestamosCreditos through ApiService against the stand-in bank server: a loan, a credit, an unknown number. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceLoansTest {

    @Test
    fun loanAndCreditDetailsAreReadAndAnUnknownLoanIsAnError() = runBlocking {
        val session = SignedIn()
        val remote = RemoteDataSourceLoans()

        val loan = (remote.loadLoanDetail(LoanCreditDetailRequest("0009876543", LoanType.TypeLoan)) as Result.Response).data
        assertEquals(listOf("Taxa de juro", "Spread", "Indexante"), loan.loanDetail!!.concepts.map { it.description })
        assertEquals("15/03/2046", loan.loanDetail!!.expirationDate)
        assertNull(loan.creditDetail)

        val credit = (remote.loadLoanCreditDetail(LoanCreditDetailRequest("0009876544", LoanType.TypeCredit)) as Result.Response).data
        assertEquals(36, credit.creditDetail!!.period)
        assertEquals(120000L, credit.creditDetail!!.balanceCents)

        val unknown = remote.loadLoanDetail(LoanCreditDetailRequest("1", LoanType.TypeLoan)) as Result.Error
        assertEquals(session.server.data.message("DATOS_INCORRECTOS")["title"], unknown.error?.popup?.popupTitle)
    }
}
