package com.braradex.utilities

import androidx.fragment.app.Fragment

import com.braradex.fragments.MenuPaymentsFragment
import com.braradex.fragments.PhoneBillsPaymentFragment
import com.braradex.fragments.ServiceBillsPaymentFragment
import com.braradex.fragments.StateBillsPaymentFragment

/**
 * Each constant makes a new fragment instance on every access, so no screen shares or keeps one.
 */
enum class PaymentType(private val newView: () -> Fragment) {
    SERVICES(::ServiceBillsPaymentFragment),
    STATE(::StateBillsPaymentFragment),
    PHONE(::PhoneBillsPaymentFragment),
    MAIN(::MenuPaymentsFragment);

    val viewToReplace: Fragment get() = newView()
}
