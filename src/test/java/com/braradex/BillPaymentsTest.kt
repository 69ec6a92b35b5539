package com.braradex

import bankserver.BankServer
import com.braradex.modelactions.ServiceBillsPaymentModelAction
import com.braradex.models.PaymentModel
import com.braradex.models.ServiceBillsPaymentRequest
import com.elroro.coreui.base.BaseError
import com.fendalor.LoggedInBank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service bill form's rule and its payment against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentsTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private fun bill(reference: String) = ServiceBillsPaymentRequest(ACCOUNT, 4250, "21312", reference)

    @Test
    fun theFormNeedsAnAccountAnAmountAnEntityAndANumericReference() {
        assertTrue(bill("123456789").isValid())
        assertFalse(bill("12345678A").isValid())
        assertFalse(ServiceBillsPaymentRequest(ACCOUNT, null, "21312", "123456789").isValid())
        assertFalse(ServiceBillsPaymentRequest(ACCOUNT, 4250, "", "123456789").isValid())
    }

    @Test
    fun aReferenceOfAnotherLengthIsRefusedAndNothingIsPaid() {
        val error = LoggedInBank.answer<PaymentModel> { ServiceBillsPaymentModelAction(bill("1234"), it).execute() } as BaseError
        assertEquals(LoggedInBank.texts(server, "PARAMETRO_NO_VALIDO").second, error.popup!!.popupText)
        assertEquals(125000L, LoggedInBank.balance(server, ACCOUNT))
    }

    companion object {
        const val ACCOUNT = "0001234567"
    }
}
