package com.talratia.otrf.values;

/**
 * A colour resource value (ARGB).
 */
public class ColorValue extends ResourceValue {
  private final int value;

  public ColorValue(int value) {
    this.value = value;
  }

  public int getIntValue() {
    return value;
  }
}
