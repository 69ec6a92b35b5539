package com.talratia.otrf.values;

/**
 * A value kept as the table holds it (a reference, an attribute, a fraction), as text.
 */
public class RawValue extends ResourceValue {
  private final String text;

  public RawValue(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
