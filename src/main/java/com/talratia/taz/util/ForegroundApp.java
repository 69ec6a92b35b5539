package com.talratia.taz.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The package of the app in the foreground, as far as the platform still tells it (from Android
 * 5.1 on only the app's own processes are listed); an empty string when none is known.
 */
public final class ForegroundApp {
    public static String getTopPackage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && p.pkgList != null && p.pkgList.length > 0) {
                    return p.pkgList[0];
                }
            }
        }
        return "";
    }
}
