/*
 * Forwards one invoke call to TasSessionNative with the TasHandle.getCPtr pointer for hObj, hObj
 * itself, and every other argument unchanged.
 */
package com.talratia.tas;

public final class TasDispatch {

    public static int invoke(TasHandle hObj,
                      int hVal, 
                      NativeHandle[] params,
                      int paramCount,
                      String methodName,
                      int flags) {

        return TasSessionNative.k(TasHandle.getCPtr(hObj), hObj, hVal, params, paramCount, methodName, flags);
    }

}
