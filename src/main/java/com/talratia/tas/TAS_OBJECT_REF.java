package com.talratia.tas;

/**
 * An out-parameter that a native call fills with the handle of a new object.
 */
public class TAS_OBJECT_REF {
  private final long[] cell = new long[1];

  public long[] getHandle() {
    return cell;
  }

  public TAS_OBJECT get_value() {
    return new TAS_OBJECT(cell[0]);
  }
}
