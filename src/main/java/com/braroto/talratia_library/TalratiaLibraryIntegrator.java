package com.braroto.talratia_library;

public class TalratiaLibraryIntegrator {

    /**
     * Null until the app sets it at start; TalratiaWrapper reads it on each call.
     */
    public static TalratiaLibraryIntegrationInterface _instance;

    public static TalratiaLibraryIntegrationInterface getTalratiaIntegration() {
        return _instance;
    }

    public static void setTalratiaIntegration(TalratiaLibraryIntegrationInterface value) {
        _instance = value;
    }
}
