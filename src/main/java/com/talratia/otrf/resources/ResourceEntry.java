package com.talratia.otrf.resources;

import com.talratia.otrf.values.ResourceValue;

/**
 * One resource: its name, what it is, and its value (for a decoded XML file, the document).
 */
public class ResourceEntry {
  private final String name;
  private final ResourceSpec spec;
  private final ResourceValue value;

  public ResourceEntry(String name, ResourceSpec spec, ResourceValue value) {
    this.name = name;
    this.spec = spec;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public ResourceSpec getSpec() {
    return spec;
  }

  /** For a bag or a document, also an XmlSerializableValue. */
  public ResourceValue getValue() {
    return value;
  }
}
