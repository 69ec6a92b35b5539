package com.talratia.tas;

import android.content.Context;

import com.talratia.device.AccessibilityHook;
import com.talratia.taz.util.OverlayChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends TasCallbacks, so the callback interfaces and keys are usable here unqualified.
 */
public class atas extends TasCallbacks {
  public static boolean accessibilityEnabled = false;

  /**
   * Performs TAS initialization.
   *
   * @return status code of the initialization; -3 on a missing parameter or
   *         any other exception during initialization.
   */
  public static int TasInitialize(
          Context context, 
          TAS_CLIENT_INFO info, 
          int flags, 
          int platformInitValue) {
    return atasImpl.TasInitializeImpl(context, info, flags, false, null, platformInitValue);
  }


  /**
   * Registers the exception callback and performs TAS initialization.
   *
   * @param context A context to use by TAS library.
   * @param info    Meta-information about the session that TAS needs.
   * @param flags   Bit flags controlling the initialization.
   * @param exceptionCallback Callback notified about exceptions.
   * @param platformInitValue A value passed on to the native initialization.
   * @return status code of the initialization; -3 on a missing parameter or
   *         any other exception during initialization.
   */
  public static int TasInitializeWithCallback(
          Context context, 
          TAS_CLIENT_INFO info, 
          int flags,
          ExceptionCallbackInterface exceptionCallback,
          int platformInitValue) {
    // The one-entry map is non-empty, so setCallbacks replaces all four callbacks. Only the
    // exception callback stays set; overlay, network and accessibility are cleared.
    Map<Integer, Object> callbacksMap = new HashMap<Integer, Object>();
    callbacksMap.put(TAS_EXCEPTION_CALLBACK_KEY, exceptionCallback);
    setCallbacks(callbacksMap);
    return atasImpl.initializeWithMap(context, info, flags, false, null, callbacksMap, platformInitValue);
  }


  /**
   * Registers the given callbacks and performs TAS initialization.
   * 
   * @param context           A context to use by TAS library.
   * @param info              Meta-information about the session that TAS needs.
   * @param flags             Bit flags controlling the initialization.
   * @param callbacksMap      <Key,Value> collection of callbacks.
   * @param platformInitValue A value passed on to the native initialization.
   * @return status code of the initialization; -3 on a missing parameter or
   *         any other exception during initialization.
   */
   public static int TasInitializeWithCallbacks(
          Context context, 
          TAS_CLIENT_INFO info, 
          int flags,
          Map<Integer, Object> callbacksMap,
          int platformInitValue) {
    // A null or empty map keeps earlier callbacks, and the same map still goes on to
    // initialization. There each value is unboxed as a Long, and any other type becomes 0.
    setCallbacks(callbacksMap);
    return atasImpl.initializeWithMap(context, info, flags, false, null, callbacksMap, platformInitValue);
  }


  public static void CheckOverlay(Context ctx) {
    OverlayChecker.scheduleCheck(ctx);
  }

  /**
   * Sets up the logger callback.
   *
   * @return -3 when the context or the callback is null, otherwise the
   *         status of the logger setup.
   */
  public static int TasSetLoggerCallback(
          Context context, 
          LoggerCallbackInterface callback, 
          Object ctxt) {
    if ((context == null) || (callback == null)) {
      return -3;
    }
    // The Java callback is stored before the native setup, so it stays registered even when setup
    // returns an error.
    setLoggerCallback(callback, ctxt);
    return atasImpl.setupLogger(context, callback, ctxt);
  }

  public static boolean InitAccessibilityDetection(Context context) {
    AccessibilityHook hook = new AccessibilityHook();
    return hook.Start(context, accessibilityEnabled);
  }
}
