package com.belvara.integration;

public class TraspasosIntegrator {

    public static TraspasosProvider _instance;

    /**
     * Returns null until setTraspasosProvider is called; the latest call wins.
     */
    public static TraspasosProvider getTraspasosProvider() {
        return _instance;
    }

    public static void setTraspasosProvider(TraspasosProvider provider) {
        _instance = provider;
    }
}
