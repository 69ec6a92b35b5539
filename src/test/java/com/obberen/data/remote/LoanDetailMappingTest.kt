package com.obberen.data.remote

import com.obberen.data.remote.dto.LoanDetailDTO
import com.obberen.data.remote.mapper.transform
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoanDetailMappingTest {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    // The answer's amounts arrive as text on the wire, as ApiService hands them to Moshi.
    private fun detail(mora: String) = moshi.adapter(LoanDetailDTO::class.java).fromJson(
        """{"RESULTADO":"OK","PLAZO_PRESTAMO":360,"IMPORTE_CONCEDIDO_CENTIMOS":"12000000",
           "IMPORTE_DISPUESTO_CENTIMOS":"12000000","SALDO_REAL_CENTIMOS":"8500000",
           "CAPITAL_CUOTA_CENTIMOS":"28050","INTERESES_CUOTA_CENTIMOS":"9520","IMPORTE_MORA":"$mora",
           "CONCEPTOS":[{"DESCRIPCION":"Spread","TIPO_F":"1,000 %","TIPO_FLOAT":"1.0"}]}"""
    )!!.transform().loanDetail!!

    @Test
    fun gaugeInstalmentAndArrearsComeFromTheLoansAmounts() {
        val loan = detail(mora = "0")
        assertEquals(29, loan.percentage)
        assertEquals("29%", loan.percentageF)
        assertEquals(37570L, loan.totalFeeAmountCents)
        assertEquals(360, loan.loanPeriod)
        assertEquals("Spread", loan.concepts[0].description)
        assertFalse(loan.hasWarning())

        assertTrue(detail(mora = "12.5").hasWarning())
    }
}
