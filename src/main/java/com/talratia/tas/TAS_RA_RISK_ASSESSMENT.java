package com.talratia.tas;

/**
 * A native risk assessment structure that the core fills, by its handle; 0 is no native object.
 */
public class TAS_RA_RISK_ASSESSMENT {
  public transient long handle;

  public static long getCPtr(TAS_RA_RISK_ASSESSMENT obj) {
    return (obj == null) ? 0 : obj.handle;
  }
}
