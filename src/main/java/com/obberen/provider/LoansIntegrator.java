/*
 * Holds one process-wide LoansProvider in a static field; getLoansProvider returns null until
 * setLoansProvider is called.
 */
package com.obberen.provider;

public class LoansIntegrator {

    public static LoansProvider _loansProvider;

    public static LoansProvider getLoansProvider() {
        return _loansProvider;
    }

    public static void setLoansProvider(LoansProvider loansProvider) {
        _loansProvider = loansProvider;
    }
}
