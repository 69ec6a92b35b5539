package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.util.ByteUtil;

/**
 * Obtains telephony details: Mobile Country Code (MCC) and Mobile Network Code
 * (MNC), call state, SIM data, etc.
 */
public final class TelephonyUtils {
  /** Error codes. */
  public enum ErrorCode {
    GENERAL_ERROR(0x10000),
    UNSUPPORTED_API(0x20000),
    WRONG_SLOT_INDEX(0x40000),
    NO_PERMISSION(0x80000);
    public final int code;

    private ErrorCode(final int code) {
      this.code = code;
    }

    public final int getCode() {
      return code;
    }
  }

  public static final int MIN_SIM_SLOT = 0;

  /** Returns the SIM operator name, or an empty string when the SIM is not ready. */
  public static String getSimCarrierName(final Context context) {
    final TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (null == telephonyManager) {
      Logger.logError(StringTable.no_telephony_manager.text());
      return "";
    }
    // SIM_STATE_READY = 5
    if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
      // Any state other than ready, including the transitional unknown state, yields an empty
      // string rather than null.
      return "";
    }
    return telephonyManager.getSimOperatorName();
  }

  /**
   * Below Android 10 this passes through whatever the platform returns. From Android 10 on, or
   * when READ_PHONE_STATE is missing, it returns an empty string.
   */
  public static String getSimSerialNumber(Context context) {
    String value = null;
    // getTelephonyManager returns null both when the service is absent and when READ_PHONE_STATE
    // is not granted, so both cases end here.
    TelephonyManager tm = getTelephonyManager(context);
    if (tm == null) {
      Logger.logError(StringTable.no_telephony_manager.text());
      return "";
    }
    // From Android 10 the platform limits this identifier to privileged apps, so it is not
    // queried.
    if (VERSION.SDK_INT < VERSION_CODES.Q) {
      value = tm.getSimSerialNumber();
    } else {
      return "";
    }
    return value;
  }

  /**
   * Repeated calls while a monitor is running do nothing; see startListening.
   */
  public static void startCallStateMonitor(final Context context) {
    CallStateMonitor.startListening(context);
  }

  /** Stops listening for call state changes. */
  public static void stopCallStateMonitor() {
    CallStateMonitor.stopListening();
  }

  /** Reports the call state to the native core. */
  public static void reportCallState(final long callState) {
    // Only the idle and off-hook states reach this point. Ringing is logged but not forwarded.
    h(callState);
  }

  /** Send call state callback to the native core. */
  public static native void h(long callState);

  /**
   * All state changes happen under the class lock. listening is volatile so that reads outside the
   * lock see the latest value.
   */
  public static final class CallStateMonitor {
    public static volatile boolean listening = false;

    /** Background thread for monitoring call state. */
    public static HandlerThread handlerThread = null;

    /** The registered listener and the manager it was registered with. */
    private static PhoneStateListener phoneStateListener = null;
    private static TelephonyManager listenerManager = null;

    /** Start listening for call state changes. */
    public static synchronized void startListening(final Context context) {
      // Without this guard a second start would create a second thread and a second listener.
      if (listening) {
        //call state listener already started
        return;
      }
      final TelephonyManager telephonyManager = TelephonyUtils.getTelephonyManager(context);
      if (null == telephonyManager) {
        Logger.logError(StringTable.no_telephony_manager.text());
        return;
      }
      // The listener is created and registered on this thread, so its callbacks are delivered on
      // this thread's looper and not on the caller's thread.
      handlerThread = new HandlerThread(StringTable.call_state_thread.text());
      handlerThread.start();
      final Handler handler = new Handler(handlerThread.getLooper());
      handler.post(new Runnable() {
        @Override
        public void run() {
          final PhoneStateListener stateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(final int state, final String incomingNumber) {
              switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                  Logger.logError(StringTable.call_state_offhook.text());
                  reportCallState(state);
                  break;
                case TelephonyManager.CALL_STATE_RINGING:
                  Logger.logError(StringTable.call_state_running.text());
                  break;
                case TelephonyManager.CALL_STATE_IDLE:
                  Logger.logError(StringTable.call_state_idle.text());
                  reportCallState(state);
                  break;
                default:
                  Logger.logError(StringTable.call_state_unknown.text() + state);
              }
            }
          };
          synchronized (CallStateMonitor.class) {
            if (handlerThread == null || handlerThread.getLooper() != Looper.myLooper()) {
              return;
            }
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
            phoneStateListener = stateListener;
            listenerManager = telephonyManager;
          }

          // Open message loop
          Looper.myLooper();
          // This blocks until stopListening calls quit(), so the shutdown log below runs only
          // after the monitor is stopped.
          Looper.loop();

          // Exit path
          Logger.logError(StringTable.call_state_shutdown_succeeded.text());
        }
      });
      // This is set as soon as the task is posted. Registration itself happens later, on the
      // handler thread.
      listening = true;
    }

    /** Stop listening for call state changes. */
    public static synchronized void stopListening() {
      // Does nothing if the monitor was never started. Clearing both fields lets startListening
      // run again.
      if (handlerThread != null) {
        if (phoneStateListener != null && listenerManager != null) {
          listenerManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = null;
        listenerManager = null;
        handlerThread.quit();
        listening = false;
        handlerThread = null;
      }
    }
  }

  /**
   * A wrapper class for properly handling variables used for returning information about call in
   * progress.
   */
  public static final class CallStateText {
    public static String lastCallState = "";

    /** No-op. */
    public static void clear() {
    }

    /**
     * These texts are resolved once, when the class is initialised. getCallInProgress returns
     * these same instances.
     */
    public static final String yesText = StringTable.yes.text();
    public static final String noText = StringTable.no.text();
    public static final String ringingText = StringTable.ringing.text();
  }

  /** Reads emergency numbers from system properties. */
  public static String getEmergencyNumbers(final Context context) {
    // The property named by ril_ecclist is tried first. ro_ril_ecclist is read only when the first
    // result is null or empty.
    String str;
    str = DeviceInfo2.getSystemProperty(
        context, StringTable.ril_ecclist.text());
    if (str == null || str.isEmpty()) {
      str = DeviceInfo2.getSystemProperty(context,
          StringTable.ro_ril_ecclist.text());
    }

    String numbers = "";
    if (str != null && !str.isEmpty()) {
      // Each comma-separated item is cut to at most 4 characters, and the items are joined with
      // ';'. Example: "112,911,08001234" gives "112;911;0800". Empty inner items are kept:
      // "112,,911" gives "112;;911". Trailing empty items are dropped by split, so "112," gives
      // "112".
      String[] arr = str.split(",");
      for (int i = 0; i < arr.length; i++) {
        if (arr[i].length() > 4) {
          arr[i] = arr[i].substring(0, 4);
        }
        numbers = numbers + arr[i] + ";";
      }
      // Removes the separator added after the last item.
      numbers = numbers.substring(0, numbers.length() - 1);
    }
    return numbers;
  }

  /** Gets the unique subscriber ID, for example, the IMSI for a GSM phone. */
  public static String getSubscriberId(final Context context) {
    String value = null;
    TelephonyManager tm = getTelephonyManager(context);
    if (tm == null) {
      Logger.logError(StringTable.no_telephony_manager.text());
      return "";
    }
    // From Android 10 the platform limits the subscriber ID to privileged apps, so an empty string
    // is returned instead.
    if (VERSION.SDK_INT < VERSION_CODES.Q) {
      value = tm.getSubscriberId();
    } else {
      // beginning of Android 10
      return "";
    }
    return value;
  }

  /**
   * Returns true when coarse or fine location is granted. The background-location check only logs
   * and never changes the result.
   */
  public static boolean hasLocationPermission(Context context) {
    if (VERSION.SDK_INT >= VERSION_CODES.Q) {
      if (AppTargetInfo.getTargetSdkVersion(context) >= VERSION_CODES.Q) {
        if (context.checkCallingOrSelfPermission(
            StringTable.permission_access_background_location.text()) != PackageManager.PERMISSION_GRANTED) {
          Logger.logError(StringTable.info_no_access_background_location_granted.text());
        }
      }
    }

    if (!(context.checkCallingOrSelfPermission(StringTable.permission_coarse_location.text()) == PackageManager.PERMISSION_GRANTED ||
        context.checkCallingOrSelfPermission(StringTable.permission_fine_location.text()) == PackageManager.PERMISSION_GRANTED)) {
      return false;
    }
    return true;
  }

  /** Returns a hash of the device's phone number, or an empty string when it cannot be read. */
  public static String getPhoneNumberHash(final Context context) {
    boolean canReadNumber;
    // From Android 11, for apps targeting 11 or later, the number needs READ_PHONE_NUMBERS.
    // Otherwise READ_PHONE_STATE or READ_SMS is enough.
    if (VERSION.SDK_INT >= VERSION_CODES.R && AppTargetInfo.getTargetSdkVersion(context) >= VERSION_CODES.R) {
      canReadNumber = PermissionChecker.isPermissionGranted(context, "android.permission.READ_PHONE_NUMBERS");
    } else {
      canReadNumber = PermissionChecker.isPermissionGranted(context, "android.permission.READ_PHONE_STATE")
          || PermissionChecker.isPermissionGranted(context, "android.permission.READ_SMS");
    }
    // A missing permission, a null number and an encoding failure all return this empty string.
    String hash = "";
    if (canReadNumber) {
      final TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (null == telephonyManager) {
        Logger.logError(StringTable.no_telephony_manager.text());
        return "";
      }
      String line1Number = telephonyManager.getLine1Number();
      if (line1Number != null) {
        try {
          // Only the digest of the UTF-8 bytes, using the algorithm named by sha_256, is returned.
          // The raw number is never returned.
          hash = ByteUtil.hash(new ByteArrayInputStream(line1Number.getBytes(StringTable.utf_8.text())),
              StringTable.sha_256.text());
        } catch (UnsupportedEncodingException e) {
          // the hash stays empty
        }
      }
    }
    return hash;
  }

  /** Returns the text describing the current call state, or an empty string when unknown. */
  public static String getCallInProgress(final Context context) {
    final TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String state = "";
    if (null == telephonyManager) {
      Logger.logError(StringTable.call_in_progress_no_telephony_manager.text());
      return "";
    }
    int callState = telephonyManager.getCallState();
    // Idle maps to noText, ringing to ringingText and off-hook to yesText. Any other value leaves
    // the empty string.
    switch (callState) {
      case TelephonyManager.CALL_STATE_IDLE:
        Logger.logError(StringTable.call_state_idle.text());
        state = CallStateText.noText;
        break;
      case TelephonyManager.CALL_STATE_RINGING:
        Logger.logError(StringTable.call_state_running.text());
        state = CallStateText.ringingText;
        break;
      case TelephonyManager.CALL_STATE_OFFHOOK:
        Logger.logError(StringTable.call_state_offhook.text());
        state = CallStateText.yesText;
        break;
      default:
        Logger.logError(StringTable.call_state_unknown.text() + callState);
    }
    Logger.logError(StringTable.call_in_progress_returned.text() + state);
    return state;
  }

  /**
   * This is a fixed bound and is not queried from the device. Slot indices 0, 1 and 2 are
   * accepted.
   */
  public static final int MAX_SIM_SLOTS = 3;

  public static int getMaxSimSlots() {
    return MAX_SIM_SLOTS;
  }

  /**
   * Returns the MCC (mobile country code) of the SIM card in the given SIM slot. Low level errors are
   * returned as error codes converted to decimal strings.
   */
  public static String getSimMcc(final Context context, final int slotIndex) {
    // Both checks must pass. Failing either one returns "524288", the decimal form of
    // NO_PERMISSION (0x80000).
    if (!PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    if (!RuntimePermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    String mcc = "";

    SubscriptionManager subscriber = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      subscriber = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    } else {
      // Below API 22 the subscriber stays null, so the null check below returns "131072". When the
      // service is absent on newer APIs, the result is an empty string instead.
      mcc = Integer.toString(ErrorCode.UNSUPPORTED_API.getCode());
    }

    if (subscriber == null) {
      Logger.logError(StringTable.no_subscriber_manager.text());
      return mcc;
    }
    // A slot outside 0..2 gives "262144", the decimal form of WRONG_SLOT_INDEX (0x40000).
    if (!(slotIndex >= MIN_SIM_SLOT && slotIndex < getMaxSimSlots())) {
      mcc = Integer.toString(ErrorCode.WRONG_SLOT_INDEX.getCode());
    } else {
      // Security exception possible here
      final SubscriptionInfo subscriberInfo =
          subscriber.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
      // An empty slot with no active subscription leaves the empty string.
      if (null != subscriberInfo) {
        // The string form keeps leading zeros. The int getter below drops them, so "001" becomes
        // "1".
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
          String externalMcc = subscriberInfo.getMccString();
          if (null != externalMcc) {
            mcc = externalMcc;
          }
        } else {
          mcc = String.valueOf(subscriberInfo.getMcc());
        }
      }
    }
    return mcc;
  }

  /**
   * Returns the MNC (mobile network code) of the SIM card in the given SIM slot. Low level errors are
   * returned as error codes converted to decimal strings.
   */
  public static String getSimMnc(final Context context, final int slotIndex) {
    // This follows the same flow, and returns the same error strings, as getSimMcc.
    if (!PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    if (!RuntimePermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    String mnc = "";

    SubscriptionManager subscriber = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      subscriber = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    } else {
      mnc = Integer.toString(ErrorCode.UNSUPPORTED_API.getCode());
    }

    if (subscriber == null) {
      Logger.logError(StringTable.no_subscriber_manager.text());
      return mnc;
    }
    if (!(slotIndex >= MIN_SIM_SLOT && slotIndex < getMaxSimSlots())) {
      mnc = Integer.toString(ErrorCode.WRONG_SLOT_INDEX.getCode());
    } else {
      // Security exception possible here
      final SubscriptionInfo subscriberInfo =
          subscriber.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
      if (null != subscriberInfo) {
        // The string form keeps a leading zero, as in "05". The int getter below turns it into
        // "5".
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
          String externalMnc = subscriberInfo.getMncString();
          if (null != externalMnc) {
            mnc = externalMnc;
          }
        } else {
          mnc = String.valueOf(subscriberInfo.getMnc());
        }
      }
    }
    return mnc;
  }

  /**
   * Returns null when either permission check fails as well as when the service is absent. Callers
   * treat all of these cases as a missing manager.
   */
  public static TelephonyManager getTelephonyManager(Context context) {
    if (!PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
      return null;
    }
    if (!RuntimePermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return null;
    }
    final TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager;
  }

  /**
   * Returns the location area ID: the SIM operator followed by the GSM location area code when it is
   * available.
   */
  public static String getLocationAreaId(final Context context, final boolean useCellLocation) {
    // The result is the operator followed by the LAC, e.g. "310260" and 1234 give "3102601234".
    // The LAC is read only below Android 8, on a GSM phone, with useCellLocation set and location
    // permission granted.
    String value = "";

    TelephonyManager tm = getTelephonyManager(context);
    if (tm == null) {
      Logger.logError(StringTable.no_telephony_manager.text());
      return "";
    }

    final String operator = tm.getSimOperator();
    int lac = 0;

    if (VERSION.SDK_INT < VERSION_CODES.O) {
      if   (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
        if (useCellLocation) {
          if (!hasLocationPermission(context)) {
            Logger.logError(StringTable.err_permission_location_area_code.text());
          } else {
            // This cast relies on the GSM phone-type check above.
            GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
            if (location != null) {
              lac = location.getLac();
            }
          }
        } else {
          Logger.logError(StringTable.err_permission_location_area_code.text());
        }
      }
    }

    final StringBuilder value1 = new StringBuilder();

    if (operator != null && !operator.equals("")) {
      value1.append(operator);
    }

    // A LAC of zero or below, including the unread default, is not appended.
    if (lac > 0) {
      value1.append(Integer.toString(lac));
    }
    value = value1.toString();
    Logger.logError(StringTable.location_area_id.text() + value);
    return value;
  }

  /**
   * Returns the globally unique SIM identifier (ICCID) SIM Card Identifier from SIM card in the given
   * SIM slot index. Low level errors are returned as error codes converted to decimal strings.
   */
  public static String getIccId(final Context context, final int slotIndex) {
    // The permission, API and slot handling matches getSimMcc, and the error strings are the same.
    if (!PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    if (!RuntimePermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return Integer.toString(ErrorCode.NO_PERMISSION.getCode());
    }

    String iccid = "";
    SubscriptionManager subscriber = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      subscriber = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    } else {
      iccid = Integer.toString(ErrorCode.UNSUPPORTED_API.getCode());
    }

    if (subscriber == null) {
      Logger.logError(StringTable.no_subscriber_manager.text());
      return iccid;
    }
    if (!(slotIndex >= MIN_SIM_SLOT && slotIndex < getMaxSimSlots())) {
      iccid = Integer.toString(ErrorCode.WRONG_SLOT_INDEX.getCode());
    } else {
      // Security exception possible here
      final SubscriptionInfo subscriberInfo =
          subscriber.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
      if (null != subscriberInfo) {
        iccid = subscriberInfo.getIccId();
      }
    }
    return iccid;
  }

  /**
   * The result mixes two ranges. A platform SIM state (0 to 5) is returned on success, and
   * ErrorCode values of 0x10000 and above on failure. A missing manager gives 65536.
   */
  public static int getSimState(final Context context, final int slotIndex) {
    //    SIM_STATE_ABSENT 1 - SIM card state: no SIM card is available in the device
    //
    //    SIM_STATE_NETWORK_LOCKED 4 - SIM card state: Locked: requires a network PIN to unlock
    //
    //    SIM_STATE_PIN_REQUIRED 2 - SIM card state: Locked: requires the user's SIM PIN to unlock
    //
    //    SIM_STATE_PUK_REQUIRED 3 - SIM card state: Locked: requires the user's SIM PUK to unlock
    //
    //    SIM_STATE_READY 5 - SIM card state: Ready
    //
    //    SIM_STATE_UNKNOWN 0 - SIM card state: Unknown.
    //    Signifies that the SIM is in transition between states.
    //    For example, when the user inputs the SIM pin
    //    under PIN_REQUIRED state a query for sim status returns
    //    this state before turning to SIM_STATE_READY.
    int value = ErrorCode.GENERAL_ERROR.getCode();

    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (null == tm) {
      Logger.logError(StringTable.no_telephony_manager.text());
      return value;
    }

    if (!(slotIndex >= MIN_SIM_SLOT && slotIndex < getMaxSimSlots())) {
      value = ErrorCode.WRONG_SLOT_INDEX.getCode();
    } else {
      // The per-slot getSimState(int) overload exists only from Android 8.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        int state = tm.getSimState(slotIndex);
        value = state;
      } else {
        value = ErrorCode.UNSUPPORTED_API.getCode();
      }
    }
    return value;
  }
}
