package com.teldelix.widgets.utils

import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EntityUtilsTest {

    @Test
    fun bankIconComesFromTheEntityCodeOfADomesticOrIbanNumber() {
        assertEquals(R.drawable.ic_bank_sabadell, EntityUtils.getCircleEntityIcon("0081 0000 00 0000000000"))
        assertEquals(R.drawable.ic_bank_sabadell, EntityUtils.getCircleEntityIcon("ES12 0081 0000 00 0000000000"))
        assertEquals(R.drawable.ic_bank_default, EntityUtils.getCircleEntityIcon("ES12 9999 0000"))
    }

    @Test
    fun countryComesFromTheIbanPrefix() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("España", EntityUtils.getEntityCountry(context, "00810000"))
        assertEquals("Portugal", EntityUtils.getEntityCountry(context, "pt50 0000"))
        assertEquals("Error", EntityUtils.getEntityCountry(context, "XX00"))
    }
}
