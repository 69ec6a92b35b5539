package com.talratia.otrf.values;

/**
 * An integer or boolean resource value.
 */
public class IntegerValue extends ResourceValue {
  private final int value;

  public IntegerValue(int value) {
    this.value = value;
  }

  public int getIntValue() {
    return value;
  }
}
