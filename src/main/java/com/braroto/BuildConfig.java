package com.braroto;

/**
 * What the build would generate for the app: the fields the code reads.
 */
public final class BuildConfig {
  /** The languages the app has texts in (its resources are in Spanish, and in Portuguese in values-pt). */
  public static final java.util.ArrayList<String> SUPPORTED_LANGUAGES =
      new java.util.ArrayList<String>(java.util.Arrays.asList("es", "pt"));
}
