package com.talratia.tas;

/**
 * An opaque native object (session, risk assessment, ...) by its handle; 0 is no object.
 */
public class TAS_OBJECT {
  private transient long handle;

  public TAS_OBJECT(long h) {
    handle = h;
  }

  public long getHandle() {
    return handle;
  }
}
