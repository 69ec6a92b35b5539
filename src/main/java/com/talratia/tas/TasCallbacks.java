/*
 * Process-wide registry of callbacks held in static fields, with null-safe Run methods that
 * dispatch into them. Callbacks are set either in bulk through setCallbacks, keyed by the four KEY
 * constants, or one at a time through the setters. The logger callback and its context are set
 * only by setLoggerCallback. No field is synchronized, so the latest assignment is what the next
 * dispatch reads.
 */
package com.talratia.tas;

import java.util.Map;

public class TasCallbacks {
  public interface OverlayFoundCallbackInterface {
    void OverlayFoundCallback(String summary, String text, String details);
  }

  public interface LoggerCallbackInterface {
    void LoggerCallback(int id, String cls, String summary, String text, Object ctxt);
  }

  public interface AccessibilityDetectedCallbackInterface {
    void AccessibilityDetectedCallback();
  }

  public interface ExternalNetCallbackInterface {
    TAS_EXTERNAL_NET_CALLBACK_OUTPUTS ExternalNetCallback(
        TAS_EXTERNAL_NET_CALLBACK_INPUTS val);
  }

  public interface ExceptionCallbackInterface {
    void ExceptionNotice(String message);
  }

  /**
   * These are the map keys read by setCallbacks; atasImpl also uses TAS_EXCEPTION_CALLBACK_KEY as
   * a descriptor mode.
   */
  public static final int TAS_EXCEPTION_CALLBACK_KEY = 1;
  public static final int TAS_OVERLAY_CALLBACK_KEY = 2;
  public static final int TAS_EXTERNAL_NET_CALLBACK_KEY = 3;
  public static final int TAS_ACCESSIBILITY_CALLBACK_KEY = 4;

  static public OverlayFoundCallbackInterface OverlayFoundCallback = null;
  static public LoggerCallbackInterface LoggerCallback = null;
  static public AccessibilityDetectedCallbackInterface AccessibilityDetectedCallback =
      null;
  static public ExternalNetCallbackInterface ExternalNetCallback = null;
  static public ExceptionCallbackInterface SignalExceptionCallback = null;
  /**
   * This opaque context is handed back as the last argument of every logger call.
   */
  static public Object CallbackCtxt = null;

  static public void setCallbacks(Map<Integer, Object> callbacksMap) {
    // A null or empty map leaves every field untouched. Any other map overwrites all four fields,
    // so a key missing from the map resets its callback to null, and a value of the wrong type
    // throws ClassCastException.
    if ((callbacksMap != null) && (callbacksMap.size() > 0)) {
      SignalExceptionCallback =
          (TasCallbacks.ExceptionCallbackInterface) callbacksMap.get(TAS_EXCEPTION_CALLBACK_KEY);
      OverlayFoundCallback =
          (TasCallbacks.OverlayFoundCallbackInterface) callbacksMap.get(TAS_OVERLAY_CALLBACK_KEY);
      ExternalNetCallback =
          (TasCallbacks.ExternalNetCallbackInterface) callbacksMap.get(TAS_EXTERNAL_NET_CALLBACK_KEY);
      AccessibilityDetectedCallback = 
          (TasCallbacks.AccessibilityDetectedCallbackInterface) callbacksMap.get(TAS_ACCESSIBILITY_CALLBACK_KEY);
    }
  }

  static public void setAccessibilityDetectedCallback(
      AccessibilityDetectedCallbackInterface callback) {
    AccessibilityDetectedCallback = callback;
  }

  static public void setOverlayCallback(OverlayFoundCallbackInterface callback) {
    OverlayFoundCallback = callback;
  }

  static public void RunAccessibilityDetectedCallback() {
    if (AccessibilityDetectedCallback != null)
      AccessibilityDetectedCallback.AccessibilityDetectedCallback();
  }

  /**
   * Returns null when no handler is registered, so callers must read null as "no result".
   */
  static public TAS_EXTERNAL_NET_CALLBACK_OUTPUTS RunExternalNetCallback(
      TAS_EXTERNAL_NET_CALLBACK_INPUTS val) {
    return (ExternalNetCallback == null)
        ? null
        : ExternalNetCallback.ExternalNetCallback(val);
  }

  static public void RunOverlayFoundCallback(String arg1, String arg2, String arg3) {
    if (OverlayFoundCallback != null)
      OverlayFoundCallback.OverlayFoundCallback(arg1, arg2, arg3);
  }

  /**
   * The static field and this static method share the name LoggerCallback; Java keeps fields and
   * methods apart, so the inner call goes through the field's interface.
   */
  static public void LoggerCallback(int id, String cls, String arg3, String arg4) {
    if (LoggerCallback != null)
      LoggerCallback.LoggerCallback(id, cls, arg3, arg4, CallbackCtxt);
  }

  public static void setLoggerCallback(LoggerCallbackInterface callback, Object ctxt) {
    LoggerCallback = callback;
    CallbackCtxt = ctxt;
  }

  static public void ExceptionNotice(String message) {
    if (SignalExceptionCallback != null) SignalExceptionCallback.ExceptionNotice(message);
  }
}
