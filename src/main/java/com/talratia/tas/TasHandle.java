/*
 * Wraps a native address in a finalizable handle: the no-argument constructor takes its address
 * from TasNative.k(), and the accessors pass nativePtr together with this wrapper to TasNative.
 * release sets nativePtr to 0 whether or not the wrapper owned the address, so any call made
 * afterwards passes 0.
 */
package com.talratia.tas;

public final class TasHandle {
    public transient long nativePtr;
    /**
     * owned starts as true, so a wrapper built from any address, even one obtained elsewhere,
     * hands that address to TasNative.k on release.
     */
    public transient boolean owned = true;

    public TasHandle() {
        this(TasNative.k());
    }

    public TasHandle(final long x) {
        this.nativePtr = x;
    }

    public static long getCPtr(final TasHandle o) {
        return (o == null) ? 0L : o.nativePtr;
    }

    @Override
    public final void finalize() {
        this.release();
    }

    // Frees the native object once, only if this wrapper owns it.
    private synchronized void release() {
        // A second call finds nativePtr at 0 and does nothing, so an explicit finalize call
        // followed by the collector's own call does not pass the address twice.
        if (this.nativePtr != 0L) {
            if (this.owned) {
                this.owned = false;
                TasNative.k(this.nativePtr);
            }
            this.nativePtr = 0L;
        }
    }

    private int getCode() {
        return TasNative.k(this.nativePtr, this);
    }

    private void setCode(final int x) {
        TasNative.k(this.nativePtr, this, x);
    }

    private String getText() {
        return TasNative.v(this.nativePtr, this);
    }

    public final void setText(final String x) {
        TasNative.v(this.nativePtr, this, x);
    }

    private String getLabel() {
        return TasNative.e(this.nativePtr, this);
    }

    public final void setLabel(final String x) {
        TasNative.e(this.nativePtr, this, x);
    }

    private String getSummary() {
        return TasNative.f(this.nativePtr, this);
    }

    public final void setSummary(final String x) {
        TasNative.f(this.nativePtr, this, x);
    }

    private String getDetails() {
        return TasNative.m(this.nativePtr, this);
    }

    public final void setName(final String x) {
        TasNative.k(this.nativePtr, this, x);
    }
}
