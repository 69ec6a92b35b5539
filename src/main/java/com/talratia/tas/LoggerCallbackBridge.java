package com.talratia.tas;

/**
 * The object the native logger calls back into; it forwards each message to the logger callback
 * that the app set through atas.TasSetLoggerCallback.
 */
public class LoggerCallbackBridge extends NativeRef {
  public void LoggerCallback(int id, String cls, String summary, String text) {
    TasCallbacks.LoggerCallback(id, cls, summary, text);
  }
}
