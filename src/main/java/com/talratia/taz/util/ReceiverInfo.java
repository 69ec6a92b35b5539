package com.talratia.taz.util;

import android.content.pm.ResolveInfo;

/**
 * One broadcast receiver found by ReceiverQuery: its package, class and filter priority.
 */
public final class ReceiverInfo {
    public final String packageName;
    public final String name;
    public final int priority;

    public ReceiverInfo(ResolveInfo info) {
        packageName = info.activityInfo != null ? info.activityInfo.packageName : null;
        name = info.activityInfo != null ? info.activityInfo.name : null;
        priority = info.priority;
    }
}
