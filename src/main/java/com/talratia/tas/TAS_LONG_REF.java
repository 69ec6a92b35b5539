package com.talratia.tas;

/**
 * An in/out long that the Java side passes to and reads back from the native calls (sizes).
 */
public class TAS_LONG_REF {
  private long value;

  public long get_value() {
    return value;
  }

  public void set_value(long v) {
    value = v;
  }
}
