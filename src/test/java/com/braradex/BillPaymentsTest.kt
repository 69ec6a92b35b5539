package com.braradex

import com.braradex.modelactions.ServiceBillsPaymentModelAction
import com.braradex.models.PaymentModel
import com.braradex.models.ServiceBillsPaymentRequest
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.answer
import com.elroro.coreui.base.BaseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service bill form's rule, and a payment the bank refuses in the logged-in app. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentsTest {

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
        val app = LoggedIn()
        val error = answer<PaymentModel> { ServiceBillsPaymentModelAction(bill("1234"), it).execute() } as BaseError
        assertEquals(app.server.data.message("PARAMETRO_NO_VALIDO")["text"], error.popup!!.popupText)
        assertEquals("125000", app.server.data.find("accounts", "NUMEROCUENTA", ACCOUNT)!!["SALDO_CENTIMOS"])
    }

    companion object {
        const val ACCOUNT = "0001234567"
    }
}
