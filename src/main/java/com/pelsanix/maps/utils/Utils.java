package com.pelsanix.maps.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class Utils {

    /** Height of the action bar of the context's theme, in pixels. */
    public static int getToolbarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return height;
    }
}
