package com.talratia.otrf.resources;

/**
 * A package of a resource table (or the package a manifest names).
 */
public class ResourcePackage {
  private final int id;
  private final String name;

  public ResourcePackage(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
