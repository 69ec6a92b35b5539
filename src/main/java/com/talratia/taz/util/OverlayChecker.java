/*
 * Finds the package in the foreground and checks it for an overlay, either through the native k
 * or, when native code is not initialized or not linked, by storing the package with the check
 * time and a process file time in an encrypted JSON record. scheduleCheck starts each check on the
 * shared pool or on a new thread, and shutdownAndWait drains the pool and replaces it. All reads
 * and writes of the stored record go through the one static lock.
 */
package com.talratia.taz.util;

import android.content.Context;

import com.talratia.tas.atasImpl;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class OverlayChecker {

	public static final String TAG = com.talratia.taz.strings.ObfStrings.tag_taz
			.get();
	public static final String OVERLAY_PKG_KEY = com.talratia.taz.strings.ObfStrings.overlay_pkg
			.get();
	public static final String OVERLAY_TIME_KEY = com.talratia.taz.strings.ObfStrings.overlay_time
			.get();
	public static final String PROCESS_TIME_KEY = com.talratia.taz.strings.ObfStrings.process_creation_time
			.get();
	/**
	 * Reentrant, because recordOverlay holds it while calling getOverlayData, which locks it
	 * again.
	 */
	public static final Lock lock = new ReentrantLock();
	/**
	 * Replaced by shutdownAndWait after shutdown, so scheduleCheck keeps working afterwards.
	 */
	public static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors
			.newCachedThreadPool();

	public static final class OverlayCheckTask implements Runnable {
		public Context context;
		public boolean useNative;

		public OverlayCheckTask(boolean useNative, Context context) {
			this.useNative = useNative;
			this.context = context;
		}

		@Override
		public final void run() {
			checkOverlay(context, useNative);
		}
	}

    public static void clearOverlayData(Context context) {
        lock.lock();
        SecureStore.deleteFile(context, com.talratia.taz.strings.ObfStrings.overlay.get());
        lock.unlock();
    }

	public static void checkOverlay(Context context, boolean useNative) {
		long now = System.currentTimeMillis();
		// Modification time of the file named by proc_path plus this process id; File.lastModified
		// gives 0 if that file cannot be read.
		long processCreation = new File(
				com.talratia.taz.strings.ObfStrings.proc_path.get()
						+ android.os.Process.myPid()).lastModified();
		String topPkg = ForegroundApp.getTopPackage(context);

		// With no foreground package nothing is checked or recorded.
		if (!topPkg.equals("")) {
			runCheck(context, topPkg, now, processCreation, useNative);
		} else {
			com.talratia.taz.strings.ObfStrings.overlayPackageEmpty.get();
		}
	}

    public static String getOverlayData(Context context) {
        String overlayData;
        lock.lock();
        SecureStore.StoreResult storeResult = SecureStore.loadSecret(context, com.talratia.taz.strings.ObfStrings.overlay.get());

        // A missing file or any load failure yields "", which recordOverlay turns into an empty
        // JSON object.
        if (storeResult.getCode() != SecureStore.OK) {
            overlayData = "";
        } else {
            overlayData = storeResult.getData();
        }
        lock.unlock();

        return overlayData;
    }

	public static void recordOverlay(Context context, String topPkg,
			long overlayTime, long processCreation) {
		lock.lock();
		String detect = String
				.format(com.talratia.taz.strings.ObfStrings.overlayDetectionData_StrIntInt
						.get(), topPkg, overlayTime, processCreation);

		JSONObject overlayDetections;
		try {
			overlayDetections = new JSONObject(getOverlayData(context));
		} catch (JSONException ignore) {
			overlayDetections = new JSONObject();
		}
		try {
			JSONObject detection = new JSONObject();
			detection.put(OVERLAY_PKG_KEY, topPkg);
			detection.put(OVERLAY_TIME_KEY, overlayTime);
			detection.put(PROCESS_TIME_KEY, processCreation);
			// Entries are keyed by package, so a later detection of the same package replaces the
			// earlier one.
			overlayDetections.put(topPkg, detection);
			String overlayData = overlayDetections.toString();

			SecureStore.storeSecret(context, com.talratia.taz.strings.ObfStrings.overlay.get(), overlayData);
		} catch (JSONException e) {
			e.getMessage();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Performs the same steps as checkOverlay.
	 */
	public static void checkOverlayPackage(Context context, boolean useNative) {
		long now = System.currentTimeMillis();
		long processCreation = new File(
				com.talratia.taz.strings.ObfStrings.proc_path.get()
						+ android.os.Process.myPid()).lastModified();
		String topPkg = ForegroundApp.getTopPackage(context);
		if (!topPkg.equals("")) {
			runCheck(context, topPkg, now, processCreation, useNative);
		} else {
			com.talratia.taz.strings.ObfStrings.overlayPackageEmpty.get();
		}
	}

	// Without the native check the detection is only recorded and -7 is returned
	public static int runCheck(Context context, String topPkg, long now,
			long processCreation, boolean useNative) {
		int result;
		try {
			if (useNative) {
				// The native result is returned unchanged.
				result = k(topPkg, now, processCreation);
			} else {
				result = -7;
				com.talratia.taz.strings.ObfStrings.overlayCouldnotCheck.get();
				recordOverlay(context, topPkg, now, processCreation);
			}
		} catch (UnsatisfiedLinkError e) {
			result = -7;
			recordOverlay(context, topPkg, now, processCreation);
			com.talratia.taz.strings.ObfStrings.overlayCouldnotCheck.get();
		}
		return result;
	}

	public static native int k(String packageName, long now,
			long processCreation);

	public static void scheduleCheck(Context context) {
		com.talratia.taz.strings.ObfStrings.overlayCheckCalled.get();
		// The native check is used only when atasImpl reports it is initialized.
		boolean useNative = atasImpl.isInitialized();

		OverlayCheckTask checker = new OverlayCheckTask(useNative, context);

		if (!useNative) {
			Thread thread = new Thread(checker);
			thread.start();
		} else {
			try {
				executor.execute(checker);
			} catch (RejectedExecutionException ignore) {
				com.talratia.taz.strings.ObfStrings.overlayHandleFailed.get();
				checker.useNative = false;
				Thread thread = new Thread(checker);
				thread.start();
			}
		}
	}

	public static void shutdownAndWait(int timeout) {
		com.talratia.taz.strings.ObfStrings.overlayWaiting.get();
		executor.shutdown();
		try {
			// Waits at most timeout seconds; tasks still running afterwards are not stopped, and
			// an interrupt is flagged again on the current thread.
			executor.awaitTermination(timeout, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		com.talratia.taz.strings.ObfStrings.overlayWaitingDone.get();
	}
}
