package com.talratia.tas;

/**
 * A native status structure that the core fills, by its handle; 0 is no native object.
 */
public class TAS_STATUS_INFO {
  public transient long handle;

  public static long getCPtr(TAS_STATUS_INFO obj) {
    return (obj == null) ? 0 : obj.handle;
  }
}
