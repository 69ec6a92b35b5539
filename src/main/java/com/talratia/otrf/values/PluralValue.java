package com.talratia.otrf.values;

import java.util.List;

/**
 * A plurals resource: its quantity texts.
 */
public class PluralValue extends ResourceValue {
  private final List<String> items;

  public PluralValue(List<String> items) {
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
