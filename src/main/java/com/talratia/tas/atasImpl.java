/*
 * Starts a session from Java. Both initialize and startWithKey follow the same steps: they reject
 * a missing context or client info, run checkEnvironment (ABI check, library loading, JNI version
 * check, native probe), and pack the client info and callback handles into native descriptors.
 * They then call the native session entry, and on status 0 or -9 they mark the process
 * initialized, persist preferences and start or stop the background service. The initialized flag
 * is shared static state, read here and by TAS_VERSION_INFO under the class lock. restoreService
 * replays the persisted run flag later.
 */
package com.talratia.tas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.talratia.taz.service.TasJobScheduler;
import com.talratia.taz.service.TasService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class atasImpl {
  /**
   * Each name and key below is read once, at class load, from ObfStrings. prefsFileName and the
   * keys address the single preferences file used by savePreferences, restoreService and
   * getCheckIntervalMillis.
   */
  public final static String tagName =
          com.talratia.taz.res.ObfStrings.tag_taz.text();
  public final static String prefsFileName =
          com.talratia.taz.res.ObfStrings.taz_service_prefs_file.text();
  public final static String suppressLogsKey =
          com.talratia.taz.res.ObfStrings.taz_id_suppress_logs.text();
  public final static String runServiceKey =
          com.talratia.taz.res.ObfStrings.taz_id_run_service.text();
  public final static String jobIntervalKey =
          com.talratia.taz.res.ObfStrings.taz_id_job_interval.text();
  public final static String calledFromTasKey =
          com.talratia.taz.res.ObfStrings.taz_id_called_from_tas.text();

  /**
   * Set only through setInitialized after a successful start, and read through isInitialized; both
   * take the atasImpl class lock.
   */
  public static boolean initialized = false;
  /**
   * Created lazily by putCallbackEntry and kept for the whole process; a repeated key replaces its
   * earlier value.
   */
  public static Map<Integer, Object> callbackMap = null;

  /**
   * Returns the map itself typed as Object, which initializeWithLong casts back. The stored value
   * is a boxed Long, the form initialize unboxes.
   */
  public static Object putCallbackEntry(int id, long h) {
    if (callbackMap == null) {
      callbackMap = new HashMap<Integer, Object>();
    }
    callbackMap.put(id, h);
    return callbackMap;
  }

  public static boolean isInitialized() {
    synchronized (atasImpl.class) {
      return initialized;
    }
  }

  public static void setInitialized(boolean value) {
    synchronized (atasImpl.class) {
      initialized = value;
    }
  }

  /**
   * Passes a null map, so cb_size becomes 0 and an empty descriptor array goes to native code.
   */
  public static int TasInitializeImpl(Context context, TAS_CLIENT_INFO tas_info,
      int flags, boolean lowLevelPort, private_tas_init_values init_values, 
      int platformInitValue) {

    return (initialize(context, tas_info, flags, lowLevelPort, init_values, 
        null, platformInitValue));
  }

  public static int TasStartImpl(
          Context context, 
          TAS_CLIENT_INFO tas_info,
          int flags, 
          boolean lowLevelPort, 
          Map<Integer, Object> callbacksMap, 
          String key,
          int platformInitValue) {
    
    return (
        startWithKey(
            context, 
            tas_info, 
            flags, 
            lowLevelPort, 
            callbacksMap, 
            key,
            platformInitValue));
  }

  /**
   * Builds one callback descriptor: the mode carries the map key (for example
   * TAS_EXCEPTION_CALLBACK_KEY, 1), and the attached TAS_OBJECT wraps the handle value.
   */
  public static NativeHandle makeValueEntry(int mode, long value) {
    NativeHandle entry = new NativeHandle();
    entry.setMode(mode);
    entry.attach(new TAS_OBJECT(value));
    return entry;
  }

  /**
   * The default is 15 minutes (900000 ms) and is returned as is when TasService.useJobService is
   * false. Otherwise native v() supplies the interval once initialized; before that, the stored
   * jobIntervalKey value is used, falling back to 900000.
   */
  public static long getCheckIntervalMillis(Context context) {
    long jobIntervalMillis = TimeUnit.MINUTES.toMillis(15);
    if (!TasService.useJobService(context)) {
      return jobIntervalMillis;
    }

    if (isInitialized()) {
      return v();
    } else {
      SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
      jobIntervalMillis = prefs.getLong(jobIntervalKey, jobIntervalMillis);
    }
    return jobIntervalMillis;
  }

  // TAS initialization implementation.
  public static int initialize(Context context, TAS_CLIENT_INFO tas_info, int flags,
      boolean lowLevelPort, private_tas_init_values init_values, 
      Map<Integer, Object> callbacksMap, int platformInitValue) {
    // Every exception thrown below, including the explicit NullPointerExceptions for missing
    // arguments, is caught and returned as -3.
    try {
      if (context == null) {
        throw new NullPointerException(
            com.talratia.taz.res.ObfStrings.wrong_context.text());
      }

      if (tas_info == null) {
        throw new NullPointerException(
            com.talratia.taz.res.ObfStrings.wrong_client_info.text());
      }

      Context applicationContext = context.getApplicationContext();
      // Bit value 8 of flags selects silent mode, which goes to the native probe and is stored as
      // the suppress-logs preference; for example, flags 0x48 is silent and also turns the service
      // off.
      boolean silent = (flags & 8) != 0;
      // A nonzero result passes straight through (-10 for a rejected ABI, -2 for a library or JNI
      // failure, -1 when the native probe fails), and no state changes in those cases.
      int check = checkEnvironment(applicationContext, lowLevelPort, silent);
      if (check != 0) {
        return check;
      }

      // The client info reaches native code only as this TasHandle, copied field by field.
      TasHandle platformInitInfo = new TasHandle();
      platformInitInfo.setSummary(tas_info.getClientId());
      platformInitInfo.setLabel(tas_info.getClientKey());
      platformInitInfo.setText(tas_info.getComment());
      platformInitInfo.setName(tas_info.getVendorId());

      // A null map and an empty map both give 0, so the array below is empty rather than null.
      int cb_size = ((callbacksMap != null) && (callbacksMap.size() > 0))
              ? callbacksMap.size()
              : 0;

      NativeHandle[] cbDescr = new NativeHandle[cb_size];

      // fill NativeHandle array from the callback map entries
      if (cb_size > 0) {
        Iterator<Map.Entry<Integer, Object>> entryIt = callbacksMap.entrySet().iterator();

        int i = 0;
        while (entryIt.hasNext()) {
          Map.Entry<Integer, Object> cbEntry = entryIt.next();
          // A value that is not a Long, such as the interface objects atas puts in the map, fails
          // the cast and is skipped. A null value fails unboxing. Either way its descriptor
          // carries handle 0.
          long h = 0;
          try {
            h = (Long)cbEntry.getValue();
          }
          catch (Exception e) {}
          // The map's iteration order decides descriptor order, and i stays below cb_size because
          // the array was sized from the same map.
          cbDescr[i++] = makeValueEntry(cbEntry.getKey(), h);
        }
      }

      int status = 
          TasBridge.initSession(platformInitInfo, init_values, flags, cbDescr, cb_size,
              platformInitValue);
      // -9 counts as success alongside 0: both mark the process initialized and update the
      // service, and the raw status is still returned.
      if ((status == 0) || (status == -9)) {
        setInitialized(true);

        // The service runs only when bit values 0x40 and 2 are both clear; for example, flags 8
        // keeps it running, while flags 2 or 0x42 stops it.
        boolean runService =
            ((flags & 0x40) == 0) &&
            ((flags & 2) == 0);
        // This runs after setInitialized, so getCheckIntervalMillis already returns the native
        // interval when a job service is in use.
        savePreferences(applicationContext, silent, runService,
            getCheckIntervalMillis(applicationContext));

        // fromTas true is stored on the intent as the calledFromTasKey extra; restoreService
        // passes false.
        updateService(applicationContext, runService, true);
      }
      return status;
    }
    catch (java.lang.NullPointerException e) {
      String msg =
              com.talratia.taz.res.ObfStrings.taz_init_problem.text() + e.getMessage();
      return -3;
    }
    catch (Exception e) {
      String msg =
              com.talratia.taz.res.ObfStrings.taz_init_problem.text() + e.getMessage();
      return -3;
    }
  }

  // Checks the device architecture, loads the native libraries, checks the
  // JNI version and runs the native check.
  public static int checkEnvironment(Context context, boolean lowLevelPort,
      boolean isSilent) {
    String platformAbi;
    // From API 21 on, the first entry of SUPPORTED_ABIS (the preferred ABI) is checked; older
    // releases offer only CPU_ABI.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      platformAbi = android.os.Build.SUPPORTED_ABIS[0];
    } else {
      platformAbi = android.os.Build.CPU_ABI;
    }

    // Three ABI names from ObfStrings are rejected with -10 before any library load is attempted.
    if (platformAbi
            .equals(com.talratia.taz.res.ObfStrings.arch_armeabi.text())
        || platformAbi
               .equals(com.talratia.taz.res.ObfStrings.arch_mips.text())
        || platformAbi
               .equals(com.talratia.taz.res.ObfStrings.arch_mips64.text())) {
      String err_msg =
              com.talratia.taz.res.ObfStrings.device_arch_not_supported.text();
      return -10;
    }

    int status = loadNativeLibraries(context, lowLevelPort);
    if (status != 0) {
      String er = com.talratia.taz.res.ObfStrings.err_load_necessary_libraries.text();
      return -2;
    }

    // The JNI check runs only after loading succeeds, and a mismatch returns the same -2 as a load
    // failure.
    if (!JNIVersion.checkJNIVersion()) {
      return -2;
    }

    // Any nonzero status from this native probe, which takes the application context and the
    // silent flag, becomes -1.
    status = TasObjectNative.k(context, isSilent);
    if (status != 0) {
      return -1;
    }

    return 0;
  }

  public static void savePreferences(Context context, boolean suppressLogs,
      boolean runService, long jobIntervalMillis) {
    // Mode 0 equals Context.MODE_PRIVATE, the mode getCheckIntervalMillis uses to open the same
    // file.
    SharedPreferences prefs = context.getSharedPreferences(prefsFileName, 0);
    SharedPreferences.Editor editor = prefs.edit();
    // clear removes every earlier entry, so only these three values remain after each save.
    editor.clear();
    editor.putBoolean(suppressLogsKey, suppressLogs);

    editor.putBoolean(runServiceKey, runService);
    editor.putLong(jobIntervalKey, jobIntervalMillis);

    // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
    // later read in this process sees the new values.
    editor.apply();
  }

  public static void updateService(Context context, boolean runService,
      boolean fromTas) {
    // The application context keeps the intent and the scheduled job from being tied to a
    // shorter-lived component.
    Context absContext = context.getApplicationContext();
    Intent intentService = new Intent(absContext, TasService.class);
    intentService.putExtra(calledFromTasKey, fromTas);

    // TasService.useJobService decides between job scheduling and a started service; the stop
    // branch mirrors the start branch by cancelling the job or stopping the service.
    boolean useJobService = TasService.useJobService(absContext);
    if (runService) {
      if (useJobService) {
        com.talratia.taz.res.ObfStrings.start_schedule_job.text();
        // The interval is read again here; before initialization it is the value savePreferences
        // just stored, or 15 minutes.
        TasJobScheduler.schedule(absContext, TasService.class,
            getCheckIntervalMillis(absContext));
      } else {
        com.talratia.taz.res.ObfStrings.start_service.text();
        absContext.startService(intentService);
      }
    } else {
      if (useJobService) {
        com.talratia.taz.res.ObfStrings.stop_schedule_job.text();
        TasJobScheduler.cancel(absContext);
      } else {
        com.talratia.taz.res.ObfStrings.stop_service.text();
        absContext.stopService(intentService);
      }
    }
  }

  /**
   * A missing preference reads as false, which cancels the job or stops the service.
   */
  public static void restoreService(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(prefsFileName, 0);
    boolean runService = prefs.getBoolean(runServiceKey, false);
    updateService(context, runService, false);
  }

  // Load needed libraries for TAS
  public static int loadNativeLibraries(Context context, boolean lowLevelPort) {
    // Becomes true only once the first library loads, and then decides whether the separate
    // libraries are loaded as a fallback.
    boolean lowLevelLoadSucceed = false;

    try {
      String cppLibName =
          com.talratia.taz.res.ObfStrings.libname_c_pp_shared.text();
      // A failure of this first library is fatal and returns -2 at once.
      LibraryLoaderHelper.LoadNativeLibrary(context, cppLibName);
      lowLevelLoadSucceed = true;
    }
    catch (UnsatisfiedLinkError ule) {
      String msg =
              com.talratia.taz.res.ObfStrings.err_load_native_code_lib.text() +
          ule.getMessage();
      return -2;
    }

    try {
      String libName =
          com.talratia.taz.res.ObfStrings.libname_taz_full.text() +
              "5.4.0.28";
      boolean hasLibExistsOnApk =
              LibraryLoaderHelper.checkLibExistsOnApk(libName, context);

      if (hasLibExistsOnApk) {
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);
      } else {
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);
      }
    }
    catch (UnsatisfiedLinkError ule) {
      // A failure of the combined library is not fatal: clearing the flag sends control into the
      // fallback block below.
      lowLevelLoadSucceed = false;
    }

    // fall back to the separate libraries when the full library is missing
    if (!lowLevelLoadSucceed) {
      // The four libraries load in this fixed order, and the first failure returns -2, skipping
      // the rest.
      try {
        String libName = com.talratia.taz.res.ObfStrings.libname_crypto.text() +
            "1.1.0g";
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);

        libName = com.talratia.taz.res.ObfStrings.libname_ssl.text() +
            "1.1.0g";
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);

        libName = com.talratia.taz.res.ObfStrings.libname_cares.text() +
            "1.13.0";
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);

        libName = com.talratia.taz.res.ObfStrings.libname_taz.text() +
            "5.4.0.28";
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);
      }
      catch (UnsatisfiedLinkError ule) {
        String msg =
            com.talratia.taz.res.ObfStrings.err_load_native_code_lib.text() +
            ule.getMessage();
        return -2;
      }
    }

    // Cleanup is scheduled only when LibraryLoaderHelper's sNativeLibraryHackWasUsed flag is
    // false.
    if (!LibraryLoaderHelper.sNativeLibraryHackWasUsed) {
      LibraryLoaderHelper.deleteWorkaroundLibrariesAsynchronously(context);
    }

    String msg1 = com.talratia.taz.res.ObfStrings.lib_use_native.text() +
            lowLevelPort;
    String msg2 = com.talratia.taz.res.ObfStrings.lib_use_full.text() +
            lowLevelLoadSucceed;

    // Reaching this point means either the combined library or all four separate libraries loaded.
    return 0;
  }

  /**
   * Loads the libraries with lowLevelPort false and skips the ABI, JNI and probe checks, so a
   * logger can be set up before initialization; a load failure returns -2.
   */
  public static int setupLogger(Context context, TasCallbacks.LoggerCallbackInterface callback,
      Object ctxt) {
    int status =
            loadNativeLibraries(context, false);
    if (status == 0) {
      try {
        // Registers a LoggerCallbackBridge with native code; a missing native symbol becomes
        // status -2 instead of an Error reaching the caller.
        status = TasBridge.queryStatus(new LoggerCallbackBridge());
      }
      catch (UnsatisfiedLinkError ule) {
        String msg = com.talratia.taz.res.ObfStrings.logger_callback_err.text();
        status = -2;
      }
    }
    return status;
  }

  /**
   * Same as TasInitializeImpl, except that the caller's callback map is forwarded.
   */
  public static int initializeWithMap(Context context, TAS_CLIENT_INFO tas_info,
          int flags, 
          boolean lowLevelPort, 
          private_tas_init_values init_values, 
          Map<Integer, Object> callbacksMap,
          int platformInitValue) {

    return (
        initialize(
            context, 
            tas_info, 
            flags, 
            lowLevelPort, 
            init_values, 
            callbacksMap,
            platformInitValue));
  }

  public static int initializeWithLong(Context context, TAS_CLIENT_INFO tas_info, 
          int flags, 
          boolean lowLevelPort, 
          private_tas_init_values init_values, 
          long cbHandle,
          int platformInitValue) {
    Map<Integer, Object> callbacksMap = null;

    // A non-zero cbHandle adds the exception key with that handle to the shared map. A zero handle
    // passes no callbacks.
    if (cbHandle != 0)
      callbacksMap = 
          (Map<Integer, Object>) putCallbackEntry(TasCallbacks.TAS_EXCEPTION_CALLBACK_KEY, cbHandle);

    // The map passed on is the shared static callbackMap, so the entry stays in it after this call
    // returns.
    return (initialize(context, tas_info, flags, lowLevelPort, init_values, 
        callbacksMap, platformInitValue));
  }


  /**
   * Mirrors initialize step by step, with the same statuses and side effects, including -3 for any
   * exception.
   */
  public static int startWithKey(Context context, TAS_CLIENT_INFO tas_info, int flags,
      boolean lowLevelPort, Map<Integer, Object> callbacksMap, String key, 
      int platformInitValue) {

    try {
      if (context == null) {
        throw new NullPointerException(
            com.talratia.taz.res.ObfStrings.wrong_context.text());
      }

      if (tas_info == null) {
        throw new NullPointerException(
            com.talratia.taz.res.ObfStrings.wrong_client_info.text());
      }

      Context applicationContext = context.getApplicationContext();
      boolean silent = (flags & 8) != 0;
      int check = checkEnvironment(applicationContext, lowLevelPort, silent);
      if (check != 0) {
        return check;
      }

      TasHandle platformInitInfo = new TasHandle();
      platformInitInfo.setSummary(tas_info.getClientId());
      platformInitInfo.setLabel(tas_info.getClientKey());
      platformInitInfo.setText(tas_info.getComment());
      platformInitInfo.setName(tas_info.getVendorId());

      int cb_size = ((callbacksMap != null) && (callbacksMap.size() > 0))
              ? callbacksMap.size()
              : 0;

      NativeHandle[] cbDescr = new NativeHandle[cb_size];

      // fill NativeHandle array from the callback map entries
      if (cb_size > 0) {
        Iterator<Map.Entry<Integer, Object>> entryIt = callbacksMap.entrySet().iterator();

        int i = 0;
        while (entryIt.hasNext()) {
          Map.Entry<Integer, Object> cbEntry = entryIt.next();
          long h = 0;
          try {
            h = (Long)cbEntry.getValue();
          }
          catch (Exception e) {
          }
          cbDescr[i++] = makeValueEntry(cbEntry.getKey(), h);
        }
      }

      // Unlike initialize, init_values is not forwarded here, and key goes to the dispatcher.
      int retcode =
                TasDispatch.invoke(platformInitInfo, flags, cbDescr, cb_size, key,
                platformInitValue);
      if ((retcode == 0) || (retcode == -9)) {
        setInitialized(true);

        boolean runService =
            ((flags & 0x40) == 0) &&
            ((flags & 2) == 0);
        savePreferences(applicationContext, silent, runService,
            getCheckIntervalMillis(applicationContext));

        updateService(applicationContext, runService, true);
      }

      return retcode;
    }
    catch (java.lang.NullPointerException e) {
      String msg =
              com.talratia.taz.res.ObfStrings.taz_init_problem.text() + e.getMessage();
      return -3;
    }
    catch (Exception e) {
      String msg =
              com.talratia.taz.res.ObfStrings.taz_init_problem.text() + e.getMessage();
      return -3;
    }
  }

  // Job interval in milliseconds from the native library
  public native static long v();
}
