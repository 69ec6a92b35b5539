package com.talratia.otrf.values;

/**
 * A string resource value.
 */
public class StringValue extends ResourceValue {
  private final String text;

  public StringValue(String text) {
    this.text = text;
  }

  public String toText() {
    return text;
  }
}
