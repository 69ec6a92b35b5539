/*
 * Holds one process-wide PaymentsProvider in a static field; getPaymentsProvider returns null
 * until setPaymentsProvider is called, and each call to set replaces the previous value.
 */
package com.braradex.integration;

public class PaymentsIntegrator {

    public static PaymentsProvider paymentsProvider;

    public static PaymentsProvider getPaymentsProvider() {
        return PaymentsIntegrator.paymentsProvider;
    }

    public static void setPaymentsProvider(PaymentsProvider paymentsProvider) {
        PaymentsIntegrator.paymentsProvider = paymentsProvider;
    }
}
