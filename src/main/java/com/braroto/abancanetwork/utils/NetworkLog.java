/*
 * Logging helpers gated on the integration's release flag. In the bodies here, only the warning
 * overload that takes a Throwable produces output: outside release it prints the stack trace.
 */
package com.braroto.abancanetwork.utils;

/**
 * Wrapper de trazas; en release no se emite nada.
 */
public class NetworkLog {

  public static void debug(String TAG, String msg) {
    if (!isRelease()){
    }
  }

  public static void info(String TAG, String msg){
    if (!isRelease()){
    }
  }
  
  public static void verbose(String TAG, String msg){
    if (!isRelease()){
    }
  }
  
  public static void warning(String TAG, String msg){
    if (!isRelease()){
    }
  }
  
  public static void error(String TAG, String msg){
    if (!isRelease()){
    }
  }
  
  public static void error(String TAG, String msg, Throwable t){
    if (!isRelease()){
    }
  }
  
  public static void warning(String TAG, String msg, Throwable t){
    if (!isRelease()){
      t.printStackTrace();
    }
  }
  
  /**
   * The flag is read from NetworkIntegrator on every call rather than cached, so each log call
   * goes through getNetworkIntegration().
   */
  public static boolean isRelease() {
      return NetworkIntegrator.getNetworkIntegration().isRelease();
  }

  public static void println(String message) {
    if(!isRelease()){
   }
  }
}
