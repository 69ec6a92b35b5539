package com.talratia.otrf.device;

import android.content.Context;

/**
 * Whether the app holds a permission at run time.
 */
public final class RuntimePermissionChecker {
  public static boolean hasPermission(Context context, String permission) {
    return PermissionChecker.isGranted(context, permission);
  }
}
