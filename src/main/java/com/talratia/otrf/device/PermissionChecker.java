package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Permission checks of the collectors: whether the app declares a permission in its manifest,
 * and whether it holds it.
 */
public final class PermissionChecker {

  public static boolean isGranted(Context context, String permission) {
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean isPermissionGranted(Context context, String permission) {
    return isGranted(context, permission);
  }

  public static boolean isDeclared(Context context, String permission) {
    try {
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
      if (info.requestedPermissions != null) {
        for (String p : info.requestedPermissions) {
          if (permission.equals(p)) {
            return true;
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // not declared
    }
    return false;
  }

  /** The manifest check; RuntimePermissionChecker checks the grant. */
  public static boolean checkPermission(Context context, String permission) {
    return isDeclared(context, permission);
  }
}
