/*
 * Holds a native address in swigCPtr: the no-argument constructor takes one from TasNative.e() and
 * marks it owned, while the two-argument constructor leaves ownership to the caller. delete passes
 * only owned addresses to TasNative.e and then zeroes swigCPtr, and finalize calls delete.
 */
package com.talratia.tas;

public class private_tas_init_values {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public private_tas_init_values() {
        this(TasNative.e(), true);
    }

    public private_tas_init_values(final long swigCPtr, final boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(final private_tas_init_values o) {
        return (o == null) ? 0L : o.swigCPtr;
    }

    /**
     * Being synchronized together with the zero check means concurrent delete calls, or a finalize
     * after a delete, pass the address to TasNative.e at most once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                TasNative.e(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        this.delete();
    }

    public String getTag() {
        return TasNative.k(this.swigCPtr, this);
    }

    public void setTag(final String x) {
        TasNative.k(this.swigCPtr, this, x);
    }
}
