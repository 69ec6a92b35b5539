package com.talratia.otrf.values;

/**
 * A file resource value: the path of the file in the APK.
 */
public class FileValue extends ResourceValue {
  private final String text;

  public FileValue(String text) {
    this.text = text;
  }

  public String toText() {
    return text;
  }
}
