/*
 * Declares static natives that take a long paired with a TasHandle or NativeHandle wrapper,
 * alongside forms that take no argument or only a long; the wrapper stays referenced until each
 * call returns.
 */
package com.talratia.tas;

// JNI bindings; the method names are bound by the native library.
public final class TasSessionNative {
    public static native String e(long ptr, TasHandle handle);

    public static native void e(long ptr, TasHandle handle, String text);

    public static native String f(long ptr, TasHandle handle);

    public static native void f(long ptr, TasHandle handle, String text);

    public static native int k(long ptr, TasHandle handle);

    /**
     * handleCount is passed separately from handles, and the JVM does not compare it with
     * handles.length.
     */
    public static final native int k(long ptr, TasHandle handle, int mode, NativeHandle[] handles, int handleCount, String text, int flags);

    public static native int k(long ptr, NativeHandle handle);

    public static native long k();

    public static native void k(long ptr);

    public static native void k(long ptr, TasHandle handle, int value);

    public static native void k(long ptr, TasHandle handle, String text);

    /**
     * Passing an int third argument binds here, while passing 5L binds to the long overload below,
     * so the argument's type picks the native function.
     */
    public static native void k(long ptr, NativeHandle handle, int value);

    public static native void k(long ptr, NativeHandle handle, long value);

    public static native String m(long ptr, TasHandle handle);

    public static native long v();

    public static native long v(long ptr, NativeHandle handle);

    public static native String v(long ptr, TasHandle handle);

    public static native void v(long ptr);

    public static native void v(long ptr, TasHandle handle, String text);
}
