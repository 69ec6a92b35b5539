package com.talratia.otrf.resources;

/**
 * Options of a binary XML decode: whether attribute values are written as the file holds them
 * (true, the default) or only the typed values.
 */
public class ResourceOptions {
  public boolean preferRawValues = true;
}
