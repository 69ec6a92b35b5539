/*
 * Static logging entry points whose messages are not written anywhere; each one queries the core
 * integration's release flag. Only warning with a Throwable acts on it, printing the stack trace
 * outside release builds.
 */
package com.elroro.tordeto.util;

import com.elroro.CoreIntegrator;

public class NomaLog {
    public static void error(String tag, String msg){
        isRelease();
    }

    public static void error(String tag, String msg, Throwable e){
        isRelease();
    }

    public static void verbose(String tag, String msg){
        isRelease();
    }

    public static void warning(String tag, String msg){
        isRelease();
    }

    public static void warning(String tag, String msg, Throwable e){
        // Outside release builds e must not be null, because printStackTrace is called on it.
        if(!isRelease()) e.printStackTrace();
    }

    public static void info(String tag, String msg){
        isRelease();
    }

    public static void debug(String tag, String msg){
        isRelease();
    }

    public static void println(String msg){
        isRelease();
    }

    public static boolean isRelease(){
        return CoreIntegrator.getCoreIntegration().isRelease();
    }
}
