/*
 * Keeps references to the foreground Activity, the Application and a SensorManager, so that other
 * code can reach the content view and the sensors. start2 stores the context and starts an
 * ActivityWaiter thread that retries tryFindActivity. It then gets the Application through a
 * static reflective call and the sensor service through the context, and sets started only if both
 * succeed. tryFindActivity walks the activity records of the object it reaches by reflection, and
 * stores each unpaused record's Activity in activityRef. setActivity can also set that field
 * directly.
 */
package com.talratia.taz.behavior;

import static com.talratia.taz.strings.ObfStrings.behave_set_activity_failed;
import static com.talratia.taz.strings.ObfStrings.class_activity_thread;
import static com.talratia.taz.strings.ObfStrings.context_sensor_service;
import static com.talratia.taz.strings.ObfStrings.failed_get_context;
import static com.talratia.taz.strings.ObfStrings.failed_get_sensor;
import static com.talratia.taz.strings.ObfStrings.field_activity;
import static com.talratia.taz.strings.ObfStrings.field_mactivities;
import static com.talratia.taz.strings.ObfStrings.field_paused;
import static com.talratia.taz.strings.ObfStrings.method_current_activity_thread;
import static com.talratia.taz.strings.ObfStrings.method_current_application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;

import com.talratia.device.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ActivityTracker {
    /**
     * Held weakly, so get() returns null once the Activity is garbage-collected, and
     * getContentView then returns null.
     */
    public WeakReference<Activity> activityRef;
    public SensorManager sensorManager;
    public Context context;
    public Application application;
    /**
     * Becomes true only at the end of a start2 call that obtained both the Application and a
     * non-null SensorManager; nothing here resets it.
     */
    public boolean started = false;

    /**
     * Runs on its own thread. It calls tryFindActivity up to attempts times and sleeps intervalSec
     * seconds after each failure; with attempts 3 and intervalSec 2 it makes at most three tries
     * and sleeps at most 6 s.
     */
    public final class ActivityWaiter implements Runnable {
        public Callback2 waitCallback;
        public int attempts;
        public int intervalSec;

        public ActivityWaiter(Callback2 callback, int attempts, int intervalSec_) {
            this.waitCallback = callback;
            this.attempts = attempts;
            this.intervalSec = intervalSec_;
        }

        @Override
        public final void run() {
            // Starting at 2 means that attempts of zero or less skip the loop and still fire the
            // callback.
            int res = 2;
            for (int i = 0; i < this.attempts; i++) {
                res = tryFindActivity();
                if (res == 0) {
                    break;
                }
                Logger.logInfo(behave_set_activity_failed.value() + i);
                try {
                    // The delay is in milliseconds (intervalSec 2 gives 2000 ms), and it also
                    // follows the last failed attempt.
                    Thread.sleep(1000 * intervalSec);
                } catch (InterruptedException e) {
                    // The interrupt flag stays set, so every later sleep in this loop throws at
                    // once and the remaining attempts run back to back.
                    Thread.currentThread().interrupt();
                }
            }
            // Runs only if no attempt returned 0; it runs on the waiter thread.
            if (res != 0) {
                this.waitCallback.onComplete();
            }
        }
    }

    public interface Callback2 {
        void onComplete();
    }

    public ActivityTracker() {
        activityRef = null;
        sensorManager = null;
        application = null;
        context = null;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Looks up the resumed activities through ActivityThread and keeps the last one found.
     *
     * @return 0 if an activity was found, 1 if a reflective lookup returned null, 2 otherwise
     */
    @SuppressWarnings("unchecked")
    private int tryFindActivity() {
        int result = 2;
        try {
            Class activityThreadClass = Class
                    .forName(class_activity_thread.value());
            if (activityThreadClass != null) {
                Method getActivityThread = activityThreadClass
                        .getMethod(method_current_activity_thread.value());
                Object activityThread = null; 
                // invoke(null) calls a static method; a null result makes the lookup return 1.
                if ((getActivityThread != null)
                        && ((activityThread = getActivityThread.invoke(null)) != null)) { 
                    Field activitiesField = activityThreadClass
                            .getDeclaredField(field_mactivities.value());
                    if (activitiesField != null) {
                        activitiesField.setAccessible(true);
                        Map activities = (Map) activitiesField
                                .get(activityThread);

                        // Each unpaused record overwrites activityRef, in the map's iteration
                        // order.
                        for (Object activityRecord : activities.values()) {
                            Class activityRecordClass = activityRecord
                                    .getClass();
                            if (activityRecordClass != null) {
                                Field pausedField = activityRecordClass
                                        .getDeclaredField(field_paused.value());
                                if (pausedField != null) {
                                    pausedField.setAccessible(true);
                                    // Paused records leave result unchanged, so an empty map or
                                    // one holding only paused records gives 2.
                                    if (!pausedField.getBoolean(activityRecord)) {
                                        Field activityField = activityRecordClass
                                                .getDeclaredField(field_activity.value());
                                        if (activityField != null) {
                                            activityField.setAccessible(true);
                                            // A null field value passes the cast; it is wrapped
                                            // and still counts as success.
                                            Activity activity = (Activity) activityField
                                                    .get(activityRecord);
                                            this.activityRef = new WeakReference(
                                                    activity);
                                            result = 0;
                                        } else {
                                            // Returning here ends the loop even if an earlier
                                            // record already set activityRef.
                                            return 1;
                                        }
                                    }
                                } else {
                                    return 1;
                                }
                            } else {
                                return 1;
                            }
                        }
                        return result; 
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        } catch (ClassNotFoundException e) {
            // These exceptions are printed and fall through to return result, which is 0 if an
            // earlier record succeeded. Unchecked ones, such as a ClassCastException, are not
            // caught.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return result; 
    }

    public final View getContentView() {
        if (this.activityRef == null) {
            return null;
        }
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // android.R.id.content is the Activity's content frame, which holds the views set by
            // setContentView.
            return activity.findViewById(android.R.id.content);
        }
        return null;
    }

    public final Application getApplication() {
        return this.application;
    }

    /**
     * @param ctx context used to get the sensor service
     * @param callback called if no activity could be found
     * @param sec_wait how many times to try finding the activity
     * @param sec_interval how long to wait between the retries, in seconds
     * @return true on success
     */
    public final boolean start2(Context ctx, Callback2 callback, int sec_wait, int sec_interval) {
        // Must be set before the sensor lookup below, which reads it through getContext.
        context = ctx;

        // The waiter starts before the lookups, so it runs even when start2 returns false, and its
        // callback can fire after start2 returns.
        new Thread(new ActivityWaiter(callback, sec_wait, sec_interval)).start();

        try {
            Class activityThreadClass = Class.forName(class_activity_thread.value());

            // Any exception here, including a failed cast, is logged and makes start2 return
            // false, leaving started unchanged.
            application = (Application) activityThreadClass.getMethod(method_current_application.value()).invoke(null);
        } catch (Exception e) {
            Logger.logWarn(failed_get_context.value() + e.getMessage());
            return false;
        }
        sensorManager = (SensorManager) getContext().getSystemService(context_sensor_service.value());
        // A null service counts as failure; application stays set even so.
        if (sensorManager == null) {
            Logger.logWarn(failed_get_sensor.value());
            return false;
        }
        started = true;
        return true;
    }

    public final SensorManager getSensorManager() {
        return this.sensorManager;
    }

    /**
     * Replaces whatever the waiter found, and a later successful waiter attempt can overwrite it
     * in turn.
     */
    public final void setActivity(Activity activity_) {
        activityRef = new WeakReference(activity_);
    }
}
