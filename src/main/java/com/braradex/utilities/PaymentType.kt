package com.braradex.utilities

import androidx.fragment.app.Fragment

import com.braradex.fragments.MenuPaymentsFragment
import com.braradex.fragments.PhoneBillsPaymentFragment
import com.braradex.fragments.ServiceBillsPaymentFragment
import com.braradex.fragments.StateBillsPaymentFragment

/**
 * Each constant holds one fragment instance, created when the enum is first initialised and reused
 * on every access.
 */
enum class PaymentType(val viewToReplace: Fragment) {
    SERVICES(ServiceBillsPaymentFragment()),
    STATE(StateBillsPaymentFragment()),
    PHONE(PhoneBillsPaymentFragment()),
    MAIN(MenuPaymentsFragment())
}
