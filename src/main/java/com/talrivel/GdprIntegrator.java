/*
 * Keeps one process-wide GdprIntegrationInterface in a static field; the getter returns null until
 * the setter stores one.
 */
package com.talrivel;

public class GdprIntegrator {

    public static GdprIntegrationInterface _instance;

    public static GdprIntegrationInterface getGdprIntegration() {
        return _instance;
    }

    public static void setGdprIntegration(GdprIntegrationInterface integration) {
        _instance = integration;
    }
}
