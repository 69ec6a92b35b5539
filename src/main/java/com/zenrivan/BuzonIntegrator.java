package com.zenrivan;

public class BuzonIntegrator {

    /**
     * Null until setBuzonIntegration is called; the app registers its implementation at start.
     */
    public static BuzonIntegrationInterface _instance;

    public static BuzonIntegrationInterface getBuzonIntegration() {
        return _instance;
    }

    public static void setBuzonIntegration(BuzonIntegrationInterface value) {
        _instance = value;
    }
}
