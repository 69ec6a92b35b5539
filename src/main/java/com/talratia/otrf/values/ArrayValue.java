package com.talratia.otrf.values;

import java.util.List;

/**
 * An array resource: its items in order.
 */
public class ArrayValue extends ResourceValue {
  private final List<String> items;

  public ArrayValue(List<String> items) {
    this.items = items;
  }

  /** The items' texts, comma-separated. */
  public String toItemsText() {
    StringBuilder sb = new StringBuilder();
    for (String item : items) {
      if (sb.length() > 0) {
        sb.append(',');
      }
      sb.append(item);
    }
    return sb.toString();
  }
}
