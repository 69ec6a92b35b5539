package com.talratia.tas;

// JNI binding; the method name is bound by the native library.
public final class TasObjectNative {
    /**
     * Accepts any object; no type check happens on the Java side.
     */
    public static native int k(Object object, boolean flag);
}
