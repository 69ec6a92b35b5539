package com.talratia.tas;

/**
 * An out-parameter that a native call fills with an int.
 */
public class TAS_INT_REF {
  private final int[] cell = new int[1];

  public int[] getHandle() {
    return cell;
  }

  public int get_value() {
    return cell[0];
  }
}
