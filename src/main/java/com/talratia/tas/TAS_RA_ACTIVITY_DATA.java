package com.talratia.tas;

/**
 * Native activity data of a risk notification, by its handle.
 */
public class TAS_RA_ACTIVITY_DATA {
  private transient long handle;

  public TAS_RA_ACTIVITY_DATA(long h) {
    handle = h;
  }

  public long getHandle() {
    return handle;
  }
}
