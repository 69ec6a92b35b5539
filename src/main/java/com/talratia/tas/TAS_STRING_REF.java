package com.talratia.tas;

/**
 * An out string that the Java side fills from a native buffer.
 */
public class TAS_STRING_REF {
  private String value;

  public String get_value() {
    return value;
  }

  public void set_value(String v) {
    value = v;
  }
}
