package com.pelsanix;

public class OficinasIntegrator {

    public static OficinasIntegrationInterface _instance;

    public static OficinasIntegrationInterface getOficinasIntegration() {
        return _instance;
    }

    public static void setOficinasIntegration(OficinasIntegrationInterface value) {
        _instance = value;
    }
}
