package com.talratia.taz.util;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in front and its application for the SDK's view hooks; the activity is held
 * weakly, so a finished one can be collected.
 */
public final class CurrentActivityHolder {
    private static WeakReference<Activity> current;
    private static Application application;

    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<Activity>(activity);
        application = activity.getApplication();
    }

    public static Activity getCurrentActivity() {
        return current != null ? current.get() : null;
    }

    public static Application getApplication() {
        return application;
    }
}
