/*
 * Reads device, battery, audio, network, display, camera, security and package-signing attributes,
 * mostly through small static methods that each query one Android system service, setting, sticky
 * broadcast, system property or reflective call and return a primitive, string or array. Most
 * methods catch failures and return a sentinel such as -1, 999, 18, an empty string or null rather
 * than throwing. getDeviceIdBytes chains getDrmDeviceIds, a telephony lookup and the build serial
 * into one type-prefixed byte array. getSignatureInfo chains getSigningSignatures,
 * toX509Certificate, getCertificateDigest and appendDnParts. Text keys and labels come from
 * StringTable, and progress and failures are reported through Logger.logError.
 */
package com.talratia.otrf.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;

import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.util.ByteUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Collects device, battery, network, display and security attributes.
 */
public final class DeviceInfo2 extends BaseState {
    /**
     * These type codes equal the literal type bytes that getPhoneIdAndType and getDeviceIdBytes
     * write: 2 for an IMEI, 3 for a MEID, 5 for a device id, 4 for a serial and 6 for a DRM id.
     * Those methods use the literals, so changing a field here does not change what they write.
     */
    public static int IMEI_TYPE = 2;
    public static int MEGA_PIXEL_DIVISOR = 1000000;
    /**
     * 18 is the same fallback that getNetworkType returns when permission is missing or no listed
     * transport is found.
     */
    public static int DEFAULT_NETWORK_TYPE = 18;
    public static int MEID_TYPE = 3;
    public static int DEVICE_ID_TYPE = 5;
    public static int DRM_ID_TYPE = 6;
    public static int SERIAL_TYPE = 4;
    public static int PASSWORD_QUALITY_SIZE = 4;
    /**
     * Equals the -1.0f sentinel that the camera methods return when no size can be measured.
     */
    public static float NO_VALUE = -1.0f;
    public static int FINGERPRINT_TYPE = 3;
    public static int lastResult = 0;
    /**
     * These match the phone types that getPhoneIdAndType and getDeviceIdBytes test for: 1 selects
     * the IMEI and 2 selects the MEID.
     */
    public static int PHONE_TYPE_CDMA = 2;
    public static int PHONE_TYPE_GSM = 1;
    /**
     * isDefaultDeviceId matches these with exact, case-sensitive equals. getDeviceIdBytes treats a
     * telephony id equal to one of them as absent and falls through to the serial.
     */
    public static String[] INVALID_DEVICE_IDS = {"", "000000000000000"};
    /**
     * isDefaultSerial matches these the same way, so 'UNKNOWN' in capitals is not caught.
     * getDeviceIdBytes never writes a serial equal to one of them.
     */
    public static String[] INVALID_SERIALS = {"", "unknown", "0123456789ABCDEF"};

    /**
     * Returns the configuration's orientation constant unchanged, with no mapping.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getBatteryCurrent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null manager yields 0, the same value returned before Lollipop, so 0 can mean
            // either no reading or a genuine zero reading.
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(StringTable.battery_manager.get());
            if (batteryManager != null) {
                // Integer division truncates toward zero, so a property value of -352000 becomes
                // -352, and any value from -999 to 999 becomes 0.
                return batteryManager.getIntProperty(2) / 1000;
            }
            return 0;
        }
        return 0;
    }

    public static int getBatteryPlugged(Context context) {
        // Passing a null receiver returns the current sticky battery broadcast without registering
        // anything, so nothing needs unregistering. A null intent or a missing extra yields -1.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringTable.intent_action_battery_changed.get()));
        if (registerReceiver != null) {
            return registerReceiver.getIntExtra(StringTable.battery_plugged.get(), -1);
        }
        return -1;
    }

    public static int getBatteryVoltage(Context context) {
        // Uses the same sticky-broadcast read as getBatteryPlugged and returns the voltage extra
        // unconverted, or -1.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringTable.intent_action_battery_changed.get()));
        if (registerReceiver != null) {
            return registerReceiver.getIntExtra(StringTable.battery_voltage.get(), -1);
        }
        return -1;
    }

    public static int getBatteryTemperature(Context context) {
        // Returns the raw temperature extra without scaling, or -1 when the broadcast or the extra
        // is missing.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringTable.intent_action_battery_changed.get()));
        if (registerReceiver != null) {
            return registerReceiver.getIntExtra(StringTable.battery_temperature.get(), -1);
        }
        return -1;
    }

    public static long getUsedMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Bytes in use divided by 1000, so the result is in thousands of bytes: 4,000,000,000
        // total minus 1,500,000,000 available gives 2,500,000.
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1000;
    }

    public static boolean isPowerSaveMode(Context context) {
        // isPowerSaveMode exists from Lollipop on, so older releases and a missing manager both
        // report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager != null) {
                return powerManager.isPowerSaveMode();
            }
            return false;
        }
        return false;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    public static boolean isWifiHiddenSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        // getConnectionInfo is called twice, once for the null test and once for the value. A null
        // manager or null connection info reports false.
        return (wifiManager == null || wifiManager.getConnectionInfo() == null) ? false : wifiManager.getConnectionInfo().getHiddenSSID();
    }

    public static int getWifiRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        // 999 marks a missing manager or missing connection info and is kept apart from real
        // readings.
        return (wifiManager == null || wifiManager.getConnectionInfo() == null) ? 999 : wifiManager.getConnectionInfo().getRssi();
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter defaultAdapter;
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        // The adapter is assigned inside the condition, so a device without an adapter reports
        // false, the same as a missing manager.
        if (nfcManager == null || (defaultAdapter = nfcManager.getDefaultAdapter()) == null) {
            return false;
        }
        return defaultAdapter.isEnabled();
    }

    public static int getAccessibilityServiceCount(Context context) {
        try {
            // The setting holds the enabled service names joined by ':', so 'a/.X:b/.Y' counts as
            // 2. A null or empty setting means none are enabled and returns 0, while any exception
            // returns -1.
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (string != null && !string.isEmpty()) {
                return string.split(":").length;
            }
            return 0;
        } catch (Exception unused) {
            return -1;
        }
    }

    public static String getAdvertisingId(Context context) {
        String str = "";
        try {
            // The lookup is reflective, so there is no compile-time dependency on the advertising
            // client class. A missing class, a missing method or a failing call lands in the
            // catch, and the initial '' is returned.
            Class<?> cls = Class.forName(StringTable.class_advertising_id_client.get());
            // The static method is invoked with the Class object as receiver, which reflection
            // ignores for static methods. The id getter is then looked up on the runtime class of
            // the returned info object.
            Object invoke = cls.getDeclaredMethod(StringTable.method_get_advertising_idinfo.get(), Context.class).invoke(cls, context);
            str = (String) invoke.getClass().getMethod(StringTable.getId.get(), new Class[0]).invoke(invoke, new Object[0]);
            Logger.logError(StringTable.advertising_get_id.get() + str);
            return str;
        } catch (Exception e) {
            Logger.logError(StringTable.advertising_get_id_failed.get() + e.getLocalizedMessage());
            return str;
        }
    }

    public static int getAppVersionCode(Context context) {
        int i = 0;
        try {
            // If the package lookup throws, the initial 0 is returned.
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            Logger.logError(StringTable.client_appliction_version_code.get() + i);
            return i;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return i;
        }
    }

    public static String getAppVersionName(Context context) {
        String str = "";
        try {
            // On failure the initial empty string is returned.
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Logger.logError(StringTable.client_appliction_version_name.get() + str);
            return str;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return str;
        }
    }

    public static String getPendingOsUpdate(Context context) {
        boolean isProfileOwnerApp;
        String str = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
                // The result is 'true' when a pending update record exists and 'false' when none
                // does. A null or empty admin list throws inside the try, which leaves ''. A
                // non-profile-owner also gets ''.
                isProfileOwnerApp = devicePolicyManager.isProfileOwnerApp(context.getApplicationContext().getPackageName());
                // Only a profile owner may query pending system updates.
                str = isProfileOwnerApp ? Boolean.toString(devicePolicyManager.getPendingSystemUpdate(devicePolicyManager.getActiveAdmins().get(0)) != null) : "";
                Logger.logError(context.getApplicationContext().getPackageName() + " is " + (!isProfileOwnerApp ? "not " : "") + StringTable.registered_as_profile_owner.get());
            } else {
                // Before Oreo no query is made and the result stays ''.
                Logger.logError(StringTable.os_version_str.get() + Build.VERSION.SDK_INT + StringTable.no_sys_update_info.get());
            }
        } catch (Exception e) {
            Logger.logError(StringTable.err_os_update_pending.get() + e.getMessage());
        }
        Logger.logError(StringTable.is_os_update_exist.get() + str + "'");
        return str;
    }

    public static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getRingerMode();
        }
        return -1;
    }

    public static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            // Stream 2 is read here and stream 3 in getMusicVolume. Both return the raw volume
            // step index rather than a percentage, or -1 when there is no manager.
            return audioManager.getStreamVolume(2);
        }
        return -1;
    }

    public static int getBatteryLevel(Context context) {
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringTable.intent_action_battery_changed.get()));
        if (registerReceiver != null) {
            int intExtra = registerReceiver.getIntExtra(StringTable.battery_level.get(), -1);
            int intExtra2 = registerReceiver.getIntExtra(StringTable.battery_scale.get(), -1);
            // The level must be non-negative and the scale positive, so a missing extra (-1) or a
            // zero scale never reaches the division. Level 45 with scale 50 gives 0.9 × 100 = 90,
            // and the cast truncates, so level 2 with scale 3 gives 66.
            if (intExtra >= 0 && intExtra2 > 0) {
                return (int) (((float) intExtra / intExtra2) * 100.0f);
            }
            return -1;
        }
        return -1;
    }

    public static float getCameraMegaPixelsLegacy(Context context) {
        float megaPixels = -1.0f;
        // Without camera permission the camera is never opened and -1 is returned.
        if (!PermissionChecker.isGranted(context, "android.permission.CAMERA")) {
            Logger.logError("android.permission.CAMERA" + StringTable.camera_permisson_not_defined.get() + -1.0f);
            return -1.0f;
        }
        try {
            // Opens camera 0 directly. If the open fails, for example because the camera is busy,
            // it throws RuntimeException, which the outer catch logs, and the method returns -1.
            Camera open = Camera.open(0);
            if (open != null) {
                try {
                List<Camera.Size> supportedPictureSizes = open.getParameters().getSupportedPictureSizes();
                ArrayList<Integer> arrayList = new ArrayList<>();
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                int i = 0;
                // Widths and heights are collected into separate lists and their maxima are taken
                // independently, so the two maxima may come from different picture sizes.
                while (i < supportedPictureSizes.size()) {
                    Camera.Size size = supportedPictureSizes.get(i);
                    arrayList.add(Integer.valueOf(size.width));
                    arrayList2.add(Integer.valueOf(size.height));
                    i++;
                }
                // Rounds to the nearest whole megapixel. A maximum of 4000 by 3000 gives
                // 12,000,000 / 1e6 + 0.5 = 12.5, floored to 12. 3264 by 2448 gives 7.99 + 0.5,
                // floored to 8.
                megaPixels = (arrayList.size() == 0 || arrayList2.size() == 0) ? -1.0f : (float) Math.floor((float) Collections.max(arrayList).intValue() * Collections.max(arrayList2).intValue() / 1E06F + 0.5d);
                } finally {
                    // release runs in finally so the camera is freed even when reading the
                    // parameters throws.
                    open.release();
                }
            }
        } catch (RuntimeException e) {
            Logger.logError(StringTable.get_camera_mega_pixel_size_err.get() + e.getMessage());
        }
        Logger.logError(StringTable.get_camera_mega_pixel_size_returned.get() + megaPixels);
        return megaPixels;
    }

    @SuppressLint({"InlinedApi"})
    public static String getCpuAbi() {
        // From Lollipop on, the first entry of SUPPORTED_ABIS is the preferred ABI. Older releases
        // only have the single CPU_ABI field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    }

    public static float getCameraMegaPixels(Context context) {
        new Size(0, 0);
        // Reads the sensor pixel-array size of the first listed camera id. Access errors and
        // invalid ids are logged and leave the result at -1.
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        float f = -1.0f;
        if (cameraManager != null) {
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                if (cameraIdList.length > 0) {
                    Size size2 = cameraManager.getCameraCharacteristics(cameraIdList[0]).get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    // Uses the same rounding as the legacy path: 4032 by 3024 is 12,192,768
                    // pixels, and 12.19 + 0.5 floors to 12.
                    f = (float) Math.floor((float) size2.getHeight() * size2.getWidth() / 1E06F + 0.5d);
                }
            } catch (CameraAccessException e) {
                Logger.logError(StringTable.get_camera_idlist_cameraaccess.get() + e.getMessage());
            } catch (IllegalArgumentException e2) {
                Logger.logError(StringTable.get_camera_idlist_illegal_argument.get() + e2.getMessage());
            }
        }
        Logger.logError(StringTable.get_camera_resolution_returned.get() + f);
        return f;
    }

    public static String getBuildIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static boolean isEmptyDeviceId(String str) {
        boolean z = false;
        try {
            // Any exception from ByteUtil is swallowed and reported as false.
            z = ByteUtil.isEmptyId(str);
            return z;
        } catch (Exception e) {
            return z;
        }
    }

    public static String getBatteryCharging(Context context) {
        // A battery status of 2 or 5 counts as charging. Any other status gives the false label,
        // and a missing status or broadcast gives ''.
        boolean z = true;
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringTable.intent_action_battery_changed.get()));
        if (registerReceiver != null) {
            int intExtra = registerReceiver.getIntExtra(StringTable.battery_status.get(), -1);
            if (intExtra == -1) {
                return "";
            }
            if (intExtra != 2 && intExtra != 5) {
                z = false;
            }
            return z ? StringTable.str_true.get() : StringTable.str_false.get();
        }
        return "";
    }

    public static int getScreenBrightness(Context context) {
        try {
            // Returns the raw system brightness setting, or -1 when the setting does not exist.
            return Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            Logger.logError(StringTable.err_get_screen_brightness.get());
            return -1;
        }
    }

    public static boolean isMusicActive(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    public static boolean checkValue(String str) {
        boolean z = false;
        try {
            // An exception is reported as false, the same as a failed check.
            z = ByteUtil.checkValue(str);
            return z;
        } catch (Exception e) {
            return z;
        }
    }

    public static float getCameraResolution(Context context) {
        float f;
        // The test is strictly greater than Lollipop, so API 21 itself still uses the legacy
        // Camera path, and camera2 handles 22 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            f = getCameraMegaPixels(context);
        } else {
            f = getCameraMegaPixelsLegacy(context);
        }
        Logger.logError(StringTable.get_camera_pxlsize_returned.get() + f);
        return f;
    }

    public static String getKeyguardInputMode(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        if (keyguardManager == null) {
            Logger.logError(StringTable.no_keyguard_manager_found.get());
            return "";
        } else if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return StringTable.str_true.get();
        } else {
            return StringTable.str_false.get();
        }
    }

    public static String getLockScreenTypeLegacy(Context context) {
        // Runs only before Marshmallow. On later releases it returns '' without any reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                Class<?> cls = Class.forName(StringTable.class_lock_pattern_utils.get());
                // Instantiates the lock-settings class named in StringTable with the Context, then
                // asks it for the active password quality.
                Object newInstance = cls.getConstructor(Context.class).newInstance(context);
                Integer num = (Integer) cls.getMethod(StringTable.get_active_password_quality.get(), new Class[0]).invoke(newInstance, new Object[0]);
                // Quality codes are mapped in order: 65536 to the pattern label, 131072 to the PIN
                // label, 262144, 327680 and 393216 to the password label, and 32768 to the
                // face-unlock label. Any other code falls through to the lock-disabled check.
                if (num.intValue() == 65536) {
                    return StringTable.password_quality_pattern.get();
                }
                if (num.intValue() == 131072) {
                    return StringTable.password_quality_pin.get();
                }
                if (num.intValue() != 262144 && num.intValue() != 327680 && num.intValue() != 393216) {
                    if (num.intValue() == 32768) {
                        return StringTable.password_quality_face_unlock.get();
                    }
                    Method method = cls.getMethod(StringTable.is_lockscreen_disabled.get(), new Class[0]);
                    // Starts as true so that, if the disabled check itself throws, the result is
                    // the none label rather than slider.
                    boolean lockScreenDisabled = true;
                    try {
                        // The invoked result is turned into a string and parsed, so anything other
                        // than a case-insensitive 'true' counts as not disabled.
                        lockScreenDisabled = Boolean.valueOf(String.valueOf(method.invoke(newInstance, new Object[0]))).booleanValue();
                    } catch (InvocationTargetException e) {
                    }
                    return lockScreenDisabled ? StringTable.str_none.get() : StringTable.slider.get();
                }
                return StringTable.password_quality_password.get();
            } catch (ClassNotFoundException e2) {
            } catch (IllegalAccessException e3) {
            } catch (InstantiationException e4) {
            } catch (NoSuchMethodException e5) {
            } catch (NullPointerException e6) {
            } catch (InvocationTargetException e7) {
            }
        }
        // Reached on Marshmallow and later, and after any of the listed reflection failures.
        return "";
    }

    public static String getDeviceSecureStatus(Context context) {
        // isDeviceSecure exists from Marshmallow on. Earlier releases and a missing manager both
        // give ''.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager == null) {
                Logger.logError(StringTable.no_keyguard_manager_found.get());
                return "";
            }
            return keyguardManager.isDeviceSecure() ? StringTable.str_true.get() : StringTable.str_false.get();
        }
        return "";
    }

    public static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(3);
        }
        return -1;
    }

    public static String getHttpUserAgent() {
        try {
            // System.getProperty returns null for an unset property, and that null is passed
            // straight through. Only an exception yields ''.
            return System.getProperty(StringTable.http_agent.get());
        } catch (Exception e) {
            Logger.logError(StringTable.err_user_agent.get() + e.getMessage());
            return "";
        }
    }

    public static String getFingerprintStatus(Context context) {
        // A release before Marshmallow, a missing permission or a missing manager each gives ''.
        // Missing hardware or no enrolled fingerprint gives the false label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        if (!PermissionChecker.isGranted(context, StringTable.permission_use_fingerprint.get())) {
            return "";
        }
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService("fingerprint");
        if (fingerprintManager == null) {
            Logger.logError(StringTable.no_fingerprint_manager_found.get());
            return "";
        } else if (!fingerprintManager.isHardwareDetected()) {
            return StringTable.str_false.get();
        } else {
            return !fingerprintManager.hasEnrolledFingerprints() ? StringTable.str_false.get() : StringTable.str_true.get();
        }
    }

    /**
     * Returns the unique id of the first DRM scheme that provides one, prefixed with the scheme's type byte.
     */
    public static byte[] getDrmDeviceIds() {
        // Releases before API 18 get null. Later releases get an empty array when every scheme
        // fails, so callers must handle both results.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // The schemes are tried in list order, and the first one that yields an id wins. The
        // second value of each pair is the type byte written before the id.
        arrayList.add(new Pair(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), 1));
        arrayList.add(new Pair(UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95"), 4));
        arrayList.add(new Pair(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), 2));
        arrayList.add(new Pair(UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b"), 3));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                return byteArrayOutputStream.toByteArray();
            }
            try {
                // Creating a MediaDrm for an unsupported scheme throws, and the catch below turns
                // that into a move to the next scheme.
                MediaDrm mediaDrm = new MediaDrm((UUID) ((Pair) arrayList.get(i)).first);
                try {
                byte[] propertyByteArray = mediaDrm.getPropertyByteArray("deviceUniqueId");
                // The type byte is written before the property is converted. If the conversion
                // fails, the catch must reset the stream to drop it.
                byteArrayOutputStream.write(((Integer) ((Pair) arrayList.get(i)).second).byteValue());
                // The id is stored as hexadecimal text encoded as UTF-8, so a 32-byte id becomes
                // 64 ASCII bytes, plus the leading type byte, 65 bytes in all.
                byte[] bytes = ByteUtil.toHex(propertyByteArray).getBytes(StringTable.utf_8.get());
                byteArrayOutputStream.write(bytes, 0, bytes.length);
                return byteArrayOutputStream.toByteArray();
                } finally {
                    // From Pie, close replaces release. The finally block frees the DRM object on
                    // both the success return and the exception path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mediaDrm.close();
                    } else {
                        mediaDrm.release();
                    }
                }
            } catch (Exception e) {
                Logger.logError(StringTable.error.get() + e.getLocalizedMessage());
                // Resetting discards any partial output so the next scheme starts from an empty
                // stream.
                byteArrayOutputStream.reset();
            }
            i++;
        }
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static int getTimeZoneOffsetMinutes() {
        // Uses the offset in force now, including daylight saving, converted from milliseconds:
        // 19,800,000 ms gives 330 minutes and -18,000,000 ms gives -300.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
    }

    public static String getOsVersionProperty() {
        String property = System.getProperty(StringTable.os_version.get());
        // A missing property becomes '' so callers never see null.
        return property == null ? "" : property;
    }

    public static String getScreenState(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            Logger.logError(StringTable.no_power_manager_found.get());
            return "";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // From KitKat Watch on, isInteractive is used in place of isScreenOn.
            return powerManager.isInteractive() ? StringTable.str_true.get() : StringTable.str_false.get();
        } else {
            return powerManager.isScreenOn() ? StringTable.str_true.get() : StringTable.str_false.get();
        }
    }

    /**
     * Returns the screen diagonal in inches.
     */
    public static double getScreenDiagonal(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        float widthInches;
        float heightInches;
        // From R, the current window bounds are divided by the single configured density on both
        // axes. Earlier releases divide the display size by the separate x and y physical
        // densities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            int width = bounds.width();
            int height = bounds.height();
            int i = context.getResources().getConfiguration().densityDpi;
            // Example: a 1080 by 2340 window at 420 dpi gives 2.571 by 5.571 inches, and the
            // square root of 6.612 + 31.041 is about 6.14 inches.
            widthInches = (float) width / i;
            heightInches = (float) height / i;
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // widthPixels is an int divided by a float xdpi, so this is float division and keeps
            // the fraction.
            widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
            heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        }
        // Applies Pythagoras to the two sides, in inches.
        return Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
    }

    public static String getBuildRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isNetworkConnected(Context context) {
        // Without the network-state permission the method logs and reports false before any
        // connectivity call is made.
        if (!PermissionChecker.isGranted(context, "android.permission.ACCESS_NETWORK_STATE")) {
            Logger.logError("android.permission.ACCESS_NETWORK_STATE" + StringTable.permission_not_granted.get() + "false");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        // From Q, the active network must carry capability 16. Null capabilities report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return networkCapabilities != null && networkCapabilities.hasCapability(16);
        }
        // Before Q, a network that is still connecting already counts as connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static Pair<String, Integer> getPhoneIdAndType(Context context) {
        // Returns null from Q on, or when either phone-state permission check fails. Both checks
        // must pass before the telephony service is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !PermissionChecker.isDeclared(context, "android.permission.READ_PHONE_STATE") || !PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null) {
            return null;
        }
        // Before Oreo, the generic device id is returned with type 5. From Oreo, phone type 1
        // picks the IMEI with type 2, phone type 2 picks the MEID with type 3, and any other phone
        // type gives null. The id inside a pair may itself be null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Pair<>(telephonyManager.getDeviceId(), 5);
        }
        int phoneType = telephonyManager.getPhoneType();
        if (phoneType == 1) {
            return new Pair<>(telephonyManager.getImei(), 2);
        }
        if (phoneType != 2) {
            return null;
        }
        return new Pair<>(telephonyManager.getMeid(), 3);
    }

    public static String getSerialNumber(Context context) {
        String str;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        // Before Q the public build serial is used in most cases. Build.getSerial is tried only in
        // the else branch, and only with the phone-state permission; without it the result is
        // null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || AppTargetInfo.getTargetSdkVersion(context) < Build.VERSION_CODES.O || Build.SERIAL != "unknown") {
            str = Build.SERIAL;
        } else {
            Logger.logError(StringTable.build_get_serial_permission.get());
            str = PermissionChecker.isGranted(context, "android.permission.READ_PHONE_STATE") ? Build.getSerial() : null;
        }
        return str;
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        int i;
        // JELLY_BEAN_MR1 and later, and JELLY_BEAN itself, read the same secure setting. Only
        // releases before Jelly Bean fall back to the adb setting. A missing setting defaults to
        // 0, which reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            i = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            i = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else {
            i = Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0);
        }
        return i != 0;
    }

    public static int getNetworkType(Context context) {
        if (!PermissionChecker.isGranted(context, "android.permission.ACCESS_NETWORK_STATE")) {
            Logger.logError("android.permission.ACCESS_NETWORK_STATE" + StringTable.permission_not_granted.get() + "18");
            // 18 is returned without permission, when no manager exists, or when no listed
            // transport matches.
            return 18;
        }
        int type = 18;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Transports are tested in this fixed order and the first match wins, so a
                    // network with both transport 1 and transport 4 reports 1. From Q the
                    // transport number is returned directly; before Q the legacy NetworkInfo type
                    // is returned instead.
                    if (networkCapabilities.hasTransport(1)) {
                        type = 1;
                    } else if (networkCapabilities.hasTransport(0)) {
                        type = 0;
                    } else if (networkCapabilities.hasTransport(4)) {
                        type = 4;
                    } else if (networkCapabilities.hasTransport(3)) {
                        type = 3;
                    } else if (networkCapabilities.hasTransport(2)) {
                        type = 2;
                    } else if (networkCapabilities.hasTransport(6)) {
                        type = 6;
                    } else if (networkCapabilities.hasTransport(5)) {
                        type = 5;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    type = activeNetworkInfo.getType();
                }
            }
        }
        return type;
    }

    /**
     * Sums the CPU column of a shell process listing.
     */
    public static String getCpuUsageShell() {
        BufferedReader bufferedReader = null;
        float f = 0.0f;
        try {
            // Runs a shell with -c and a command string from StringTable, reading only the
            // process's standard output.
            Process process = Runtime.getRuntime().exec(new String[]{StringTable.shell_cmd.get(), "-c", StringTable.shell_cmd_skip_summary.get()});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each line is trimmed and split on runs of whitespace. Only lines with at least
                // nine fields contribute, and they contribute their ninth field, at index 8.
                String[] split = readLine.trim().split("\\s+");
                if (split.length > 8) {
                    try {
                        // Non-numeric values, such as a column title in a header line, fail to
                        // parse and are skipped. For example, the values '12.5' and '3.0' sum to
                        // 15.5, returned as '15.5'.
                        f += Float.parseFloat(split[8]);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // On normal completion the reader is closed here. Each catch below also closes it, and
            // the Throwable branch rethrows after closing.
            try {
                bufferedReader.close();
            } catch (IOException e2) {
                Logger.logError(StringTable.err_get_cpu_since26_close.get() + e2.getMessage());
            }
        } catch (IOException e3) {
            Logger.logError(StringTable.err_get_cpu_since26.get() + e3.getMessage());
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    Logger.logError(StringTable.err_get_cpu_since26_close.get() + e4.getMessage());
                }
            }
        } catch (Exception e5) {
            Logger.logError(StringTable.err_get_cpu_since26.get() + e5.getMessage());
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e6) {
                    Logger.logError(StringTable.err_get_cpu_since26_close.get() + e6.getMessage());
                }
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e7) {
                    Logger.logError(StringTable.err_get_cpu_since26_close.get() + e7.getMessage());
                }
            }
            throw th;
        }
        // An exception stops the loop early, and the sum read so far is still returned. With no
        // usable lines the result is '0.0'.
        return String.valueOf(f);
    }

    public static SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService("sensor");
    }

    public static Object invokeStaticMethod(String str, String str2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod with no parameter types finds only a no-argument method declared on
        // that class itself. Invoking it with a null receiver works only for a static method.
        return Class.forName(str).getDeclaredMethod(str2).invoke(null);
    }

    public static int getActivityThreadPackageCount() {
        int i = -1;
        try {
            String className = StringTable.class_activity_thread.get();
            // Fetches the current instance through the class's static accessor, reads its private
            // packages map by field access, and returns the size of that map.
            Object invokeStaticMethod = invokeStaticMethod(className, StringTable.method_current_activity_thread.get());
            Field declaredField = Class.forName(className).getDeclaredField(StringTable.mPackages.get());
            declaredField.setAccessible(true);
            // The result stays -1 when the class, the method or the field is missing, or when
            // access is refused.
            i = ((Map) declaredField.get(invokeStaticMethod)).size();
            return i;
        } catch (Exception e) {
            Logger.logError(StringTable.err_activity_thread_num_packages.get() + e.getLocalizedMessage());
            return i;
        }
    }

    public static String getCpuUsageLegacy() {
        float f = 0.0f;
        try {
            Class<?> cls = Class.forName(StringTable.class_process_cpu_tracker.get());
            // The tracker is constructed with the argument true and initialised before the total
            // percent is read. Any failure leaves 0, which is returned as '0.0'.
            Object newInstance = cls.getConstructor(Boolean.TYPE).newInstance(true);
            cls.getMethod(StringTable.init_str.get(), new Class[0]).invoke(newInstance, new Object[0]);
            f = ((Number) cls.getMethod(StringTable.get_total_cpu_percent.get(), new Class[0]).invoke(newInstance, new Object[0])).floatValue();
        } catch (Exception e) {
            Logger.logError(StringTable.err_get_cpu_before26.get());
        }
        return Float.toString(f);
    }

    public static String getCpuUsage() {
        // Oreo and later use the shell listing, and older releases use the reflective tracker.
        // Both return the number as text.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getCpuUsageShell() : getCpuUsageLegacy();
    }

    public static String getWebViewVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Looks up the WebView package named in StringTable. A missing package yields null
            // rather than ''.
            packageInfo = packageManager.getPackageInfo(StringTable.com_google_android_webview.get(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(StringTable.webview_not_found.get());
            packageInfo = null;
        }
        if (packageInfo != null) {
            Logger.logError(String.format(StringTable.webview_code_version_IntStr.get(), Integer.valueOf(packageInfo.versionCode), packageInfo.versionName));
            return packageInfo.versionName;
        }
        return null;
    }

    /**
     * Builds a device identifier: the DRM id if requested and available, else the telephony id, else the serial number.
     */
    public static byte[] getDeviceIdBytes(Context context, boolean z) {
        String deviceId;
        Pair pair;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            if (z) {
                byte[] drmDeviceIds = getDrmDeviceIds();
                // A DRM result is accepted only when at least one byte follows the scheme byte.
                // The scheme byte is replaced by 6 and the hex id text is copied after it.
                if (drmDeviceIds != null && drmDeviceIds.length > 1) {
                    // This string is built with the platform default charset and is used only for
                    // the log line.
                    String str = new String(drmDeviceIds, 1, drmDeviceIds.length - 1);
                    Logger.logError(StringTable.device_drm_id.get() + str);
                    byteArrayOutputStream.write(6);
                    byteArrayOutputStream.write(drmDeviceIds, 1, drmDeviceIds.length - 1);
                }
            }
            // Each later source is tried only while nothing has been written yet, which gives the
            // priority DRM id, then telephony id, then serial.
            if (byteArrayOutputStream.size() == 0) {
                // Repeats the getPhoneIdAndType logic inline. There is no id from Q on or without
                // the phone-state permission. Otherwise the type is 5 for the pre-Oreo device id,
                // 2 for an IMEI and 3 for a MEID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !PermissionChecker.isDeclared(context, "android.permission.READ_PHONE_STATE") || !PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    pair = null;
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager == null) {
                        pair = null;
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        pair = new Pair(telephonyManager.getDeviceId(), 5);
                    } else {
                        int phoneType = telephonyManager.getPhoneType();
                        if (phoneType == 1) {
                            pair = new Pair(telephonyManager.getImei(), 2);
                        } else {
                            pair = phoneType == 2 ? new Pair(telephonyManager.getMeid(), 3) : null;
                        }
                    }
                }
                // A null pair, a null id, or an id listed in INVALID_DEVICE_IDS is skipped, which
                // leaves the stream empty for the serial fallback. A 15-digit IMEI becomes byte 2
                // followed by 15 ASCII bytes, 16 bytes in all.
                if (!(pair == null || pair.first == null || isDefaultDeviceId((String) pair.first))) {
                    Logger.logError(StringTable.device_id.get() + ((String) pair.first));
                    byteArrayOutputStream.write(((Integer) pair.second).byteValue());
                    byteArrayOutputStream.write(((String) pair.first).getBytes(StringTable.utf_8.get()));
                }
            }
            if (byteArrayOutputStream.size() == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deviceId = null;
                } else {
                    // Mirrors getSerialNumber. Build.getSerial is attempted only when the first
                    // choice leaves null and the phone-state permission is granted.
                    deviceId = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || AppTargetInfo.getTargetSdkVersion(context) < Build.VERSION_CODES.O || Build.SERIAL != "unknown") ? Build.SERIAL : null;
                    if (deviceId == null) {
                        Logger.logError(StringTable.build_get_serial_permission.get());
                        if (PermissionChecker.isGranted(context, "android.permission.READ_PHONE_STATE")) {
                            deviceId = Build.getSerial();
                        }
                    }
                }
                // Serials listed in INVALID_SERIALS are dropped. An accepted serial is written as
                // byte 4 followed by its UTF-8 bytes.
                if (deviceId != null && !isDefaultSerial(deviceId)) {
                    Logger.logError(StringTable.device_serial_number.get() + deviceId);
                    byteArrayOutputStream.write(4);
                    byteArrayOutputStream.write(deviceId.getBytes(StringTable.utf_8.get()));
                }
            }
        } catch (Exception e) {
            // Any exception ends the search, and whatever bytes were written before it are still
            // returned, so an empty array means no identifier was found.
            Logger.logError(StringTable.device_id_failed.get());
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static String getDeviceModel() {
        String str = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        // The prefix test is case-sensitive. Manufacturer 'Maker' with model 'Maker X1' gives
        // 'Maker X1', and with model 'X1' gives 'Maker X1'. Manufacturer 'maker' with model 'Maker
        // X1' gives 'maker Maker X1'.
        return str2.startsWith(str) ? str2 : str + " " + str2;
    }

    /**
     * Returns 1 if the given system service is replaced by a dynamic proxy, 0 if not, -1 if it cannot be checked.
     */
    public static int getProxyStatus(Context context, String str) {
        try {
            // Three service names are recognised. Each branch fetches the live service object,
            // through a private field for the package manager and through a static getter
            // otherwise, then asks whether its class is a java.lang.reflect.Proxy class.
            if (str.equals(StringTable.class_package_manager.get())) {
                PackageManager packageManager = context.getPackageManager();
                Field declaredField = packageManager.getClass().getDeclaredField(StringTable.mPM.get());
                declaredField.setAccessible(true);
                if (Proxy.isProxyClass(declaredField.get(packageManager).getClass())) {
                    return 1;
                }
            } else if (str.equals(StringTable.class_activity_thread.get())) {
                if (Proxy.isProxyClass(invokeStaticMethod(str, StringTable.method_get_package_manager.get()).getClass())) {
                    return 1;
                }
            } else if (str.equals(StringTable.class_activity_manager_native.get())) {
                if (Proxy.isProxyClass(invokeStaticMethod(str, StringTable.method_get_default.get()).getClass())) {
                    return 1;
                }
            } else {
                Logger.logError(StringTable.proxy_verify_unable.get() + str);
                return -1;
            }
            // Reached when a recognised object is not a proxy. Any exception, including a missing
            // field or getter, gives -1 instead.
            return 0;
        } catch (Exception e) {
            Logger.logError(StringTable.proxy_verify_failed.get() + e.getLocalizedMessage());
            return -1;
        }
    }

    public static boolean isDefaultDeviceId(String str) {
        String[] invalidDeviceIds = INVALID_DEVICE_IDS;
        // The loop bound 2 matches the current length of INVALID_DEVICE_IDS. The argument must not
        // be null, because equals is called on it.
        for (int i = 0; i < 2; i++) {
            if (str.equals(invalidDeviceIds[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDefaultSerial(String str) {
        String[] invalidSerials = INVALID_SERIALS;
        // The bound 3 matches the length of INVALID_SERIALS. Matching is exact, so 'Unknown' is
        // not treated as a default serial.
        for (int i = 0; i < 3; i++) {
            if (str.equals(invalidSerials[i])) {
                return true;
            }
        }
        return false;
    }

    public static String getLockScreenType(Context context) {
        // From Marshmallow, the secure status is read up to twice: the true label maps to one
        // combined label, the false label to another, and '' stays ''. Before Marshmallow the
        // reflective legacy check decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? getLockScreenTypeLegacy(context) : getDeviceSecureStatus(context).equals(StringTable.str_true.get()) ? StringTable.pin_pattern_password.get() : getDeviceSecureStatus(context).equals(StringTable.str_false.get()) ? StringTable.slider_none.get() : "";
    }

    public static String getBluetoothName(Context context) {
        BluetoothAdapter defaultAdapter;
        String name;
        // Needs the Bluetooth permission, a default adapter and a non-null name. Failing any of
        // these gives ''.
        if (PermissionChecker2.hasPermission(context, StringTable.permission_bluetooth.get()) && (defaultAdapter = BluetoothAdapter.getDefaultAdapter()) != null && (name = defaultAdapter.getName()) != null) {
            Logger.logError(StringTable.device_name.get() + name);
            return name;
        }
        return "";
    }

    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            // Before Marshmallow only a wired headset is detected. From Marshmallow, the output
            // devices are scanned for types 3, 4 or 22, and the first match returns true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return audioManager.isWiredHeadsetOn();
            }
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices != null) {
                for (AudioDeviceInfo audioDeviceInfo : devices) {
                    if (audioDeviceInfo.getType() == 3 || audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 22) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static String getSystemProperty(Context context, String str) {
        String str2;
        try {
            // Loads the system-properties class through the app's class loader and calls its
            // static get(String). Only the listed reflection errors become null, so any other
            // runtime exception propagates to the caller.
            str2 = (String) context.getClassLoader().loadClass(StringTable.android_os_systemproperties.get()).getMethod("get", String.class).invoke(null, str);
        } catch (ClassNotFoundException e) {
            str2 = null;
        } catch (IllegalAccessException e2) {
            str2 = null;
        } catch (IllegalArgumentException e3) {
            str2 = null;
        } catch (NoSuchMethodException e4) {
            str2 = null;
        } catch (InvocationTargetException e5) {
            str2 = null;
        }
        return str2;
    }

    /**
     * Lists attributes of every network interface as "key-value" entries, each interface terminated by ";".
     * With mode 1 only the name and up state are listed.
     */
    public static String[] getNetworkInterfaceInfo(int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<NetworkInterface> it;
        try {
            // If the interfaces cannot be enumerated, an empty array is returned rather than null.
            it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
        } catch (SocketException e6) {
            Logger.logError(StringTable.err_network_interfaces.get());
            return new String[0];
        }
        while (it.hasNext()) {
            NetworkInterface networkInterface = it.next();
            // Every interface starts with its name entry. Any later attribute whose query throws
            // SocketException is silently left out, so the number of entries can differ between
            // interfaces.
            arrayList.add(StringTable.xml_tag_name.get() + "-" + networkInterface.getName());
            try {
                arrayList.add(StringTable.is_up.get() + "-" + (networkInterface.isUp() ? 1 : 0));
            } catch (SocketException e) {
            }
            // Mode 1 ends the interface after its name and up state. Any other mode adds the full
            // set of attributes.
            if (i == 1) {
                arrayList.add(";");
                continue;
            }
            arrayList.add(StringTable.display_name.get() + "-" + networkInterface.getDisplayName());
            arrayList.add(StringTable.is_virtual.get() + "-" + (networkInterface.isVirtual() ? 1 : 0));
            try {
                arrayList.add(StringTable.mtu.get() + "-" + networkInterface.getMTU());
            } catch (SocketException e2) {
            }
            try {
                arrayList.add(StringTable.is_point_to_point.get() + "-" + (networkInterface.isPointToPoint() ? 1 : 0));
            } catch (SocketException e3) {
            }
            try {
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    // Capacity 18 fits a six-byte address: 12 hex digits and 5 colons. '%02x' on a
                    // Byte prints a negative value as its unsigned two digits, so -1 becomes 'ff'
                    // and 10 becomes '0a'.
                    StringBuilder sb = new StringBuilder(18);
                    for (byte b : hardwareAddress) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        sb.append(String.format("%02x", Byte.valueOf(b)));
                    }
                    arrayList.add(StringTable.hardware_address.get() + "-" + sb.toString());
                }
            } catch (SocketException e4) {
            }
            // Index and parent entries need KitKat. A parent entry appears only when the interface
            // has a parent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                arrayList.add(StringTable.index.get() + "-" + networkInterface.getIndex());
                NetworkInterface parent = networkInterface.getParent();
                if (parent != null) {
                    arrayList.add(StringTable.parent.get() + "-" + parent.getIndex());
                }
            }
            Iterator<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses()).iterator();
            int i3 = 0;
            while (addresses.hasNext()) {
                InetAddress inetAddress = addresses.next();
                // Addresses are numbered from 0 in enumeration order, and the counter entry after
                // them holds the total. Two addresses produce keys ending in 0 and 1, followed by
                // a counter of 2.
                arrayList.add(StringTable.ip_address.get() + i3 + "-" + inetAddress.toString());
                i3++;
            }
            arrayList.add(StringTable.ip_counter.get() + "-" + i3);
            arrayList.add(";");
        }
        Logger.logError(StringTable.network_interfaces_success.get());
        return arrayList.toArray(new String[arrayList.size()]);
    }

    public static X509Certificate toX509Certificate(Signature signature) {
        X509Certificate x509Certificate;
        try {
            // Parses the signature bytes as an X.509 certificate. A parse failure is logged and
            // gives null, which getSignatureInfo skips.
            x509Certificate = (X509Certificate) CertificateFactory.getInstance(StringTable.x509.get()).generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        } catch (Exception e) {
            Logger.logError(StringTable.err_apk_cert.get() + e.getLocalizedMessage());
            x509Certificate = null;
        }
        return x509Certificate;
    }

    public static String getCertificateDigest(X509Certificate x509Certificate, String str) {
        String str2;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(str);
            messageDigest.update(x509Certificate.getEncoded());
            // Digests the full encoded certificate and returns lowercase hex. An unknown algorithm
            // name or an encoding error gives ''.
            str2 = ByteUtil.toHex(messageDigest.digest()).toLowerCase();
        } catch (Exception e) {
            Logger.logError(StringTable.err_apk_fingerprint.get() + e.getLocalizedMessage());
            str2 = "";
        }
        return str2;
    }

    public static Signature[] getSigningSignatures(Context context, String str) {
        Signature[] signatureArr;
        Signature[] signatureArr2;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Pie, the signing-info flag is used. With several signers, the current
                // content signers are returned; otherwise the signing certificate history is
                // returned, which can hold more than one certificate after key rotation. Before
                // Pie the older signatures array is read. Any failure, including an unknown
                // package, returns null.
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(str, 134217728).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    signatureArr2 = signingInfo.getApkContentsSigners();
                } else {
                    signatureArr2 = signingInfo.getSigningCertificateHistory();
                }
                signatureArr = signatureArr2;
            } else {
                signatureArr = context.getPackageManager().getPackageInfo(str, 64).signatures;
            }
            return signatureArr;
        } catch (Exception e) {
            Logger.logError(StringTable.err_get_sigs.get() + e.getLocalizedMessage());
            return null;
        }
    }

    public static String[] getSignatureInfo(Context context, String str, int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            Signature[] signingSignatures = getSigningSignatures(context, str);
            if (signingSignatures != null) {
                for (Signature signature : signingSignatures) {
                    X509Certificate x509Certificate = toX509Certificate(signature);
                    if (x509Certificate != null) {
                        // Each parsed certificate adds a SHA-256 entry keyed by the algorithm name
                        // with hyphens removed. Mode 1 closes the certificate there; otherwise the
                        // SHA-1 entry, the issuer parts and the subject parts follow before the
                        // ';'.
                        arrayList.add(StringTable.sha_256.get().replace("-", "") + "-" + getCertificateDigest(x509Certificate, StringTable.sha_256.get()));
                        if (i == 1) {
                            arrayList.add(";");
                        } else {
                            arrayList.add(StringTable.sha_1.get().replace("-", "") + "-" + getCertificateDigest(x509Certificate, StringTable.sha_1.get()));
                            appendDnParts(x509Certificate.getIssuerDN().toString(), StringTable.issuer.get(), arrayList);
                            appendDnParts(x509Certificate.getSubjectDN().toString(), StringTable.subject.get(), arrayList);
                            arrayList.add(";");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(StringTable.err_apk_sigs.get() + e.getLocalizedMessage());
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    public static void appendDnParts(String str, String str2, ArrayList<String> arrayList) {
        String[] split;
        // Splits the distinguished name on every comma and keeps only parts that have exactly one
        // '='. 'CN=Test, O=Example' under label L adds 'L_CN-Test' and 'L_O-Example'. A part such
        // as 'CN=a=b' splits into three pieces and is dropped.
        if (str != null && (split = str.split(",")) != null) {
            for (String str3 : split) {
                String[] split2 = str3.trim().split("=");
                if (split2 != null && split2.length == 2) {
                    arrayList.add(str2 + "_" + split2[0] + "-" + split2[1]);
                }
            }
        }
    }
}
