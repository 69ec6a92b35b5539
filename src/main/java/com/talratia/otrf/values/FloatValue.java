package com.talratia.otrf.values;

/**
 * A float resource value, as text.
 */
public class FloatValue extends ResourceValue {
  private final String text;

  public FloatValue(String text) {
    this.text = text;
  }

  public String toText() {
    return text;
  }
}
