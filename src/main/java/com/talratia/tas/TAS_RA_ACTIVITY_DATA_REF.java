package com.talratia.tas;

/**
 * An out-parameter that a native call fills with the handle of a new activity data.
 */
public class TAS_RA_ACTIVITY_DATA_REF {
  private final long[] cell = new long[1];

  public long[] getHandle() {
    return cell;
  }

  public TAS_RA_ACTIVITY_DATA get_value() {
    return new TAS_RA_ACTIVITY_DATA(cell[0]);
  }
}
