/*
 * Declares static native entry points, none with a Java body, so each call goes straight into
 * native code, and a method that the loaded library does not provide fails with
 * UnsatisfiedLinkError when it is called. Long parameters named ptr, session or object carry
 * values that the JVM never checks, often next to a wrapper object. Results come back as int, long
 * or String returns, or as values that native code writes into array arguments for the caller to
 * read afterwards.
 */
package com.talratia.tas;

// JNI bindings; the method names are bound by the native library.
public final class TasCoreNative {
    /**
     * Java tells overloads apart only by parameter types, so native code must bind each overload
     * of d, e, k and the rest by its full signature; changing a parameter's type or order leaves
     * that method unbound.
     */
    public static final native long d(int value);

    /**
     * The overload is fixed at compile time by the argument's static type: d(7) binds to d(int),
     * which returns a long, while d(7L) binds to this one, which returns nothing.
     */
    public static final native void d(long ptr);

    public static final native int e();

    public static final native int e(long ptr);

    /**
     * An object argument such as info is held as a reference for the whole native call, so the
     * garbage collector cannot reclaim that wrapper while native code works on the long passed
     * with it.
     */
    public static final native int e(long ptr, TAS_BEHAVE_SCORE info, int value);

    public static final native int e(long ptr, TAS_DRA_ITEM_INFO info);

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

    /**
     * Arrays cross the boundary by reference, so whatever native code stores into data or longs is
     * what the caller reads after return; a Java array cannot grow, so their lengths are fixed by
     * the caller before the call.
     */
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
     * length travels apart from data, and the JVM does not compare it with data.length, so the two
     * can disagree unless the caller keeps them equal.
     */
    public static final native int k(byte[] data, long length, String text, int[] ints);

    public static final native int k(byte[] data, long[] longs);

    public static final native int k(long[] longs);

    public static final native int k(long[] longs, String text);

    /**
     * k(3) binds to this long-returning form, while k(3L) binds to k(long) below, which returns
     * void, so the argument's type decides whether any value comes back.
     */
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

    // The entry points under the names that the Java side (tas, TAS_VERSION_INFO,
    // TAS_DRA_ITEM_INFO and the *_REF out-parameters) calls them by; out-parameters are Java cells.
    public static final native int atoCreateSession(long[] session, String profileUuid);
    /**
     * session arrives by value, so native code cannot clear the caller's copy, and the caller's
     * long still holds the same number after this returns.
     */
    public static final native int atoDestroySession(long session);
    public static final native int setPuid(String puid);
    public static final native int atoSetUserId(long obj, String userId);
    public static final native int tempDeleteConfiguration();
    public static final native int finalizeTas();
    public static final native int raCreateActivityData(long[] activityData);
    public static final native int obGetCollectionObjectPropertyItem(long object, String objectId, int index, long[] prop);
    public static final native int raDestroyActivityData(long activityData);
    public static final native int draGetRiskAssessment(long[] riskAssessment);
    public static final native int raDestroySession(long session);
    /**
     * buffer and size are both references that native code may write into; buffer keeps the length
     * the caller allocated, which native code can read from the array but cannot extend.
     */
    public static final native int getDeviceKey(byte[] buffer, long[] size);
    public static final native int behaveGetScore(long ptr, TAS_BEHAVE_SCORE info, int value);
    public static final native int getCurrentVersion(long ptr, TAS_VERSION_INFO info);
    public static final native int draGetRiskAssessmentItemByIndex(long object, int index, long ptr, TAS_DRA_ITEM_INFO info);
    public static final native int apharmIsEnabled();
    /**
     * certLen is separate from cert, and the JVM does not compare it with cert.length; result is
     * an int[] that native code can store into, apart from the int it returns.
     */
    public static final native int apharmValidateSslCert(byte[] cert, long certLen, String hostname, int[] result);
    public static final native int raCreateSession(long[] session, String auxiliary);
    public static final native int draReleaseRiskAssessment(long riskAssessment);
    public static final native int atoGetCommunicationPayload(long object, byte[] buffer, long[] size);
    public static final native int draGetRiskAssessmentItemByName(long object, String name, long ptr, TAS_DRA_ITEM_INFO info);
    public static final native int tempCheckForUpdates();
    public static final native int draGetRiskItemCount(long riskAssessment, int[] count);
    public static final native int startBackgroundOps();
    public static final native int draRecalcRiskAssessment(int ignore);
    public static final native int apharmEnable(int alreadyInit);
    public static final native int atoRemoveAuxiliary(long object, String key);
    /**
     * session, activityData and ptr are all unchecked longs; mustIncludeMask is an int, so it
     * carries at most 32 bits, and a mask of 0x5, for example, sets bits 0 and 2.
     */
    public static final native int raGetRiskAssessment(long session, String stateToken, long activityData, long ptr, TAS_RA_RISK_ASSESSMENT info, int mustIncludeMask);
    public static final native int raGetStatus(long ptr, TAS_STATUS_INFO info);
    public static final native int draGetDraString(long riskAssessment, byte[] buffer, long[] size);
    public static final native int obGetCollectionPropertyCount(long object, String propId, int[] count);
    public static final native int setUserId(String userId);
    public static final native int atoSetAuxiliary(long session, String key, String value);
    /**
     * The calling thread stays inside native code until this returns, and Thread.interrupt does
     * not by itself end a call that is running in native code.
     */
    public static final native int waitForBackgroundOps(int timeoutSecs);
    public static final native int raNotifyUserActivity(long session, String stateToken, long activityData, int mustIncludeMask);
    public static final native int raActivityAddData(long activityData, String key, String value);
    public static final native int obGetScalarStringProperty(long object, String propId, byte[] buffer, long[] size);
    public static final native int obGetCollectionStringPropertyItem(long object, String id, int index, byte[] buffer, long[] size);

    /**
     * The returned long is not tracked by the garbage collector, so dropping every Java copy of it
     * does not reclaim any native memory behind it.
     */
    public static final native long createVersionInfo(int size);
    public static final native void freeVersionInfo(long ptr);
    /**
     * Each getter passes both the long and its wrapper and returns a 32-bit int, so values wider
     * than int cannot come back through these.
     */
    public static final native int getApiLevel(long ptr, TAS_VERSION_INFO info);
    public static final native int getBuild(long ptr, TAS_VERSION_INFO info);
    public static final native int getConfLastUpdated(long ptr, TAS_VERSION_INFO info);
    public static final native int getConfVer(long ptr, TAS_VERSION_INFO info);
    public static final native int getMajor(long ptr, TAS_VERSION_INFO info);
    public static final native int getMinor(long ptr, TAS_VERSION_INFO info);
    /**
     * Setters return void, so no status reports whether a write reached native memory.
     */
    public static final native void setApiLevel(long ptr, TAS_VERSION_INFO info, int value);
    public static final native void setBuild(long ptr, TAS_VERSION_INFO info, int value);
    public static final native void setConfLastUpdated(long ptr, TAS_VERSION_INFO info, int value);
    public static final native void setConfVer(long ptr, TAS_VERSION_INFO info, int value);
    public static final native void setMajor(long ptr, TAS_VERSION_INFO info, int value);
    public static final native void setMinor(long ptr, TAS_VERSION_INFO info, int value);

    public static final native long createDraItemInfo();
    public static final native String getDraItemName(long ptr, TAS_DRA_ITEM_INFO info);
    public static final native int getDraItemValue(long ptr, TAS_DRA_ITEM_INFO info);
    public static final native String getDraAdditionalData(long ptr, TAS_DRA_ITEM_INFO info);
    /**
     * This is the only getter here that returns a long, so it carries 64 bits where
     * getDraItemValue carries 32.
     */
    public static final native long getDraLastCalculated(long ptr, TAS_DRA_ITEM_INFO info);
}
