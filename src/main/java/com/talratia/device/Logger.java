package com.talratia.device;

public final class Logger {

	/**
	 * Index 3 skips the two stack-walk frames and this method, giving the caller. Calling these
	 * through another wrapper would tag the wrapper instead.
	 */
	public static void logDebug(String msg) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		StackTraceElement el = elements[3];
		m(el.getClassName(), el.getMethodName(),  msg);
	}

	public static void logInfo(String msg) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		StackTraceElement el = elements[3];
		v(el.getClassName(), el.getMethodName(), msg);
	}

	public static void logWarn(String msg) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		StackTraceElement el = elements[3];
		k(el.getClassName(), el.getMethodName(), msg);
	}

	public static void logVerbose(String msg) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		StackTraceElement el = elements[3];
		e(el.getClassName(), el.getMethodName(), msg);
	}

	public static void logError(String msg) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		StackTraceElement el = elements[3];
		f(el.getClassName(), el.getMethodName(), msg);
	}

	// implemented in native code
	public static native void e(String clazz, String method, String msg);
	public static native void f(String clazz, String method, String msg);
	public static native void k(String clazz, String method, String msg);
	public static native void m(String clazz, String method, String msg);
	public static native void v(String clazz, String method, String msg);
}
