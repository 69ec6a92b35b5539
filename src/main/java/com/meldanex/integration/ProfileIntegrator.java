/*
 * Keeps one process-wide ProfileProvider in a static field; getProfileProvider returns null until
 * setProfileProvider has been called.
 */
package com.meldanex.integration;

public class ProfileIntegrator {
    public static ProfileProvider _instance;

    public static ProfileProvider getProfileProvider(){
        return _instance;
    }

    public static void setProfileProvider(ProfileProvider profileProvider){
        _instance = profileProvider;
    }

}
