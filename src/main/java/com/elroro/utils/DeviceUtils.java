/*
 * Collects small device and app queries in static helpers: clipboard copy with a confirmation
 * toast, screen density and size, tablet detection, network type, OS release and app version name.
 * Tablet flags and the density string are cached in shared static fields on first use and never
 * reset here, so later calls return the first result whatever activity is passed. getDeviceType
 * relies on isTablet, and isSmallDevice combines the cached density with the BlackBerry
 * screen-layout check.
 */
package com.elroro.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import com.elroro.CoreIntegrator;
import com.elroro.R;

/**
 * Suppresses warnings for deprecated platform calls used below, such as Display.getWidth/getHeight
 * and NetworkInfo.
 */
@SuppressWarnings("deprecation")
public class DeviceUtils {

	public static final String LOG_TAG = "DeviceUtils";

	public static final String PHONE_DEVICE = "phone";
	public static final String TABLET_DEVICE = "tablet";

	/**
	 * Shared, public buffer that isRealTablet fills from the default display on its first call.
	 */
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * isTablet is valid only once detected is true, and isRealTablet only once realTabletDetected
	 * is true.
	 */
	public static boolean isTablet = false;
	public static boolean isRealTablet = false;
	public static boolean detected = false;
	public static boolean realTabletDetected = false;
	/**
	 * Stays null until the first getDeviceDensity call loads it from resources.
	 */
	public static String deviceDensity = null;

	/**
	 * Uses the fixed clip label "BRAROTO". The overload below takes a caller-chosen label instead.
	 * Both show the same success toast.
	 */
	public static void copyToClipboard(Context context, String strToCopy) {

		ClipboardManager clipbMan = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipbMan.setPrimaryClip(ClipData.newPlainText("BRAROTO", strToCopy));

		Toast.makeText(context, context.getResources().getText(R.string.clipboard_success), Toast.LENGTH_SHORT).show();

	}
	
	public static void copyToClipboard(Context context, String strToCopy, String tipo) {
		
		ClipboardManager clipbMan = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipbMan.setPrimaryClip(ClipData.newPlainText(tipo, strToCopy));
		
		Toast.makeText(context, context.getResources().getText(R.string.clipboard_success), Toast.LENGTH_SHORT).show();
		
	}

	public static String getApplicationBranding() {

		return CoreIntegrator.getCoreIntegration().getApplicationBranding();

	}

	public static float getDensity(Activity context) {

		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The value comes from a string resource, so it names whichever density resource bucket the
	 * system picked, not a measured density. It is read once and then served from the cache.
	 */
	public static String getDeviceDensity(Activity context) {

		if (deviceDensity == null) {

			deviceDensity = context.getResources().getString(R.string.device_layout_density);
		}

		return deviceDensity;
	}

	/**
	 * A non-tablet returns the literal "mobile", not PHONE_DEVICE.
	 */
	public static String getDeviceType(Activity activity) {
		if (isTablet(activity)) {
			return TABLET_DEVICE;
		} else {
			return "mobile";
		}
	}

	/**
	 * No active network gives "", a mobile connection gives "MOBILE_NETWORK", and every other
	 * connection type, not only Wi-Fi, gives "WIFI".
	 */
	public static String getNetConf(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		String ret = "";

		if (ni != null) {

			if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				ret = "MOBILE_NETWORK";
			} else {
				ret = "WIFI";
			}
		}

		return ret;
	}

	/**
	 * The empty-string concatenation turns the release into a String. Any exception falls back to
	 * a fixed string.
	 */
	public static String getSWVersion() {
		String ret;
		try {
			ret = "" + Build.VERSION.RELEASE;
		} catch (Exception e) {
			ret = "1.6";
		}

		return ret;
	}

	/**
	 * Returns the current display size in pixels as width "x" height, for example "1080x1920". The
	 * result changes with orientation.
	 */
	public static String getScreenSize(Activity activity) {

		Display display = activity.getWindowManager().getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();
		return width + "x" + height;
	}

	/**
	 * Returns "" when the package info or its version name cannot be read.
	 */
	public static String getVersion(Activity context) {

		String versionName = "";

		try {
			final String packageName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NullPointerException e) {
		}

		return versionName;
	}

	/**
	 * Computes the physical diagonal in inches from pixels and dpi. For example, 1200x1920 px at
	 * 213 dpi gives 5.63 and 9.01 inches, about 10.63 diagonal, so it counts as a tablet. A
	 * 1080x1920 phone at 420 dpi gives about 5.24, so it does not.
	 */
	public static boolean isRealTablet(Activity activity) {
		if (realTabletDetected) {
			return isRealTablet;
		}

		final Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(DeviceUtils.metrics);
		float yInches = metrics.heightPixels / metrics.ydpi;
		float xInches = metrics.widthPixels / metrics.xdpi;
		double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));

		// 6.5 inches is the cut-off: any diagonal at or above it counts as a tablet.
		boolean ret = (diagonalInches >= 6.5);

		isRealTablet = ret;

		realTabletDetected = true;

		return ret;
	}

	/**
	 * Only the "BLACKBERRY_10" variant, matched without regard to case, can return true. It then
	 * tests bit 0x10 of the configuration's screenLayout, and any exception yields false.
	 */
	public static boolean isSmallBlackberry(Activity activity) {

		boolean ret = false;
		String model = CoreIntegrator.getCoreIntegration().getVariante();

		if ("BLACKBERRY_10".equalsIgnoreCase(model)) {

			DeviceUtils.getScreenSize(activity);

			try {
				Configuration config = activity.getResources().getConfiguration();
				ret = ((config.screenLayout & 0x10) == 16);
			} catch (Exception e) {
				ret = false;
			}

		}

		return ret;
	}

	/**
	 * True when the density resource reads "ldpi" in any case, or when the BlackBerry small-screen
	 * check passes.
	 */
	public static boolean isSmallDevice(Activity activity) {

		String density = getDeviceDensity(activity);

		return ("ldpi".equalsIgnoreCase(density) || isSmallBlackberry(activity));

	}

	/**
	 * Decides from the screen_type string resource: only "tablet", in any case, sets true, and
	 * every other value sets false. The result is cached for all later calls.
	 */
	public static boolean isTablet(Activity activity) {

		if (detected) {
			return isTablet;
		} else {
			String screenType = activity.getResources().getString(R.string.screen_type);

			if (screenType.equalsIgnoreCase(TABLET_DEVICE)) {
				isTablet = true;
			} else if (screenType.equalsIgnoreCase(TABLET_DEVICE)) {
				isTablet = false;
			} else {
				isTablet = false;
			}

			detected = true;

			return isTablet;
		}

	}
}
