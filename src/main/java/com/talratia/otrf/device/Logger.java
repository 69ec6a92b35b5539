/*
 * Forwards log messages to native code, one native function per level, tagging each message with a
 * class and method name taken from the current thread's stack trace. Each public method reads that
 * frame and passes the class name, method name and message to its native counterpart.
 */
package com.talratia.otrf.device;

/**
 * Provides logging functions. Logging facility implemented in native code.
 */
public final class Logger {
  public static void logDebug(String message) {
    // Frame index 3 depends on a fixed call depth, so calling these methods through another helper
    // method changes which frame is reported.
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];
    g(element.getClassName(), element.getMethodName(), message);
  }

  public static void logInfo(String message) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];
    l(element.getClassName(), element.getMethodName(), message);
  }

  public static void logError(String message) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];
    h(element.getClassName(), element.getMethodName(), message);
  }

  public static void logVerbose(String message) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];
    v(element.getClassName(), element.getMethodName(), message);
  }

  public static void logWarn(String message) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];
    w(element.getClassName(), element.getMethodName(), message);
  }

  public static native void g(String className, String methodName, String message);

  public static native void h(String className, String methodName, String message);

  public static native void l(String className, String methodName, String message);

  public static native void v(String className, String methodName, String message);

  public static native void w(String className, String methodName, String message);
}
