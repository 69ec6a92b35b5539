/*
 * Wraps one native handle as a long and tracks whether this wrapper owns it, passing the handle
 * and itself to TasNative calls. release runs from finalize and makes the owned native call at
 * most once, then zeroes the handle so later calls pass 0.
 */
package com.talratia.tas;

public final class NativeHandle {

    public transient long handle;
    public transient boolean swigCMemOwn = true;

    public static long handleOf(NativeHandle wrapper) {
        // A null wrapper maps to 0, so callers can pass an absent wrapper without a check.
        return wrapper == null ? 0 : wrapper.handle;
    }

    public NativeHandle() {
        this(TasNative.v());
    }

    public NativeHandle(long existingHandle) {
        handle = existingHandle;
    }

    @Override
    public final void finalize() {
        release();
    }

    private synchronized void release() {
        if (handle != 0) {

            if (swigCMemOwn) {
                swigCMemOwn = false;
                TasNative.v(handle);

            }
            handle = 0;
        }
    }

    public final void setMode(int modeVal) {
       TasNative.k(handle, this, modeVal);
    }

    public final void attach(TAS_OBJECT val1) {
        // val1 is dereferenced for its handle, so it must not be null.
        TasNative.k(handle, this, val1.getHandle());
    }

    private int queryHandle() {
        return TasNative.k(handle, this);
    }

    private TAS_OBJECT createObject() {
        return  new TAS_OBJECT(TasNative.v(handle, this));
    }

}
