/*
 * Keeps one process-wide TraspasosProvider in a static field that any caller can replace; the
 * getter returns null until a provider is set.
 */
package com.belvara.integration;

public class TraspasosIntegrator {

    public static TraspasosProvider traspasosProvider;

    public static TraspasosProvider getTraspasosProvider() {
        return traspasosProvider;
    }

    public static void setTraspasosProvider(TraspasosProvider provider) {
        traspasosProvider = provider;
    }
}
