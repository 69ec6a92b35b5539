package com.talratia.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.talratia.taz.strings.ObfStrings;
import com.talratia.taz.util.ReceiverInfo;
import com.talratia.taz.util.ReceiverQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PackageUtils extends SystemCheckBase {

    /**
     * Returns a list of package names for all installed packages
     *
     * @param context
     *            Context with packageManager
     * @return list of string with full installed package names
     */
    public static String[] getAllPackageNames(Context context) {
        // Unlike getPackageNames, this has no null check, and exceptions reach the caller.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>(installedPackages.size());
        for (PackageInfo packageInfo : installedPackages) {
            packageNames.add(packageInfo.packageName);
        }
        return packageNames.toArray(new String[packageNames.size()]);
    }

    /**
     * Check if install from unknown sources is enabled. Only for 26-
     *
     * @param context
     *            Context with contentResolver
     */
    public static boolean isInstallFromUnknownSourcesEnabled(Context context) {
        // From O the global setting is replaced by a per-app permission, so false is returned
        // there. A missing setting also reads as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        }
        return Settings.Secure.getInt(context.getContentResolver(), ObfStrings.settings_install_non_market_apps.get(), 0) > 0;
    }

    /**
     * Static method to retrieve all receivers which will be called upon boot
     * completed.
     *
     * @param context
     *            the current activity context
     * @return ReceiverInfo containing all necessary information regarding the
     *         receivers, or null if there are none
     */
    public static ReceiverInfo[] getBootReceivers(Context context) {
        // Returns null, not an empty array, when no receiver matches, so callers must check for
        // null.
        ReceiverInfo[] receivers = null;
        ArrayList<ReceiverInfo> receiversInfo = ReceiverQuery.queryReceivers(context, ObfStrings.intent_boot_completed.get());

        int recievrsLen = receiversInfo.size();
        if (recievrsLen > 0) {
            receivers = new ReceiverInfo[recievrsLen];
            receivers = receiversInfo.toArray(receivers);
        }

        return receivers;
    }

    public static String[] getPackageNames(Context context, boolean applicationsOnly) {
        if (context == null) {
            return new String[0];
        }
        String[] packageNames = new String[0];
        try {
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            List<String> names = new ArrayList<String>(installedPackages.size());
            for (PackageInfo packageInfo : installedPackages) {
                if (applicationsOnly) {
                    // Updated system apps keep FLAG_SYSTEM and are excluded as well.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        // not a system application
                        names.add(packageInfo.packageName);
                    }
                }
                else {
                    names.add(packageInfo.packageName);
                }
            }
            packageNames = names.toArray(new String[names.size()]);
        }
        catch (Exception e) {
            Logger.logInfo(ObfStrings.error.get() + e.getMessage());
        }
        return packageNames;
    }

    /**
     * Milliseconds since the epoch. Returns 0 for null arguments, an unknown package, or a file
     * whose time cannot be read.
     */
    public static long getApkLastModified(Context context, String packageName) {
        long lm = 0;
        if ((context != null) && (packageName != null)) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                File f = new File(ai.sourceDir);
                lm = f.lastModified();
            }
            catch (Exception e) {
                Logger.logInfo(ObfStrings.error.get() + e.getMessage());
            }
        }
        return lm;
    }

}
