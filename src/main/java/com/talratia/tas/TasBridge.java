/*
 * Two static entry points unwrap their wrapper arguments into addresses, with null becoming 0, and
 * pass the addresses and the wrappers to TasNative.k, returning its int.
 */
package com.talratia.tas;

public final class TasBridge {

    public static int queryStatus(final NativeRef ref) {
        return TasNative.k(NativeRef.getCPtr(ref), 0L);
    }

    public static int initSession(final TasHandle sink, final private_tas_init_values initValues, final int mode, final NativeHandle[] handles, final int handleCount, final int flags) {
        return TasNative.k(TasHandle.getCPtr(sink), sink, private_tas_init_values.getCPtr(initValues), initValues, mode, handles, handleCount, flags);
    }
}
