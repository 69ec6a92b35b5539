/*
 * Wraps a native address in a long, and getCPtr turns a null wrapper into address 0.
 */
package com.talratia.tas;

public class NativeRef {
    public transient long nativePtr;

    public NativeRef() {
        this.nativePtr = 0L;
    }

    public NativeRef(final long x) {
        this.nativePtr = x;
    }

    public static long getCPtr(final NativeRef o) {
        return (o == null) ? 0L : o.nativePtr;
    }
}
