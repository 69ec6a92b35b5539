package com.talratia.otrf.values;

/**
 * A dimension resource value, in its packed form (value and unit).
 */
public class DimensionValue extends ResourceValue {
  private final int value;

  public DimensionValue(int value) {
    this.value = value;
  }

  public int getIntValue() {
    return value;
  }
}
