package com.talratia.otrf.resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The entries of one type under one configuration of a resource table.
 */
public class ResourceSet {
  private final String type;
  private final List<ResourceEntry> entries = new ArrayList<ResourceEntry>();

  public ResourceSet(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void add(ResourceEntry entry) {
    entries.add(entry);
  }

  public Collection<ResourceEntry> getEntries() {
    return entries;
  }
}
