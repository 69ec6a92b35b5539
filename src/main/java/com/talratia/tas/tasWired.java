/*
 * Android entry layer. TasStart stores the callback map and hands start-up to
 * atasImpl.TasStartImpl. The PUID, user id, session reset, stop and status calls go to
 * TasStatusNative behind the -7 initialization guard, and lowercase twins skip it. TasStop clears
 * the initialized flag only on a 0 result. Two helpers start an overlay check and accessibility
 * detection.
 */
package com.talratia.tas;

import com.talratia.device.AccessibilityHook;
import com.talratia.taz.util.OverlayChecker;

public class tasWired  extends TasCallbacks implements TasDefs {

    /**
     * Read only when InitAccessibilityDetection runs, so it must be set before that call; unset,
     * it is false.
     */
    public  static   boolean detectionEnabled;

    public static int TasStart(android.content.Context context, TAS_CLIENT_INFO clientInfo, int alreadyInit, java.util.Map<Integer, java.lang.Object> callbacks, String startRoute, int ignore) {
        // Callbacks are registered before TasStartImpl runs, and the same map is also passed to
        // it.
        setCallbacks(callbacks);
        return atasImpl.TasStartImpl(context, clientInfo, alreadyInit, false, callbacks, startRoute, ignore);
    }

    public static int TasSetPUID(String puid) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasStatusNative.setPuid(puid);
    }

    public static int TasSetUserId(String userId) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasStatusNative.setUserId(userId);
    }

    public static int TasResetSession(String userId) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasStatusNative.resetSession(userId);
    }

    public static int TasStop() {
        if (!atasImpl.isInitialized())
            return -7;
        int result = TasStatusNative.k();
        if (result == 0)
            atasImpl.setInitialized(false);

        return result;
    }

    public static int TasRaGetStatus(TAS_STATUS_INFO status) {
        if (!atasImpl.isInitialized())
            return -7;
        return TasStatusNative.raGetStatus(TAS_STATUS_INFO.getCPtr(status), status);

    }
    public static void CheckOverlay(android.content.Context context) {
        OverlayChecker.scheduleCheck(context);

    }

    public  static boolean  InitAccessibilityDetection(android.content.Context context) {
        AccessibilityHook tasLibImpl = new AccessibilityHook();
        // A new AccessibilityHook is created on each call, and its Start result is returned as is.
        return tasLibImpl.Start(context, detectionEnabled);
    }

    // Direct native calls without the initialization check.

    public static int setPuid(String puid) {
        return TasStatusNative.setPuid(puid);
    }

    public static int resetSession(String userId) {
        return TasStatusNative.resetSession(userId);
    }

    public static int setUserId(String userId) {
        return TasStatusNative.setUserId(userId);
    }

    public static int raGetStatus(TAS_STATUS_INFO status) {
        return TasStatusNative.raGetStatus(TAS_STATUS_INFO.getCPtr(status), status);
    }

    public static int stop() {
        // Unlike TasStop, this leaves atasImpl's initialized flag as it was, whatever the result.
        return TasStatusNative.k();
    }

}
