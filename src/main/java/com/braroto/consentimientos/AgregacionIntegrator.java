package com.braroto.consentimientos;

public class AgregacionIntegrator {

    /**
     * Null until the app sets it at start.
     */
    public static AgregacionIntegratorInterface _instance;

    public static AgregacionIntegratorInterface getAgregacionIntegrator() {
        return _instance;
    }

    public static void setAgregacionIntegrator(AgregacionIntegratorInterface value) {
        _instance = value;
    }
}
