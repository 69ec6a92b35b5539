package com.rentazo

import bankserver.BankServer
import com.elroro.core.Result
import com.fendalor.LoggedInBank
import com.rentazo.data.remote.RemoteDataSource
import com.rentazo.domain.model.Beneficiary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trusted beneficiaries added, listed and deleted through their typed calls against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class BeneficiariesTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private fun beneficiary(iban: String) = Beneficiary(null, Beneficiary.Account(iban, "IBAN"), "Canalizador")

    @Test
    fun anAddedBeneficiaryIsListedUntilDeleted() {
        val added = (RemoteDataSource().addBeneficiary(beneficiary(IBAN)) as Result.Response).data
        val listed = (RemoteDataSource().getBeneficiariesList() as Result.Response).data
        assertTrue(listed.any { it.apiId == added.apiId && it.account!!.number == IBAN && it.description == "Canalizador" })
        assertTrue(RemoteDataSource().deleteBeneficiary(added) is Result.Response)
        assertFalse((RemoteDataSource().getBeneficiariesList() as Result.Response).data.any { it.apiId == added.apiId })
    }

    @Test
    fun anIbanAlreadyTrustedIsRefusedWithTheBanksTexts() {
        val trusted = (RemoteDataSource().getBeneficiariesList() as Result.Response).data.first().account!!.number!!
        val error = (RemoteDataSource().addBeneficiary(beneficiary(trusted)) as Result.Error).error!!
        assertEquals(LoggedInBank.texts(server, "BENEFICIARIO_YA_EXISTE").second, error.popup!!.popupText)
    }

    companion object {
        const val IBAN = "PT50000700000000123456776"
    }
}
