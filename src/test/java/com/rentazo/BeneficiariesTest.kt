package com.rentazo

import com.braroto.testing.LoggedIn
import com.elroro.core.Result
import com.rentazo.data.remote.RemoteDataSource
import com.rentazo.domain.model.Beneficiary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A beneficiary already trusted, refused again in the logged-in app. */
@RunWith(RobolectricTestRunner::class)
class BeneficiariesTest {

    @Test
    fun anIbanAlreadyTrustedIsRefusedWithTheBanksTexts() {
        val app = LoggedIn()
        val trusted = (RemoteDataSource().getBeneficiariesList() as Result.Response).data.first().account!!.number!!
        val error = (RemoteDataSource().addBeneficiary(Beneficiary(null, Beneficiary.Account(trusted, "IBAN"), "Canalizador")) as Result.Error).error!!
        assertEquals(app.server.data.message("BENEFICIARIO_YA_EXISTE")["text"], error.popup!!.popupText)
        assertEquals(1, app.server.data.list("beneficiaries").size)
    }
}
