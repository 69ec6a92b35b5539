package com.garlavo

import com.braroto.testing.LoggedIn
import com.elroro.core.Result
import com.garlavo.data.remote.RemoteDataSource
import com.garlavo.domain.model.FrequentOperation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A frequent operation to an account whose IBAN fails its check digits, refused in the logged-in app. */
@RunWith(RobolectricTestRunner::class)
class FrequentOperationsTest {

    @Test
    fun anInvalidIbanIsRefusedWithTheBanksTexts() {
        val app = LoggedIn()
        val operation = FrequentOperation(null, FrequentOperation.Account(null, "PT50003506510000000000062", "IBAN"),
            FrequentOperation.Amount(null, 2500, null, "978"))
        val error = (RemoteDataSource().addFrequentOperation(operation) as Result.Error).error!!
        assertEquals(app.server.data.message("IBAN_NO_VALIDO")["text"], error.popup!!.popupText)
        assertEquals(1, app.server.data.list("frequentOperations").size)
    }
}
