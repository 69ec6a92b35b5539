package com.braradex.integration;

/**
 * Process-wide holder. It returns null until a provider is set, and each later set replaces the
 * previous one.
 */
public class PaymentsIntegrator {

    public static PaymentsProvider _instance;

    public static PaymentsProvider getPaymentsProvider() {
        return _instance;
    }

    public static void setPaymentsProvider(PaymentsProvider paymentsProvider) {
        _instance = paymentsProvider;
    }
}
