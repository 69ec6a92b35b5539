package com.obberen.data.remote

import com.braroto.testing.LoggedIn
import com.elroro.core.Result
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ConsultaPrestamosCreditos through ApiService in the logged-in app: an unknown loan is an error with the bank's popup. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceLoansTest {

    @Test
    fun anUnknownLoanIsAnErrorWithTheBanksPopup() = runBlocking {
        val app = LoggedIn()
        val unknown = RemoteDataSourceLoans().loadLoanDetail(LoanCreditDetailRequest("1", LoanType.TypeLoan)) as Result.Error
        assertEquals(app.server.data.message("DATOS_INCORRECTOS")["title"], unknown.error?.popup?.popupTitle)
    }
}
