package com.elroro.utils;

import android.util.DisplayMetrics;

/**
 * Picks the image of the size that suits the screen's density.
 */
public class ImageUtils {
    public static String getImageUrlBySize(DisplayMetrics metrics, String small, String normal, String big) {
        if (metrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM && small != null) {
            return small;
        }
        if (metrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH && big != null) {
            return big;
        }
        return normal;
    }
}
