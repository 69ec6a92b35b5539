package com.talratia.tas;

// JNI bindings; the method names are bound by the native library.
public final class TasCoreNative {
    /**
     * Overloaded methods bind by their full JNI signature: changing a parameter's type, count or
     * order, or renaming the class or package, leaves that method unbound, and calling it throws
     * UnsatisfiedLinkError. If binding goes by exported symbol name, the return type is not part
     * of that name, so changing only a return type still links and then reads the native result as
     * the wrong type.
     */
    public static final native long d(int value);

    public static final native void d(long ptr);

    public static final native int e();

    public static final native int e(long ptr);

    /**
     * The raw pointer travels with its wrapper object; passed as an argument, that object stays
     * reachable for the whole native call.
     */
    public static final native int e(long ptr, TAS_BEHAVE_SCORE info, int value);

    public static final native int e(long ptr, TAS_DRA_ITEM_INFO info);

    /**
     * Not final, unlike most methods here; final has no effect on a static native's binding.
     * TasStatusNative declares the same parameter list but binds to a different native function,
     * because the class name is part of the symbol.
     */
    public static native int e(long ptr, TAS_STATUS_INFO info);

    public static final native int e(long ptr, TAS_VERSION_INFO info);

    public static final native long e(int value);

    public static final native String e(long ptr, TAS_BEHAVE_SCORE info);

    public static final native String e(long ptr, TAS_RA_RISK_ASSESSMENT info);

    public static final native void e(long ptr, TAS_DRA_ITEM_INFO info, int value);

    public static final native void e(long ptr, TAS_RA_RISK_ASSESSMENT info, String text);

    public static final native void e(long ptr, TAS_VERSION_INFO info, int value);

    public static final native int f();

    public static final native int f(int value);

    public static final native int f(long ptr);

    public static final native int f(long ptr, TAS_DRA_ITEM_INFO info);

    public static final native int f(long ptr, TAS_RA_RISK_ASSESSMENT info);

    public static final native int f(long ptr, TAS_VERSION_INFO info);

    public static final native void f(long ptr, TAS_VERSION_INFO info, int value);

    public static final native int k();

    public static final native int k(long ptr, int value, long ref, TAS_DRA_ITEM_INFO info);

    public static final native int k(long ptr, TAS_BEHAVE_SCORE info);

    public static final native int k(long ptr, TAS_STATUS_INFO info);

    public static final native int k(long ptr, TAS_VERSION_INFO info);

    public static final native int k(long ptr, String text);

    public static final native int k(long ptr, String text, int value, byte[] data, long[] longs);

    public static final native int k(long ptr, String text, int value, long[] longs);

    public static final native int k(long ptr, String text, long ref, int value);

    public static final native int k(long ptr, String text, long ref, long infoPtr, TAS_RA_RISK_ASSESSMENT info, int value);

    public static final native int k(long ptr, String text, long ref, TAS_DRA_ITEM_INFO info);

    public static final native int k(long ptr, String key, String text);

    public static final native int k(long ptr, String text, byte[] data, long[] longs);

    public static final native int k(long ptr, String text, int[] ints);

    public static final native int k(long ptr, byte[] data, long[] longs);

    public static final native int k(long ptr, int[] ints);

    public static final native int k(String text);

    /**
     * length travels separately from data, and no Java code here checks it against data.length.
     */
    public static final native int k(byte[] data, long length, String text, int[] ints);

    public static final native int k(byte[] data, long[] longs);

    public static final native int k(long[] longs);

    public static final native int k(long[] longs, String text);

    public static final native long k(int value);

    public static final native String k(long ptr, TAS_DRA_ITEM_INFO info);

    public static final native String k(long ptr, TAS_RA_RISK_ASSESSMENT info);

    public static final native void k(long ptr);

    public static final native void k(long ptr, TAS_BEHAVE_SCORE info, int value);

    public static final native void k(long ptr, TAS_BEHAVE_SCORE info, String text);

    public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, int value);

    public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, long value);

    public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, String text);

    public static final native void k(long ptr, TAS_RA_RISK_ASSESSMENT info, int value);

    public static final native void k(long ptr, TAS_RA_RISK_ASSESSMENT info, String text);

    public static native void k(long ptr, TAS_STATUS_INFO info, int value);

    public static final native void k(long ptr, TAS_VERSION_INFO info, int value);

    public static final native int m();

    public static final native int m(int value);

    public static final native int m(long ptr, TAS_VERSION_INFO info);

    public static final native String m(long ptr, TAS_DRA_ITEM_INFO info);

    public static final native String m(long ptr, TAS_RA_RISK_ASSESSMENT info);

    public static final native void m(long ptr);

    public static final native void m(long ptr, TAS_VERSION_INFO info, int value);

    /**
     * q has a single overload, so its short JNI name is enough; adding a second overload would
     * require the native side to provide the long, signature-encoded name.
     */
    public static native void q(long ptr);

    public static final native int u(long ptr);

    public static final native int u(long ptr, TAS_VERSION_INFO info);

    public static final native long u(int value);

    public static final native int v();

    public static final native int v(long ptr, TAS_BEHAVE_SCORE info);

    public static final native int v(long ptr, TAS_DRA_ITEM_INFO info);

    public static final native int v(long ptr, TAS_RA_RISK_ASSESSMENT info);

    public static native int v(long ptr, TAS_STATUS_INFO info);

    public static final native int v(long ptr, TAS_VERSION_INFO info);

    public static final native int v(long ptr, String text);

    public static final native int v(long ptr, String key, String text);

    public static final native int v(long ptr, byte[] data, long[] longs);

    public static final native int v(String text);

    public static final native int v(long[] longs);

    public static final native int v(long[] longs, String text);

    public static final native long v(int value);

    public static final native void v(long ptr);

    public static final native void v(long ptr, TAS_BEHAVE_SCORE info, int value);

    public static final native void v(long ptr, TAS_DRA_ITEM_INFO info, int value);

    public static final native void v(long ptr, TAS_DRA_ITEM_INFO info, String text);

    public static final native void v(long ptr, TAS_RA_RISK_ASSESSMENT info, int value);

    public static final native void v(long ptr, TAS_RA_RISK_ASSESSMENT info, String text);

    public static native void v(long ptr, TAS_STATUS_INFO info, int value);

    public static final native void v(long ptr, TAS_VERSION_INFO info, int value);

    public static final native int w(int value);

    public static final native int w(long ptr);

    public static final native int w(long ptr, TAS_VERSION_INFO info);

    public static final native long w(long ptr, TAS_DRA_ITEM_INFO info);

    public static final native void w(long ptr, TAS_VERSION_INFO info, int value);
}
