package com.talratia.otrf.device;

import android.content.Context;

/**
 * The SDK level the app targets, which decides what the platform lets the collectors read.
 */
public final class AppTargetInfo {
  public static int getTargetSdkVersion(Context context) {
    return context.getApplicationInfo().targetSdkVersion;
  }
}
