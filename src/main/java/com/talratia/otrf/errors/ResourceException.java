package com.talratia.otrf.errors;

/**
 * A resource table or binary XML file that can't be read, or a value that can't be given.
 */
public class ResourceException extends RuntimeException {
  public ResourceException(String message) {
    super(message);
  }
}
