package com.braroto.abancanetwork.utils;

/**
 * Holds the application's URL manager, set once at start by the Application.
 */
public class URLManager {

    private static URLManagerInterface urlManager;

    public static URLManagerInterface getUrlManager() {
        return urlManager;
    }

    public static void setUrlManager(URLManagerInterface manager) {
        urlManager = manager;
    }
}
