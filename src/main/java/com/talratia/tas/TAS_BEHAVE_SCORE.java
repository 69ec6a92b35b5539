package com.talratia.tas;

/**
 * A native behaviour score structure that the core fills, by its handle; 0 is no native object.
 */
public class TAS_BEHAVE_SCORE {
  public transient long handle;

  public static long getCPtr(TAS_BEHAVE_SCORE obj) {
    return (obj == null) ? 0 : obj.handle;
  }
}
