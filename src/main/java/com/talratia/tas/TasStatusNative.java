/*
 * Declares static natives, most of which take a long paired with its TAS_STATUS_INFO wrapper or a
 * single String, followed by named forms.
 */
package com.talratia.tas;

// JNI bindings; the method names are bound by the native library.
public final class TasStatusNative {
    public static final native int e(long ptr, TAS_STATUS_INFO info);

    public static final native int e(String text);

    public static final native int k();

    public static final native int k(long ptr, TAS_STATUS_INFO info);

    public static final native int k(String text);

    public static final native long k(int value);

    public static final native void k(long ptr);

    public static final native void k(long ptr, TAS_STATUS_INFO info, int value);

    public static final native int v(long ptr, TAS_STATUS_INFO info);

    public static final native int v(String text);

    public static final native void v(long ptr, TAS_STATUS_INFO info, int value);

    // Under the names tasWired calls them by.
    public static final native int setPuid(String puid);

    /**
     * setPuid, setUserId and raGetStatus also appear in TasCoreNative, but a native method belongs
     * to its declaring class, so each class needs its own binding even when the names and
     * parameters match.
     */
    public static final native int setUserId(String userId);

    public static final native int resetSession(String userId);

    public static final native int raGetStatus(long ptr, TAS_STATUS_INFO info);
}
