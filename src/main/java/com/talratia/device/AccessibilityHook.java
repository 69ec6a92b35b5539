package com.talratia.device;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageButton;

import com.talratia.taz.strings.ObfStrings;
import com.talratia.taz.util.CurrentActivityHolder;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps the accessibility delegate of every Button and ImageButton under an activity's content
 * view. Click and long-click accessibility actions are then reported to native code, and the view
 * keeps its usual behaviour.
 */
public final class AccessibilityHook {

    public static ExecutorService executor;
    public static boolean useCurrentActivity;
    public static final String logTag = ObfStrings.tag_taz.get();
    public static volatile boolean initialized = false;

    public AccessibilityHook() { }

    /**
     * After the first call this only re-attaches the given context, and only when tracking is off.
     * detectScn chooses between wiring each started activity and treating the context itself as
     * the activity.
     */
    public final boolean Start(Context context, boolean detectScn) {

        // Diagnostic texts are resolved throughout this class but not logged
        ObfStrings.acc_init_started.get();

        if (initialized) {
            if (!useCurrentActivity) {
                attachActivity(context, null);
            }
            return true;
        }

        // Created once. DelegateWrapper needs it to report actions off the calling thread.
        executor = Executors.newCachedThreadPool();
        useCurrentActivity = detectScn;

        attachActivity(context, null);
        try {
            if (useCurrentActivity) {
                ObfStrings.acc_scn_enabled.get();
                new ActivityWatcher();
            } else {
                ObfStrings.acc_scn_disabled.get();
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Set even when registering the watcher throws, so a later Start returns true without
            // retrying registration.
            initialized = true;
        }

        return true;
    }

    private void attachActivity(Context appContext, Activity act) {
        ObfStrings.acc_attach.get();

        final Activity activity;

        if (useCurrentActivity) {
            // With tracking on, an explicit activity wins over the one held by
            // CurrentActivityHolder.
            activity = (act != null) ? act : CurrentActivityHolder.getCurrentActivity();
        } else {
            try {
                // A context that is not an Activity makes this cast throw, and nothing is wired.
                activity = (Activity) appContext;
            } catch (Exception e) {
                new StringBuilder().append(ObfStrings.acc_attach_failed.get()).append(e.getMessage());
                return;
            }
        }

        if (activity == null) {
            ObfStrings.acc_act_null.get();
            return;
        }

        new StringBuilder().append(ObfStrings.acc_attach_act.get()).append(activity.getClass().getSimpleName());

        View decorView = activity.findViewById(android.R.id.content);
        wireChildren(appContext, decorView);
    }

    private void wireChildren(Context c, View v) {
        ViewGroup viewGroup = (ViewGroup) v;
        if (viewGroup == null) {
            ObfStrings.acc_viewgroup_null.get();
            return;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View childView = viewGroup.getChildAt(i);

            AccessibilityDelegate delegate;

            if (childView instanceof Button || childView instanceof ImageButton) {
                new StringBuilder().append(ObfStrings.acc_wire_ad.get()).append(childView.getId());
                // getAccessibilityDelegate is public only from Q (API 29). Older releases read the
                // field reflectively.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    delegate = childView.getAccessibilityDelegate();
                } else {
                    delegate = getViewDelegate(childView);
                }

                // Views are rewired on every activity start. Skipping existing wrappers keeps
                // wrappers from nesting.
                if (delegate instanceof DelegateWrapper) {
                    ObfStrings.acc_wire_skip.get();
                } else {
                    childView.setAccessibilityDelegate(new DelegateWrapper(delegate));
                }
            }

            if (childView instanceof ViewGroup) {
                try {
                    final ViewGroup childViewGroup = (ViewGroup) childView;
                    final int count = childViewGroup.getChildCount();

                    if (count > 0) {
                        wireChildren(c, childView);
                    }
                } catch (Exception e) {
                    String message = ObfStrings.acc_set_ad_failed.get() + v.getId();
                }
            }
        }
    }

    public static View.AccessibilityDelegate getViewDelegate(View v) {
        try {
            Class<?> viewClazz = v.getClass();
            // Walks up to the class with the configured simple name. If none matches,
            // getSuperclass reaches null, the loop throws, and null is returned as if there were
            // no delegate.
            while (!viewClazz.getSimpleName().equals(ObfStrings.view.get()))
                viewClazz = viewClazz.getSuperclass();

            Field field = viewClazz.getDeclaredField(ObfStrings.field_ad.get());
            field.setAccessible(true);
            return (View.AccessibilityDelegate) field.get(v);
        } catch (Exception e) {
            new StringBuilder().append(ObfStrings.acc_ref_fail.get()).append(e.getMessage());
            return null;
        }
    }

    /**
     * Single-view form of the wiring in wireChildren, with the same skip rule.
     */
    private void wireView(View v) {
        new StringBuilder().append(ObfStrings.acc_wire_ad.get()).append(v.getId());

        // Retrieve current delegate
        AccessibilityDelegate delegate;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            delegate = v.getAccessibilityDelegate();
        } else {
            delegate = getViewDelegate(v);
        }

        if (delegate instanceof DelegateWrapper) {
            ObfStrings.acc_wire_skip.get();
            return;
        }

        v.setAccessibilityDelegate(new DelegateWrapper(delegate));
    }

    public static native void f();

    public static final class DelegateWrapper extends View.AccessibilityDelegate {
        public AccessibilityDelegate original;

        public DelegateWrapper(AccessibilityDelegate original) {
            this.original = original;
        }

        public static void triggerAction(int id, int action) {
            // Only clicks and long clicks reach the native call. Other actions are ignored.
            if (action == AccessibilityNodeInfo.ACTION_CLICK || action == AccessibilityNodeInfo.ACTION_LONG_CLICK) {
                Tag();
                new StringBuilder().append(ObfStrings.acc_trigger.get()).append(id);
                AccessibilityHook.initNative();
            }
        }

        @Override
        public final boolean performAccessibilityAction(final View view, final int action, final Bundle args) {
            final int id = view.getId();
            Runnable t = new Runnable() {
                @Override
                public void run() {
                    triggerAction(id, action);
                }
            };

            if (executor != null) {
                executor.submit(t);
            } else {
                Tag();
                ObfStrings.acc_exec_null.get();
            }

            if (original != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    Tag();
                    ObfStrings.acc_ad_orig.get();
                    return original.performAccessibilityAction(view, action, args);
                } else {
                    Tag();
                    ObfStrings.acc_ad_less_than_jelly.get();
                }
            }

            Tag();
            ObfStrings.acc_ad_default.get();
            return super.performAccessibilityAction(view, action, args);
        }
    }

    /**
     * Used only when tracking is on. Every start of an activity wires the views present at that
     * moment.
     */
    public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

        public ActivityWatcher() {
            // CurrentActivityHolder must already hold the application. An exception here makes
            // Start return false.
            final Application mApp = CurrentActivityHolder.getApplication();
            mApp.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            attach(AccessibilityHook.this, activity.getApplicationContext(), activity);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) { }

        @Override
        public final void onActivityResumed(Activity activity) { }

        @Override
        public final void onActivityPaused(Activity activity) { }

        @Override
        public final void onActivityStopped(Activity activity) { }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

        @Override
        public final void onActivityDestroyed(Activity activity) { }
    }

    public static void attach(final AccessibilityHook hook, Context context, Activity activity) {
        hook.attachActivity(context, activity);
    }

    public static ExecutorService Executor() {
        return executor;
    }

    public static void initNative() {
        f();
    }

    public static String Tag() {
        return logTag;
    }
}
