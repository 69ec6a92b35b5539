package com.talratia.otrf.resources;

/**
 * What an entry is: its package, type name and id.
 */
public class ResourceSpec {
  private final ResourcePackage pkg;
  private final String type;
  private final int id;

  public ResourceSpec(ResourcePackage pkg, String type, int id) {
    this.pkg = pkg;
    this.type = type;
    this.id = id;
  }

  public ResourcePackage getPackage() {
    return pkg;
  }

  public String getType() {
    return type;
  }

  public int getId() {
    return id;
  }
}
