/*
 * Holds one process-wide GestorIntegrationInterface in a static field: setGestorIntegration stores
 * it, getGestorIntegration returns it, and it stays null until set.
 */
package com.obrolio.integration;

public  class GestorIntegrator {

    public static GestorIntegrationInterface _instance;

    public static GestorIntegrationInterface getGestorIntegration() {

        return _instance;
    }
    public static void setGestorIntegration(GestorIntegrationInterface value) {

        _instance = value;
    }
}
