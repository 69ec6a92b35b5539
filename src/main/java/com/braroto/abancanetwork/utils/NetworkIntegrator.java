package com.braroto.abancanetwork.utils;

/**
 * Holds the application's side of the network library (context, storage, analytics), set once
 * at start by the Application.
 */
public class NetworkIntegrator {

    private static NetworkIntegrationInterface networkIntegration;

    public static NetworkIntegrationInterface getNetworkIntegration() {
        return networkIntegration;
    }

    public static void setNetworkIntegration(NetworkIntegrationInterface integration) {
        networkIntegration = integration;
    }
}
