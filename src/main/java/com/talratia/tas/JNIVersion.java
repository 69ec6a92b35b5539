package com.talratia.tas;

/**
 * Checks that the loaded native core was built for this Java side: it must answer with the
 * version of this SDK, 5.4.0.28. A core that does not answer fails the check.
 */
public final class JNIVersion {
  static final String JAVA_VERSION = "5.4.0.28";

  public static boolean checkJNIVersion() {
    try {
      return JAVA_VERSION.equals(getNativeVersion());
    } catch (UnsatisfiedLinkError e) {
      return false;
    }
  }

  private static native String getNativeVersion();
}
